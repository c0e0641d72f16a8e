/*
 * Maps a version-check JSON reply to its single shouldForceUpdate flag.
 */
package app.valvovan.android.data.remote.model.response.config

import com.google.gson.annotations.SerializedName

data class CheckAppVersionResponse(
    @SerializedName("shouldForceUpdate")
    val shouldForceUpdate: Boolean
)
