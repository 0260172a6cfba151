package app.tasks

import app.callbacks.IndexedCallback

/** Runs a named task and hands its result to a callback (PlayerUtils2.runNamedTask). */
fun interface TaskRunner {
    suspend fun execute(name: String, callback: IndexedCallback)
}
