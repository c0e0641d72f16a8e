/*
 * Holds the package catalogue that the API returns: localized texts, settings and several
 * separately keyed package lists. Gson maps each snake_case JSON key onto its camelCase property
 * by @SerializedName, and @Parcelize generates the Parcelable code so the whole model can be
 * passed in an Intent or Bundle.
 */
package app.valvovan.android.network.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so Kotlin also emits a no-argument constructor. A list key missing
 * from the JSON keeps its empty list, but an explicit JSON null still leaves that property null,
 * so callers must check for null.
 */
@Parcelize
data class PackageModel(
    val localizations: SubPackageMain? = null,
    val settings: PackageSettings? = null,

    @SerializedName("packages_v1")
    val packagesV1: List<Package>? = emptyList(),

    @SerializedName("packages_v2")
    val packagesV2: List<Package>? = emptyList(),

    @SerializedName("packages_v3")
    val packagesV3: List<Package>? = emptyList(),

    @SerializedName("packages_v4")
    val packagesV4: List<Package>? = emptyList(),

    @SerializedName("packages_v5")
    val packagesV5: List<Package>? = emptyList(),

    @SerializedName("packages_v6")
    val packagesV6: List<Package>? = emptyList(),

    @SerializedName("packages_v7")
    val packagesV7: List<Package>? = emptyList(),

    @SerializedName("packages_v7_banner")
    val packagesV7Banner: List<Package>? = emptyList(),

    @SerializedName("packages_v8")
    val packagesV8: List<Package>? = emptyList(),

    @SerializedName("packages_v9")
    val packagesV9: List<Package>? = emptyList(),

    @SerializedName("packages_v10")
    val packagesV10: List<Package>? = emptyList(),

    @SerializedName("packages_v11dc")
    val packagesV11Dc: List<Package>? = emptyList(),

    @SerializedName("packages_v11ft")
    val packagesV11Ft: List<Package>? = emptyList(),

) : Parcelable
