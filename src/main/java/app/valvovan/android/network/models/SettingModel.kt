/*
 * Parcelable bundle of user, localization and app settings, every part optional.
 */
package app.valvovan.android.network.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SettingModel(
    @SerializedName("is_from_local_cache") val isFromLocalCache: Boolean? = false,
    val user: UserModel? = null,
    val localizations: LocalizationModel? = null,
    val settings: Settings? = null
) : Parcelable
