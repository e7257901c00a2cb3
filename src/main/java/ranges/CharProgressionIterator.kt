/*
 * Yields chars from start toward end by step, tracking code points as Ints; reaching end's code
 * clears hasNextValue, after which next() throws.
 */
package ranges

import java.util.NoSuchElementException

internal class CharProgressionIterator(start: Char, end: Char, private val step: Int) : Iterator<Char> {
    private val last = end.code
    private var hasNextValue = if (step > 0) start.compareTo(end) <= 0 else start.compareTo(end) >= 0
    /**
     * An empty progression parks nextValue at last, so the first next() throws; for example 'c' to
     * 'a' with step 1.
     */
    private var nextValue = if (hasNextValue) start.code else last

    override fun hasNext() = hasNextValue
    override fun next(): Char {
        val value = nextValue
        if (value == last) {
            if (!hasNextValue) throw NoSuchElementException()
            hasNextValue = false
        } else {
            nextValue += step
        }
        return value.toChar()
    }
}
