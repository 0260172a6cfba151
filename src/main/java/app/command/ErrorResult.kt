/*
 * Failed scheduling outcome holding a message and, optionally, the exception behind it.
 */
package app.command

data class ErrorResult(val message: String, val exception: Throwable? = null) : ScheduleResult() {
    override fun toString(): String = "Error(message=$message, exception=$exception)"
}
