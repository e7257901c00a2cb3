package state

/**
 * Every field has a default, so a bare state has no code, is off and is not being saved.
 */
data class MarketingCommunicationState(
    val countryCode: String = "",
    val isOn: Boolean = false,
    /** Set while the choice is being saved. */
    val isLoading: Boolean = false,
)
