/*
 * Picks one of twenty composable calls by kind and runs it with the captured changed value. Most
 * branches forward to a preview or section composable, passing changed through a0.r.a0 with its
 * lowest bit set. Branches 0, 9 and 13 instead read the flags given at invocation. When flags
 * masked by 0xb equals 2 and the composer's G() returns true, they call S() and draw nothing;
 * otherwise they draw directly.
 */
package app.ui.compose2

import a0.*

import Y.G2_2
import androidx.compose.runtime.Composer
import app.ui.emptystate.EmptyStateSpacer
import app.ui.errors.ScreenErrorMessage
import app.ui.header.Progress
import timeslot2.InputFieldComponent
import app.ui.loading.ComposeUtils
import app.ui.navigation.NavigationRoute
import app.ui.navigation.dialogHeader
import app.ui.navigation.textOf
import app.ui.pager.Spacer
import app.ui.redeem.RedeemCodeScreenPreview
import app.ui.sections.imageHeader
import app.ui.selection.ComposeHelpers
import app.ui.switches.SwitchRow
import app.ui.welcome.PreviewLayout
import app.ui.welcome.WelcomeHeader
import app.util.FocusUtils
import app.util.HorizontalConstraints

/**
 * The same changed value is reused on every invocation. Kinds 0 to 18 each have a branch, and any
 * other value, including a negative one, falls to HorizontalConstraints.preview.
 */
class DispatchLambda(
    private val changed: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                if ((flags and 0xb) == 2 && (composer as a0.o_2).G()) {
                    (composer as a0.o_2).S()
                } else {
                    // Unlike the forwarding branches, this passes changed without setting its low
                    // bit and gives a null modifier.
                    ComposeHelpers.statusRow(null, composer, changed, 0)
                }
            }
            1 -> NavigationRoute(composer, a0.r.a0(changed or 1))
            2 -> PreviewLayout(composer, a0.r.a0(changed or 1))
            3 -> WelcomeHeader(composer, a0.r.a0(changed or 1))
            4 -> SwitchRow.render(composer, a0.r.a0(changed or 1))
            5 -> SwitchRow.secondary(composer, a0.r.a0(changed or 1))
            6 -> SwitchRow.tertiary(composer, a0.r.a0(changed or 1))
            7 -> EmptyStateSpacer(composer, a0.r.a0(changed or 1))
            8 -> dialogHeader(composer, a0.r.a0(changed or 1))
            9 -> {
                if ((flags and 0xb) == 2 && (composer as a0.o_2).G()) {
                    (composer as a0.o_2).S()
                } else {
                    // The text comes from textOf with the captured changed value and is drawn by
                    // G2_2.b in the body style, coloured by AppColors.textColor.
                    val text = textOf(composer, changed)
                    val style = PaTextStyles.body
                    G2_2.b(
                        text, null, AppColors.textColor(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, style, composer, 0, 0, 65530
                    )
                }
            }
            10 -> Spacer(composer, a0.r.a0(changed or 1))
            11 -> ScreenErrorMessage(composer, a0.r.a0(changed or 1))
            12 -> Progress(composer, a0.r.a0(changed or 1))
            13 -> {
                if ((flags and 0xb) == 2 && (composer as a0.o_2).G()) {
                    (composer as a0.o_2).S()
                } else {
                    // This matches branch 9 except for the colour, which comes from
                    // AppColors.secondaryText, and the trailing integer arguments given to G2_2.b.
                    val text = textOf(composer, changed)
                    val style = PaTextStyles.body
                    G2_2.b(
                        text, null, AppColors.secondaryText(0f, composer, 1), 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 1, 0, null, style, composer, 0, 3072, 57338
                    )
                }
            }
            14 -> RedeemCodeScreenPreview(composer, a0.r.a0(changed or 1))
            15 -> ComposeUtils.loadingIndicator(composer, a0.r.a0(changed or 1))
            16 -> InputFieldComponent.preview(composer, a0.r.a0(changed or 1))
            17 -> imageHeader(composer, a0.r.a0(changed or 1))
            18 -> FocusUtils.previewRow(composer, a0.r.a0(changed or 1))
            else -> HorizontalConstraints.preview(composer, a0.r.a0(changed or 1))
        }
    }
}
