/*
 * Composes the bottom sheet in several steps. First it records which arguments changed, to decide
 * whether the whole call can be skipped. Next it fills in the defaults selected by bits of
 * default, and it converts the screen height and top padding to pixels. Those pixels, together
 * with the overlay flag, drag flag, sheet state, offset callback and a remembered progress value,
 * feed a remembered SheetStateCollector, which is passed with the state and height to a0.r.g. When
 * overlay is on, the bar colors are set. The surface is a call to Y.F0_2.b whose content is a
 * CardContentLambda. The restart scope receives a BottomSheetRecomposer built from the resolved
 * values.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.ui.systembars.NavigationBarColor
import app.ui.systembars.StatusBarColor
import app.ui.theme.isDarkTheme
import kotlin.math.ceil

/**
 * Top padding in dp. It is used when bit 0x200 of default is set and is later converted to pixels
 * with the current density.
 */
val defaultTopPadding: Float = 12f

@OptIn(InternalComposeApi::class)
@Suppress("UNCHECKED_CAST")
fun ModalBottomSheet(
    modifier: Modifier?,
    bottomSheetState: Y.S1_2,
    onDismissRequest: () -> Unit,
    cornerRadius: Boolean,
    dim: Boolean,
    drag: Boolean,
    top: Boolean,
    showOverlay: Boolean,
    heightFraction: Float,
    topPadding: Float,
    navigationBarColor: Long,
    onOffsetChanged: ((Float) -> Any?)?,
    topBar: ((Composer, Int) -> Unit)?,
    content: ComposableLambda?,
    secondaryContent: ComposableLambda?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int
) {
    // These are mutable copies of parameters that the defaults block may replace. The resolved
    // copies, not the originals, go into the restart lambda, so a later restart reuses them.
    var dragEnabled = drag
    var topEnabled = top
    var barColor = navigationBarColor
    var sheetTopPadding = topPadding
    var overlay = showOverlay
    var dimmed = dim
    var fraction = heightFraction
    composer.startRestartGroup(45362715)
    // Changed flags used to decide whether this call can be skipped on recomposition
    var dirty = changed or 6
    // Each parameter owns a 3-bit slot in changed, in argument order. When its slot is zero, the
    // composer is asked, and 32 (different) or 16 (same) is written into the slot for
    // bottomSheetState.
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.changed(bottomSheetState)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.changedInstance(onDismissRequest)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composer.changed(cornerRadius)) 2048 else 1024)
    }
    var dirtyFlags = dirty or 0x6000
    val dragDefault = default and 0x20
    // When bit 0x20 of default is set, drag is defaulted below, so its slot is filled without
    // comparing. For example, default = 0x20 gives dirtyFlags = 0x36000 or dirty.
    if (dragDefault != 0) {
        dirtyFlags = 0x36000 or dirty
    } else if ((changed and 0x70000) == 0) {
        dirtyFlags = dirtyFlags or (if (composer.changed(dragEnabled)) 131072 else 65536)
    }
    val topDefault = default and 0x40
    if (topDefault != 0) {
        dirtyFlags = dirtyFlags or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirtyFlags = dirtyFlags or (if (composer.changed(topEnabled)) 1048576 else 524288)
    }
    val dirtyAll = dirtyFlags or 0x36c00000
    var dirty1: Int
    if ((changed1 and 0xe) == 0) {
        // The navigation bar color is compared only when it was passed, that is when bit 0x400 of
        // default is clear. A defaulted color records 2, and that slot is cleared again once the
        // default is applied.
        dirty1 = changed1 or (if ((default and 0x400) == 0 && composer.changed(barColor)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    val offsetDefault = default and 0x800
    var offsetCallback: ((Float) -> Any?)?
    if (offsetDefault != 0) {
        dirty1 = dirty1 or 0x30
        offsetCallback = onOffsetChanged
    } else {
        offsetCallback = onOffsetChanged
        if ((changed1 and 0x70) == 0) {
            dirty1 = dirty1 or (if (composer.changedInstance(onOffsetChanged)) 32 else 16)
        }
    }
    if ((changed1 and 0x380) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(topBar)) 256 else 128)
    }
    if ((changed1 and 0x1c00) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(content)) 2048 else 1024)
    }
    if ((changed1 and 0xe000) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(secondaryContent)) 16384 else 8192)
    }
    var sheetModifier: Modifier?
    if ((dirtyAll and 0x5b6db6db) == 306783378 && (dirty1 and 0xb6db) == 9362 && composer.skipping) {
        composer.skipToGroupEnd()
        sheetModifier = modifier
    } else {
        composer.startDefaults()
        // Bit 1 of changed is set on a restart from BottomSheetRecomposer. If defaults are still
        // valid, the already resolved values are reused rather than derived again.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            sheetModifier = modifier
            dirty1 = if ((default and 0x400) != 0) dirty1 and 0xe.inv() else dirty1
        } else {
            // The modifier is always replaced by Modifier here. The other values are replaced only
            // when their default bit is set: drag and top become true, overlay true, dim false,
            // fraction 1.0, padding defaultTopPadding, color currentColor and the callback
            // ignoreFloat.
            sheetModifier = Modifier
            dragEnabled = if (dragDefault != 0) true else dragEnabled
            if (topDefault != 0) {
                topEnabled = true
            }
            if ((default and 0x400) != 0) {
                barColor = currentColor(composer)
                dirty1 = dirty1 and 0xe.inv()
            }
            offsetCallback = if (offsetDefault != 0) ConstraintSetter.ignoreFloat else offsetCallback
            sheetTopPadding = if ((default and 0x200) != 0) defaultTopPadding else sheetTopPadding
            overlay = if ((default and 0x80) != 0) true else overlay
            dimmed = if ((default and 0x10) != 0) false else dimmed
            fraction = if ((default and 0x100) != 0) 1.0f else fraction
        }
        composer.endDefaults()
        val densityLocal = LocalDensity
        // Screen height in pixels, rounded up. For example, 731 dp at density 2.625 is 1918.875,
        // which ceil makes 1919.
        val heightPx = ceil(
            with(composer.consume(densityLocal)) {
                composer.consume(LocalConfiguration).screenHeightDp.dp.toPx()
            }
        )
        val paddingPx = with(composer.consume(densityLocal)) { sheetTopPadding.dp.toPx() }
        composer.startReplaceableGroup(2140502109)
        // The progress state is created once with the value 1.0 and is kept across recompositions.
        // SheetStateCollector and GraphicsLayerUpdater both receive this same instance.
        var remembered = composer.rememberedValue()
        val empty = Composer.Empty
        if (remembered === empty) {
            remembered = mutableFloatStateOf(1.0f)
            composer.updateRememberedValue(remembered)
        }
        val sheetProgress = remembered as MutableFloatState
        composer.endReplaceableGroup()
        val heightKey: Float = heightPx
        composer.startReplaceableGroup(2140505884)
        // The collector is rebuilt when overlay, sheet state, drag, the offset callback or either
        // pixel value changes, so it does not keep values from an earlier composition. Otherwise
        // the remembered one is reused.
        val invalid = ((0x1c00000 and dirtyAll) == 8388608) or ((dirtyAll and 0x70) == 32) or
            ((dirtyAll and 0x70000) == 131072) or composer.changed(paddingPx) or
            composer.changed(heightPx) or ((dirty1 and 0x70) == 32)
        var effect = composer.rememberedValue()
        if (invalid || effect === empty) {
            effect = SheetStateCollector(
                overlay, bottomSheetState, dragEnabled, paddingPx, heightPx, offsetCallback as Function1<Any, Unit>, sheetProgress
            )
            composer.updateRememberedValue(effect)
        }
        val effectBlock = effect as Function2<Any?, Any?, Any?>
        composer.endReplaceableGroup()
        a0.r.g(bottomSheetState, heightKey, effectBlock, composer)
        composer.startReplaceableGroup(2140524936)
        // Bar colors are set only with overlay on. With cornerRadius, the status bar gets s0.u_2.b
        // and darkIcons is false. Without it, the status bar gets the current color, with dark
        // icons only in light theme.
        if (overlay) {
            composer.startReplaceableGroup(2140526430)
            val statusBarColor = if (cornerRadius) s0.u_2.b else currentColor(composer)
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(2140529393)
            val darkIcons = !cornerRadius && !isDarkTheme(composer)
            composer.endReplaceableGroup()
            StatusBarColor(0, statusBarColor, composer, darkIcons)
            // The flags combine the color slot from dirty1 with the top slot, shifted down by 15
            // bits from dirtyAll into position 0x70.
            NavigationBarColor((dirty1 and 0xe) or ((dirtyAll shr 15) and 0x70), barColor, composer, topEnabled)
            if (cornerRadius) {
                G.u_2.a(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.c, s0.u_2.b, s0.Q_2.a
                    ),
                    composer, 6
                )
            }
        }
        composer.endReplaceableGroup()
        val cornerSize = if (cornerRadius) 24f else 0f
        // The !! throws if sheetModifier is null, which happens only when a null modifier was
        // passed and then kept by the skip or reuse branch.
        val fillModifier = sheetModifier!!.then(androidx.compose.foundation.layout.c_2.c)
        composer.startReplaceableGroup(2140545756)
        var layerBlock = composer.rememberedValue()
        // The layer block is created once around the same sheetProgress instance and is reused on
        // later compositions.
        if (layerBlock === empty) {
            layerBlock = GraphicsLayerUpdater(sheetProgress, 0)
            composer.updateRememberedValue(layerBlock)
        }
        val graphicsBlock = layerBlock as Function1<Any?, Any?>
        composer.endReplaceableGroup()
        Y.F0_2.b(
            G.f_2.n(androidx.compose.ui.graphics.a_2.a(fillModifier, graphicsBlock)),
            O.i_2.d(cornerSize, cornerSize, 0.0f, 0.0f, 12),
            null, null, null,
            i0.f_2.b(
                composer, 1025470989,
                CardContentLambda(
                    topBar, cornerRadius, fraction, dragEnabled, sheetTopPadding, onDismissRequest,
                    bottomSheetState, secondaryContent, content, dimmed
                )
            ),
            composer, 196608, 28
        )
    }
    // endRestartGroup returns null when no restart scope is needed. Otherwise the lambda stores
    // the resolved values but the original changed, changed1 and default ints.
    composer.endRestartGroup()?.updateScope(
        BottomSheetRecomposer(
            sheetModifier, bottomSheetState, onDismissRequest, cornerRadius, dimmed, dragEnabled, topEnabled,
            overlay, fraction, sheetTopPadding, barColor, offsetCallback, topBar, content, secondaryContent,
            changed, changed1, default
        )
    )
}
