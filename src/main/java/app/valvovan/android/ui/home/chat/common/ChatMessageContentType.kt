/*
 * Enumerates the kinds of chat message content, each paired with an integer code, an event name
 * and a matching predicate.
 */
package app.valvovan.android.ui.home.chat.common

import kotlinx.serialization.Serializable

@Serializable
enum class ChatMessageContentType(val type: Int, val eventName: String) {
    TEXT(0, "text"),
    IMAGE(1, "generateImage"),
    PDF(2, "summarizePdf"),
    /**
     * The code 6 is not this constant's ordinal (3), so any lookup by code has to match on type.
     */
    CODE(6, "code"),
    INITIAL_TEXT(7, "initialText");

    fun isCode() = this == CODE
    fun isText() = this == TEXT
    fun isImage() = this == IMAGE
    fun isPdf() = this == PDF
    fun isInitialText() = this == INITIAL_TEXT
}
