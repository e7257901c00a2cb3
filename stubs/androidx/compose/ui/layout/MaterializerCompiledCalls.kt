// Thin adapter: materializerOf(modifier) as compiled-form Kotlin calls it, with the result invoked
// as (SkippableUpdater, composer, changed); hands on to F0.Z_2.k (modifierMaterializerOf).
@file:JvmName("MaterializerCompiledCalls")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "UNCHECKED_CAST")

package androidx.compose.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

fun materializerOf(modifier: Modifier): Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> =
    F0.Z_2.k(modifier) as Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit>
