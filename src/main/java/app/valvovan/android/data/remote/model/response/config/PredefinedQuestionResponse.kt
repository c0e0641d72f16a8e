/*
 * Holds one predefined question read from JSON: an integer id, a title and a description.
 */
package app.valvovan.android.data.remote.model.response.config

import com.google.gson.annotations.SerializedName as JsonName

data class PredefinedQuestionResponse(
    @field:JsonName("id") val id: Int,
    @field:JsonName("title") val title: String,
    @field:JsonName("description") val description: String
)
