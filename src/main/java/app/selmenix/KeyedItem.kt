package app.selmenix

/** An item of a keyed list; ConstraintLambda.EndConstraint selects its [key]. */
interface KeyedItem {
    val key: Any?
}
