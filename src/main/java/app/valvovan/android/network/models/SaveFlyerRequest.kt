/*
 * Request body holding one data string, built on BaseRequest.
 */
package app.valvovan.android.network.models

import app.valvovan.android.base.BaseRequest

data class SaveFlyerRequest(
    val data: String
) : BaseRequest()
