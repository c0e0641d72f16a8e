/*
 * Holds one predefined question read from JSON: an integer id, a title and a description.
 */
package app.valvovan.android.data.remote.model.response.config

import com.google.gson.annotations.SerializedName

data class PredefinedQuestionResponse(
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("title") val title: String,
    @field:SerializedName("description") val description: String
)
