package app.classification

import androidx.compose.runtime.internal.ComposableLambda

/** One interval of a lazy grid's content: its key, its span, its content type and its composable content. */
class IntervalEntry(
    val key: Any?,
    val span: Function1<Any?, Any?>?,
    val type: Function1<Any?, Any?>,
    val item: ComposableLambda,
)

/** A lazy grid's content as it is built: its intervals, and whether any of them sets its own span. */
class IdleState {
    val intervals: MutableList<IntervalEntry> = mutableListOf()
    var modified: Boolean = false
}
