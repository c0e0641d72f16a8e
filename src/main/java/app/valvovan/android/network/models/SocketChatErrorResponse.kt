/*
 * Socket chat error event whose data field holds the error payload.
 */
package app.valvovan.android.network.models

import app.valvovan.android.base.BaseResponse

class SocketChatErrorResponse(
    val data: SocketChatReceiveMessageErrorModel
) : BaseResponse()
