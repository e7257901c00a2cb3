// Thin adapter: Y.F0_2 is an R8-merged bag of material3 functions (OBFUSCATED-MAP.md, "Y.F0_2");
// each member hands on to the real one.
@file:Suppress("ClassName")

package Y

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composer

object F0_2 {
    /**
     * ModalBottomSheet(onDismissRequest, modifier, sheetState, sheetMaxWidth, shape, containerColor,
     * contentColor, tonalElevation, scrimColor, dragHandle, contentWindowInsets, properties, content).
     * material3 has since added sheetGesturesEnabled after sheetMaxWidth: it takes its default, the
     * default bits above it move up by one, and the change flags start unknown (0).
     */
    @JvmStatic
    fun n(
        onDismissRequest: Any?, modifier: Any?, sheetState: Any?, sheetMaxWidth: Float, shape: Any?,
        containerColor: Long, contentColor: Long, tonalElevation: Float, scrimColor: Long, dragHandle: Any?,
        contentWindowInsets: Any?, properties: Any?, content: Any?, composer: Composer, changed: Int,
        changed1: Int, default: Int
    ) {
        val low = default and 0xF
        val mask = low or ((default and 0xF.inv()) shl 1) or 0x10
        MangledCalls.call(
            "androidx.compose.material3.ModalBottomSheetKt", "ModalBottomSheet", onDismissRequest, modifier,
            sheetState, sheetMaxWidth, true, shape, containerColor, contentColor, tonalElevation, scrimColor,
            dragHandle, contentWindowInsets, properties, content, composer, 0, 0, mask
        )
    }

    /** CardDefaults.cardColors(containerColor, contentColor); the disabled colours take their defaults. */
    @JvmStatic
    fun y(containerColor: Long, contentColor: Long, composer: Composer, changed: Int, default: Int): CardColors =
        MangledCalls.callOn(
            CardDefaults, "androidx.compose.material3.CardDefaults", "cardColors", containerColor, contentColor,
            0L, 0L, composer, changed, default or 12
        ) as CardColors

    /** CardDefaults.cardElevation(defaultElevation); the other elevations take their defaults. */
    @JvmStatic
    fun z(defaultElevation: Number, composer: Composer, default: Int): CardElevation =
        MangledCalls.callOn(
            CardDefaults, "androidx.compose.material3.CardDefaults", "cardElevation", defaultElevation.toFloat(), 0f, 0f, 0f,
            0f, 0f, composer, 0, default
        ) as CardElevation

    /** CardDefaults.elevatedCardElevation(defaultElevation); the other elevations take their defaults. */
    @JvmStatic
    fun A(defaultElevation: Number, composer: Composer, default: Int): CardElevation =
        MangledCalls.callOn(
            CardDefaults, "androidx.compose.material3.CardDefaults", "elevatedCardElevation", defaultElevation.toFloat(), 0f,
            0f, 0f, 0f, 0f, composer, 0, default
        ) as CardElevation

    /** Card(modifier, shape, colors, elevation, border, content). */
    @JvmStatic
    fun b(
        modifier: Any?, shape: Any?, colors: Any?, elevation: Any?, border: Any?, content: Any?, composer: Composer,
        changed: Int, default: Int
    ) {
        MangledCalls.call(
            "androidx.compose.material3.CardKt", "Card", modifier, shape, colors, elevation, border, content, composer,
            changed, default
        )
    }

    /**
     * Card(modifier, shape, colors, elevation, content): Card without a border. The border slot
     * takes its default, so the content's change bits and default bit move up by one slot.
     */
    @JvmStatic
    fun g(
        modifier: Any?, shape: Any?, colors: Any?, elevation: Any?, content: Any?, composer: Composer,
        changed: Int, default: Int
    ) {
        MangledCalls.call(
            "androidx.compose.material3.CardKt", "Card", modifier, shape, colors, elevation, null, content, composer,
            (changed and 0x1FFF) or ((changed and 0xE000) shl 3), (default and 0xF) or 0x10 or ((default and 0x10) shl 1)
        )
    }
    /** ElevatedCard(onClick, modifier, enabled, shape, colors, elevation, interactionSource, content). */
    @JvmStatic
    fun h(
        onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        interactionSource: Any?, content: Any?, composer: Composer, changed: Int, default: Int
    ) {
        MangledCalls.call(
            "androidx.compose.material3.CardKt", "ElevatedCard", onClick, modifier, enabled, shape, colors, elevation,
            interactionSource, content, composer, changed, default
        )
    }

    /** MaterialTheme(colorScheme, shapes, typography, content). */
    @JvmStatic
    fun m(colorScheme: Any?, shapes: Any?, typography: Any?, content: Any?, composer: Composer, changed: Int, default: Int) {
        MangledCalls.call(
            "androidx.compose.material3.MaterialThemeKt", "MaterialTheme", colorScheme, shapes, typography, content,
            composer, changed, default
        )
    }
}
