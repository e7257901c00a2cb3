package basketui

/** What the user typed on the basket screen: allergies and cooking requests for the business. */
data class InputState(val allergies: String, val cookingRequests: String)
