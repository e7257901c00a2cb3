@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.theme.style

object DefaultColorsProvider : () -> ChipStyles {
    /**
     * Every call returns the same ChipStyles object rather than a new one.
     */
    override operator fun invoke(): ChipStyles {
        return ChipStyles
    }
}
