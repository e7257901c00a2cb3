/*
 * Iterates the leaf values of a 32-way trie in both directions and keeps path as the arrays from
 * the root to the current leaf. A move changes index first, then rebuilds only the lower levels
 * whose digit wrapped.
 */
package immutable.trie

import app.util.UiHelpers
import java.util.NoSuchElementException

class TrieIterator(
    start: Array<Any?>,
    startIndex: Int,
    endIndex: Int,
    var depth: Int
) : TrieIteratorBase(startIndex, endIndex) {
    var path = arrayOfNulls<Any?>(this.depth)
    var atEnd = startIndex == endIndex
    fun currentValue(): Any {
        // The low 5 bits pick the slot in the leaf array; for example, index 70 reads slot 6.
        val index = index and 31
        return (path[depth - 1] as Array<Any>)[index]
    }

    // Each trie level consumes 5 bits of the index.
    fun updatePath(i: Int, fromLevel: Int) {
        var level = fromLevel
        var levelShift = (depth - level) * 5
        while (level < depth) {
            path[level] = (path[level - 1] as Array<Any?>)[UiHelpers.extractBits(i, levelShift)]
            levelShift -= 5
            level++
        }
    }

    fun shiftPath(toIndex: Int) {
        var levelShift = 0
        // Advances 5 bits per step while the digit at that shift equals toIndex, counting the low
        // levels that just wrapped: 0 after next, 31 after previous.
        while (UiHelpers.extractBits(
                index,
                levelShift
            ) == toIndex
        ) levelShift += 5
        if (levelShift > 0) {
            val level = depth - 1 - levelShift / 5
            updatePath(index, level + 1)
        }
    }

    override fun next(): Any {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val result = currentValue()
        ++index
        if (index == endIndex) {
            atEnd = true
        } else {
            shiftPath(0)
        }
        return result
    }

    override fun previous(): Any {
        if (!hasPrevious()) {
            throw NoSuchElementException()
        }
        --index
        if (atEnd) {
            atEnd = false
            return currentValue()
        }

        shiftPath(31)
        return currentValue()
    }

    init {
        path[0] = start
        // When the iterator starts at the end, the path is built for index minus 1, so previous
        // can read the last element without rebuilding.
        updatePath(index - (if (atEnd) 1 else 0), 1)
    }
}
