package app.guide

import app.state.FlaggedSetState

private class MultiCaseSuspendLambda(
    private val caseIndex: Int,
    private val flag: Boolean,
    private val payload: Any?
) {
    /**
     * The case index picks how the flag is combined with the payload; an index outside 0 to 2
     * treats the payload as a set of ids.
     */
    fun invokeSuspend(): Any? {
        return when (caseIndex) {
            0 -> {
                // Throws ClassCastException if the payload type does not match the case.
                val data = payload as GuideCategoryData
                data.copy(providerByNumber = flag)
            }
            1 -> {
                Pair(payload, flag)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val source = payload as Pair<List<*>, Map<*, *>>
                Triple(source.first, source.second, flag)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val ids = payload as Set<Long>
                FlaggedSetState(ids, flag)
            }
        }
    }
}
