/*
 * Chat socket event names, used through each constant's name.
 */
package app.valvovan.android.util.socket

enum class SocketNames {
    received_chat_message,
    received_chat_error,
    received_chat_finished
}
