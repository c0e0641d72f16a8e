/*
 * Maps one template question from JSON, along with its options, to TemplateQuestion.
 */
package app.valvovan.android.data.remote.model.response.home

import com.google.gson.annotations.SerializedName
import template.TemplateQuestion

data class TemplateQuestionResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("contentType") val contentType: Int,
    @SerializedName("isDeleted") val isDeleted: Boolean,
    @SerializedName("minThreshold") val minThreshold: Int,
    @SerializedName("maxThreshold") val maxThreshold: Int,
    @SerializedName("defaultValue") val defaultValue: Int,
    @SerializedName("isDecimal") val isDecimal: Boolean,
    @SerializedName("options") val options: List<TemplateQuestionOptionResponse>,
    @SerializedName("title") val title: String,
) {
    fun mapToTemplateQuestion(): TemplateQuestion {
        // Shadows the options property, and the mapped options keep their order.
        val options = options.map { it.mapToTemplateQuestionOption() }
        // Arguments are positional and reordered: title comes first, and id and contentType come
        // second and third from last. isDeleted is dropped, and isDecimal comes last.
        return TemplateQuestion(title, options, minThreshold, maxThreshold, defaultValue, id, contentType, isDecimal)
    }
}
