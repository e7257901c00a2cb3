// Adapter for androidx.hilt.navigation.compose.hiltViewModel(), with or without a creation callback. The library
// version first asks Hilt's generated activity entry point for a factory, which the hand-written
// component (di/DaggerAppComponent) does not provide; this one hands the creation callback in the
// extras straight to the owner's own factory (bh.u_2.B), which gives it the component's assisted
// factory (AppComponent.assistedViewModelFactory).
package hilt.compose

import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.android.lifecycle.withCreationCallback

@Composable
inline fun <reified VM : ViewModel, reified VMF> hiltViewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
    noinline creationCallback: (VMF) -> VM,
): VM = viewModel(
    VM::class.java, viewModelStoreOwner, key, navEntryFactory(viewModelStoreOwner),
    ((viewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
        .withCreationCallback(creationCallback),
)

/** hiltViewModel() without a callback: the owner's own factory (bh.u_2.B) creates the view model. */
@Composable
inline fun <reified VM : ViewModel> hiltViewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
): VM = viewModel(VM::class.java, viewModelStoreOwner, key, navEntryFactory(viewModelStoreOwner),
    (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty)

/**
 * As the library does for a navigation destination: the entry's own factory knows no component, so
 * the activity's factory (bh.u_2.B) is put before it; any other owner uses its own factory (null).
 */
@Composable
fun navEntryFactory(owner: ViewModelStoreOwner): ViewModelProvider.Factory? {
    if (owner !is NavBackStackEntry) return null
    var context = LocalContext.current
    while (context !is ComponentActivity && context is ContextWrapper) context = context.baseContext
    return (context as? ComponentActivity)?.let { bh.u_2.B(it, owner.defaultViewModelProviderFactory) }
}
