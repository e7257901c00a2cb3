/*
 * Suspending entry point that calls e on the given loader with two zero arguments.
 */
package app.checkout

import H.e

suspend fun CheckoutDataLoadLambda(loader: H.E_2) {
    loader.e(0, 0)
}
