package styles

/** How a pager card is drawn; [defaultStyle] is the plain card. */
enum class CardStyle {
    Plain;

    companion object {
        @JvmField
        val defaultStyle = Plain
    }
}
