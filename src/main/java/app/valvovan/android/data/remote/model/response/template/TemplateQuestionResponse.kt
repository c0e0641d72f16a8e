/*
 * Decodes one template question with its numeric bounds, default value and options. It turns them
 * into a TemplateQuestion whose options are mapped one by one, in order.
 */
package app.valvovan.android.data.remote.model.response.template

import com.google.gson.annotations.SerializedName
import template.TemplateQuestion

internal data class TemplateQuestionResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("contentType") val contentType: Int,
    @SerializedName("minThreshold") val minThreshold: Int,
    @SerializedName("maxThreshold") val maxThreshold: Int,
    @SerializedName("defaultValue") val defaultValue: Int,
    @SerializedName("isDecimal") val isDecimal: Boolean,
    @SerializedName("options") val options: List<TemplateQuestionOptionResponse>,
    @SerializedName("title") val title: String
) {
    /**
     * Named arguments let this call list the fields in a different order from the declaration. The
     * thresholds, the default value and isDecimal pass through unchanged.
     */
    fun mapToTemplateQuestion(): TemplateQuestion {
        return TemplateQuestion(
            id = id,
            contentType = contentType,
            title = title,
            options = options.map { it.mapToTemplateQuestionOption() },
            minThreshold = minThreshold,
            maxThreshold = maxThreshold,
            defaultValue = defaultValue,
            isDecimal = isDecimal
        )
    }
}
