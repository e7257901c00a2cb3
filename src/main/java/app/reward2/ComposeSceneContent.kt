/*
 * A single composable lambda that can draw one of five screens, chosen by variant. It stores four
 * untyped slots plus a modifier and a change-flag value, and invoke casts the slots to the types
 * the chosen screen expects. A slot whose type does not match its variant throws
 * ClassCastException at composition.
 */
package app.reward2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.common.ui.AppUtils
import app.sync2.RewardConfig
import app.sync2.RewardFilter
import app.util.ComposeHelpers
import app.util.ComposeUtils
import app.util.UiHelpers
import com.jalbenia.tech.auth.login.LoginWithEmailViewModel
import loyalty.LoyaltyCardUiState
import app.actions2.ActionDispatcher
import app.actions2.GuardedAction
import app.actions3.ActionCallback
import timeslot.Timeslot
import timeslot2.InputFieldComponent

/**
 * fifth holds the caller's change flags. Variants 0 to 3 select fixed screens, and any other value
 * selects the payment method section.
 */
internal class ComposeSceneContent(
    private val modifier: Modifier,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Int,
    private val variant: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Stores the arguments in the order PaymentMethodSection takes them and fixes variant to 4,
     * which reaches the else branch.
     */
    constructor(
        config: RewardConfig,
        filter: RewardFilter,
        onFirstAction: Function0<*>,
        onSecondAction: Function0<*>,
        modifier: Modifier,
        changed: Int,
    ) : this(modifier, config, filter, onFirstAction, onSecondAction, changed, 4)

    /**
     * Stores the scope first and the state second to match AnimatedCrossfadeContent, and fixes
     * variant to 3.
     */
    constructor(
        scope: y.k0_2,
        modifier: Modifier,
        state: y.C_2,
        onChange: Function1<*, *>,
        content: i0.a_2,
        changed: Int,
    ) : this(modifier, scope, state, onChange, content, changed, 3)

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Every branch passes fifth with its lowest bit set, so 6 becomes 7 and 7 stays 7, through
        // a0.r.a0 as the change flags.
        when (variant) {
            // Variant 0 expects two strings, a loyalty card state and an action callback in that
            // order.
            0 -> AppUtils.InfoCard(
                modifier,
                first as String,
                second as String,
                third as LoyaltyCardUiState,
                fourth as ActionCallback,
                composer,
                a0.r.a0(fifth or 0x1),
            )

            1 -> ComposeHelpers.LoginWithEmailScreen(
                modifier,
                first as LoginWithEmailViewModel,
                second as ActionDispatcher,
                third as ActionDispatcher,
                fourth as GuardedAction,
                composer,
                a0.r.a0(fifth or 0x1),
            )

            // Variant 2 expects the third slot to be a no-argument lambda and the fourth to be a
            // one-argument lambda.
            2 -> InputFieldComponent.render(
                modifier,
                first as String,
                second as Timeslot,
                third as () -> Unit,
                fourth as (Any?) -> Unit,
                composer,
                a0.r.a0(fifth or 0x1),
            )

            // The modifier goes second here because AnimatedCrossfadeContent takes the scope
            // first.
            3 -> UiHelpers.AnimatedCrossfadeContent(
                first as y.k0_2,
                modifier,
                second as y.C_2,
                third as (Any?) -> Unit,
                fourth as i0.a_2,
                composer,
                a0.r.a0(fifth or 0x1),
            )

            else -> ComposeUtils.PaymentMethodSection(
                first as RewardConfig,
                second as RewardFilter,
                third as () -> Unit,
                fourth as () -> Unit,
                modifier,
                composer,
                a0.r.a0(fifth or 0x1),
            )
        }
    }
}
