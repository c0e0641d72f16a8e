/*
 * Maps one template question from JSON, along with its options, to TemplateQuestion.
 */
package app.valvovan.android.data.remote.model.response.home

import json.JsonName
import template.TemplateQuestion

data class TemplateQuestionResponse(
    @JsonName("id") val id: Int,
    @JsonName("contentType") val contentType: Int,
    @JsonName("isDeleted") val isDeleted: Boolean,
    @JsonName("minThreshold") val minThreshold: Int,
    @JsonName("maxThreshold") val maxThreshold: Int,
    @JsonName("defaultValue") val defaultValue: Int,
    @JsonName("isDecimal") val isDecimal: Boolean,
    @JsonName("options") val options: List<TemplateQuestionOptionResponse>,
    @JsonName("title") val title: String,
) {
    fun mapToTemplateQuestion(): TemplateQuestion {
        // Shadows the options property, and the mapped options keep their order.
        val options = options.map { it.mapToTemplateQuestionOption() }
        // Arguments are positional and reordered: title comes first, and id and contentType come
        // second and third from last. isDeleted is dropped, and isDecimal comes last.
        return TemplateQuestion(title, options, minThreshold, maxThreshold, defaultValue, id, contentType, isDecimal)
    }
}
