// Thin adapter: functions.FourArgFunction is kotlin.jvm.functions.Function4.
package functions

typealias FourArgFunction<P1, P2, P3, P4, R> = Function4<P1, P2, P3, P4, R>
