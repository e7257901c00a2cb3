package app.chips

/** How a selectable chip is drawn: Outlined marks selection by its border, Filled also fills it. */
enum class ChipStyle { Outlined, Filled }
