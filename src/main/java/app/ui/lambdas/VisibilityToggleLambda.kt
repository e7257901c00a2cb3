package app.ui.lambdas

/**
 * Callback that turns the activity's loading state on for variant 0, off otherwise.
 */
internal class VisibilityToggleLambda(private val activity: ScreenActivity, private val variant: Int) :
    () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> activity.setLoading(true)
            else -> activity.setLoading(false)
        }
    }
}
