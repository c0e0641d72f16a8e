/*
 * Models a call's state as loading, no connection, success with data, or failure with an
 * ErrorModel; out T lets the Nothing-typed cases fit any Resource<T>.
 */
package app.valvovan.android.network

sealed class Resource<out T> {
    object Loading : Resource<Nothing>()
    object NoConnection : Resource<Nothing>()
    data class Success<out T>(val data: T) : Resource<T>()
    data class Failure(val error: ErrorModel) : Resource<Nothing>()

    /**
     * The when is exhaustive over the sealed cases; NoConnection prints as Empty[].
     */
    override fun toString(): String = when (this) {
        is Loading -> "Loading[]"
        is Success -> "Success[data: ${this.data}]"
        is Failure -> "Failure[error: ${this.error}]"
        is NoConnection -> "Empty[]"
    }
}
