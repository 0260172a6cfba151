package app.analytics

import java.io.File

class CrashReporter(
    private val defaultHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            // Recording must not throw, or the default handler below would never run.
            recordCrash(throwable)
        } catch (_: Throwable) {
            // ignore
        }
        // Chaining keeps the platform's normal crash behaviour after recording.
        defaultHandler?.uncaughtException(thread, throwable)
    }

    companion object {
        // At most this many crash files are kept; older ones are deleted first.
        private const val MAX_CRASHES = 10

        @Volatile private var crashDir: File? = null

        /**
         * Chains a reporter in front of the current default handler; crashes are written as text
         * files under [dir] and read back by [previousCrashes] on the next launch.
         */
        fun install(dir: File) {
            crashDir = dir
            val current = Thread.getDefaultUncaughtExceptionHandler()
            if (current !is CrashReporter) Thread.setDefaultUncaughtExceptionHandler(CrashReporter(current))
        }

        /** Writes the stack trace of [throwable] to a new file in the crash folder. */
        fun recordCrash(throwable: Throwable) {
            val dir = crashDir ?: return
            if (!dir.exists()) dir.mkdirs()
            File(dir, "${System.currentTimeMillis()}.crash").writeText(throwable.stackTraceToString())
            dir.listFiles { f -> f.name.endsWith(".crash") }?.sortedBy { it.name }?.dropLast(MAX_CRASHES)?.forEach { it.delete() }
        }

        /** The stacks recorded by earlier sessions, oldest first; each is removed once read. */
        fun previousCrashes(): List<String> {
            val dir = crashDir ?: return emptyList()
            return dir.listFiles { f -> f.name.endsWith(".crash") }.orEmpty().sortedBy { it.name }.mapNotNull { f ->
                runCatching { f.readText() }.getOrNull().also { f.delete() }
            }
        }
    }
}
