/*
 * Compose screen showing a paged review list under a rating header, with a bottom sheet of sort
 * options and a scaffold sheet body driven by the add-review state. ReviewListScreen resolves a
 * Hilt view model, collects its header, filter, add-review and paging flows, and hands plain
 * values to ReviewListContent. ReviewListContent remembers the sheet flags and a scroll connection
 * and fills the SheetScaffold slots. ReviewList renders items and shows ReviewBottomSheet while
 * its own flag is set; SortOptionsList and SortOptionRow draw the choices; RatingOverview joins
 * count texts into the subtitle that RatingSummary prints. Each function registers a restart
 * lambda that calls itself again with the low bit of changed set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.review.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import a0.createCompositionCoroutineScope
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy
import androidx.hilt.navigation.compose.createHiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.getCurrent
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.jalbenia.tech.review.list.ReviewListViewModel

import designsystem.AppTypography
import designsystem.PrimaryButton
import designsystem.RatingBar
import designsystem.SheetScaffold
import designsystem.primaryTextColor
import designsystem.secondaryTextColor
import designsystem.sheetContainerColor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

import layoutsemantics.DesignInfoLambda
import optionclick.OptionClickLambda
import optionrow.OptionRowLambda
import resourcestrings.localizedString
import reviewform.AddReviewUiState
import reviewitems.ReviewItemsLambda
import reviewsheet.SheetBodyLambda
import sheetcallbacks.SheetStateCallback
import reviewsheet.SheetContentLambda
import sortoptions.SortOptionsLambda
import topbar.TopBarLambda
import app.data.config.UiText
import listing.FilterState

// Top corner radius of the sort options bottom sheet.
val SheetCornerRadius = 16.dp

/**
 * Shows the sort choices in a ModalBottomSheet with rounded top corners. The content gets the
 * selection, list, action callback, a composition-bound coroutine scope, the sheet state and
 * onDismiss. No input comparison is done, so it reruns whenever its caller does.
 */
fun ReviewBottomSheet(
    sheetState: SheetState,
    selectedOption: SettingsState,
    list: ArrayList<SettingsState>,
    onItemAction: ReviewListActionLambda,
    onDismiss: Function0<Unit>,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(27111332)
    composer.startReplaceableGroup(773894976)
    composer.startReplaceableGroup(-492369756)
    val rememberedScope = composer.rememberedValue()
    // The scope holder is stored on first composition and returned afterwards, so one coroutine
    // scope serves every recomposition, and the canceller wrapper ties that scope to this place in
    // the composition.
    val scopeCanceller = if (rememberedScope == Composer.Empty) {
        CompositionScopedCoroutineScopeCanceller(createCompositionCoroutineScope(composer)).also {
            composer.updateRememberedValue(it)
        }
    } else {
        rememberedScope
    }
    composer.endReplaceableGroup()
    val coroutineScope = (scopeCanceller as CompositionScopedCoroutineScopeCanceller).coroutineScope
    composer.endReplaceableGroup()
    val containerColor = sheetContainerColor(composer)
    val sheetShape = RoundedCornerShape(topStart = SheetCornerRadius, topEnd = SheetCornerRadius)
    val sheetContent = composableLambda(
        composer,
        -924374873,
        SheetContentLambda(selectedOption, list, onItemAction, coroutineScope, sheetState, onDismiss, 4)
    )
    // onDismiss sits in bits 13 to 15 here and shifts right by 12 into bits 1 to 3,
    // ModalBottomSheet's first argument. sheetState sits in bits 1 to 3 and shifts left by 6 into
    // bits 7 to 9, its third argument.
    ModalBottomSheet(
        onDismiss, null, sheetState, 0.0F, sheetShape, containerColor, 0L, 0.0F, 0L, null, null, null,
        sheetContent, composer, ((changed shr 12) and 0xe) or ((changed shl 6) and 0x380), 384, 4042
    )

    val scopeUpdate = composer.endRestartGroup()
    scopeUpdate?.updateScope { nextComposer, _ ->
        ReviewBottomSheet(sheetState, selectedOption, list, onItemAction, onDismiss, nextComposer, changed or 1)
    }
}

/**
 * Centered full-width column holding a gap, the rating as a number, a gap, a 20 dp rating bar, a
 * gap and the subtitle.
 */
fun RatingSummary(
    rating: Double,
    subtitle: AnnotatedString,
    composer: Composer,
    `$changed`: Int
) {
    composer.startRestartGroup(477954525)
    // The rating uses bits 1 to 3. With no caller info it is compared, giving 4 when it differs
    // and 2 when it is the same.
    val ratingChanged = if ((`$changed` and 14) == 0) {
        (if (composer.changed(rating)) 4 else 2) or `$changed`
    } else {
        `$changed`
    }
    // The subtitle uses bits 4 to 6 and is compared the same way, adding 32 or 16. RatingOverview
    // passes only the rating bits, so from there this comparison always runs.
    val changed = if ((`$changed` and 112) == 0) {
        ratingChanged or (if (composer.changed(subtitle)) 32 else 16)
    } else {
        ratingChanged
    }

    // Mask 91 against 18 holds only with the force bit clear and both slots reading same. For
    // example, flags 18 while skipping jump to the group end, but 20 (rating differs) masks to 16
    // and draws again.
    if ((changed and 91) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val contentModifier = androidx.compose.foundation.layout.c_2.t(Modifier.fillMaxWidth(1.0F))
        val centerHorizontally = Alignment.CenterHorizontally
        composer.startReplaceableGroup(-483455358)
        val measurePolicy: MeasurePolicy = columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer)
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val constructor = ComposeUiNode.Constructor
        // Emits one layout node, created while inserting and reused otherwise. The node gets the
        // column policy and the current composition locals before the modifier is applied.
        val materialized = modifierMaterializerOf(contentModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written to the node only on insert or when it differs from the stored
        // copy, so an unchanged recomposition skips that setter.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        materialized.invoke(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        val spacing = 8.dp
        Spacer(Modifier.height(spacing), composer, 6)
        val ratingText = rating.toString()
        val typography = AppTypography
        val headlineStyle = typography.headlineLarge
        Text(
            ratingText, Modifier.fillMaxWidth(1.0F), primaryTextColor(0.0F, composer, 3), 0L, null, null, null,
            0L, null, TextAlign.Center, 0L, 2, false, 1, 0, null, headlineStyle, composer, 48, 3120, 54776
        )
        Spacer(Modifier.height(spacing), composer, 6)
        // The rating's bits 1 to 3 shift left by 6 into bits 7 to 9, matching the rating's third
        // position in RatingBar; a same flag of 2 becomes 128.
        RatingBar(null, Modifier.size(20.dp), rating, composer, ((changed shl 6) and 0x380) or 0x30, 1)
        Spacer(Modifier.height(spacing), composer, 6)
        // The subtitle's bits 4 to 6 shift right by 3 into bits 1 to 3, because it is Text's first
        // argument here.
        Text(
            subtitle, Modifier.fillMaxWidth(1.0F).padding(horizontal = 16.dp),
            secondaryTextColor(0.0F, composer, 1), 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 2, false,
            1, 0, null, null, typography.bodyMedium, composer, ((changed shr 3) and 0xe) or 0x30, 3120, 120312
        )
        // Groups close in reverse order of opening: column content, node, then the two outer
        // groups. Leaving one open would misalign the slot table.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }

    val scopeUpdate = composer.endRestartGroup()
    scopeUpdate?.updateScope { nextComposer, _ ->
        RatingSummary(rating, subtitle, nextComposer, `$changed` or 1)
    }
}

/**
 * Entry composable. Unless defaults are already settled, it obtains ReviewListViewModel through
 * the Hilt factory from the current ViewModelStoreOwner and replaces model with it. It then
 * collects three state flows and the paging flow and renders ReviewListContent.
 */
fun ReviewListScreen(
    model: ReviewListViewModel?,
    onBackPressed: Function0<Unit>,
    composer: Composer,
    changed: Int
) {
    var model = model
    composer.startRestartGroup(1979115489)
    // Or-ing 2 marks the model slot as same, so only onBackPressed, compared by instance in bits 4
    // to 6, decides whether the 0x5b check can skip.
    var dirty = changed or 2
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.changedInstance(onBackPressed)) 32 else 16)
    }
    if ((dirty and 0x5b) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.startDefaults()
        // A set low bit means a restart whose defaults are already resolved, so the lookup is
        // skipped and the model captured by the restart lambda is used.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(1890788296)
            // Throws IllegalStateException when no owner is provided, so the screen must sit under
            // one.
            val owner = LocalViewModelStoreOwner.getCurrent(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = createHiltViewModelFactory(owner, composer)
            composer.startReplaceableGroup(1729797275)
            val extras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
            val viewModel: ViewModel = viewModel(ReviewListViewModel::class.java, owner, null, factory, extras, composer)
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            model = viewModel as ReviewListViewModel
        }
        // Clears the model's bits 1 to 3 before passing flags on, since ReviewListContent takes no
        // model argument.
        val dirtyWithoutModel = dirty and 0xe.inv()
        composer.endDefaults()
        // Reading each state's value below subscribes this scope, so a new emission recomposes the
        // screen with the cast values.
        val headerState = collectAsStateWithLifecycle(model!!.headerUiState, null, composer, 7)
        val reviewsState = collectAsStateWithLifecycle(model.reviewsUiState, null, composer, 7)
        val addReviewState = collectAsStateWithLifecycle(model.addReviewUiState as StateFlow<*>, null, composer, 7)
        val lazyPagingItems = collectAsLazyPagingItems(
            model.pagedReviews.value as Flow<PagingData<Any>>,
            null,
            composer,
            1
        )
        // onBackPressed's bits 4 to 6 shift left by 15 into bits 19 to 21, the seventh argument's
        // slot in ReviewListContent; a same flag of 16 becomes 0x80000. The action lambda built
        // with 0 is passed as the add-review action, and the one built with 1 as the item action.
        ReviewListContent(
            headerState.value as HeaderUiState,
            reviewsState.value as FilterState,
            lazyPagingItems,
            addReviewState.value as AddReviewUiState,
            ReviewListActionLambda(model, 0),
            ReviewListActionLambda(model, 1),
            onBackPressed,
            composer,
            0x240 or ((dirtyWithoutModel shl 15) and 0x380000)
        )
    }

    val scopeUpdate = composer.endRestartGroup()
    // The restart captures model after reassignment, so the defaults branch can reuse it instead
    // of looking it up again.
    scopeUpdate?.updateScope { nextComposer, _ ->
        ReviewListScreen(model, onBackPressed, nextComposer, changed or 1)
    }
}

/**
 * Remembers one coroutine scope, a modal sheet state, a show-sheet flag starting false, a
 * header-visible flag starting true, a ScrollFlagConnection wrapping the header flag, and a
 * dismiss callback. It then places the top bar, list content and sheet body into SheetScaffold,
 * with no input comparison.
 */
fun ReviewListContent(
    headerUiState: HeaderUiState,
    reviewsUiState: FilterState,
    lazyPagingItems: LazyPagingItems<*>,
    addReviewUiState: AddReviewUiState,
    onAddReviewAction: ReviewListActionLambda,
    onItemAction: ReviewListActionLambda,
    onBackPressed: Function0<Unit>,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1940439980)
    composer.startReplaceableGroup(773894976)
    composer.startReplaceableGroup(-492369756)
    val rememberedScope = composer.rememberedValue()
    val scopeCanceller = if (rememberedScope == Composer.Empty) {
        CompositionScopedCoroutineScopeCanceller(createCompositionCoroutineScope(composer)).also {
            composer.updateRememberedValue(it)
        }
    } else {
        rememberedScope
    }
    composer.endReplaceableGroup()
    val coroutineScope = (scopeCanceller as CompositionScopedCoroutineScopeCanceller).coroutineScope
    composer.endReplaceableGroup()
    // Passing true as skipPartiallyExpanded makes this sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(true, composer, 6, 2)
    composer.startReplaceableGroup(252857914)
    var showSheetValue = composer.rememberedValue()
    val equalityPolicy = structuralEqualityPolicy<Boolean>()
    if (showSheetValue == Composer.Empty) {
        showSheetValue = mutableStateOf(false, equalityPolicy)
        composer.updateRememberedValue(showSheetValue)
    }
    val showSheet = showSheetValue as MutableState<Boolean>
    composer.endReplaceableGroup()
    composer.startReplaceableGroup(252859973)
    var headerVisibleValue = composer.rememberedValue()
    if (headerVisibleValue == Composer.Empty) {
        headerVisibleValue = mutableStateOf(true, equalityPolicy)
        composer.updateRememberedValue(headerVisibleValue)
    }
    val headerVisible = headerVisibleValue as MutableState<Boolean>
    composer.endReplaceableGroup()
    composer.startReplaceableGroup(252863080)
    // The connection is built once around the header-visible state, so it keeps pointing at the
    // same state object across recompositions.
    var connectionValue = composer.rememberedValue()
    if (connectionValue == Composer.Empty) {
        connectionValue = ScrollFlagConnection(headerVisible)
        composer.updateRememberedValue(connectionValue)
    }
    val connection = connectionValue as ScrollFlagConnection
    composer.endReplaceableGroup()
    // Reading showSheet here subscribes this function, so any write to the flag recomposes it and
    // hands the new visibility to SheetScaffold.
    val isSheetVisible = showSheet.value
    composer.startReplaceableGroup(252885855)
    // The dismiss callback wraps the show-sheet flag and is created once, giving the scaffold a
    // stable instance.
    var onDismissValue = composer.rememberedValue()
    if (onDismissValue == Composer.Empty) {
        onDismissValue = SheetStateCallback(showSheet, 22)
        composer.updateRememberedValue(onDismissValue)
    }
    val onDismiss = onDismissValue as Function0<Unit>
    composer.endReplaceableGroup()
    // The content lambda receives the connection, the header flag and the show-sheet flag. The
    // body lambda gets the add-review state, its action, the scope, the sheet state and the same
    // show-sheet flag.
    SheetScaffold(
        null, sheetState, onDismiss, isSheetVisible, false, false, false, false, 0.0F, 0.0F, 0L, null,
        composableLambda(composer, -1311010283, TopBarLambda(onBackPressed, 1)),
        composableLambda(
            composer,
            -1245554509,
            HeaderContentLambda(
                connection, headerUiState, reviewsUiState, lazyPagingItems, onItemAction, headerVisible, showSheet
            )
        ),
        composableLambda(
            composer,
            -1363977849,
            SheetBodyLambda(addReviewUiState, onAddReviewAction, coroutineScope, sheetState, showSheet, 5)
        ),
        composer, 384, 28032, 4081
    )

    val scopeUpdate = composer.endRestartGroup()
    scopeUpdate?.updateScope { nextComposer, _ ->
        ReviewListContent(
            headerUiState, reviewsUiState, lazyPagingItems, addReviewUiState, onAddReviewAction, onItemAction,
            onBackPressed, nextComposer, changed or 1
        )
    }
}

/**
 * Lists sort options in a full-width LazyColumn. The highlighted option is kept in remembered
 * state, which SortOptionsLambda receives with the list and the callback.
 */
fun SortOptionsList(
    selectedOption: SettingsState,
    list: ArrayList<SettingsState>,
    onOptionSelected: ReviewItemsLambda,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1983117863)
    composer.startReplaceableGroup(-1759526054)
    // The selection is seeded from selectedOption only on first composition; a different
    // selectedOption on a later call leaves it unchanged.
    var selectionValue = composer.rememberedValue()
    if (selectionValue == Composer.Empty) {
        selectionValue = mutableStateOf(selectedOption, structuralEqualityPolicy())
        composer.updateRememberedValue(selectionValue)
    }
    val selection = selectionValue as MutableState<SettingsState>
    composer.endReplaceableGroup()
    LazyColumn(
        Modifier.fillMaxWidth(1.0F), null, null, false, null, null, null, false,
        SortOptionsLambda(list, selection, onOptionSelected, 13), composer, 6, 254
    )

    val scopeUpdate = composer.endRestartGroup()
    scopeUpdate?.updateScope { nextComposer, _ ->
        SortOptionsList(selectedOption, list, onOptionSelected, nextComposer, changed or 1)
    }
}

/**
 * Full-width primary button padded for the navigation bar inset, with a localized label and the
 * given onClick. It is skipped while onClick is the same instance.
 */
fun ReviewActionButton(onClick: Function0<Unit>, composer: Composer, changed: Int) {
    composer.startRestartGroup(571299400)
    val dirty = if ((changed and 0xe) == 0) {
        (if (composer.changedInstance(onClick)) 4 else 2) or changed
    } else {
        changed
    }
    // Mask 0xb against 2 needs the force bit clear and onClick reading same.
    if ((dirty and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // onClick's bits 1 to 3 shift left by 3 into bits 4 to 6 of the second flags argument, the
        // slot its position takes there.
        PrimaryButton(
            Modifier.navigationBarsPadding().fillMaxWidth(1.0F), null, localizedString(composer, 2131952834),
            0L, 0L, 2131231031, 0L, 0L, 0.0F, 0.0F, false, onClick, ReviewListComposables.buttonContent, composer,
            0, ((dirty shl 3) and 0x70) or 0x180, 2010
        )
    }

    val scopeUpdate = composer.endRestartGroup()
    scopeUpdate?.updateScope { nextComposer, _ ->
        ReviewActionButton(onClick, nextComposer, changed or 1)
    }
}

/**
 * Shows the paged items in a LazyColumn. While its own remembered flag is true, it also shows a
 * ReviewBottomSheet with the filter's selected option and option list. The flag starts false and
 * is given to ReviewItemsLambda.
 */
fun ReviewList(
    modifier: Modifier,
    headerUiState: HeaderUiState,
    reviewsUiState: FilterState,
    lazyPagingItems: LazyPagingItems<*>,
    onItemAction: ReviewListActionLambda,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-1067150628)
    composer.startReplaceableGroup(779102714)
    var showSortSheetValue = composer.rememberedValue()
    if (showSortSheetValue == Composer.Empty) {
        showSortSheetValue = mutableStateOf(false, structuralEqualityPolicy())
        composer.updateRememberedValue(showSortSheetValue)
    }
    val showSortSheet = showSortSheetValue as MutableState<Boolean>
    composer.endReplaceableGroup()
    val sortSheetState = rememberModalBottomSheetState(false, composer, 0, 3)
    LazyColumn(
        modifier, null, null, false, null, null, null, false,
        ReviewItemsLambda(lazyPagingItems, headerUiState, reviewsUiState, showSortSheet, 13), composer,
        changed and 0xe, 254
    )
    // Reading the flag recomposes this function when it flips. The dismiss callback is remembered
    // only inside this branch, so it is dropped when the sheet hides and created again on the next
    // show.
    if (showSortSheet.value) {
        val selectedOption = reviewsUiState.selectedOption
        composer.startReplaceableGroup(779176229)
        var onDismissValue = composer.rememberedValue()
        if (onDismissValue == Composer.Empty) {
            onDismissValue = SheetStateCallback(showSortSheet, 21)
            composer.updateRememberedValue(onDismissValue)
        }
        val onDismiss = onDismissValue as Function0<Unit>
        composer.endReplaceableGroup()
        // onItemAction sits in bits 13 to 15 here; shifting right by 3 moves it to bits 10 to 12,
        // ReviewBottomSheet's fourth slot.
        ReviewBottomSheet(
            sortSheetState, selectedOption, reviewsUiState.options, onItemAction, onDismiss, composer,
            0x6200 or ((changed shr 3) and 0x1c00)
        )
    }

    val scopeUpdate = composer.endRestartGroup()
    scopeUpdate?.updateScope { nextComposer, _ ->
        ReviewList(modifier, headerUiState, reviewsUiState, lazyPagingItems, onItemAction, nextComposer, changed or 1)
    }
}

/**
 * A 48 dp row padded 16 dp on each side, laid out as a constraint layout whose children
 * OptionRowLambda composes from the text, the flags and the selected value.
 */
fun SortOptionRow(
    modifier: Modifier?,
    text: String,
    selected: Boolean,
    onClick: OptionClickLambda,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-1976306987)
    // Or-ing 6 marks the modifier slot static, so the modifier never forces a recomposition; text
    // and selected are compared by value, onClick by instance.
    var dirty = changed or 6
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.changed(text)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.changed(selected)) 256 else 128)
    }
    val dirtyWithClick = if ((changed and 0x1c00) == 0) {
        dirty or (if (composer.changedInstance(onClick)) 2048 else 1024)
    } else {
        dirty
    }
    val currentModifier: Modifier?
    if ((dirtyWithClick and 0x16db) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
        currentModifier = modifier
    } else {
        // The row is built on a fresh Modifier rather than the argument, and that value becomes
        // currentModifier for the restart; on skip the argument is carried over instead.
        currentModifier = Modifier
        val rowModifier = androidx.compose.foundation.a_2.e(currentModifier, null, false, onClick, 7)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(1.0F)
            .height(48.dp)
        composer.startReplaceableGroup(-270267587)
        composer.startReplaceableGroup(-3687241)
        val measurerValue = composer.rememberedValue()
        val measurerSlot =
            if (measurerValue == Composer.Empty) io.intercom.android.sdk.activities.a_2.f(composer) else measurerValue
        composer.endReplaceableGroup()
        val measurer = measurerSlot as Measurer
        composer.startReplaceableGroup(-3687241)
        val scopeValue = composer.rememberedValue()
        val scopeSlot =
            if (scopeValue == Composer.Empty) io.intercom.android.sdk.activities.a_2.e(composer) else scopeValue
        composer.endReplaceableGroup()
        val constraintScope = scopeSlot as ConstraintLayoutScope
        composer.startReplaceableGroup(-3687241)
        var remeasureState = composer.rememberedValue()
        if (remeasureState == Composer.Empty) {
            remeasureState = mutableStateOf(false, structuralEqualityPolicy())
            composer.updateRememberedValue(remeasureState)
        }
        composer.endReplaceableGroup()
        val policyPair = rememberConstraintLayoutMeasurePolicy(
            constraintScope,
            remeasureState as MutableState<Boolean>,
            measurer,
            composer
        )
        val measurePolicy = policyPair.first as MeasurePolicy
        val onHelpersChanged = policyPair.second as Function0<Unit>
        MultiMeasureLayout(
            rowModifier.semantics(false, DesignInfoLambda(measurer, 21)),
            composableLambda(
                composer,
                -819894182,
                OptionRowLambda(constraintScope, onHelpersChanged, text, dirtyWithClick, selected)
            ),
            measurePolicy,
            composer,
            48
        )
        composer.endReplaceableGroup()
    }

    val scopeUpdate = composer.endRestartGroup()
    scopeUpdate?.updateScope { nextComposer, _ ->
        SortOptionRow(currentModifier, text, selected, onClick, nextComposer, changed or 1)
    }
}

/**
 * Builds a subtitle from the two optional count texts and passes it with the rating to
 * RatingSummary. It is skipped when the rating and both texts read unchanged.
 */
fun RatingOverview(
    rating: Double,
    firstCountText: UiText?,
    secondCountText: UiText?,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-712760055)
    var dirty = if ((changed and 0xe) == 0) {
        (if (composer.changed(rating)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.changed(firstCountText)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.changed(secondCountText)) 256 else 128)
    }
    // 0x2db against 146 expects 2, 16 and 128 in the three slots, with the force bit clear.
    if ((dirty and 0x2db) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceableGroup(-379741345)
        val builder = AnnotatedString.Builder()
        composer.startReplaceableGroup(-379740553)
        if (firstCountText != null) {
            builder.append(firstCountText.asString(composer))
        }
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(-379736240)
        if (secondCountText != null) {
            // The bullet separator is added only when something already precedes it. Texts A and B
            // give "A • B", only B gives "B", and both null give an empty subtitle.
            if (builder.length > 0) {
                builder.append(" ")
                builder.append("\u2022")
                builder.append(" ")
            }
            builder.append(secondCountText.asString(composer))
        }
        composer.endReplaceableGroup()
        val subtitle = builder.toAnnotatedString()
        composer.endReplaceableGroup()
        // Only the rating's bits are passed on. The subtitle slot stays zero, so RatingSummary
        // compares the freshly built string itself.
        RatingSummary(rating, subtitle, composer, dirty and 0xe)
    }

    val scopeUpdate = composer.endRestartGroup()
    scopeUpdate?.updateScope { nextComposer, _ ->
        RatingOverview(rating, firstCountText, secondCountText, nextComposer, changed or 1)
    }
}
