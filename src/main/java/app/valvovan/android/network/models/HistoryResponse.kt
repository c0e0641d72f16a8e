/*
 * Response model holding a single MessageModel under the JSON key data.
 */
package app.valvovan.android.network.models

import app.valvovan.android.base.BaseResponse

data class HistoryResponse(
    val data: MessageModel
) : BaseResponse()
