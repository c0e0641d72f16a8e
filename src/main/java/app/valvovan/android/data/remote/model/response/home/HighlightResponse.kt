/*
 * Carries one highlight entry from JSON and maps it to a Highlight.
 */
package app.valvovan.android.data.remote.model.response.home

import highlight.Highlight
import json.JsonName

data class HighlightResponse(
    @JsonName("imageUrl") val imageUrl: String,
    @JsonName("imageRatio") val imageRatio: String,
    @JsonName("template") val template: TemplateResponse,
) {
    /**
     * Arguments are positional, and the nested template is converted by its own mapper.
     */
    fun mapToHighlight(): Highlight =
        Highlight(imageUrl, imageRatio, template.mapToTemplate())
}
