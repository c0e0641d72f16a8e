/*
 * Response wrapper carrying a SettingModel in its data field.
 */
package app.valvovan.android.network.models

import app.valvovan.android.base.BaseResponse

data class SettingResponse(
    val data: SettingModel
) : BaseResponse()
