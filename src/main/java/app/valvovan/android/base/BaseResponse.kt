/*
 * Common response fields filled by Gson; redirect_detail maps to redirectDetail, and the other
 * keys match the property names.
 */
package app.valvovan.android.base

import com.google.gson.annotations.SerializedName

open class BaseResponse(
    val success: Boolean = false,
    val error_message: String = "",
    var error_type: String? = "",
    val redirect: String = "",
    @SerializedName("redirect_detail")
    val redirectDetail: String? = "",
)
