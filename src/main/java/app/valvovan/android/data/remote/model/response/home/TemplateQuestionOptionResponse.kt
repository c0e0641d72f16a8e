/*
 * Carries one answer option of a template question and maps it to TemplateQuestionOption.
 */
package app.valvovan.android.data.remote.model.response.home

import json.JsonName
import template.TemplateQuestionOption

data class TemplateQuestionOptionResponse(
    @JsonName("id") val id: Int,
    @JsonName("icon") val icon: String?,
    @JsonName("title") val title: String,
) {
    /**
     * icon stays nullable, and the fourth argument is always false rather than taken from JSON.
     */
    fun mapToTemplateQuestionOption(): TemplateQuestionOption =
        TemplateQuestionOption(id, icon, title, false)
}
