/*
 * Provides four shared composable slot blocks invoked with a first argument that is not read, a
 * Composer and the changed flags. Each block skips when changed masked by 0x51 equals 16 and the
 * composer allows skipping; otherwise it draws its image.
 */
package app.places

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import a0.G
import a0.S

/**
 * Slot content for places images: kinds 0 and 1 show the placeholder, the others the fallback image.
 */
class PlacesImageLambda(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                // Example: changed 16 gives 16 and 0x51 = 16, so a composer that allows it skips;
                // changed 17 gives 17, so the placeholder is drawn even when skipping would be
                // allowed.
                if ((changed and 0x51) == 16 && (composer as a0.o_2).G()) {
                    (composer as a0.o_2).S()
                } else {
                    // ImagePlaceholder gets null and 0 for changed and 1 as its last argument.
                    PlaceComponents.ImagePlaceholder(null, composer, 0, 1)
                }
                return Unit
            }
            1 -> {
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as a0.o_2).G()) {
                    (composer as a0.o_2).S()
                } else {
                    PlaceComponents.ImagePlaceholder(null, composer, 0, 1)
                }
                return Unit
            }
            2 -> {
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as a0.o_2).G()) {
                    (composer as a0.o_2).S()
                } else {
                    // Kind 2 and every later kind call FallbackImage with only the composer and 0
                    // for changed.
                    PlaceFallbacks.FallbackImage(composer, 0)
                }
                return Unit
            }
            else -> {
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as a0.o_2).G()) {
                    (composer as a0.o_2).S()
                } else {
                    PlaceFallbacks.FallbackImage(composer, 0)
                }
                return Unit
            }
        }
    }

    companion object {
        /**
         * Kinds 0 and 1 behave identically, as do kinds 2 and 3; these instances differ only in
         * their names.
         */
        @JvmField
        val LOGIN_BUTTON_BANNER_CONTENT = PlacesImageLambda(3, 0)

        @JvmField
        val LOGIN_BUTTON_BANNER_CONTENT_DEBUG = PlacesImageLambda(3, 1)

        @JvmField
        val RECEIVE_CALLABLE = PlacesImageLambda(3, 2)

        @JvmField
        val FALLBACK_IMAGE_CONTENT = PlacesImageLambda(3, 3)
    }
}
