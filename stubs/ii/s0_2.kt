// Adapter for kotlinx.coroutines.flow's FlowKt / StateFlowKt functions under their short name:
// c(value) = MutableStateFlow(value).
package ii

object s0_2 {
    @JvmStatic
    fun <T> c(value: T): F0_2<T> = F0_2(value)
}
