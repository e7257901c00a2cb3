// Thin adapter: Y.I2_2 is androidx.compose.material3.Typography. Its short constructor takes the
// styles that are given, in slot order, and a mask of the 15 slots (displayLarge .. labelSmall)
// whose set bits keep material3's default style.
@file:Suppress("FunctionName")
@file:JvmName("TypographyFactory")

package Y

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

typealias I2_2 = Typography

fun I2_2(vararg given: Any?): Typography {
    val mask = given.last() as Int
    val styles = given.dropLast(1).map { it as TextStyle }.iterator()
    val d = Typography()
    val slots = listOf(
        d.displayLarge, d.displayMedium, d.displaySmall, d.headlineLarge, d.headlineMedium, d.headlineSmall,
        d.titleLarge, d.titleMedium, d.titleSmall, d.bodyLarge, d.bodyMedium, d.bodySmall,
        d.labelLarge, d.labelMedium, d.labelSmall
    ).mapIndexed { i, default -> if (mask and (1 shl i) != 0 || !styles.hasNext()) default else styles.next() }
    return Typography(
        slots[0], slots[1], slots[2], slots[3], slots[4], slots[5], slots[6], slots[7],
        slots[8], slots[9], slots[10], slots[11], slots[12], slots[13], slots[14]
    )
}
