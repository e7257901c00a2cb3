// Thin adapter: materializerOf(modifier) and MultiMeasureLayout as compiled-form Kotlin calls them
// (the materializer invoked as (SkippableUpdater, composer, changed); the layout with its content
// lambda, composer and change flags); hand on to F0.Z_2.k (modifierMaterializerOf) and F0.Z_2.a.
// modifierMaterializerOf is the same materializer under the library's own name.
@file:JvmName("LayoutCompiledCalls")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "UNCHECKED_CAST")

package androidx.compose.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

fun materializerOf(modifier: Modifier): Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> {
    val materializer = F0.Z_2.k(modifier)
    // The updater is handed on boxed: SkippableUpdater is a value class, the materializer takes its composer.
    return { updater, composer, changed -> materializer.invoke(updater, composer, changed) }
}

fun modifierMaterializerOf(modifier: Modifier): Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> =
    materializerOf(modifier)

fun MultiMeasureLayout(modifier: Modifier, content: Function2<Composer, Int, *>, measurePolicy: MeasurePolicy, composer: Composer, changed: Int) =
    F0.Z_2.a(modifier, content, measurePolicy, composer, changed)
