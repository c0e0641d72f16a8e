/*
 * Response model holding a ConversationModel under the JSON key data.
 */
package app.valvovan.android.network.models

import app.valvovan.android.base.BaseResponse

data class InboxResponse(
    val data: ConversationModel
) : BaseResponse()
