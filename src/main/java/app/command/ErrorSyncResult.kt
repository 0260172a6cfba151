/*
 * Failed sync outcome holding a message and, optionally, the exception behind it.
 */
package app.command

data class ErrorSyncResult(val message: String, val exception: Throwable? = null) : SyncResult() {
    override fun toString(): String = "Error(message=$message, exception=$exception)"
}
