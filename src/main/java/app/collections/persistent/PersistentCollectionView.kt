/*
 * Read-only collection over one of two sources chosen by kind: kind 0 exposes the values of an
 * EpisodeSelection and walks its trie through an eight-cursor path, and any other kind exposes the
 * groups of the regex match held in MatchResultData.
 */
package app.collections.persistent

import app.data.query.DispatchLambda
import app.scrobble.MatchGroup
import app.scrobble.MatchResultData

internal class PersistentCollectionView(
    val kind: Int,
    val source: Any?
) : AbstractCollection<Any?>() {

    override val size: Int
        get() = when (kind) {
            0 -> {
                val map = source as EpisodeSelection
                map.size
            }
            else -> (source as MatchResultData).matcher.groupCount() + 1
        }

    @Override
    override fun contains(element: Any?): Boolean {
        return when (kind) {
            0 -> {
                (source as EpisodeSelection).containsValue(element)
            }
            else -> {
                // Only null or a MatchGroup can be an element here, so any other value returns
                // false without iterating.
                if (element == null || element is MatchGroup) super.contains(element) else false
            }
        }
    }

    fun getGroup(index: Int): MatchGroup? {
        val matchResult = source as MatchResultData
        val group = matchResult.matcher.group(index)
        val rangeOf = CategoryFilterHelper.rangeOf(matchResult.matcher.start(index), matchResult.matcher.end(index))
        
        // A negative first index, as from the matcher's -1 start for a group that did not take
        // part in the match, yields null instead of a group.
        return if (rangeOf.first >= 0) MatchGroup(group, rangeOf) else null
    }

    @Override
    override fun isEmpty(): Boolean {
        return when (kind) {
            1 -> false
            else -> super.isEmpty()
        }
    }

    @Override
    override fun iterator(): Iterator<Any?> {
        return when (kind) {
            0 -> {
                val map = source as EpisodeSelection
                val nodes = Array<TrieNodeBaseIterator>(8) { TrieNodeElementIterator(2) }
                DeviceInfo(map.root, nodes)
            }
            else -> {
                CategoryListFactory.entriesOf(this).asSequence().map(DispatchLambda(2, this)).iterator()
            }
        }
    }
}
