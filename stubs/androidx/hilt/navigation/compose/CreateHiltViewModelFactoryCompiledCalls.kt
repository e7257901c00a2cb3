// Thin adapter: hilt-navigation-compose's createHiltViewModelFactory(owner) in compiled form
// (composer last). Like hilt.compose.hiltViewModel it hands on to hilt.compose.navEntryFactory:
// the activity's factory (bh.u_2.B) for a navigation entry, null for other owners, whose own
// factory then serves (the library's version asks Hilt's generated entry points, which the
// hand-written component does not have).
@file:JvmName("CreateHiltViewModelFactoryCompiledCalls")
@file:Suppress("UNCHECKED_CAST")

package androidx.hilt.navigation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

fun createHiltViewModelFactory(viewModelStoreOwner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? {
    val factory: @Composable () -> ViewModelProvider.Factory? = { hilt.compose.navEntryFactory(viewModelStoreOwner) }
    return (factory as (Composer, Int) -> ViewModelProvider.Factory?)(composer, 0)
}
