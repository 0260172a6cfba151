package app.guide

import app.state.FlaggedSetState

internal class MultiCaseSuspendLambda(
    private val caseIndex: Int,
    private val flag: Boolean,
    private val payload: Any?
) : suspend (Any?, Any?) -> Any? {
    /**
     * The combine step as the player's given PlaybackInitContinuation builds it: ([arity], [kind], no
     * continuation); each pair of values is the payload and flag of case [kind] (case 1: the two as a pair).
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(arity: Int, kind: Int, completion: Any?) : this(kind, false, completion)

    /** One step over [first] and [second]: case 1 pairs them, the other cases take [second] as the flag. */
    override suspend fun invoke(first: Any?, second: Any?): Any? =
        if (caseIndex == 1) Pair(first, second) else MultiCaseSuspendLambda(caseIndex, second as Boolean, first).invokeSuspend()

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
