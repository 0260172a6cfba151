package app.focus

/**
 * Applies a focus request with the captured [index] to a [FocusTargetNode];
 * [caseIndex] selects the request.
 */
class IndexedMapper(
    val index: Int,
    val caseIndex: Int,
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Cases 0, 1, 3 and the default all call requestFocus. Only case 2 uses tryRequestFocus. A
     * node of any other type throws ClassCastException.
     */
    override fun invoke(node: Any?): Any? {
        return when (caseIndex) {
            0 -> (node as FocusTargetNode).requestFocus(index)
            1 -> (node as FocusTargetNode).requestFocus(index)
            2 -> (node as FocusTargetNode).tryRequestFocus(index)
            3 -> (node as FocusTargetNode).requestFocus(index)
            else -> (node as FocusTargetNode).requestFocus(index)
        }
    }
}
