/*
 * Wraps a PackageModel as the data field of a BaseResponse subtype.
 */
package app.valvovan.android.network.models

import app.valvovan.android.base.BaseResponse

data class PackageResponse(
    val data: PackageModel
):BaseResponse()
