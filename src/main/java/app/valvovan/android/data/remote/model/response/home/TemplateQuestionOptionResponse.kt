/*
 * Carries one answer option of a template question and maps it to TemplateQuestionOption.
 */
package app.valvovan.android.data.remote.model.response.home

import com.google.gson.annotations.SerializedName
import template.TemplateQuestionOption

data class TemplateQuestionOptionResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("icon") val icon: String?,
    @SerializedName("title") val title: String,
) {
    /**
     * icon stays nullable, and the fourth argument is always false rather than taken from JSON.
     */
    fun mapToTemplateQuestionOption(): TemplateQuestionOption =
        TemplateQuestionOption(id, icon, title, false)
}
