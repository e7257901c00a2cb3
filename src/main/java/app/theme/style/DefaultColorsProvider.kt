@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.theme.style

object DefaultColorsProvider : () -> LinkColors {
    /**
     * Every call returns the same ChipStyles.primaryStyle object rather than a new one.
     */
    override operator fun invoke(): LinkColors {
        return ChipStyles.primaryStyle
    }
}
