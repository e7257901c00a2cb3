package selectmenu

/**
 * How the select-menu screen is shown (the "extra-mode" route argument): Extended from a place's
 * page, Onboarding inside the first-order flow.
 */
enum class DisplayMode { Extended, Onboarding }
