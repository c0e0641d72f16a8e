/*
 * Holds a template as returned by the remote API, with each field tied to the key named in its
 * annotation, and turns it into a Template.
 */
package app.valvovan.android.data.remote.model.response.template

import com.google.gson.annotations.SerializedName
import fc.Template

internal data class TemplateResponse(
  @SerializedName("id") val id: Int,
  @SerializedName("title") val title: String,
  @SerializedName("prompt") val prompt: String,
  @SerializedName("additionalPrompt") val additionalPrompt: String?,
  @SerializedName("iconUrl") val iconUrl: String?,
  @SerializedName("description") val description: String,
  @SerializedName("questions") val questions: List<TemplateQuestionResponse>
) {
  /**
   * Copies every field unchanged and maps questions in order, so an empty list gives a Template
   * with no questions, while a null additionalPrompt or iconUrl stays null.
   */
  fun mapToTemplate(): Template =
    Template(
      id = id,
      title = title,
      description = description,
      prompt = prompt,
      additionalPrompt = additionalPrompt,
      iconUrl = iconUrl,
      questions = questions.map { it.mapToTemplateQuestion() }
    )
}
