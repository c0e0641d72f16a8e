/*
 * Holds one template decoded from JSON and turns it into a Template, running each nested question
 * through its own converter in list order.
 */
package app.valvovan.android.data.remote.model.response.home

import json.JsonName
import template.Template

data class TemplateResponse(
    @JsonName("id") val id: Int,
    @JsonName("order") val order: Int,
    @JsonName("isDeleted") val isDeleted: Boolean,
    @JsonName("questions") val questions: List<TemplateQuestionResponse>,
    @JsonName("title") val title: String,
    @JsonName("prompt") val prompt: String,
    @JsonName("additionalPrompt") val additionalPrompt: String?,
    @JsonName("description") val description: String
) {
    /**
     * The order and isDeleted fields are not carried over. The arguments are positional, so their
     * order here must match the Template constructor.
     */
    fun mapToTemplate(): Template {
        return Template(
            id,
            title,
            description,
            prompt,
            additionalPrompt,
            "",
            questions.map { it.mapToTemplateQuestion() }
        )
    }
}
