package app.sync

/** The texts a failed sync shows (message) and logs (describe). */
internal class SyncErrorFormatter {
    fun message(prefix: String, error: Throwable): String =
        "$prefix: ${error.message?.takeIf { it.isNotBlank() } ?: error.javaClass.simpleName}"

    fun describe(error: Throwable): String = "${error.javaClass.name}: ${error.message}"

    fun withMessage(prefix: String, error: Throwable): String = message(prefix, error)
}
