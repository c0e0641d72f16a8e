/*
 * Pairs a session string with settings read from the JSON key new_settings.
 */
package app.valvovan.android.network.models

import com.google.gson.annotations.SerializedName

data class Session(
    val session: String,
    @SerializedName("new_settings") val newSettings: SettingModel
)
