package app.compose.focus

/** Holds a callback that may be swapped later; a reader calls the one held when it runs. */
class CallbackHolder(@JvmField var callback: () -> Unit)
