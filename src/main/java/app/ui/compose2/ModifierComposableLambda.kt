/*
 * Dispatches a captured modifier and changed mask to one of many single-modifier composables,
 * picked by flag, so one class can stand in as the (Composer, Int) callback for any of them. Each
 * branch derives its flags the same way and calls its target with the captured modifier. The
 * file-level suppression is what allows every branch to reference updateChangedFlags.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.compose.lambda.ComposableLambdaFactory
import app.help.HelpSection
import app.places.ui3.PlacesComposables
import app.profile.ProfileSpacer
import app.reward.InviteFriendsScreen
import app.reward.ShareOptions
import app.share.ShareSection
import app.ui.actions.ClickableIcon
import app.ui.bars.Bars
import app.ui.components.CircularSpinner
import app.ui.components.HorizontalDivider
import app.ui.components.LargeSpinner
import app.ui.details.ContentDivider
import app.ui.icons.ArrowIcon
import app.ui.loading.ScreenLoadingIndicator
import app.ui.navigation.ChevronIcon
import app.ui.placeholder.Placeholder
import app.ui.resources.DeleteAccountInfo
import app.ui.spacing.Spacer
import app.ui.states.EmptyState
import app.ui.states.ErrorState
import app.ui.states.LoadingIndicator
import app.ui.states.PlaceholderText
import app.ui.widgets.ContentPlaceholder
import app.ui.widgets.ErrorText
import app.ui.widgets.PrimaryButtonContent
import app.ui.widgets.SelectableRow

/**
 * flag selects the target. Each value from 0 through 27 maps to one composable, and any other
 * value, negatives included, falls through to PrimaryButtonContent. changed is the mask from the
 * original call and is replayed with only the forced bit added.
 */
class ModifierComposableLambda(
    private val modifier: Modifier,
    private val changed: Int,
    private val flag: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The Int argument is never read, so every call builds its flags from the captured changed
     * value alone. A fresh mask from the caller has no effect.
     */
    override fun invoke(composer: Composer, unused: Int) {
        when (flag) {
            0 -> {
                // Setting bit 0 (changed or 1) asks the target to run its body instead of
                // skipping, and the mask then passes through updateChangedFlags before the call.
                // For example, a captured changed of 6 enters updateChangedFlags as 7. Every
                // branch repeats this exact step.
                val flags = updateChangedFlags(changed or 1)
                // Targets SimilarPlaceRatingStar in RatingStars, which opens its own restart group
                // and compares the modifier slot again.
                RatingStars.SimilarPlaceRatingStar(modifier, composer, flags)
            }
            1 -> {
                val flags = updateChangedFlags(changed or 1)
                // Flags 1, 4 and 5 all reach composables from app.ui.states. Renumbering any case
                // changes which composable an existing flag value reaches.
                PlaceholderText(modifier, composer, flags)
            }
            2 -> {
                val flags = updateChangedFlags(changed or 1)
                HelpSection(modifier, composer, flags)
            }
            3 -> {
                val flags = updateChangedFlags(changed or 1)
                ArrowIcon(modifier, composer, flags)
            }
            4 -> {
                val flags = updateChangedFlags(changed or 1)
                EmptyState(modifier, composer, flags)
            }
            5 -> {
                val flags = updateChangedFlags(changed or 1)
                ErrorState(modifier, composer, flags)
            }
            6 -> {
                val flags = updateChangedFlags(changed or 1)
                LoadingIndicator(modifier, composer, flags)
            }
            7 -> {
                val flags = updateChangedFlags(changed or 1)
                // Flag 7 is the only branch whose target is reached through a qualified call
                // rather than an import.
                G.u_2.a(modifier, composer, flags)
            }
            8 -> {
                val flags = updateChangedFlags(changed or 1)
                // This is not the same function as flag 12. This HorizontalDivider is imported
                // from app.ui.components, while flag 12 calls the one on PlacesComposables.
                HorizontalDivider(modifier, composer, flags)
            }
            9 -> {
                val flags = updateChangedFlags(changed or 1)
                LargeSpinner(modifier, composer, flags)
            }
            10 -> {
                val flags = updateChangedFlags(changed or 1)
                CircularSpinner(modifier, composer, flags)
            }
            11 -> {
                val flags = updateChangedFlags(changed or 1)
                Placeholder(modifier, composer, flags)
            }
            12 -> {
                val flags = updateChangedFlags(changed or 1)
                PlacesComposables.HorizontalDivider(modifier, composer, flags)
            }
            13 -> {
                val flags = updateChangedFlags(changed or 1)
                ComposableLambdaFactory.Content(modifier, composer, flags)
            }
            14 -> {
                val flags = updateChangedFlags(changed or 1)
                ClickableIcon(modifier, composer, flags)
            }
            15 -> {
                val flags = updateChangedFlags(changed or 1)
                ContentDivider(modifier, composer, flags)
            }
            16 -> {
                val flags = updateChangedFlags(changed or 1)
                Bars(modifier, composer, flags)
            }
            17 -> {
                val flags = updateChangedFlags(changed or 1)
                ProfileSpacer(modifier, composer, flags)
            }
            18 -> {
                val flags = updateChangedFlags(changed or 1)
                DeleteAccountInfo(modifier, composer, flags)
            }
            19 -> {
                val flags = updateChangedFlags(changed or 1)
                ChevronIcon(modifier, composer, flags)
            }
            20 -> {
                val flags = updateChangedFlags(changed or 1)
                SelectableRow(modifier, composer, flags)
            }
            21 -> {
                val flags = updateChangedFlags(changed or 1)
                Spacer(modifier, composer, flags)
            }
            22 -> {
                val flags = updateChangedFlags(changed or 1)
                ContentPlaceholder(modifier, composer, flags)
            }
            23 -> {
                val flags = updateChangedFlags(changed or 1)
                ShareOptions(modifier, composer, flags)
            }
            24 -> {
                val flags = updateChangedFlags(changed or 1)
                InviteFriendsScreen(modifier, composer, flags)
            }
            25 -> {
                val flags = updateChangedFlags(changed or 1)
                ScreenLoadingIndicator(modifier, composer, flags)
            }
            26 -> {
                val flags = updateChangedFlags(changed or 1)
                ShareSection(modifier, composer, flags)
            }
            27 -> {
                val flags = updateChangedFlags(changed or 1)
                ErrorText(modifier, composer, flags)
            }
            else -> {
                // This is the fallback for every unmatched flag, so a mistyped flag renders
                // PrimaryButtonContent instead of failing.
                val flags = updateChangedFlags(changed or 1)
                PrimaryButtonContent(modifier, composer, flags)
            }
        }
    }
}
