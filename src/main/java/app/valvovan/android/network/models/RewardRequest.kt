/*
 * Request body carrying a step and a thread id, built on BaseRequest.
 */
package app.valvovan.android.network.models

import app.valvovan.android.base.BaseRequest

data class RewardRequest(
    val step: String,
    val thread_id: String
) : BaseRequest()
