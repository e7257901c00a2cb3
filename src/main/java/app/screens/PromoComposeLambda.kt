/*
 * Bundles many small Compose bodies, state builders and modifier factories into one three-argument
 * function object, and the integer kind given at construction chooses which one runs. Each branch
 * casts the shared captured value, and the three untyped arguments, to the types it expects. A
 * mismatched pairing of kind and capture therefore fails with a ClassCastException. Composable
 * branches receive a scope, the Composer and the changed flags, and many check those flags to skip
 * their body when nothing changed. The other branches compute payment option state or form
 * arguments, build modifiers, measure a child or navigate. The min-size branch builds its layout
 * modifier from a new instance of this class with kind 22, so it depends on the measure branch
 * accepting a TextFieldSize.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.screens

import androidx.activity.compose.BackHandler
import androidx.appcompat.widget.n1_2
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon as MaterialIcon
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui.compose2.AppColors
import app.ui.compose2.PaFontFamily
import app.ui.compose2.PaTextStyles
import articles.ArticleItem
import bannermodels.BannerContent
import banners.InfoBanner
import billing.*
import app.bottomsheet.BottomSheetNavigator
import bottomsheet.RetainedEntryProducer
import bottomsheet.SheetCallbacks
import bottomsheet.SheetShowEffect
import callbacks.NavigatorStateCallback
import cardinput.CardInput
import cards.HighlightCardState
import categories.CategoryBannerState
import promolist.PromoFilter
import com.jalbenia.tech.business.details.promo.PromoList
import com.jalbenia.tech.business.details.promo.PromoListViewModel
import com.jalbenia.tech.business.details.promo.filterLabel
import components.ActionButton
import components.PaymentMethodIcon
import components.VerticalSpacer
import components.paymentMethodIconSource
import details.DetailsState
import edges.Edge
import faq.FaqItemState
import formdefaults.FormDefaults
import formstate.FormFieldsState
import googlepay.GooglePayAvailable
import googlepay.GooglePayState
import headers.SectionHeader
import images.NetworkImage
import infocards.InfoCardState
import insets.InsetsPaddingModifier
import insets.PaddingValuesModifier
import kotlinx.coroutines.flow.MutableStateFlow
import linkconfig.LinkConfiguration
import magnifier.MagnifierCenterProvider
import media.VideoPlayer
import ordericons.iconRes
import orderdetails.OrderStatusMessage
import orderform.OrderFormActions
import app.model.OrderType
import paymentconfig.PaymentMethodsListSource
import paymentconfig.PaymentSheetConfig
import paymentitems.SavedPaymentMethodItem
import paymentlist.buildPaymentOptionItems
import paymentmetadata.PaymentMethodMetadata
import paymentoptions.MagnifierModifierFactory
import paymentoptions.PaymentFormArguments
import paymentoptions.PaymentOptionsSource
import paymentoptions.PaymentOptionsState
import promoactions.PromoListCallback
import promodetails.DetailsSection
import promodetails.PromoContent
import promoevents.PromoAppBarConstraints
import promoevents.PromoScreenEvents
import promostate.PromoDetailsState
import routes.navigateToBusinessMenu
import scaffold.ScaffoldScreen
import sections.SummarySection
import sections.edgeBorder
import sections.roundedEdgeBorder
import selection.ExternalPaymentSelection
import selection.GooglePaySelection
import selection.LinkSelection
import selection.NewPaymentSelection
import selection.PaymentSelection
import selection.SavedPaymentSelection
import sheethost.SheetContentHost
import strings.AppString
import summary.OrderSummaryState
import textfield.TextFieldSize
import textfield.computeSizeForDefaultText
import textselection.MagnifierDefaults
import textselection.MagnifierSizeUpdater
import textselection.TextFieldSelectionManager

/**
 * Implements Function3 over Any? so that one class can be passed wherever a three-parameter lambda
 * is expected. What the three arguments and captured mean depends entirely on kind, and nothing
 * checks that pairing until a branch casts.
 */
class PromoComposeLambda(
    // Captured value, cast per branch.
    @JvmField val captured: Any?,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Dispatches on kind and returns what the chosen branch returns: Unit for composable bodies,
     * and a value, modifier or MeasureResult for the rest. Kinds 0 through 27 each map to one
     * branch, and any other value falls through to renderMagnifier. So kind 22 runs
     * renderDerivedStateOf, while kind 99 or -1 builds a magnifier modifier.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> renderArticlesCard(p1, p2, p3)
            1 -> renderCardComposable2(p1, p2, p3)
            2 -> renderRememberFormState(p1, p2, p3)
            3 -> renderPaymentMethodImage(p1, p2, p3)
            4 -> renderPaymentMethodsList(p1, p2, p3)
            5 -> renderScaffold(p1, p2, p3)
            6 -> renderArticleCategoryItem(p1, p2, p3)
            7 -> renderVideoPlayer(p1, p2, p3)
            8 -> renderPlanCategoryItem(p1, p2, p3)
            9 -> renderBasketScreenEvents(p1, p2, p3)
            10 -> renderForwardingKey(p1, p2, p3)
            11 -> renderInsetsPadding(p1, p2, p3)
            12 -> renderPaymentMethodRowInternal(p1, p2, p3)
            13 -> renderFaqContent(p1, p2, p3)
            14 -> renderDetailsItem(p1, p2, p3)
            15 -> renderOrderDetailsContent(p1, p2, p3)
            16 -> renderContent(p1, p2, p3)
            17 -> renderOrderFormSectionHeader(p1, p2, p3)
            18 -> renderActionButton(p1, p2, p3)
            19 -> renderSummaryItem(p1, p2, p3)
            20 -> renderOrderFormSectionState(p1, p2, p3)
            21 -> renderRememberSaveable(p1, p2, p3)
            22 -> renderDerivedStateOf(p1, p2, p3)
            23 -> renderMinSizeModifier(p1, p2, p3)
            24 -> renderArticleImage(p1, p2, p3)
            25 -> renderCloseCard(p1, p2, p3)
            26 -> renderPromoList(p1, p2, p3)
            27 -> renderAppBarWidget(p1, p2, p3)
            else -> renderMagnifier(p1, p2, p3)
        }
    }

    /**
     * Column-scoped article card: a full-width image at the card's fixed image height, then a
     * constraint layout holding the card text. The captured value is an ArticleItem or null.
     */
    private fun renderArticlesCard(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        scope as ColumnScope
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // When the changed flags masked with 0x51 equal 16 and the composer reports it may skip,
        // skipToGroupEnd reuses the earlier output and the body is not run. For example, with
        // changed = 16 and skipping true the card is skipped, while with changed = 17 the mask
        // gives 17 and the card is drawn again.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        Column(modifier = androidx.compose.foundation.layout.c_2.c) {
            // A null article still renders: the image URL falls back to an empty string, and
            // ArticleCardContent receives null.
            val article = captured as ArticleItem?
            NetworkImage(
                1573296,
                composer,
                Modifier.fillMaxWidth().height(ArticleCardDefaults.imageHeight),
                article?.imageUrl ?: "",
                "list-article-image"
            )
            // ConstraintLayout supplies the constraint scope ArticleCardContent needs, placed
            // below the image inside the same column.
            ConstraintLayout(modifier = androidx.compose.foundation.layout.c_2.c) {
                ArticleCardContent(article)
            }
        }
        return Unit
    }

    /**
     * Builds PaymentOptionsState from the displayed saved methods, the current selection and the
     * processing flag. The captured PaymentOptionsSource contributes only its canEdit flag.
     */
    @Suppress("UNCHECKED_CAST")
    private fun renderCardComposable2(itemsArg: Any?, selectionArg: Any?, processingArg: Any?): Any? {
        val displayablePaymentMethods = itemsArg as List<SavedPaymentMethodItem>
        val selection = selectionArg as PaymentSelection?
        val isProcessing = processingArg as Boolean
        // Editing is offered whenever more than one saved method is shown, and otherwise only if
        // the source allows it. With two items this is true regardless of canEdit, while with one
        // item or an empty list it equals canEdit.
        val isEditable = displayablePaymentMethods.size > 1 || (captured as PaymentOptionsSource).canEdit
        // A selected row is looked up only when not processing and the selection is a saved
        // method. A null, external, Google Pay, Link or new-method selection leaves selectedItem
        // null, and so does any processing state.
        val selectedItem = if (!isProcessing && !(selection == null || selection is ExternalPaymentSelection ||
                selection == GooglePaySelection || selection == LinkSelection || selection is NewPaymentSelection)
        ) {
            // Any selection that passed the filter above but is still not a SavedPaymentSelection
            // raises NoWhenBranchMatchedException instead of quietly selecting nothing.
            if (selection !is SavedPaymentSelection) {
                throw NoWhenBranchMatchedException()
            }
            val id = selection.paymentMethod.id
            // Matching is by payment method id, so a saved selection that is no longer in the
            // displayed list yields null rather than an item the list does not show.
            displayablePaymentMethods.firstOrNull { it.paymentMethod.id == id }
        } else {
            null
        }
        return PaymentOptionsState(displayablePaymentMethods, selectedItem, isProcessing, isEditable)
    }

    /**
     * Assembles PaymentFormArguments for the method code read from the captured holder. It
     * combines the holder's stored fields with the processing flag, the card input and optional
     * header information derived from the metadata.
     */
    private fun renderRememberFormState(processingArg: Any?, cardArg: Any?, metadataArg: Any?): Any? {
        val isProcessing = processingArg as Boolean
        val cardInput = cardArg as CardInput?
        val metadata = metadataArg as PaymentMethodMetadata?
        val holder = captured as n1_2
        val code = holder.e as String
        val cardSpec = FormDefaults.cardSpec
        // Card input is passed through only when the code is exactly "card". For any other code
        // the form gets null, even if card input exists.
        val cardInputForCode = if (code == "card") cardInput else null
        val config = holder.x as PaymentSheetConfig
        // Without metadata there is no header. With metadata, external methods take their header
        // from the external spec, and all others take it from the UI definition factory of the
        // matching supported method.
        val headerInformation = if (metadata != null) {
            // Reads the same holder field as code above, so selectedCode and code hold the same
            // string here.
            val selectedCode = holder.e as String
            if (!metadata.isExternalPaymentMethod(selectedCode)) {
                // Takes the first supported method whose type code equals the selected code. If
                // none matches, the header is null rather than an error.
                val definition = metadata.supportedPaymentMethods().firstOrNull { it.type.code == selectedCode }
                if (definition != null) {
                    definition.uiDefinitionFactory()
                        .createFormHeaderInformation(definition, metadata, metadata.sharedDataSpecs)
                } else {
                    null
                }
            } else {
                // An external method without a spec yields a null header through the safe call.
                metadata.externalPaymentMethodSpec(selectedCode)?.formHeaderInformation()
            }
        } else {
            null
        }
        // Each holder field is cast to its expected type at this call, so a holder populated with
        // other types fails here with ClassCastException. The billing details configuration comes
        // from the sheet config read earlier.
        return PaymentFormArguments(
            code,
            isProcessing,
            holder.B as FormFieldsState,
            holder.z as LinkConfiguration,
            holder.A as List<*>,
            cardInputForCode,
            config.billingDetailsConfiguration,
            headerInformation
        )
    }

    /**
     * Row-scoped icon for the captured saved payment method. The 4 dp padding is applied outside a
     * 24 by 16 dp box, so the icon occupies 32 by 24 dp overall.
     */
    private fun renderPaymentMethodImage(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        scope as RowScope
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        PaymentMethodIcon(
            paymentMethodIconSource((captured as SavedPaymentMethodItem).paymentMethod, true),
            null,
            Alignment.Center,
            Modifier.padding(4.dp).height(16.dp).width(24.dp),
            composer,
            3504
        )
        return Unit
    }

    /**
     * Computes the payment option items for the list. The captured PaymentMethodsListSource
     * supplies wallet enablement, an eligibility check and the configuration.
     */
    private fun renderPaymentMethodsList(methodsArg: Any?, linkArg: Any?, googlePayArg: Any?): Any? {
        val paymentMethods = methodsArg as List<*>
        val isLinkEnabled = linkArg as Boolean?
        val googlePayState = googlePayArg as GooglePayState
        val source = captured as PaymentMethodsListSource
        // A null Link flag yields no items, and the last line turns that into an empty list, so
        // callers always get a list. With Link null the result is empty; with Link false, items
        // are still built, just without Link.
        val items = if (isLinkEnabled == null) {
            null
        } else {
            val walletsEnabled = source.walletsEnabled
            // Google Pay counts as ready only when its state is GooglePayAvailable and wallets are
            // enabled. Link likewise needs both its own flag and wallets, so disabling wallets
            // turns both off whatever their own state.
            val isGooglePayReady = googlePayState is GooglePayAvailable && walletsEnabled
            val isLinkReady = isLinkEnabled && walletsEnabled
            // isEligible is a function on the source that is called afresh on every invocation,
            // and its result is cast to Boolean.
            val isEligible = source.isEligible.invoke() as Boolean
            buildPaymentOptionItems(paymentMethods, isGooglePayReady, isLinkReady, source.configuration, true, isEligible)
        }
        return items ?: emptyList<Any?>()
    }

    /**
     * Scaffold content slot: it receives the inner padding and hands it to the captured screen's
     * Content as a padding modifier.
     */
    private fun renderScaffold(paddingArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val padding = paddingArg as PaddingValues
        val composer = composerArg as Composer
        var changed = (changedArg as Number).toInt()
        // When the caller left the padding's change bits at zero, they are filled in by asking the
        // composer whether the padding differs from the last composition: 4 if it changed, 2 if it
        // is the same.
        if ((changed and 0xe) == 0) {
            changed = changed or (if (composer.changed(padding)) 4 else 2)
        }
        // Worked example: if changed starts at 16 and the padding is unchanged, it becomes 18, and
        // 18 and 0x5b is 18, so a skipping composer jumps to the group end. Had the padding
        // changed, changed would be 20, and 20 and 0x5b gives 16, so the content recomposes.
        if ((changed and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        (captured as ScaffoldScreen).Content(Modifier.padding(padding), composer, 0)
        return Unit
    }

    /**
     * Banner inside an AnimatedVisibility block, padded 16 dp on top and 16 dp on each side. This
     * branch never checks the changed flags, so it runs on every invocation.
     */
    private fun renderArticleCategoryItem(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        scope as AnimatedVisibilityScope
        val composer = composerArg as Composer
        InfoBanner(
            Modifier.padding(top = 16.dp).padding(horizontal = 16.dp),
            (captured as CategoryBannerState).banner,
            composer,
            6,
            0
        )
        return Unit
    }

    /**
     * Column-scoped player 200 dp high, bound to the captured ExoPlayer. Nothing in this branch
     * creates or releases the player.
     */
    private fun renderVideoPlayer(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        scope as ColumnScope
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        VideoPlayer(Modifier.height(200.dp), captured as ExoPlayer, composer, 70)
        return Unit
    }

    /**
     * Same banner layout as kind 6, but with the horizontal padding applied before an 8 dp top
     * padding. Here the captured value is the BannerContent itself rather than a state that holds
     * one.
     */
    private fun renderPlanCategoryItem(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        scope as AnimatedVisibilityScope
        val composer = composerArg as Composer
        InfoBanner(
            Modifier.padding(horizontal = 16.dp).padding(top = 8.dp),
            captured as BannerContent,
            composer,
            6,
            0
        )
        return Unit
    }

    /**
     * Hosts the bottom sheet for the captured BottomSheetNavigator. It tracks the navigator's back
     * stack and transitions, keeps a retained entry to show, and wires show and back handling
     * around SheetContentHost.
     */
    private fun renderBasketScreenEvents(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as ColumnScope
        val composer = composerArg as Composer
        var changed = (changedArg as Number).toInt()
        if ((changed and 0xe) == 0) {
            // Fills in the change bits as the scaffold branch does, here for the column scope.
            // These bits are later forwarded to SheetContentHost.
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if ((changed and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        // Remembered here and passed to SheetContentHost, so the same holder survives
        // recompositions of this body.
        val saveableStateHolder = rememberSaveableStateHolder()
        val navigator = captured as BottomSheetNavigator
        // Before the navigator is attached there is no navigator state to read, so a new empty
        // flow is collected instead. The choice is made again on each composition, so the real
        // flows are used once the navigator is attached.
        val transitionsInProgress = (
            if (navigator.isAttached.value) navigator.navigatorState().transitionsInProgress
            else MutableStateFlow(emptySet())
        ).collectAsState()
        val backStack = if (navigator.isAttached.value) navigator.navigatorState().backStack
        else MutableStateFlow(emptyList())
        // produceState restarts its producer whenever the backStack flow instance changes.
        // retainedEntry stays null until RetainedEntryProducer assigns a value.
        val retainedEntry = produceState<NavBackStackEntry?>(
            initialValue = null,
            key1 = backStack,
            producer = RetainedEntryProducer(navigator, null)
        )
        // The show effect and the back handler exist only while there is a retained entry. When
        // the entry becomes null, both leave the composition and back presses are no longer
        // handled here.
        if (retainedEntry.value != null) {
            LaunchedEffect(retainedEntry.value, SheetShowEffect(navigator, null))
            BackHandler(onBack = NavigatorStateCallback(navigator, 13, retainedEntry))
        }
        // The two SheetCallbacks differ only in their last argument, 0 or 1, and both share the
        // collected transitions state.
        SheetContentHost(
            scope,
            retainedEntry.value,
            navigator.sheetState,
            saveableStateHolder,
            SheetCallbacks(navigator, transitionsInProgress, 0),
            SheetCallbacks(navigator, transitionsInProgress, 1),
            composer,
            (changed and 0xe) or 0x1240
        )
        return Unit
    }

    /**
     * Returns a PaddingValuesModifier for the captured padding. Because remember is keyed on the
     * padding, the same instance comes back until a different PaddingValues arrives.
     */
    private fun renderForwardingKey(modifierArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        modifierArg as Modifier
        val paddingValues = captured as PaddingValues
        return remember(paddingValues) { PaddingValuesModifier(paddingValues) }
    }

    /**
     * Same pattern for WindowInsets: one InsetsPaddingModifier per distinct insets value, reused
     * across recompositions.
     */
    private fun renderInsetsPadding(modifierArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        modifierArg as Modifier
        val insets = captured as WindowInsets
        return remember(insets) { InsetsPaddingModifier(insets) }
    }

    /**
     * Column-scoped header for a highlight card: a centred title, then a row with an optional
     * image and a subtitle, with 16, 8 and 16 dp spacers around them.
     */
    private fun renderPaymentMethodRowInternal(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        scope as ColumnScope
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        Column(
            modifier = androidx.compose.foundation.layout.c_2.t(Modifier.fillMaxWidth()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VerticalSpacer(16, composer, 6)
            val state = captured as HighlightCardState
            // The title is a single line at 28 sp with a 36 sp line height, and a longer title
            // ends in an ellipsis instead of wrapping.
            Text(
                text = state.title.resolve(composer),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = AppColors.onSurface(0f, composer, 1),
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = PaFontFamily.family,
                    textAlign = TextAlign.Center,
                    lineHeight = 36.sp,
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                )
            )
            VerticalSpacer(8, composer, 6)
            Row(verticalAlignment = Alignment.CenterVertically) {
                val isHighlighted = state.isHighlighted
                // The image and its 8 dp gap appear only for highlighted cards. The subtitle
                // follows the same flag: the state's subtitle when highlighted, a fixed string
                // resource otherwise.
                if (isHighlighted) {
                    Image(
                        painter = painterResource(2131231075),
                        contentDescription = "fire",
                        modifier = Modifier.size(30.dp)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
                val subtitle = if (isHighlighted) {
                    state.subtitle.resolve(composer)
                } else {
                    stringResource(2131953251)
                }
                // The subtitle uses onSurface at half alpha and is limited to one line. It sets no
                // explicit overflow, so the default clipping applies.
                Text(
                    text = subtitle,
                    color = AppColors.onSurface(0.5f, composer, 0),
                    maxLines = 1,
                    style = PaTextStyles.bodySmall
                )
            }
            VerticalSpacer(16, composer, 6)
        }
        return Unit
    }

    /**
     * Full-width FAQ text inside an animated visibility block, padded 16 dp at the sides and 4 dp
     * above and below. It is drawn in the highlight colour at 14 sp with weight 500.
     */
    private fun renderFaqContent(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        scope as AnimatedVisibilityScope
        val composer = composerArg as Composer
        Box(
            modifier = androidx.compose.foundation.layout.c_2.t(
                Modifier.padding(horizontal = 16.dp).padding(top = 4.dp, bottom = 4.dp).fillMaxWidth()
            )
        ) {
            Text(
                text = (captured as FaqItemState).text.resolve(composer),
                textAlign = TextAlign.Start,
                style = TextStyle(
                    color = AppColors.highlight(composer),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = PaFontFamily.family,
                    lineHeight = 21.sp
                )
            )
        }
        return Unit
    }

    /**
     * Lazy list item that shows the captured DetailsState's title and description in a
     * DetailsSection, with a top edge border and a surface background.
     */
    private fun renderDetailsItem(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        scope as LazyItemScope
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        // The padding comes first, so the border and background are drawn inside the 16 dp inset
        // rather than across the full item width.
        val modifier = Modifier.padding(horizontal = 16.dp)
            .edgeBorder(Edge.Top, AppColors.surface(composer))
            .background(AppColors.surface(composer), RectangleShape)
        val details = captured as DetailsState
        DetailsSection(0, composer, modifier, details.title, details.description)
        return Unit
    }

    /**
     * Animated caption showing the captured order status message in the accent colour. It has no
     * skip check.
     */
    private fun renderOrderDetailsContent(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        scope as AnimatedVisibilityScope
        val composer = composerArg as Composer
        Text(
            text = (captured as OrderStatusMessage).message,
            color = AppColors.accent(composer),
            style = PaTextStyles.caption
        )
        return Unit
    }

    /**
     * Lazy list header with a fixed title string and icon resource. Its action is the captured
     * OrderFormActions.onClose.
     */
    private fun renderContent(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        scope as LazyItemScope
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        SectionHeader(
            null,
            AppString(2131952662, emptyArray<Any>()),
            2131231056,
            null,
            false,
            (captured as OrderFormActions).onClose,
            null,
            composer,
            64,
            89
        )
        return Unit
    }

    /**
     * Accent-tinted icon for the captured order type. A null order type shows the PickUp icon, so
     * null and PickUp look the same.
     */
    private fun renderOrderFormSectionHeader(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        scope as AnimatedVisibilityScope
        val composer = composerArg as Composer
        val orderType = captured as OrderType?
        Icon(
            painter = painterResource(if (orderType != null) iconRes(orderType) else iconRes(OrderType.PickUp)),
            contentDescription = "order-fun-ic",
            tint = AppColors.accent(composer)
        )
        return Unit
    }

    /**
     * Row-scoped button label that resolves the captured AppString in the button text style.
     */
    private fun renderActionButton(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        scope as RowScope
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        Text(text = (captured as AppString).resolve(composer), style = PaTextStyles.button)
        return Unit
    }

    /**
     * Lazy item that wraps the captured summary lines in a rounded border over a surface
     * background.
     */
    private fun renderSummaryItem(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        scope as LazyItemScope
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        SummarySection(
            0,
            composer,
            Modifier.roundedEdgeBorder(Edge.Center, 12, 1, AppColors.surface(composer))
                .background(AppColors.surface(composer), RectangleShape),
            (captured as OrderSummaryState).lines
        )
        return Unit
    }

    /**
     * Centred row with an icon and text from the captured InfoCardState, both tinted with the same
     * icon colour. The icon has an empty content description.
     */
    private fun renderOrderFormSectionState(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        scope as ColumnScope
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        Row(
            modifier = androidx.compose.foundation.layout.c_2.v(
                androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f)
            ).padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val state = captured as InfoCardState
            MaterialIcon(
                painter = painterResource(state.iconRes),
                contentDescription = "",
                tint = AppColors.icon(0f, composer, 3)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = state.text.resolve(composer),
                color = AppColors.icon(0f, composer, 3),
                style = PaTextStyles.body
            )
        }
        return Unit
    }

    /**
     * Only navigates: it opens the business menu for the given business and merchant, with the
     * EatIn order type and the table number as text, so table 7 is passed as "7".
     */
    private fun renderRememberSaveable(businessIdArg: Any?, merchantIdArg: Any?, tableArg: Any?): Any? {
        val businessId = businessIdArg as String
        val merchantId = merchantIdArg as String
        val tableNumber = (tableArg as Number).toInt()
        navigateToBusinessMenu(captured as NavController, businessId, merchantId, tableNumber.toString(), OrderType.EatIn)
        return Unit
    }

    /**
     * Measure block for the min-size modifier. The captured value is the TextFieldSize kept
     * current by kind 23, and its minSize raises the incoming minimum constraints.
     */
    private fun renderDerivedStateOf(scopeArg: Any?, measurableArg: Any?, constraintsArg: Any?): Any? {
        val scope = scopeArg as MeasureScope
        val measurable = measurableArg as Measurable
        val constraints = constraintsArg as Constraints
        Modifier.defaultMinSize()
        val minSize = (captured as TextFieldSize).minSize
        // Each minimum is clamped into the incoming range, so the child is never forced outside
        // the parent's bounds. For example, minSize 120 by 40 against widths 0..100 and heights
        // 0..300 gives minimums of 100 by 40. The maximums are left unchanged.
        val placeable = measurable.measure(
            constraints.copy(
                minWidth = minSize.width.coerceIn(constraints.minWidth, constraints.maxWidth),
                minHeight = minSize.height.coerceIn(constraints.minHeight, constraints.maxHeight)
            )
        )
        // The layout takes exactly the child's measured size and places it at the origin, mirrored
        // for right-to-left by placeRelative.
        return scope.layout(placeable.width, placeable.height, emptyMap()) {
            placeable.placeRelative(0, 0)
        }
    }

    /**
     * Composed modifier body that keeps a TextFieldSize in step with the captured style and the
     * current density, font resolver and layout direction. It then returns a layout modifier that
     * enforces that minimum size.
     */
    @Suppress("UNCHECKED_CAST")
    private fun renderMinSizeModifier(modifierArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        modifierArg as Modifier
        val density = LocalDensity.current
        val fontFamilyResolver = LocalFontFamilyResolver.current
        val layoutDirection = LocalLayoutDirection.current
        val style = captured as TextStyle
        // The style's defaults are resolved against the layout direction and cached until either
        // of them changes.
        val resolvedStyle = remember(style, layoutDirection) { resolveDefaults(style, layoutDirection) }
        // Font resolution returns a state whose value can change as fonts load. Reading
        // typefaceState.value below lets this body follow such updates.
        val typefaceState = remember(fontFamilyResolver, resolvedStyle) {
            fontFamilyResolver.resolve(
                resolvedStyle.fontFamily,
                resolvedStyle.fontWeight ?: FontWeight.Normal,
                resolvedStyle.fontStyle ?: FontStyle.Normal,
                resolvedStyle.fontSynthesis ?: FontSynthesis.All
            )
        }
        // Created once with no keys. Later changes mutate this same object instead of replacing
        // it, so the instance captured by the layout lambda always sees current values.
        val sizeState = remember {
            val initialTypeface = typefaceState.value
            TextFieldSize().apply {
                this.layoutDirection = layoutDirection
                this.density = density
                this.fontFamilyResolver = fontFamilyResolver
                this.style = style
                this.typeface = initialTypeface
                this.minSize = computeSizeForDefaultText(style, density, fontFamilyResolver)
            }
        }
        val typeface = typefaceState.value
        // minSize is recomputed only when one of these five inputs differs from what sizeState
        // holds; otherwise the previous size is reused.
        if (layoutDirection != sizeState.layoutDirection || density != sizeState.density ||
            fontFamilyResolver != sizeState.fontFamilyResolver || resolvedStyle != sizeState.style ||
            typeface != sizeState.typeface
        ) {
            sizeState.layoutDirection = layoutDirection
            sizeState.density = density
            sizeState.fontFamilyResolver = fontFamilyResolver
            sizeState.style = resolvedStyle
            sizeState.typeface = typeface
            sizeState.minSize = computeSizeForDefaultText(resolvedStyle, density, fontFamilyResolver)
        }
        // The measure lambda is this same class with kind 22, which dispatches to
        // renderDerivedStateOf with sizeState as its captured value.
        return Modifier.layout(
            PromoComposeLambda(sizeState, 22) as MeasureScope.(Measurable, Constraints) -> MeasureResult
        )
    }

    /**
     * Animated promo content from the captured PromoDetailsState, passing its content and showAll
     * flag with no modifier.
     */
    private fun renderArticleImage(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        scope as AnimatedVisibilityScope
        val composer = composerArg as Composer
        val state = captured as PromoDetailsState
        PromoContent(modifier = null, content = state.content, showAll = state.showAll, composer = composer, changed = 0)
        return Unit
    }

    /**
     * Filter row with the captured filter's label and an 8 dp icon, both in the primary text
     * colour. The skip test is written the other way round: the row is built unless the flags mask
     * to 16 while the composer can skip.
     */
    private fun renderCloseCard(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        scope as ColumnScope
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x51) != 16 || !composer.skipping) {
            Row(
                modifier = androidx.compose.foundation.layout.c_2.u(Modifier, null, 3)
                    .padding(horizontal = 16.dp)
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val filter = captured as PromoFilter?
                val label = if (filter != null) filterLabel(filter, composer) else null
                Text(
                    text = label ?: "",
                    color = AppColors.textPrimary(composer)
                )
                Spacer(modifier = Modifier.width(4.dp))
                Icon(
                    painter = painterResource(2131231056),
                    contentDescription = "close",
                    modifier = Modifier.size(8.dp),
                    tint = AppColors.textPrimary(composer)
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun renderPromoList(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        scope as AnimatedVisibilityScope
        val composer = composerArg as Composer
        // Animated promo list driven by the captured PromoListViewModel through a
        // PromoListCallback.
        PromoList(null, PromoListCallback(captured as PromoListViewModel, 27), composer, 0)
        return Unit
    }

    /**
     * App bar slot inside a ConstraintLayout that places a single action button with
     * PromoAppBarConstraints.actionButton. Its click goes to the captured
     * PromoScreenEvents.onActionClick.
     */
    private fun renderAppBarWidget(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as ConstraintLayoutScope
        val composer = composerArg as Composer
        var changed = (changedArg as Number).toInt()
        if ((changed and 0xe) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if ((changed and 0x5b) != 18 || !composer.skipping) {
            // createRef runs on each composition of this body and produces the reference the
            // button is constrained to.
            val actionRef = scope.createRef()
            ActionButton(
                with(scope) { Modifier.constrainAs(actionRef, PromoAppBarConstraints.actionButton) },
                AppString(2131952634),
                false,
                (captured as PromoScreenEvents).onActionClick,
                composer,
                64,
                4
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Composed modifier for the text field magnifier. It remembers the magnifier's measured size,
     * builds a centre provider from the captured selection manager and that size, and composes a
     * modifier that reports size changes back.
     */
    private fun renderMagnifier(modifierArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val modifier = modifierArg as Modifier
        val density = LocalDensity.current
        // Starts at IntSize.Zero and is kept across recompositions. The updater writes into it and
        // the centre provider reads from it, so both must share this one state.
        val magnifierSize = remember { mutableStateOf(IntSize.Zero) }
        val manager = captured as TextFieldSelectionManager
        val centerProvider = MagnifierCenterProvider(manager, 14, magnifierSize)
        // Recreated only when the size state or the density changes, so the conversion always uses
        // the current density.
        val onSizeChanged = remember(magnifierSize, density) {
            MagnifierSizeUpdater(density, magnifierSize, 1)
        } as Function1<*, *>
        val offsetConverter = MagnifierDefaults.offsetConverter
        return modifier.composed(MagnifierModifierFactory(centerProvider, 23, onSizeChanged))
    }
}
