package app.location.sheet

/**
 * Where the location sheet rests. [anchor] is the value of the sheet's swipe state at that
 * position: the fraction of the content shown (the anchors map offsets to 1.0, 0.75 and 0.0).
 * Settling stands for a sheet still moving and has no anchor of its own.
 */
enum class SheetPosition(val anchor: Float) {
    Expanded(1.0f),
    HalfExpanded(0.75f),
    Collapsed(0.0f),
    Settling(-1.0f),
}

/** The sheet's rest positions under the other name some of the sheet's code gives them. */
typealias SheetValue = SheetPosition
