/*
 * Provides shared helpers for the payment, address and order screens: Compose functions that draw
 * sheets, cards and lists, and plain functions that turn domain objects such as reviews, order
 * summaries and payment methods into display values. Mappers such as toReviewItem and
 * toSummaryState build state objects that ReviewCard and SummaryBar then render. The composables
 * never change state themselves; every user action is sent back as a ContextAction or an
 * AddressEvent through the handler passed in. AddressesScreen depends on viewModelFactoryFor to
 * find the hosting activity and build a Hilt view model for the given config. The three companion
 * fields hold state shared across isInstantApp calls, keyed by application context, and the
 * file-level suppression lets the code reach members that would otherwise be hidden from it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.common.ui

import addresses.Address
import addresses.AddressActions
import addresses.AddressEvent
import addresses.AddressesConfig
import addresses.AddressesMode
import analytics.AnalyticsRequestExecutor
import analytics.AnalyticsRequestFactory
import analytics.DurationTracker
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.text.format.DateUtils
import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource as stringRes
import androidx.compose.ui.text.appendInlineContent
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.ui.ContextAction
import args.ArgumentBuilder
import args.NamedArgument
import colorparsing.parseColorOr
import com.google.firebase.messaging.AnalyticsReporter
import com.jalbenia.tech.address.list.addresses.AddressesListViewModel
import config.PaymentConfiguration
import pay.PaymentConfigurationStore
import containers.CardContainer
import countries.CountryPagingSource
import app.country.CountryRepository
import countries.MappedFlow
import selmenix.AddPaymentMethodState
import selmenix.EditPaymentMethodState
import selmenix.SelectPaymentMethodState
import selmenix.SelectPaymentScaffoldState
import selmenix.activeParticipantCount
import selmenix.deltaSwap
import selmenix.resolveLabel
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.lifecycle.withCreationCallback
import dialogs.SimpleDialog
import app.error.ApiException
import events.CardInputEventReporter
import events.LocalCardInputEventReporter
import app.filters.FeatureType
import instantapps.InstantAppChecker
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.security.AccessController
import java.security.PrivilegedAction
import java.time.Clock
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import logging.Loggers
import maps.MapApplier
import maps.MapEffectBlock
import media.ContainerParseException
import options.FeatureOption
import orders.OrderSummary
import app.model2.Review
import paymentdisplay.PaymentDisplayConfig
import paymentdisplay.bankIconFor
import paymentmethods.CardBrand
import paymentmethods.PaymentMethod
import paymentmethods.PaymentMethodType
import paymentui.EditPaymentMethodForm
import paymentui.ErrorMessage
import paymentui.FormController
import paymentui.FormElements
import paymentui.FormSection
import paymentui.MandateText
import paymentui.PrimaryButton
import paymentui.SavedPaymentMethodsList
import paymentui.SectionCard
import paymentui.buildPaymentOptionItems
import paymentui.collectAsStateNow
import paymentui.findSelectedItem
import reflection.LoaderAnchor
import resolvable.FormattedText
import resolvable.ResolvableText
import app.data.config.ResourceText
import reviews.ReviewItem
import richtext.appendSeparator
import richtext.inlineIcon
import selection.GooglePaySelection
import sheetui.SheetHeader
import summary.SummaryCardState
import tabs.TabClickHandler
import tabs.TabState
import texts.DetailsSource
import texts.RawText
import texts.StringResText
import app.ui.compose2.AppColors
import theme.AppTypography

/**
 * Everything callable lives in the companion as static members, and instances only supply kind,
 * which drives the hashCode and toString overrides below.
 */
abstract class SelmeNixUI  {
    companion object {
        /**
         * Last answer computed by isInstantApp, reused only while the application context passed
         * in equals appContext; it is cleared to null at the start of every recomputation.
         */
        @JvmField
        var instantAppCache: Boolean? = null
        /**
         * Application context that instantAppCache and instantAppChecker belong to; isInstantApp
         * overwrites it whenever it computes a fresh answer.
         */
        @JvmField
        var appContext: Context? = null
        /**
         * Checker reused across isInstantApp calls for the same application context and rebuilt
         * from the new context's PackageManager when that context changes.
         */
        @JvmField
        var instantAppChecker: InstantAppChecker? = null

        /**
         * Stores the resource id and arguments without needing a Context, so the text can be
         * resolved later; the varargs array is turned into a list.
         */
        @JvmStatic
        fun stringResource(@StringRes resId: Int, vararg formatArgs: Any?): ResourceText { return ResourceText(resId, formatArgs.toList()) }

        /**
         * Same deferred pattern as stringResource, but for a literal format string instead of a
         * resource id.
         */
        @JvmStatic
        fun formattedString(value: String, vararg formatArgs: Any?): FormattedText {
            return FormattedText(value, formatArgs.toList())
        }

        /**
         * Resolves any ResolvableText among the arguments against the context and passes other
         * values through unchanged; for example, a list of 3 and a ResolvableText becomes an array
         * of 3 and that text's label.
         */
        @JvmStatic
        fun resolveFormatArgs(context: Context, args: List<Any?>): Array<Any?> {
            return args.map { if (it is ResolvableText) it.labelFor(context) else it }.toTypedArray()
        }

        /**
         * Runs the builder lambda with a fresh ArgumentBuilder as receiver, then pairs the built
         * result with name, which may be null.
         */
        @JvmStatic
        fun buildConfig(name: String?, builder: ArgumentBuilder.() -> Unit): NamedArgument {
            val configBuilder = ArgumentBuilder()
            configBuilder.builder()
            return NamedArgument(name, configBuilder.build())
        }

        @JvmStatic
        fun toReviewItem(it: Review): ReviewItem {
            // Shortens "First Last" to "First L."; other names are kept as they are
            val author = it.authorName.let { name ->
                if (name.length == 0) {
                    ""
                } else {
                    // Splitting is on single spaces, so "Ann Lee" gives two parts and becomes "Ann
                    // L.", while "Mary Ann Lee" gives three parts and is returned unchanged.
                    val nameParts = name.split(" ")
                    if (nameParts.size == 2) {
                        val first = nameParts.firstOrNull()
                        val lastInitial = nameParts.last().firstOrNull()
                        buildString {
                            if (first != null) append(first)
                            // isNotEmpty is checked on the StringBuilder, so the initial is added
                            // only after a non-empty first part: " Lee" splits into "" and "Lee"
                            // and yields an empty name, while "Ann " yields "Ann" because its last
                            // part has no first character.
                            if (lastInitial != null && isNotEmpty()) {
                                append(" ")
                                append(lastInitial)
                                append(".")
                            }
                        }
                    } else name
                }
            }
            val date = it.createdAt
            // A review without a timestamp gets empty raw text instead of a date.
            val dateText = if (date == null) {
                RawText("")
            } else {
                val now = kotlinx.datetime.Clock.System.now()
                // Reviews under 30 seconds old use a fixed string resource, and so does any future
                // timestamp, because the difference is then negative and passes the same check.
                if (now.toEpochMilliseconds() - date.toEpochMilliseconds() < 30.seconds.inWholeMilliseconds) {
                    StringResText(2131952833)
                } else {
                    // Older reviews get the platform's relative phrase, measured against the same
                    // now value, with the minute as the smallest unit shown.
                    DateUtils.getRelativeTimeSpanString(date.toEpochMilliseconds(), now.toEpochMilliseconds(), DateUtils.MINUTE_IN_MILLIS)
                        .toString()
                        .let { RawText(it) }
                }
            }
            return ReviewItem(
                id = it.id,
                signature = it.text,
                displayName = author,
                ratingValue = it.rating,
                formattedDate = dateText
            )
        }

        /**
         * Builds the summary card state from an order summary; a non-null totalLabel or orderLink
         * replaces the summary's own title or subtitle label.
         */
        @JvmStatic
        fun OrderSummary.toSummaryState(
            totalLabel: String?,
            orderLink: String?
        ): SummaryCardState {
            // A missing timer or deadline becomes 0, which the next check treats as having no
            // deadline.
            val isDeadlineActive = timer?.deadline?.toEpochMilli() ?: 0L
            val currentTime = Clock.systemUTC().millis()
            // A countdown exists only while the deadline is still ahead; for example, 90,500 ms
            // remaining truncates to 90 seconds, which formatElapsedTime renders as "01:30".
            val countdownText = if (isDeadlineActive != 0L && currentTime < isDeadlineActive) {
                val remainingSeconds = TimeUnit.MILLISECONDS.toSeconds(isDeadlineActive - currentTime)
                DateUtils.formatElapsedTime(remainingSeconds)
            } else null
            // Missing restaurant or creator counts default to 0, so both can be passed on as plain
            // Ints.
            val restaurantId = restaurant?.joinedCount ?: 0
            val creatorId = creator?.counts?.total ?: 0
            // Falls back to the creator's name when there is no restaurant name, so the first two
            // name fields can hold the same text.
            val restaurantName = restaurant?.name ?: creator?.name.orEmpty()
            val creatorName = creator?.name.orEmpty()
            val etaText = totalLabel ?: labels?.title.orEmpty()
            val statusText = orderLink ?: labels?.subtitle.orEmpty()
            val courierName = creator?.styling?.title.orEmpty()
            val courierEta = creator?.styling?.subtitle.orEmpty()
            val courierPhone = creator?.styling?.caption.orEmpty()
            val courierPlate = creator?.styling?.label.orEmpty()
            // The card counts as active when at least one participant is reported or a countdown
            // is running; an expired deadline alone does not make it active.
            val hasActiveOrder = activeParticipantCount(this) > 0 || countdownText != null

            // White is the fallback handed to parseColorOr for the background, while the content
            // color stays null when absent so SummaryBar can use the theme color instead.
            val orderActive = parseColorOr(Color.White, creator?.styling?.backgroundColor.orEmpty())
            val vehicle = creator?.styling?.contentColor?.let { parseColorOr(Color.Black, it) }
            // For example, joinedCount 3 and a creator total of 5 give "3/5", which becomes the
            // argument of the progress string resource.
            val progress = "$restaurantId/${creator?.counts?.total ?: 0}"
            val progressLabel = StringResText(2131953275, progress)

            // Arguments are positional, so their order must match the SummaryCardState constructor
            // exactly.
            return SummaryCardState(
                restaurantName,
                creatorName,
                etaText,
                statusText,
                courierName,
                courierEta,
                orderActive,
                vehicle,
                false,
                progressLabel,
                courierPlate,
                courierPhone,
                restaurantId,
                creatorId,
                hasActiveOrder,
                countdownText
            )
        }

        /**
         * Draws the add-payment-method sheet from state and routes Back, Close and Save through
         * viewActionHandler.
         */
        @JvmStatic
        @Composable
        fun RenderViewState(
            viewState: AddPaymentMethodState,
            viewActionHandler: (ContextAction) -> Unit,
            showContextNavigationBar: Boolean
        ) {
            val horizontalPadding = dimensionResource(2131166180)
            // The confirmation dialog is composed ahead of the sheet content; its two callbacks
            // send Back and Close respectively.
            if (viewState.dialogVisible) {
                SimpleDialog(
                    stringRes(2131953004),
                    stringRes(2131953003),
                    stringRes(2131953094),
                    stringRes(2131952994),
                    true,
                    { viewActionHandler(ContextAction.Back) },
                    { viewActionHandler(ContextAction.Close) }
                )
            }

            SheetHeader(
                Modifier.padding(bottom = 4.dp).padding(horizontal = horizontalPadding),
                stringRes(2131953155)
            )

            // Keyed on the handler, so the same reporter survives recomposition and is rebuilt
            // only when a different handler is passed.
            val eventReporter = remember(viewActionHandler) { CardInputEventReporter(viewActionHandler) }
            // The form and the reporter it reads through LocalCardInputEventReporter are composed
            // only when this flag is true; the header, error, mandate text and button are drawn
            // either way.
            if (showContextNavigationBar) {
                CompositionLocalProvider(LocalCardInputEventReporter provides eventReporter) {
                    AddPaymentMethodForm(viewState, viewActionHandler)
                }
            }

            viewState.errorMessage?.let { errorMessage ->
                ErrorMessage(
                    error = errorMessage,
                    modifier = Modifier.padding(horizontal = horizontalPadding)
                )
            }
            val cost = viewState.mandateText
            // showMandateAbove decides placement: true draws the mandate text before the button,
            // false draws it after, so exactly one MandateText is composed.
            val isCostLoading = viewState.showMandateAbove
            if (isCostLoading) {
                MandateText(
                    cost,
                    Modifier.fillMaxWidth().padding(top = 8.dp).padding(horizontal = horizontalPadding)
                )
            }
            // The label is resolved through resolveLabel, and the enabled and processing flags
            // come straight from state; the test tag lets UI tests find this button.
            PrimaryButton(
                resolveLabel(viewState.primaryButtonLabel),
                viewState.primaryButtonEnabled,
                { viewActionHandler(ContextAction.Save) },
                Modifier.testTag("SelmeNixSaveButton").padding(top = 10.dp).padding(horizontal = horizontalPadding),
                viewState.isProcessing,
                true
            )
            if (!isCostLoading) {
                MandateText(
                    cost,
                    Modifier.fillMaxWidth().padding(top = 8.dp).padding(horizontal = horizontalPadding)
                )
            }
        }

        /**
         * Obtains the address list view model for the given config, collects its UI state, and
         * hands the addresses, loading flag and action callbacks to AddressesContent.
         */
        @JvmStatic
        @Composable
        fun AddressesScreen(
            modifier: Modifier = Modifier,
            config: AddressesConfig,
            selectedPaymentMethod: AddressesMode = AddressesMode.MyAddresses,
            addPaymentMethod: (Address) -> Unit = {},
            onClose: () -> Unit
        ) {
            // Hands config to the view model's assisted factory, so the view model is created for
            // this configuration.
            val creationCallback = { factory: AddressesListViewModel.Factory -> factory.create(config) }
            // Fails fast when composed outside any ViewModelStoreOwner, since there would be no
            // store to keep the view model in.
            val owner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
            val factory = viewModelFactoryFor(owner)
            // The owner's default extras are kept when it has them, so those defaults still reach
            // the factory; otherwise empty extras carry only the creation callback.
            val extras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras.withCreationCallback(creationCallback)
            } else {
                CreationExtras.Empty.withCreationCallback(creationCallback)
            }
            // viewModel returns the instance already held in the owner's store for this class when
            // there is one, so config only takes effect when the view model is first created.
            val viewModel = viewModel(AddressesListViewModel::class.java, owner, null, factory, extras)
            val context = LocalContext.current
            val uiState by viewModel.uiState.collectAsState()

            val addresses = uiState.addresses
            val isLoading = uiState.isLoading
            val openAction = { address: Address -> openAddressOnMap(context, address) }
            val deleteAction = { address: Address -> viewModel.delete(address) }
            // Selection updates the view model first and then notifies the caller with the same
            // address.
            val selectAction = { address: Address ->
                viewModel.select(address)
                addPaymentMethod(address)
            }
            AddressesContent(
                modifier = modifier,
                selectedPaymentMethod = selectedPaymentMethod,
                addresses = addresses,
                isLoading = isLoading,
                viewState = AddressActions(openAction, onClose, selectAction, deleteAction),
                onAction = { event: AddressEvent -> viewModel.onEvent(event) }
            )
        }

        @JvmStatic
        @Composable
        fun AddressesContent(
            modifier: Modifier,
            selectedPaymentMethod: AddressesMode,
            addresses: List<Address>,
            isLoading: Boolean,
            viewState: AddressActions,
            onAction: (AddressEvent) -> Unit
        ) {
            val context = LocalContext.current
            // Fills the whole screen on the theme background; the same caller modifier is passed
            // on again to AddressesLayout.
            ConstraintLayout(modifier = modifier.background(AppColors.background()).fillMaxSize()) {
                AddressesLayout(modifier, viewState, selectedPaymentMethod, isLoading, addresses, context, onAction)
            }
        }

        @JvmStatic
        @Composable
        fun PaymentTabs(
            modifier: Modifier,
            viewState: TabState,
            tabNavigationState: TabClickHandler
        ) {
            // The whole card is a single click target that invokes tabNavigationState, at a fixed
            // height of 50 dp.
            val tabColors = CardDefaults.cardColors(containerColor = AppColors.accent())
            Card(
                onClick = tabNavigationState,
                modifier = modifier.fillMaxWidth().height(50.dp),
                colors = tabColors
            ) {
                TabsRow(viewState)
            }
        }

        @JvmStatic
        @Composable
        fun BusinessDetailsRow(
            modifier: Modifier,
            rating: String,
            reviewCount: Int?,
            category: String,
            priceLevel: String,
            distance: String,
            screen: DetailsSource = DetailsSource.BusinessDetails
        ) {
            // For example, rating "4.5", reviewCount 12, category "Cafe", an empty priceLevel and
            // distance "2 km" give "4.5 ", the star icon, " 12 " with the reviews label, then a
            // separator and "Cafe", then a separator and "2 km"; the review count appears only
            // when the rating is non-empty.
            val combinedText = buildAnnotatedString {
                if (rating.length > 0) {
                    append(rating)
                    append(" ")
                    appendInlineContent("star")
                    if (reviewCount != null) {
                        append(" ")
                        val reviewsLabel = stringRes(2131951697)
                        append("$reviewCount $reviewsLabel")
                    }
                }

                // A separator is added in front of each non-empty later part whatever came before
                // it; only the rating block has none in front of it.
                if (category.length > 0) {
                    appendSeparator()
                    append(category)
                }
                if (priceLevel.length > 0) {
                    appendSeparator()
                    append(priceLevel)
                }
                if (distance.length > 0) {
                    appendSeparator()
                    append(distance)
                }
            }

            val textStyle = AppTypography.body
            // Remembered once, so the icon is sized from the body style's font size at first
            // composition while the text itself is drawn at 14 sp; the "star" key must match the
            // id given to appendInlineContent.
            val inlineContentMap = remember {
                val iconSize = textStyle.fontSize
                mapOf("star" to inlineIcon(iconSize, iconSize, 2131231198, null))
            }

            Text(
                text = combinedText,
                modifier = modifier,
                color = AppColors.onSurface(0.7f),
                inlineContent = inlineContentMap,
                style = textStyle.copy(fontSize = 14.sp)
            )
        }

        @JvmStatic
        @Composable
        fun ViewStateScaffold(
            viewState: SelectPaymentScaffoldState,
            navigationBarVisible: Boolean,
            modifier: Modifier,
            actionHandlerAsync: (ContextAction) -> Unit,
            content: PaymentDisplayConfig
        ) {
            // Fills the scaffold's top bar and body slots from the same state and handler; the
            // navigation bar flag is used only by the body.
            SheetScaffold(
                { SheetTopBar(viewState, actionHandlerAsync) },
                { SelectPaymentMethodBody(viewState, actionHandlerAsync, content, navigationBarVisible) },
                modifier
            )
        }

        @JvmStatic
        @Composable
        fun SummaryBar(
            modifier: Modifier,
            state: SummaryCardState,
            viewActionHandler: (ContextAction) -> Unit,
        ) {
            // A null content or background color in the state falls back to the theme's onSurface
            // or surface color.
            val contentColor = state.contentColor ?: AppColors.onSurface()
            val cardModifier = modifier
                .fillMaxWidth()
                .height(220.dp)
            val containerColor = state.backgroundColor ?: AppColors.surface()
            // A fixed 220 dp card with 12 dp rounded corners; SummaryCardContent receives the
            // resolved content color rather than the raw state value.
            Card(
                cardModifier,
                RoundedCornerShape(12.dp),
                CardDefaults.cardColors(containerColor = containerColor)
            ) {
                SummaryCardContent(contentColor, state, viewActionHandler)
            }
        }

        @JvmStatic
        @Composable
        fun ObserveEffect(viewState: Any?, onAction: MapEffectBlock) {
            // The cast requires the call to sit inside a composition driven by MapApplier, and any
            // other applier throws ClassCastException; the effect restarts, cancelling the
            // previous block, whenever viewState changes.
            val applier = currentComposer.applier as MapApplier
            LaunchedEffect(viewState) { onAction(this, applier.map) }
        }

        @JvmStatic
        @Composable
        fun ReviewCard(
            modifier: Modifier,
            review: ReviewItem
        ) {
            // Fixed 126 dp height at full width, with the review drawn inside CardContainer.
            CardContainer(
                modifier = modifier
                    .height(126.dp)
                    .fillMaxWidth(),
                content = { ReviewContent(review) }
            )
        }

        @JvmStatic
        @Composable
        fun IdentifierSection(
            hasError: Boolean,
            product: FormSection,
            hiddenIdentifiers: Set<Any?>,
            viewActionHandler: FormController,
            primaryIndex: Int,
            secondaryIndex: Int
        ) {
            // The whole section is skipped when its identifier is in hiddenIdentifiers.
            if (!hiddenIdentifiers.contains(product.identifier)) {
                val credentials = product.header
                val warning = credentials.subtitle.collectAsStateNow().value
                var warningText: String? = null
                if (warning != null) {
                    val args = warning.args
                    // The warning resource is formatted with its arguments when it has them, and
                    // otherwise looked up without arguments.
                    if (args != null) {
                        warningText = stringRes(warning.resId, *args)
                    }
                    if (warningText == null) {
                        warningText = stringRes(warning.resId)
                    }
                }
                // Elements are split by isCompact: compact ones go into the top slot and the rest
                // into the main content, each list keeping its original order.
                val rowElements = product.elements.filter { !it.isCompact() }
                val compactElements = product.elements.filter { it.isCompact() }

                SectionCard(
                    credentials.titleRes,
                    warningText,
                    topContent = { FormElements(compactElements, hasError, hiddenIdentifiers, viewActionHandler, 6, 5) },
                    content = { FormElements(rowElements, hasError, hiddenIdentifiers, viewActionHandler, 6, 5) }
                )
            }
        }

        /**
         * Draws the select-payment-method sheet: header, saved method list, optional error,
         * optional confirm button and mandate text, in that order.
         */
        @JvmStatic
        @Composable
        fun PaymentSheetBody(
            viewState: SelectPaymentMethodState,
            viewActionHandler: (ContextAction) -> Unit,
            content: PaymentDisplayConfig,
            modifier: Modifier
        ) {
            val horizontalPadding = dimensionResource(2131166180)
            Column(modifier) {
                // Uses the state's title when set and the default header string otherwise.
                val author = viewState.title ?: stringRes(R.string.customer_sheet_default_header_text)
                val padding = 20.dp
                SheetHeader(
                    Modifier.padding(bottom = padding).padding(horizontal = horizontalPadding),
                    author
                )
                val isSavedCardSelected = viewState.selectionType is GooglePaySelection
                // The saved methods, the Google Pay flag, the display config, the removal
                // permission and the GooglePaySelection check decide which option items are built;
                // findSelectedItem then matches the current selection against those items.
                val items = buildPaymentOptionItems(
                    viewState.paymentMethods,
                    viewState.isGooglePayEnabled,
                    false,
                    content,
                    viewState.allowsRemoval,
                    isSavedCardSelected
                )
                val mappedList = findSelectedItem(items, viewState.selection)
                val bottomPadding = 2.dp
                // Each list callback wraps its item in the matching ContextAction, so the list
                // never changes selection or editing state itself.
                SavedPaymentMethodsList(
                    items,
                    mappedList,
                    viewState.isEditing,
                    viewState.isProcessing,
                    { viewActionHandler(ContextAction.Pay) },
                    { item -> viewActionHandler(ContextAction.Select(item)) },
                    { item -> viewActionHandler(ContextAction.Edit(item)) },
                    { item -> viewActionHandler(ContextAction.Remove(item)) },
                    Modifier.padding(bottom = bottomPadding),
                    null
                )
                viewState.errorMessage?.let { errorMessage ->
                    ErrorMessage(
                        error = errorMessage,
                        modifier = Modifier.padding(vertical = bottomPadding).padding(horizontal = horizontalPadding)
                    )
                }
                // The button needs both primaryButtonVisible and a non-null label; while
                // processing it is disabled and shown as loading.
                if (viewState.primaryButtonVisible) {
                    val buttonText = viewState.primaryButtonLabel
                    if (buttonText != null) {
                        val loadingState = viewState.isProcessing
                        val isEnabled = !loadingState
                        PrimaryButton(
                            buttonText,
                            isEnabled,
                            { viewActionHandler(ContextAction.Confirm) },
                            Modifier.testTag("SelmeNixConfirmButton").padding(top = padding).padding(horizontal = horizontalPadding),
                            loadingState
                        )
                    }
                }
                // Unlike the add sheet, the mandate text here is always drawn last, below the
                // button.
                MandateText(
                    viewState.mandateText,
                    Modifier.fillMaxWidth().padding(top = 8.dp).padding(horizontal = horizontalPadding)
                )
            }
        }

        @JvmStatic
        @Composable
        fun AvatarCircle(text: String) {
            // A 40 dp circular card on the background color, with the initials drawn by
            // AvatarInitials.
            Card(
                Modifier.size(40.dp),
                CircleShape,
                CardDefaults.cardColors(containerColor = AppColors.background())
            ) {
                AvatarInitials(text)
            }
        }

        @JvmStatic
        @Composable
        fun DashedAvatar(text: String, color: Color) {
            // Dashes of 10 px drawn, 10 px skipped, with a 2 px width; the stroke and color go to
            // the content, which draws the ring over a transparent card.
            val stroke = Stroke(width = 2f, pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f))
            Card(
                Modifier.size(40.dp),
                CircleShape,
                CardDefaults.cardColors(containerColor = Color.Transparent)
            ) {
                DashedAvatarContent(color, text, stroke)
            }
        }

        @JvmStatic
        @Composable
        fun EditPaymentMethodBody(viewState: EditPaymentMethodState, modifier: Modifier) {
            val horizontalPadding = dimensionResource(2131166180)
            // Shows a fixed header string above the form built from the state's editState.
            Column(Modifier) {
                SheetHeader(
                    Modifier.padding(bottom = 20.dp).padding(horizontal = horizontalPadding),
                    stringRes(2131953189)
                )
                EditPaymentMethodForm(viewState.editState, Modifier)
            }
        }

        @JvmStatic
        fun createCountryState(
            repository: CountryRepository,
            selectedCountryCode: String,
            isRequired: Boolean = false,
            maxLength: Int? = null
        ): MappedFlow {
            // Loads countries in pages of 50; the lambda builds a new paging source each time the
            // Pager needs one, with the same repository, selection and limits.
            val pager = Pager(PagingConfig(pageSize = 50)) {
                CountryPagingSource(isRequired, repository, selectedCountryCode, maxLength)
            }
            return MappedFlow(pager.flow, 7)
        }

        /**
         * Turns a false condition into a malformed-container exception carrying message and no
         * cause; a true condition returns with no effect.
         */
        @JvmStatic
        @Throws(ContainerParseException::class)
        fun requireValid(message: String?, condition: Boolean) {
            if (!condition) {
                throw ContainerParseException.malformed(message, null)
            }
        }

        @JvmStatic
        fun createPaymentService(context: Context): AnalyticsReporter {
            val workContext = Dispatchers.IO
            // Uses the in-memory configuration when it is set; otherwise it is rebuilt from stored
            // preferences and written back to the instance, so later calls skip the preference
            // read.
            var configuration = PaymentConfiguration.instance
            if (configuration == null) {
                val preferences = PaymentConfigurationStore(context).preferences
                val publishableKey = preferences.getString("key_publishable_key", null)
                configuration = if (publishableKey != null) {
                    PaymentConfiguration(publishableKey, preferences.getString("key_account_id", null))
                } else {
                    null
                }
                // Without a stored publishable key nothing can be rebuilt, so the call throws
                // instead of returning a reporter.
                if (configuration == null) {
                    throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
                }
                PaymentConfiguration.instance = configuration
            }
            // The executor logs nothing through the noop logger and runs on the IO dispatcher, the
            // same context handed to the reporter.
            val stripeAccount = AnalyticsRequestExecutor(Loggers.noop, workContext)
            val paymentAnalyticsRequestFactory =
                AnalyticsRequestFactory(context, configuration.publishableKey, emptySet())
            return AnalyticsReporter(
                stripeAccount,
                paymentAnalyticsRequestFactory,
                DurationTracker,
                workContext
            )
        }

        /**
         * Returns a Hilt factory tied to the hosting activity for owners that have a default
         * factory, or null otherwise.
         */
        @JvmStatic
        @Composable
        fun viewModelFactoryFor(owner: ViewModelStoreOwner): ViewModelProvider.Factory? {
            var factory: ViewModelProvider.Factory? = null
            // For other owners null is returned, letting viewModel fall back to its own default
            // factory.
            if (owner is HasDefaultViewModelProviderFactory) {
                var context = LocalContext.current
                val delegateFactory = owner.defaultViewModelProviderFactory
                // Unwraps the context until the hosting activity is found
                while (true) {
                    // Each step unwraps one ContextWrapper; a chain that ends in a non-wrapper
                    // base without passing a ComponentActivity throws.
                    if (context !is ContextWrapper) {
                        throw IllegalStateException(
                            "Expected an activity context for creating a HiltViewModelFactory but instead found: $context"
                        )
                    }
                    if (context is ComponentActivity) {
                        // The Hilt factory wraps the owner's default factory and is built from the
                        // first ComponentActivity found in the chain.
                        factory = HiltViewModelFactory.createInternal(context, delegateFactory)
                        break
                    }
                    context = context.baseContext
                }
            }
            return factory
        }

        // Spreads the bits of x and splits them into two masked words at index and index + 1
        @JvmStatic
        fun spreadBits(
            index: Int,
            x: Long,
            counts: LongArray
        ) {
            // Five deltaSwap passes run from the widest shift (16) to the narrowest (1), each with
            // its own mask, and each pass works on the result of the one before it.
            val spread = deltaSwap(
                deltaSwap(
                    deltaSwap(
                        deltaSwap(
                            deltaSwap(x, 0xFFFF0000L, 16),
                            0xFF000000FF00L, 8
                        ),
                        0xF000F000F000F0L, 4
                    ),
                    0xC0C0C0C0C0C0C0CL, 2
                ),
                0x2222222222222222L, 1
            )
            // Both words use the same mask, but the second takes the spread value shifted left by
            // one, so it holds the bits that sit next to the ones kept in the first; index + 1
            // must be within counts, or an ArrayIndexOutOfBoundsException is thrown.
            counts[index] = spread and -0x5555555555555556L
            counts[index + 1] = (spread shl 1) and -0x5555555555555556L
        }

        @JvmStatic
        fun formatCurrency(amount: Int?, currencyCode: String): String {
            if (currencyCode.length == 0) return ""
            val doubleValue = amount!!.toDouble()
            val DECIMALS_FOR_CURRENCY = 2
            // Formats in the US locale with exactly two fraction digits, both minimum and maximum
            // set to 2, and the amount is converted with the currency code before formatting.
            val numberFormat = CurrencyFormatting.createFormat(
                Locale.US,
                true,
                DECIMALS_FOR_CURRENCY,
                DECIMALS_FOR_CURRENCY
            )
            return numberFormat.format(
                CurrencyFormatting.convert(currencyCode, numberFormat, doubleValue, 100.0)
            )
        }

        @JvmStatic
        fun PaymentMethod.getCardLabel(resources: Resources): String? {
            return when (type) {
                PaymentMethodType.Card -> {
                    val wallet = card
                    val walletName = wallet?.last4
                    walletName?.let { resources.getString(R.string.wallet_pay_card, it) }.orEmpty()
                        .takeIf { it.isNotEmpty() }
                }

                PaymentMethodType.SepaDebit -> {
                    val cashApp = sepaDebit
                    resources.getString(R.string.wallet_pay_card, cashApp?.last4)
                }

                PaymentMethodType.USBankAccount -> {
                    val stripeLink = usBankAccount
                    resources.getString(R.string.wallet_pay_card, stripeLink?.last4)
                }

                else -> null
            }
        }

        @JvmStatic
        fun Throwable.analyticsErrorType(): String {
            // ApiException supplies its own analytics value, IOException maps to "ioException",
            // and any other throwable maps to "unknown".
            return if (this is ApiException) {
                analyticsValue()
            } else if (this is IOException) {
                "ioException"
            } else {
                "unknown"
            }
        }

        @JvmStatic
        fun PaymentMethod.getBrandIcon(isDark: Boolean): Int {
            val icon: Int? = when (type) {
                PaymentMethodType.Card -> {
                    val wallet = card
                    // The brand parsed from brandCode wins unless it is Unknown, in which case the
                    // card's own brand field is used.
                    val brand = CardBrand.fromCode(wallet?.brandCode).takeIf { it != CardBrand.Unknown }
                        ?: wallet?.brand
                    // Dark and light icons come from separate tables indexed by enum ordinal; an
                    // ordinal above 8 throws, and a null brand leaves icon null so the default
                    // applies.
                    if (isDark) {
                        brand?.let {
                            when (it.ordinal) {
                                0 -> 2131231584
                                1 -> 2131231519
                                2 -> 2131231454
                                3 -> 2131231508
                                4 -> 2131231515
                                5 -> 2131231505
                                6 -> 2131231580
                                7 -> 2131231494
                                8 -> 2131231531
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    } else {
                        brand?.let {
                            when (it.ordinal) {
                                0 -> 2131231532
                                1 -> 2131231529
                                2 -> 2131231524
                                3 -> 2131231527
                                4 -> 2131231528
                                5 -> 2131231526
                                6 -> 2131231530
                                7 -> 2131231525
                                8 -> 2131231531
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                }
                PaymentMethodType.SepaDebit -> 2131231574
                // A bank account's icon depends on its bank name, and a missing name falls through
                // to the default.
                PaymentMethodType.USBankAccount -> usBankAccount?.bankName?.let { bankIconFor(it) }
                else -> null
            }
            // Any type or brand without an icon gets this default, the same id as ordinal 8 in
            // both card tables.
            return icon ?: 2131231531
        }

        @JvmStatic
        fun getFeatureLabel(featureType: FeatureType, value: Int?): Int? {
            // Only feature types with ordinal 0 or 1 look up an option, and for those value must
            // be non-null; other types return null without reading value.
            val ordinal = featureType.ordinal
            if (ordinal == 0 || ordinal == 1) {
                // Picks the first option whose code equals value; no match returns null.
                val option = FeatureOption.entries.firstOrNull { it.code == value!! }
                return option?.let {
                    when (it.ordinal) {
                        0 -> 2131951742
                        1 -> 2131951741
                        2 -> 2131951743
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun loadClassOrNull(className: String): Class<*>? {
            return try {
                // Uses the loader that loaded LoaderAnchor; a null loader means the system class
                // loader is used instead, inside doPrivileged.
                val classLoader = LoaderAnchor::class.java.classLoader
                if (classLoader != null) {
                    classLoader.loadClass(className)
                } else {
                    AccessController.doPrivileged(PrivilegedAction {
                        ClassLoader.getSystemClassLoader().loadClass(className)
                    }) as Class<*>?
                }
            } catch (e: ClassNotFoundException) {
                null
            }
        }

        @JvmStatic
        fun isInstantApp(context: Context?): Boolean {
            // Null context and a null application context both throw rather than return false.
            requireNotNull(context) { "Context must be non-null" }
            val applicationContext = context.applicationContext
                ?: throw IllegalStateException("Application context is null!")

            val cached = instantAppCache
            // A cached answer is reused only for an equal application context; a different context
            // forces a fresh check.
            if (cached != null && applicationContext == appContext) {
                return cached
            }

            var result: Boolean? = null
            // Cleared before recomputing, so an exception thrown midway leaves no stale answer
            // cached.
            instantAppCache = null

            // The reflection path runs only on API 26 and above; older versions go straight to the
            // class lookup below.
            if (Build.VERSION.SDK_INT >= 26) {
                if (instantAppChecker == null || applicationContext != appContext) {
                    instantAppChecker = InstantAppChecker(applicationContext.packageManager, false)
                }

                val checker = instantAppChecker!!
                try {
                    // The reflected method is looked up once and stored on InstantAppChecker for
                    // every later call.
                    if (InstantAppChecker.isInstantAppMethod == null) {
                        InstantAppChecker.isInstantAppMethod = PackageManager::class.java.getDeclaredMethod("isInstantApp")
                    }
                    result = InstantAppChecker.isInstantAppMethod!!.invoke(checker.packageManager) as Boolean?
                } catch (_: NoSuchMethodException) {
                    // falls back to the runtime class lookup below
                } catch (_: InvocationTargetException) {
                    // falls back to the runtime class lookup below
                } catch (_: IllegalAccessException) {
                    // falls back to the runtime class lookup below
                }
            }

            // Recorded before the fallback, so the next call can match its cache against this
            // context.
            appContext = applicationContext

            if (result != null) {
                instantAppCache = result
            } else {
                // If reflection gave no answer, the app's class loader is checked for the instant
                // apps runtime class: found means true, missing means false.
                try {
                    applicationContext.classLoader
                        .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    instantAppCache = true
                } catch (e: ClassNotFoundException) {
                    instantAppCache = false
                }
            }

            return instantAppCache!!
        }
    }

    /**
     * Always 17 in this class; hashCode and toString branch on it.
     */
    @JvmField
    val kind: Int = 17

    /**
     * With kind 17 the hash comes from the simple class name, so every instance of the same
     * subclass hashes equally.
     */
    override fun hashCode(): Int = when (kind) {
        17 -> toString().hashCode()
        else -> super.hashCode()
    }

    /**
     * The simple class name is returned; simpleName is null for anonymous classes, so !! throws
     * for them.
     */
    override fun toString(): String = when (kind) {
        17 -> this::class.simpleName!!
        else -> super.toString()
    }
}
