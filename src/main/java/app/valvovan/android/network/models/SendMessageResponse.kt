/*
 * Response wrapper whose data field holds the returned MessageModel.
 */
package app.valvovan.android.network.models

import app.valvovan.android.base.BaseResponse

data class SendMessageResponse(
    val data: MessageModel
) : BaseResponse()
