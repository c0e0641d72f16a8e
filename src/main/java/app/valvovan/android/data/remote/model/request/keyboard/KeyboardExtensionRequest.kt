/*
 * Request pairing a numeric feature id with a message string, both required.
 */
package app.valvovan.android.data.remote.model.request.keyboard

data class KeyboardExtensionRequest(
    val featureId: Int,
    val message: String
)
