/*
 * Holds an error's title, message lines, code and type; message joins the lines with newlines, and
 * createFromMessage wraps one string.
 */
package app.valvovan.android.network

open class ErrorModel(
    val title: String? = "",
    val messages: List<String>? = emptyList(),
    val code: Int? = 0,
    val type: String? = ""
) {
    /**
     * Null when messages is null; an empty list gives an empty string.
     */
    val message: String?
        get() = messages?.joinToString("\n")

    companion object {
        fun createFromMessage(message: String?): ErrorModel {
            // A null message becomes a one-item list holding an empty string.
            return ErrorModel(messages = listOf(message ?: ""))
        }
    }
}
