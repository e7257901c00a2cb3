// Thin adapter: bh.t0_2 is an R8-merged bag (y = VerticalAnchorable.linkTo with a default mask, bit 2
// leaving the margin at 0; f = LifecycleEventEffect; H = viewModel(class, owner, key, factory, extras)).
@file:Suppress("ClassName", "UNCHECKED_CAST")

package bh

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Calls linkTo, LifecycleEventEffect and viewModel for compiled callers; the two composable
 * wrappers drop the caller's changed flags and pass 0 instead.
 */
object t0_2 {
    @JvmStatic fun y(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, mask: Int) =
        anchorable.linkTo(anchor, if (mask and 2 != 0) 0.dp else margin.dp)

    @JvmStatic fun f(event: Lifecycle.Event, owner: LifecycleOwner?, onEvent: () -> Unit, composer: Composer, changed: Int) {
        // A null owner takes the local lifecycle owner.
        val effect: @Composable () -> Unit = { LifecycleEventEffect(event, owner ?: LocalLifecycleOwner.current, onEvent) }
        (effect as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic fun H(
        modelClass: Class<*>, owner: ViewModelStoreOwner, key: String?, factory: ViewModelProvider.Factory?,
        extras: CreationExtras, composer: Composer
    ): ViewModel {
        var model: ViewModel? = null
        val read: @Composable () -> Unit = { model = viewModel(modelClass as Class<ViewModel>, owner, key, factory, extras) }
        (read as (Composer, Int) -> Unit)(composer, 0)
        return model!!
    }
}
