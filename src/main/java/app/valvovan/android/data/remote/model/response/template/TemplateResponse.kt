/*
 * Holds a template as returned by the remote API, with each field tied to the key named in its
 * annotation, and turns it into a Template.
 */
package app.valvovan.android.data.remote.model.response.template

import fc.Template
import vn.JsonName

internal data class TemplateResponse(
  @JsonName("id") val id: Int,
  @JsonName("title") val title: String,
  @JsonName("prompt") val prompt: String,
  @JsonName("additionalPrompt") val additionalPrompt: String?,
  @JsonName("iconUrl") val iconUrl: String?,
  @JsonName("description") val description: String,
  @JsonName("questions") val questions: List<TemplateQuestionResponse>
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
