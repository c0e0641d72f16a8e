/*
 * Decodes one template question with its numeric bounds, default value and options. It turns them
 * into a TemplateQuestion whose options are mapped one by one, in order.
 */
package app.valvovan.android.data.remote.model.response.template

import json.JsonName
import template.TemplateQuestion

internal data class TemplateQuestionResponse(
    @JsonName("id") val id: Int,
    @JsonName("contentType") val contentType: Int,
    @JsonName("minThreshold") val minThreshold: Int,
    @JsonName("maxThreshold") val maxThreshold: Int,
    @JsonName("defaultValue") val defaultValue: Int,
    @JsonName("isDecimal") val isDecimal: Boolean,
    @JsonName("options") val options: List<TemplateQuestionOptionResponse>,
    @JsonName("title") val title: String
) {
    /**
     * Named arguments let this call list the fields in a different order from the declaration. The
     * thresholds, the default value and isDecimal pass through unchanged.
     */
    fun mapToTemplateQuestion(): TemplateQuestion {
        return TemplateQuestion(
            id = id,
            contentType = contentType,
            title = title,
            options = options.map { it.mapToTemplateQuestionOption() },
            minThreshold = minThreshold,
            maxThreshold = maxThreshold,
            defaultValue = defaultValue,
            isDecimal = isDecimal
        )
    }
}
