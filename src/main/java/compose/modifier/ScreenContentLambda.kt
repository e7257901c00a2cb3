/*
 * Packs many unrelated two-argument callbacks into one class: variant picks the branch in invoke,
 * and target holds the captured object that each branch casts to its own type. The branches cover
 * modifier materialization, composing a screen inside AppTheme, collecting card widget state in a
 * lifecycle scope, forwarding toggle events, ordering by selection and checking whether a
 * transition has finished. Arguments arrive untyped, so a variant paired with the wrong target or
 * argument types fails with ClassCastException only when invoke runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package compose.modifier

import actions.ClickAction
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import animation.TransitionPhase
import animation.VisibilityScope
import buttons.PrimaryButton
import cardwidget.CardMultilineStateCollector
import cardwidget.CardNumberStateCollector
import cardwidget.CardWidgetViewModel
import colors.ScreenColors
import com.jalbenia.tech.auth.AuthActivity
import com.jalbenia.tech.events.EventDetailsActivity
import com.jalbenia.tech.events.EventsActivity
import com.jalbenia.tech.gallery.GalleryActivity
import com.jalbenia.tech.news.ArticleDetailsActivity
import com.jalbenia.tech.news.NewsActivity
import com.jalbenia.tech.review.ReviewListActivity
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CardNumberEditText
import composition.composableLambda
import elements.LoadingIndicator
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import material.Text
import navhost.rememberNavController
import navigation.Navigator
import resources.TextResource
import screens.ScreenContent
import selection.SelectableItem
import state.ScreenState
import theme.AppTheme
import theme.AppTypography
import theme.textColor
import toggles.EventHandler
import toggles.ToggleEvent

/**
 * Two-argument lambda whose behaviour is selected by [variant]; [target] is the captured value.
 */
class ScreenContentLambda(
    val target: Any?,
    val variant: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * All casts are unchecked. Composable and launch branches return Unit, variant 7 returns an
     * Int, variant 12 returns a Boolean and variant 0 returns the extended Modifier.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (variant) {
            0 -> {
                val modifier = first as Modifier
                // A plain element passes through unchanged; only an element wrapping a composable
                // factory is replaced.
                var element: Modifier = second as Modifier.Element
                if (element is ComposableModifierElement) {
                    val factory = element.content
                    val composer = target as Composer
                    // The factory runs with the empty Modifier and zero flags, and materialize
                    // then expands any composable elements in its result, so the fold never
                    // appends an unexpanded factory. For example, folding [padding, composable]
                    // from Modifier yields padding followed by the materialized result.
                    element = composer.materialize(factory.invoke(Modifier, composer, 0))
                }
                // Appending to the accumulated chain keeps the fold's element order.
                return modifier.then(element)
            }

            1 -> {
                val composer = first as Composer
                // The flags in second are masked with 0xb. When the result equals 2 and the
                // composer reports skipping, skipToGroupEnd keeps the previously composed content
                // instead of running the body again. Every composable branch below uses the same
                // guard.
                if (((second as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The nav controller is created with no extra navigators and is passed to
                    // ScreenContent along with the activity.
                    val navController = rememberNavController(arrayOf<Navigator>(), composer)
                    val activity = target as ReviewListActivity
                    // Unlike the screens that use a background color, this one passes 0L in the
                    // background slot and false in the fifth argument, as variant 8 does.
                    AppTheme(
                        false, 0L, 0L, false, false,
                        composableLambda(composer, -1245743072, ScreenContent(activity, navController, 6)),
                        composer, 196608, 31
                    )
                }
                return Unit
            }

            2 -> {
                val owner = first as LifecycleOwner
                val viewModel = second as CardWidgetViewModel
                val scope = owner.lifecycleScope
                val widget = target as CardMultilineWidget
                val state = viewModel.state
                // The collector is launched in the owner's lifecycleScope, so it stops when that
                // lifecycle is destroyed. It receives the owner, the view model's state and the
                // widget it updates.
                scope.launch(block = CardMultilineStateCollector(owner, state, null, widget))
                return Unit
            }

            3 -> {
                val owner = first as LifecycleOwner
                val viewModel = second as CardWidgetViewModel
                val scope = owner.lifecycleScope
                val editText = target as CardNumberEditText
                val state = viewModel.state
                // Follows the same pattern as variant 2, but pushes the state into a card number
                // field instead of the multiline widget.
                scope.launch(block = CardNumberStateCollector(owner, state, null, editText))
                return Unit
            }

            4 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val navController = rememberNavController(arrayOf<Navigator>(), composer)
                    val background = ScreenColors.background
                    val activity = target as EventDetailsActivity
                    // Variants 4, 5 and 10 pass ScreenColors.background and true in the fifth
                    // argument, while variant 9 and the default branch pass the background with
                    // false there.
                    AppTheme(
                        false, background, 0L, false, true,
                        composableLambda(composer, 350333403, ScreenContent(activity, navController, 7)),
                        composer, 221232, 13
                    )
                }
                return Unit
            }

            5 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val navController = rememberNavController(arrayOf<Navigator>(), composer)
                    val background = ScreenColors.background
                    val activity = target as EventsActivity
                    AppTheme(
                        false, background, 0L, false, true,
                        composableLambda(composer, -609810567, ScreenContent(activity, navController, 8)),
                        composer, 221232, 13
                    )
                }
                return Unit
            }

            6 -> {
                val name = first as String
                val enabled = second as Boolean
                // Each call forwards one ToggleEvent, built from the name and the enabled flag, to
                // the captured handler.
                val event = ToggleEvent(name, enabled)
                (target as EventHandler).handle(event)
                return Unit
            }

            7 -> {
                val firstItem = first as SelectableItem
                val secondItem = second as SelectableItem
                // Returns a comparator-style result that sorts the selected item first. It gives
                // -1 when the first item's id matches, 1 when only the second's matches, and 0
                // otherwise. For example, with selected id 5 and items 3 and 5 the result is 1, so
                // the second item sorts ahead. If both items match, the first check wins and the
                // result is -1.
                val selected = target as SelectableItem?
                return if (firstItem.id == selected?.id) {
                    -1
                } else if (secondItem.id == selected?.id) {
                    1
                } else {
                    0
                }
            }

            8 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val navController = rememberNavController(arrayOf<Navigator>(), composer)
                    val activity = target as AuthActivity
                    AppTheme(
                        false, 0L, 0L, false, false,
                        composableLambda(composer, 1574631276, ScreenContent(activity, navController, 11)),
                        composer, 196608, 31
                    )
                }
                return Unit
            }

            9 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val navController = rememberNavController(arrayOf<Navigator>(), composer)
                    val background = ScreenColors.background
                    val activity = target as ArticleDetailsActivity
                    AppTheme(
                        false, background, 0L, false, false,
                        composableLambda(composer, 1588384025, ScreenContent(activity, navController, 12)),
                        composer, 196656, 29
                    )
                }
                return Unit
            }

            10 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val navController = rememberNavController(arrayOf<Navigator>(), composer)
                    val background = ScreenColors.background
                    val activity = target as NewsActivity
                    AppTheme(
                        false, background, 0L, false, true,
                        composableLambda(composer, -1534337525, ScreenContent(activity, navController, 13)),
                        composer, 221232, 13
                    )
                }
                return Unit
            }

            11 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The button has a fixed label and passes clicks to the captured ClickAction.
                    PrimaryButton("Log in", false, false, target as ClickAction, composer, 6, 6)
                }
                return Unit
            }

            12 -> {
                val initialPhase = first as TransitionPhase
                val targetPhase = second as TransitionPhase
                val postExit = TransitionPhase.PostExit
                // True only after the transition has settled, meaning both phases are PostExit and
                // the scope's transition is no longer active. Moving from PostExit to PostExit
                // while the transition is still running gives false.
                return initialPhase == postExit && targetPhase == postExit &&
                        !(target as VisibilityScope).transition.isActive
            }

            13 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The text resource is resolved against the composer on every composition and
                    // drawn in the label style with the theme's text color.
                    val text = (target as TextResource).resolve(composer)
                    val style = AppTypography.labelStyle
                    Text(
                        text, null, textColor(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, style, composer, 0, 0, 65530
                    )
                }
                return Unit
            }

            14 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if ((target as ScreenState).isLoading) {
                    LoadingIndicator(composer, 0)
                }
                return Unit
            }

            else -> {
                // Any variant not matched above lands here, not only one specific value, and
                // expects a GalleryActivity as its target.
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val navController = rememberNavController(arrayOf<Navigator>(), composer)
                    val background = ScreenColors.background
                    val activity = target as GalleryActivity
                    AppTheme(
                        false, background, 0L, false, false,
                        composableLambda(composer, 2130575492, ScreenContent(activity, navController, 22)),
                        composer, 196656, 29
                    )
                }
                return Unit
            }
        }
    }
}
