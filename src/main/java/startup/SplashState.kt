package startup

/** Whether the splash screen stays up, and why it was last changed. */
data class SplashState(val isVisible: Boolean, val reason: String?)
