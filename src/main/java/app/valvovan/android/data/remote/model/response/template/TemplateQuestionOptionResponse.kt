/*
 * Decodes one answer option of a template question and turns it into a TemplateQuestionOption,
 * keeping a null icon as null.
 */
package app.valvovan.android.data.remote.model.response.template

import json.JsonName
import template.TemplateQuestionOption

internal data class TemplateQuestionOptionResponse(
    @JsonName("id") val id: Int,
    @JsonName("icon") val icon: String?,
    @JsonName("title") val title: String
) {
    /**
     * Every converted option gets false as its fourth argument.
     */
    fun mapToTemplateQuestionOption(): TemplateQuestionOption {
        return TemplateQuestionOption(
            id,
            icon,
            title,
            false
        )
    }
}
