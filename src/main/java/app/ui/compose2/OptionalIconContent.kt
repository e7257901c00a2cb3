/*
 * Supplies column content that draws an optional icon. When resId is null, nothing is emitted.
 * Otherwise a Box holds an Icon painted from that resource, tinted with color, centered and
 * without a content description. enabled and onClick are passed only into the modifier that wraps
 * the box.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.compose2

import a0.compositeKeyHash

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource

class OptionalIconContent(private val resId: Int?, private val enabled: Boolean, private val onClick: () -> Unit, private val color: Color) :
    Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Skips when the masked flags equal 16 and the composer allows skipping, keeping the
        // earlier output.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The property is copied to a local so the null check smart-casts it to Int.
            val resId = this.resId
            if (resId != null) {
                val modifier = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.c_2.c, null, enabled, onClick, 6)
                // Box built from layout primitives: a remembered TopStart policy and a reused or
                // created node, then policy, locals and key hash are set before the modifier is
                // applied and the child runs.
                composer.startReplaceableGroup(733328855)
                val measurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composer.compositeKeyHash
                val localMap = composer.currentCompositionLocalMap
                val nodeFactory = ComposeUiNode.Constructor
                val skippableContent = materializerOf(modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is applied only when inserting or when it changed from the
                // remembered value.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setHash)
                }
                skippableContent(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                // Center alignment comes from BoxScope, so the icon sits in the middle of the box.
                val iconModifier = with(BoxScopeInstance) { Modifier.align(Alignment.Center) }
                Icon(painterResource(resId, composer), null, iconModifier, color, composer, 56, 0)
                // The closing calls mirror the openings in reverse; dropping one would leave the
                // composer's group structure unbalanced.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
        }
    }
}
