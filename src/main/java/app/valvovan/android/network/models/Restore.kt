/*
 * Payload holding a SettingModel, read from the JSON key new_settings.
 */
package app.valvovan.android.network.models

import com.google.gson.annotations.SerializedName

data class Restore(
    @SerializedName("new_settings")
    val newSettings: SettingModel
)
