package app.ui.scale

/** Measures of the scaling screen header, in px. */
object ScaleDimens {
    /** How far the header is currently scaled away; 0 while it shows in full. */
    @JvmField
    var offset: Float = 0f
}
