// Adapter for the lifecycle top-level functions merged under one short name:
// h = LifecycleOwner.lifecycleScope, i = ViewModel.viewModelScope, l = LifecycleOwner.repeatOnLifecycle.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object n0_2 {
    @JvmStatic
    fun h(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun i(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    suspend fun l(owner: LifecycleOwner, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
        owner.repeatOnLifecycle(state, block)
}
