package app.checkout

/**
 * Suspends the caller until loader.e finishes.
 */
suspend fun CheckoutDataLoadLambda(loader: H.E_2) {
    loader.e(0, 0)
}
