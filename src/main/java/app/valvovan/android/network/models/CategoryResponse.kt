/*
 * Response wrapper whose data list carries Category groups, each holding its own LogicModel list.
 */
package app.valvovan.android.network.models

import app.valvovan.android.base.BaseResponse

data class CategoryResponse(
    val data: List<Category>
): BaseResponse()
