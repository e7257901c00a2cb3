/*
 * Zero-argument callback that runs the owner's primary action for kind 0 and the secondary one for
 * any other kind.
 */
package app.checkout

private class DispatchAction(
    private val owner: ActivityRetainedCImpl,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> owner.onPrimaryAction()
            else -> owner.onSecondaryAction()
        }
    }
}
