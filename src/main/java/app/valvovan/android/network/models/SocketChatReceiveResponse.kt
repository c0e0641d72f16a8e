/*
 * Chat socket receive event whose data field holds the message payload.
 */
package app.valvovan.android.network.models

import app.valvovan.android.base.BaseResponse

class SocketChatReceiveResponse(
    val data: SocketChatReceiveMessageModel
) : BaseResponse()
