/*
 * Iterator over a PersistentMapBuilder that can also remove: it records the builder's modCount at
 * creation and next throws ConcurrentModificationException once the two differ. next saves the key
 * it returns in obj; remove deletes that key through the builder and, if more elements remain,
 * rebuilds the cursor path from the new root with seekToKey, since the path into the old trie may
 * no longer be valid.
 */
package app.collections.persistent

import java.util.ConcurrentModificationException

internal open class PersistentMapMutableIterator<K, V> internal constructor(builder: PersistentMapBuilder, path: Array<TrieNodeBaseIterator>) : PersistentMapBaseIterator(builder.root, path) {
    var obj: Any?
    var canRemove: Boolean
    var expectedModCount: Int
    val map: PersistentMapBuilder

    init {
        obj = null
        canRemove = false
        expectedModCount = builder.modCount
        this.map = builder
    }

    // Rebuilds the path so that it points at the given key again.
    private fun seekToKey(
        hashcode: Int,
        node: TrieNode,
        key: Any?,
        depth: Int
    ) {
        // From depth 7 on (7 × 5 = 35 > 30) the hash has no segments left, so the node is a
        // collision node scanned in steps of two, key then value, until the key is found.
        if (depth * 5 > 30) {
            nodes[depth].reset(node.buffer, node.buffer.size, 0)
            while (nodes[depth].items[nodes[depth].index] != key) {
                nodes[depth].index = nodes[depth].index + 2
            }
            currentIndex = depth
            return
        }
        val bitpos = 1 shl HashSegments.indexSegment(hashcode, 5 * depth)
        if (node.hasEntryAt(bitpos)) {
            val entryIndex = node.entryIndex(bitpos)
            nodes[depth].reset(node.buffer, Integer.bitCount(node.bitmap) * 2, entryIndex)
            currentIndex = depth
            return
        }
        val nodeIndex = node.nodeIndex(bitpos)
        val newNode = node.nodeAt(nodeIndex)
        nodes[depth].reset(node.buffer, Integer.bitCount(node.bitmap) * 2, nodeIndex)
        this.seekToKey(hashcode, newNode, key, depth + 1)
    }

    public final override fun next(): Any? {
        if (map.modCount != expectedModCount) {
            throw ConcurrentModificationException()
        }
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val cursor = nodes[currentIndex]
        obj = cursor.items[cursor.index]
        canRemove = true
        return super.next()
    }

    @Override
    public final override fun remove() {
        var key: Any?
        if (!canRemove) {
            throw IllegalStateException()
        }
        if (hasNext()) {
            if (!hasNext()) {
                throw NoSuchElementException()
            }
            val cursor = nodes[this.currentIndex]
            key = cursor.items[cursor.index]
            map.remove(this.obj)
            this.seekToKey(if (key != null) key.hashCode() else 0, map.root, key, 0)
        } else {
            map.remove(this.obj)
        }
        obj = null
        canRemove = false
        // Resyncing modCount keeps this iterator's own removal from tripping the check in next.
        expectedModCount = map.modCount
    }
}
