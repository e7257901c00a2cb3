/*
 * Composable content with two bodies chosen by content, each kept as one shared companion
 * instance; p1 is always ignored. Both bodies skip their work through S() when the masked flags
 * equal 16 and G() is true. Otherwise body 0 calls bf.j_2.v with 16 and then A0.c_2.k, while body
 * 1 reads a string resource by its id and passes it to S.o3_2.b with PaTextStyles.buttonText.
 */
package app.nutrition

import androidx.compose.runtime.Composer
import a0.G
import a0.S
import app.ui.compose2.PaTextStyles
import kotlin.jvm.internal.Lambda

class PlacesButtonLambda(arity: Int, val content: Int) : Lambda<Unit>(arity), Function3<Any?, Composer, Int, Unit> {
    override fun invoke(p1: Any?, p2: Composer, p3: Int) {
        when (content) {
            0 -> {
                // For example, p3 = 16 masks to 16 and skips when G() is true, while p3 = 17 masks
                // to 17 and always composes.
                if ((p3 and 0x51) == 16 && (p2 as a0.o_2).G()) {
                    (p2 as a0.o_2).S()
                } else {
                    bf.j_2.v(16, p2, 6)
                    A0.c_2.k(null, p2, 0)
                }
            }
            else -> {
                if ((p3 and 0x51) == 16 && (p2 as a0.o_2).G()) {
                    (p2 as a0.o_2).S()
                } else {
                    val label = Q6.d_2.M(p2, 2131952633)
                    S.o3_2.b(
                        label, null, s0.u_2.e, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        PaTextStyles.buttonText, p2, 384, 0, 65530
                    )
                }
            }
        }
    }

    companion object {
        @JvmField
        val listItemContent = PlacesButtonLambda(3, 0)

        @JvmField
        val buttonLabelContent = PlacesButtonLambda(3, 1)
    }
}
