package app.checkout

/**
 * The checkout screen's callbacks that its action lambdas call: DispatchAction runs the primary
 * action (kind 0) or the secondary one, DelayedLoadingFlag asks for a refresh.
 */
interface ActivityRetainedCImpl {
    fun onPrimaryAction()

    fun onSecondaryAction()

    fun onRefresh()
}
