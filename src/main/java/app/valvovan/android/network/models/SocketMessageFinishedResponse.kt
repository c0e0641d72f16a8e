/*
 * Chat socket event whose data field holds the finished-message payload.
 */
package app.valvovan.android.network.models

import app.valvovan.android.base.BaseResponse

class SocketMessageFinishedResponse(
    val data: SocketChatReceiveMessageFinishedModel
) : BaseResponse()
