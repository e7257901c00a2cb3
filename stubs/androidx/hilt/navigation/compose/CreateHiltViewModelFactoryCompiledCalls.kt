// Thin adapter: hilt-navigation-compose's createHiltViewModelFactory(owner) in compiled form
// (composer last); hands on to the library call (a Hilt factory for a navigation back stack
// entry, null for other owners, whose default factory then serves).
@file:JvmName("CreateHiltViewModelFactoryCompiledCalls")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.hilt.navigation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

fun createHiltViewModelFactory(viewModelStoreOwner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? {
    val factory: @Composable () -> ViewModelProvider.Factory? = { createHiltViewModelFactory(viewModelStoreOwner) }
    return (factory as (Composer, Int) -> ViewModelProvider.Factory?)(composer, 0)
}
