/*
 * Response whose data wraps a single ThreadModel, built on BaseResponse.
 */
package app.valvovan.android.network.models

import app.valvovan.android.base.BaseResponse

data class RewardResponse(
    val data: Data
) : BaseResponse() {
    data class Data(val thread: ThreadModel)
}
