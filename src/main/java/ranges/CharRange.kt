/*
 * Inclusive char range with membership and emptiness tests, in which all empty ranges compare
 * equal and share the hash -1.
 */
package ranges

public class CharRange(start: Char, endInclusive: Char) : CharSpan(start, endInclusive) {

    fun contains(value: Char): Boolean = first <= value && value <= last

    fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean {
        // For example, 'b'..'a' equals 'z'..'y' because both are empty, even though their bounds
        // differ.
        return other is CharRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)
    }

    override fun hashCode(): Int {
        return if (isEmpty()) -1 else (31 * first.code + last.code)
    }

    override fun toString(): String = "$first..$last"

    public companion object {

        // Builds an empty range once when the class is loaded.
        init {
            CharRange(1.toChar(), 0.toChar())
        }
    }
}
