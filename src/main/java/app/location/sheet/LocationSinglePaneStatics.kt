package app.location.sheet

/**
 * The location pane's constants as its compiled-form Java lambdas read them (LocationSinglePaneKt.x):
 * the collapsed sheet's height in dp (PeekHeight).
 */
object LocationSinglePaneKt {
    @JvmField
    val peekHeight: Float = PeekHeight.value
}
