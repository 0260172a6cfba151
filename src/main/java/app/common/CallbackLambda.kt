package app.common

/** A click that hands [value] to [callback] (the given search tab chip's, SearchTypeItem, kind 8). */
class CallbackLambda(
    private val callback: (Any?) -> Any?,
    private val kind: Int,
    private val value: Any?,
) : () -> Unit {
    override fun invoke() {
        callback(value)
    }
}
