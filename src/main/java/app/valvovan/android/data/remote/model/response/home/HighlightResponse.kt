/*
 * Carries one highlight entry from JSON and maps it to a Highlight.
 */
package app.valvovan.android.data.remote.model.response.home

import com.google.gson.annotations.SerializedName
import highlight.Highlight

data class HighlightResponse(
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("imageRatio") val imageRatio: String,
    @SerializedName("template") val template: TemplateResponse,
) {
    /**
     * Arguments are positional, and the nested template is converted by its own mapper.
     */
    fun mapToHighlight(): Highlight =
        Highlight(imageUrl, imageRatio, template.mapToTemplate())
}
