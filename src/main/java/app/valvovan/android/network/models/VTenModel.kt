/*
 * Holds four text values read from JSON and passed as a Parcelable.
 */
package app.valvovan.android.network.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * cancelAnyTime and remindMe read snake_case keys.
 */
@Parcelize
data class VTenModel(
    @SerializedName("cancel_anytime")
    val cancelAnyTime: String,
    val desc: String,
    @SerializedName("remind_me")
    val remindMe: String,
    val title: String
) : Parcelable
