/*
 * Response whose data field is parsed into a Restore carrying the new settings.
 */
package app.valvovan.android.network.models

import app.valvovan.android.base.BaseResponse

data class RestoreResponse(
    val data: Restore
) : BaseResponse()
