package app.ui.header

/** Measures of the collapsing screen header, in px. */
object HeaderDimens {
    /** How far the header is currently pushed up; 0 while it shows in full. */
    @JvmField
    var offset: Float = 0f
}
