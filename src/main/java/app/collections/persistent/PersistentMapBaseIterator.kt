/*
 * Walks a hash trie depth first: nodes holds one cursor per level, currentIndex names the level
 * whose cursor sits on the next data slot, and hasMore turns false once every level is used up.
 * The constructor loads the root into level 0 and moves to the first element; next returns that
 * cursor's item and advances again before returning.
 */
package app.collections.persistent

internal abstract class PersistentMapBaseIterator(rootNode: TrieNode, path: Array<TrieNodeBaseIterator>) : Iterator<Any?> {
    val nodes: Array<TrieNodeBaseIterator>

    var hasMore: Boolean


    var currentIndex: Int

    init {
        hasMore = true
        nodes = path
        // A cursor's size covers only the data slots, two buffer items per bitmap bit; buffer
        // items from size onward are child nodes, which findNextLeaf descends into.
        nodes[0].reset(rootNode.buffer, Integer.bitCount(rootNode.bitmap) * 2, 0)
        currentIndex = 0
        this.advanceToNextLeaf()
    }

    // Walks up the path until a node with remaining data is found; ends the iteration otherwise.
    fun advanceToNextLeaf() {
        var nextPath = currentIndex
        if (nodes[nextPath].index >= nodes[nextPath].size) {
            while (nextPath > -1) {
                var nextPath1 = findNextLeaf(nextPath)
                if (nextPath1 == -1 && nodes[nextPath].index < nodes[nextPath].items.size) {
                    nodes[nextPath].index = nodes[nextPath].index + 1
                    nextPath1 = findNextLeaf(nextPath)
                }
                if (nextPath1 != -1) {
                    currentIndex = nextPath1
                    return
                }
                if (nextPath > 0) {
                    nodes[nextPath - 1].index = nodes[nextPath - 1].index + 1
                }
                // The used-up level is cleared before moving one level up, where the parent's
                // index has just been stepped past this child.
                nodes[nextPath].reset(TrieNode.Companion.EMPTY.buffer, 0, 0)
                nextPath = nextPath - 1
            }
            hasMore = false
        }
    }

    fun findNextLeaf(path: Int): Int {
        if (nodes[path].index < nodes[path].size) {
            return path
        }

        if (nodes[path].index >= nodes[path].items.size) {
            return -1
        }

        val cursor = nodes[path]
        val child = cursor.items[cursor.index] as TrieNode
        
        // Level 7 holds a collision node, whose data size is taken as the whole buffer length
        // instead of a count from the bitmap.
        if (path == 6) {
            val nextCursor = nodes[path + 1]
            nextCursor.reset(child.buffer, child.buffer.size, 0)
        } else {
            val nextCursor = nodes[path + 1]
            val childSize = Integer.bitCount(child.bitmap) * 2
            nextCursor.reset(child.buffer, childSize, 0)
        }
        
        return findNextLeaf(path + 1)
    }

    public final override fun hasNext(): Boolean {
        return hasMore
    }

    public override fun next(): Any? {
        if (!hasMore) {
            throw NoSuchElementException()
        }
        val key = nodes[currentIndex].next()
        this.advanceToNextLeaf()
        return key
    }

    public open fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

}
