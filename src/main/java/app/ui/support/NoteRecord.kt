package app.ui.support

/** Measures of the app's bottom sheets, in dp. */
object NoteRecord {
    /** The space kept between a sheet's content and its left and right edges. */
    @JvmField
    val HORIZONTAL_INSET: Float = 16f
}
