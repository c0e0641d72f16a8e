/*
 * Decodes a template category and offers two views of it: a full TemplateCategory with its
 * templates mapped, or a small CategoryTitle.
 */
package app.valvovan.android.data.remote.model.response.template

import category.CategoryTitle
import com.google.gson.annotations.SerializedName
import template.TemplateCategory

internal data class TemplateCategoryResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("templates") val templates: List<TemplateResponse>,
    @SerializedName("title") val title: String
) {
    fun mapToTemplateCategory(): TemplateCategory {
        return TemplateCategory(
            id = id,
            title = title,
            templates = templates.map { it.mapToTemplate() }
        )
    }

    /**
     * Leaves out the templates list, and the third argument is always false here.
     */
    fun mapToCategoryTitle(): CategoryTitle {
        return CategoryTitle(
            id,
            title,
            false
        )
    }
}
