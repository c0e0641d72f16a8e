/*
 * Lists the two chat input methods, each with its lowercase method string.
 */
package app.valvovan.android.ui.home.chat.common

import kotlinx.serialization.Serializable

@Serializable
enum class ChatMethodType(val method: String) {
    TYPING("typing"),
    RECORDING("recording")
}
