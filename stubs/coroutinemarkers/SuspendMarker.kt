// Thin adapter: coroutinemarkers.SuspendMarker holds kotlin.coroutines.intrinsics' COROUTINE_SUSPENDED
// marker as the compiled onboarding coroutines name it.
package coroutinemarkers

object SuspendMarker {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
