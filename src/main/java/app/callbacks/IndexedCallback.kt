package app.callbacks

/** A callback a [app.tasks.TaskRunner] hands a named task's result to, told apart by [index]. */
class IndexedCallback(val index: Int)
