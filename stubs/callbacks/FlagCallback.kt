// Humanized name of a plain Kotlin function type: FlagCallback is kotlin.jvm.functions.Function1<Boolean, Unit>,
// the on/off callback that the business-details lambdas invoke with true or false.
package callbacks

typealias FlagCallback = (Boolean) -> Unit
