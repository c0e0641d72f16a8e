/*
 * Holds one template decoded from JSON and turns it into a Template, running each nested question
 * through its own converter in list order.
 */
package app.valvovan.android.data.remote.model.response.home

import com.google.gson.annotations.SerializedName
import template.Template

data class TemplateResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("order") val order: Int,
    @SerializedName("isDeleted") val isDeleted: Boolean,
    @SerializedName("questions") val questions: List<TemplateQuestionResponse>,
    @SerializedName("title") val title: String,
    @SerializedName("prompt") val prompt: String,
    @SerializedName("additionalPrompt") val additionalPrompt: String?,
    @SerializedName("description") val description: String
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
