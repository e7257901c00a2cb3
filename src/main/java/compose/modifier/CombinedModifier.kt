/*
 * Chains two modifiers so that outer's elements precede inner's: foldIn walks outer then inner,
 * foldOut walks inner first, and all/any short-circuit across both halves. Equality is structural
 * over both halves, and toString folds through ModifierStringJoiner, so elements A then B print as
 * [A, B].
 */
package compose.modifier

import androidx.compose.ui.Modifier

/**
 * A [Modifier] containing a sequence of two other modifiers in application order.
 */
class CombinedModifier(
    val outer: Modifier,
    val inner: Modifier,
) : Modifier {
    override fun all(predicate: (Modifier.Element) -> Boolean): Boolean =
        outer.all(predicate) && inner.all(predicate)

    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R =
        inner.foldIn(outer.foldIn(initial, operation), operation)

    override fun any(predicate: (Modifier.Element) -> Boolean): Boolean =
        outer.any(predicate) || inner.any(predicate)

    /**
     * The accumulator built from inner is passed into outer's fold, so the element order is the
     * reverse of foldIn's.
     */
    override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R): R =
        outer.foldOut(inner.foldOut(initial, operation), operation)

    override fun equals(other: Any?): Boolean =
        other is CombinedModifier && outer == other.outer && inner == other.inner

    override fun hashCode(): Int = outer.hashCode() + 31 * inner.hashCode()

    override fun toString() = "[" + foldIn("", ModifierStringJoiner) + "]"
}
