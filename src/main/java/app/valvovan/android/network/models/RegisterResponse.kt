/*
 * Response whose data field is parsed into a non-null Session object.
 */
package app.valvovan.android.network.models

import app.valvovan.android.base.BaseResponse

data class RegisterResponse(
    val data: Session
) : BaseResponse()
