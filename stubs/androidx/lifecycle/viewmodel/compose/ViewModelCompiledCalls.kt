// Thin adapter: lifecycle-viewmodel-compose's LocalViewModelStoreOwner.current and viewModel(...)
// in compiled form (composer last); each hands on to the library call.
@file:JvmName("ViewModelCompiledCalls")
@file:Suppress("UNCHECKED_CAST")

package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

fun LocalViewModelStoreOwner.getCurrent(composer: Composer): ViewModelStoreOwner? {
    val owner: @Composable () -> ViewModelStoreOwner? = { current }
    return (owner as (Composer, Int) -> ViewModelStoreOwner?)(composer, 0)
}

fun <VM : ViewModel> viewModel(
    modelClass: Class<VM>, viewModelStoreOwner: ViewModelStoreOwner, key: String?, factory: ViewModelProvider.Factory?,
    extras: CreationExtras, composer: Composer
): VM {
    val model: @Composable () -> VM = { viewModel(modelClass, viewModelStoreOwner, key, factory, extras) }
    // The lambda is called with change flags 0, so Compose treats every argument as uncertain
    // instead of getting the caller's flags.
    return (model as (Composer, Int) -> VM)(composer, 0)
}
