/*
 * Wraps a nullable text and a kind and, when invoked with two untyped arguments, either draws the
 * text through one of five composables or, for any other kind, hands it to a view model. Kinds 0
 * to 4 cast the first argument to Composer and the second to Number. The last branch casts them to
 * androidx.lifecycle.J_2 and mh.l0_2, so the caller must pass the pair that matches the kind or a
 * ClassCastException follows.
 */
package app.ui.compose2

import a0.*

import Y.G2_2
import androidx.compose.runtime.Composer
import app.ui.labels.PaymentLabel
import app.ui.sections.sectionTitle
import app.ui.widgets.UiHelpers

class StringLambda(
    private val text: String?,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val composer = first as Composer
                // In every drawing kind, when flags masked by 0xb equals 2 and the composer's G()
                // returns true, S() is called and nothing is drawn.
                if (((second as Number).toInt() and 0xb) == 2 && (composer as a0.o_2).G()) {
                    (composer as a0.o_2).S()
                } else {
                    // A null text draws nothing here, while kinds 1 to 4 pass the text on even
                    // when it is null.
                    text?.let {
                        G2_2.b(
                            it, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070
                        )
                    }
                }
            }
            1 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && (composer as a0.o_2).G()) {
                    (composer as a0.o_2).S()
                } else {
                    // Unlike kind 0, this call sets a font weight and a font family, and the
                    // integer arguments given to G2_2.b also differ.
                    val fontFamily = ComposeFonts.source
                    val fontWeight = U0.z_2.K
                    G2_2.b(
                        text, null, 0L, 0L, null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 196608, 0, 130974
                    )
                }
            }
            2 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && (composer as a0.o_2).G()) {
                    (composer as a0.o_2).S()
                } else {
                    UiHelpers.wrapRow(null, text, composer, 0, 2)
                }
            }
            3 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && (composer as a0.o_2).G()) {
                    (composer as a0.o_2).S()
                } else {
                    PaymentLabel(null, text, composer, 0, 2)
                }
            }
            4 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && (composer as a0.o_2).G()) {
                    (composer as a0.o_2).S()
                } else {
                    sectionTitle(text, null, false, composer, 0)
                }
            }
            else -> {
                // The first argument is only cast and never used, but a wrong type still fails at
                // this cast.
                first as androidx.lifecycle.J_2
                val viewModel = second as mh.l0_2
                // The text is stored in the view model's g field and also recorded through d.e
                // under the key on_behalf_of. Both writes happen before the block is built and
                // started with fi.D_2.y on the scope taken from the view model, along with its c
                // field.
                viewModel.g = text
                viewModel.d.e("on_behalf_of", text)
                val scope = androidx.lifecycle.n0_2.i(viewModel)
                val block = mh.k0_2(viewModel, null)
                fi.D_2.y(scope, viewModel.c, null, block, 2)
            }
        }
    }
}
