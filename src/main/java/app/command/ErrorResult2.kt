/*
 * Error outcome holding a message and an optional cause, printed as Error(message=...,
 * exception=...).
 */
package app.command

data class ErrorResult2(
    val message: String,
    val exception: Throwable?,
) : PlaybackCollector() {
    override fun toString(): String = "Error(message=" + message + ", exception=" + exception + ")"
}
