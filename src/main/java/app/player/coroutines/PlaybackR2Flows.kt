package app.player.coroutines

/*
 * The selectors and the order the given list steps of part playbackR2 call (FlattenedListEmitter,
 * PlaybackTimerLoop2's CombinedListTransform), under the names they call.
 */

/** The order FlattenedListEmitter (15) and CombinedListTransform (16) sort by: StageCollector's comparator class. */
typealias ItemOrder = SyncProgressCallback

/**
 * The selectors of the two recent-channel steps, HistoryFilter's groups of three (is live, key, content id) as
 * StageCollector's history stages use them: a live entry is kept, one per key, mapped to its content id. The
 * combined profile's step keys by provider and content id (kind 10), as its lists come from several providers.
 */
object ListSelectors {
    val sourceFilter: (Any) -> Boolean = { HistoryFilter(0)(it) as Boolean }
    val excludeFilter: (Any) -> Any = HistoryFilter(1)
    val itemMapper: (Any) -> Any = HistoryFilter(2)
    val combinedSourceFilter: (Any) -> Boolean = { HistoryFilter(9)(it) as Boolean }
    val combinedExcludeFilter: (Any) -> Any = HistoryFilter(10)
    val combinedItemMapper: (Any) -> Any = HistoryFilter(11)
}
