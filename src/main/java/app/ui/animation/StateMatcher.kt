package app.ui.animation

/** Whether a transition state is [state]: the visibility of one AnimatedContent item (MainTabContent). */
class StateMatcher(private val state: Any?, private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = value == state
}
