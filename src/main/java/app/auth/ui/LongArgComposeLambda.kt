package app.auth.ui

import androidx.compose.runtime.Composer
import authscreen.AuthScreen
import kotlin.jvm.internal.Lambda

// Restart lambda that calls the composable taking a Long again with updated change flags.
class LongArgComposeLambda(
    @JvmField val long_field: Long,
    @JvmField val changed: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    override fun invoke(arg1: Any?, arg2: Any?) {
        val composer = arg1 as Composer
        (arg2 as Number).toInt()
        // Bit 0 is always set before a0.r.a0, so changed 0 becomes 1 and 4 becomes 5.
        val updatedFlags = a0.r.a0(changed or 1)
        AuthScreen.ColorSwatch(long_field, composer, updatedFlags)
    }
}
