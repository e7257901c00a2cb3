/*
 * Supplies small composable pieces: a constraint-layout row that places a toggle next to a spacer
 * pinned to the parent's end, and two body-style text labels taken from string resources. The
 * companion keeps one shared instance for each case number.
 */
package app.ui.text

import G.q0_2
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.c_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.payment.widget.ConstraintSetBlock
import app.ui.compose2.PaTextStyles
import app.ui.compose2.PaToggle
import androidx.compose.runtime.currentComposer
import s0.u_2

class AppBarWidgetContent(val caseIndex: Int) {
    @Composable
    fun ConstraintLayoutScope.baseAppBarWidget() {
        // Both references are created up front because the toggle's constraint block is built from
        // spacerRef before the spacer itself is placed.
        val (appBarRef, spacerRef) = createRefs()
        PaToggle.drawToggle(
            Modifier.constrainAs(appBarRef, remember(spacerRef) { ConstraintSetBlock(spacerRef, 13) }),
            0f,
            null, 0L, 0L, null, false, null, currentComposer, 0, 0xF8,
        )
        // The spacer is linked only at its end, to the parent's end, through the shared
        // CONSTRAIN_END case.
        Spacer(
            c_2.r(Modifier, 8f)
                .constrainAs(spacerRef) { TransitionLambda.CONSTRAIN_END(this) },
        )
    }

    @Composable
    fun q0_2.placesButtonPrimary() {
        Text(
            stringResource(2131951665),
            color = u_2(u_2.e),
            style = PaTextStyles.typography.body,
        )
    }

    @Composable
    fun q0_2.placesButtonSecondary() {
        // This label has the same colour and style as the primary label, so only the string
        // resource differs.
        Text(
            stringResource(2131951669),
            color = u_2(u_2.e),
            style = PaTextStyles.typography.body,
        )
    }

    companion object {
        val BASE_APP_BAR = AppBarWidgetContent(0)
        val PLACES_BUTTON_PRIMARY = AppBarWidgetContent(1)
        val PLACES_BUTTON_SECONDARY = AppBarWidgetContent(2)
    }
}
