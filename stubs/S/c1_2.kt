// Thin adapter: S.c1_2 is material's IconKt; a(...) is Icon(painter, contentDescription, modifier,
// tint) with the composer, flags and default mask of its JVM form.
@file:Suppress("ClassName")

package S

import Y.MangledCalls
import androidx.compose.runtime.Composer

object c1_2 {
    @JvmStatic
    fun a(
        painter: Any?, contentDescription: String?, modifier: Any?, tint: Long, composer: Composer, changed: Int,
        default: Int
    ) {
        MangledCalls.call(
            "androidx.compose.material.IconKt", "Icon", painter, contentDescription, modifier, tint, composer, changed,
            default
        )
    }
}
