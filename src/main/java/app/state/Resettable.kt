package app.state

/** Something that can be put back to its start, given an optional new value. */
interface Resettable {
    fun reset(value: Any?)
}
