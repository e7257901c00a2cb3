/*
 * Holds a business name with its tip options and supplies a default option list.
 */
package cashback.widget

data class TipWidgetState(
    val businessName: String,
    val options: List<TipOption>
    ) {
    companion object {
        /**
         * The only public single option and the only one checked by default, at zero percent.
         */
        val style0 =
            TipOption(
                percentage = 0.0,
                isChecked = true,
                isRecommended = false,
            )
        private val style1 =
            TipOption(
                percentage = 5.0,
                isChecked = false,
                isRecommended = false,
            )
        private val style2 =
            TipOption(
                percentage = 12.5,
                isChecked = false,
                isRecommended = true,
            )
        private val style3 =
            TipOption(
                percentage = 15.0,
                isChecked = false,
                isRecommended = false,
            )
        /**
         * Default options in ascending order: 0, 5, 12.5 and 15 percent. Exactly one starts
         * checked (0), and only 12.5 is recommended.
         */
        val options2 = listOf(style0, style1, style2, style3)
    }
}
