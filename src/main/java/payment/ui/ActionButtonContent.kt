/*
 * Renders a payment action button in one of two layouts chosen by kind. Kind 1 emits a full-width
 * Box padded 8dp on every side. It composes a nested instance of this class with kind 0 inside
 * that Box, and overlays a LoadingIndicator when enabledFlag is set. Kind 0 draws a centered
 * BaseButton with the theme's corner radius, and its enabled state combines the two flags. The
 * outer instance passes its flags to the inner one in swapped order, so the inner button reads the
 * outer lockVisibleFlag as its own enabledFlag.
 */
package payment.ui

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Colors
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import buttons.BaseButton
import common.LoadingIndicator
import theme.currentTheme

class ActionButtonContent(
    private val enabledFlag: Boolean,
    private val lockVisibleFlag: Boolean,
    private val onClick: Function0<Unit>,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * The composer and changed bits arrive as untyped arguments. When the masked changed bits
     * equal 2 and the composer is skipping, nothing is emitted and the current group is skipped.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        return when (kind) {
            0 -> {
                if ((changed and 11) != 2 || !composer.skipping) {
                    val modifier = with(BoxScopeInstance) { Modifier.align(Alignment.Center) }
                    val shape = RoundedCornerShape(currentTheme(composer).cornerRadius)
                    // The button is enabled only when enabledFlag is set and lockVisibleFlag is
                    // not. From the kind 1 wrapper with both outer flags true, this becomes true
                    // && !true, so the button is disabled while the loading indicator shows.
                    val enabled = enabledFlag && !lockVisibleFlag
                    BaseButton(
                        onClick,
                        modifier,
                        enabled,
                        shape,
                        null,
                        null,
                        null,
                        ButtonSingletons.content,
                        composer,
                        805306368,
                        472,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                if ((changed and 11) != 2 || !composer.skipping) {
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    val spacing = 8.dp
                    // The first padding adds 8dp at start and end, the second adds 8dp at top and
                    // bottom, giving 8dp on all four sides.
                    val boxModifier = modifier
                        .padding(start = spacing, end = spacing)
                        .padding(horizontal = 0.dp, vertical = spacing)
                    // Box holding the button and, while the first flag is set, a loading indicator
                    composer.startReplaceableGroup(733328855)
                    val measurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    val materializer = modifierMaterializerOf(boxModifier)
                    composer.startReusableNode()
                    // A new layout node is created only on first insertion; on recomposition the
                    // existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written to the node only when inserting or when it differs
                    // from the remembered one, which avoids a redundant apply on every
                    // recomposition.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    materializer(SkippableUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    val processing = enabledFlag
                    // Minimum interactive size enforcement is turned off for the inner button,
                    // which is composed as kind 0 with the flags swapped: its enabledFlag is this
                    // instance's lockVisibleFlag, and its lockVisibleFlag is processing.
                    CompositionLocalProvider(
                        arrayOf(LocalMinimumInteractiveComponentEnforcement provides false),
                        composableLambda(
                            composer,
                            649323835,
                            true,
                            ActionButtonContent(lockVisibleFlag, processing, onClick, 0),
                        ),
                        composer,
                        56,
                    )
                    composer.startReplaceableGroup(32811990)
                    // The indicator sits at the end edge of the Box, over the button, tinted with
                    // the theme's onPrimary color.
                    if (processing) {
                        LoadingIndicator(
                            with(BoxScopeInstance) { Modifier.align(Alignment.CenterEnd) },
                            (composer.consume(LocalColors) as Colors).onPrimary,
                            composer,
                            0,
                            0,
                        )
                    }
                    // Groups and the node are closed in the reverse order they were opened; any
                    // mismatch would leave the composer's group stack unbalanced.
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
