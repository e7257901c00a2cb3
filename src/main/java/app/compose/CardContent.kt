/*
 * Composable card body for one StaggeredImage: unless the flags allow an early return, it draws
 * NetworkImage with the item's url. Mode 0 uses the fixed c_2.c modifier, while any other mode
 * builds a modifier from the item's isFullHeight flag. Both paths pass F0.i_2.a and 124, and they
 * differ only in the flag value, 12582918 versus 12582912.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose

import a0.*

import androidx.compose.runtime.Composer
import app.gallery.buttonSize
import app.gallery.headerHeight
import app.image.NetworkImage
import imagegrid.StaggeredImage

class CardContent(
    private val item: StaggeredImage,
    private val mode: Int
) : Function3<G.C_2, Composer, Int, Unit> {

    override fun invoke(scope: G.C_2, composer: Composer, flags: Int) {
        // Flags 16 and 48 both mask to 16, so they return early when G() is true. Flags 17 masks
        // to 17 and always draws.
        if ((flags and 0x51) == 16 && (composer as a0.o_2).G()) {
            (composer as a0.o_2).S()
            return
        }
        when (mode) {
            0 -> NetworkImage(
                androidx.compose.foundation.layout.c_2.c,
                item.url,
                false,
                null,
                null,
                null,
                null,
                F0.i_2.a,
                composer,
                12582918,
                124
            )
            else -> {
                val imageLoading = item
                val imageUrl = imageLoading.url
                // c_2.d(m0.n_2.a, 1f) is wrapped by c_2.f with the .value of headerHeight for
                // full-height items and of buttonSize otherwise.
                val imageModifier = androidx.compose.foundation.layout.c_2.f(
                    androidx.compose.foundation.layout.c_2.d(m0.n_2.a, 1f),
                    (if (imageLoading.isFullHeight) headerHeight else buttonSize).value
                )
                NetworkImage(
                    imageModifier,
                    imageUrl,
                    false,
                    null,
                    null,
                    null,
                    null,
                    F0.i_2.a,
                    composer,
                    12582912,
                    124
                )
            }
        }
    }
}
