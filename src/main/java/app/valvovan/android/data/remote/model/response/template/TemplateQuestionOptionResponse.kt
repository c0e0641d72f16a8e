/*
 * Decodes one answer option of a template question and turns it into a TemplateQuestionOption,
 * keeping a null icon as null.
 */
package app.valvovan.android.data.remote.model.response.template

import com.google.gson.annotations.SerializedName
import template.TemplateQuestionOption

internal data class TemplateQuestionOptionResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("icon") val icon: String?,
    @SerializedName("title") val title: String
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
