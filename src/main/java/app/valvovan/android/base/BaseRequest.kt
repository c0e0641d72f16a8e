/*
 * Request base holding an action name, defaulting to "list".
 */
package app.valvovan.android.base

open class BaseRequest(
    val action: String = "list",
)
