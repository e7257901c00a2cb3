/*
 * A shared singleton no-argument function that does nothing when invoked.
 */
package app.nfc

object EmptyUnitLambda : () -> Unit {
    override fun invoke() {}
}
