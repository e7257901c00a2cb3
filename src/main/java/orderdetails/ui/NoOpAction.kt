/*
 * Action that ignores its call. The companion holds five separate instances, each a distinct
 * object.
 */
package orderdetails.ui

class NoOpAction : () -> Unit {
    override fun invoke() {}

    companion object {
        val EmptyAction1 = NoOpAction()
        val EmptyAction2 = NoOpAction()
        val EmptyAction3 = NoOpAction()
        val EmptyAction4 = NoOpAction()
        val EmptyAction5 = NoOpAction()
    }
}
