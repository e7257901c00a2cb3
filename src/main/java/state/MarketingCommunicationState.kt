package state

/**
 * Both fields have defaults, so a bare state has no code and is off.
 */
data class MarketingCommunicationState(
    val countryCode: String = "",
    val isOn: Boolean = false
)
