/*
 * Shared no-op lambda for callbacks that must do nothing.
 */
package app.redeem

val EmptyUnitLambda: () -> Unit = {}
