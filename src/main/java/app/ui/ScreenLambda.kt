/*
 * Packs many small screen and list-item bodies into one four-argument function object. Its invoke
 * switches on kind and reads the two stored values from captured and extra. Most branches treat p3
 * as the Compose Composer and p4 as the caller's changed flags, and emit UI through the runtime's
 * group, remember and node calls. Kind 2 instead decides whether a pan or zoom gesture is consumed
 * and returns that Boolean. The typed constructors fix kind for four cases, the general
 * constructor reaches the rest, and any kind outside 0–28 runs the article-list body. Each group
 * or node opened must be closed in reverse order so the composer's slot table stays consistent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider
import androidx.paging.compose.LazyPagingItems
import app.actions.ActionLambda
import app.articledata.ArticleItem
import app.articlelist.ArticlesScreen
import app.articles.ArticleCard
import app.articles.ArticlesViewModel
import app.bindings.BindingLambda
import app.blocks.StatusSection
import app.blocks.VerticalSpace
import app.build.BuildFlavor
import app.cards.HistoryCard
import app.clicks.EntryClickLambda
import app.common.LandingScreen
import app.common.OnLifecycleEvent
import app.counter.CounterState
import app.ui.compose2.AppColors
import app.design.AppTextStyles
import app.design.PrimaryButton
import app.detail.DetailViewModel
import app.details.DetailsContent
import app.details.DetailsHeader
import app.details.DetailsUiState
import app.events.EventHandlers
import app.events.EventLambda
import app.events.ModifierLambda
import app.explore.ExploreScreen
import app.feed.FeedItem
import app.feedui.FeedRow
import app.flavor.AppFlavor
import app.formatting.timeLabel
import app.forms.FormViewModel
import app.formsui.FormIntroScreen
import app.formsui.FormScreen
import app.gallery.GalleryImage
import app.grid.GridColumns
import app.grid.GridItemScope
import app.grid.PageGrid
import app.handlers.MenuClickLambda
import app.handlers.ResultParser
import app.history.HistoryEntry
import app.images.RemoteImage
import app.info.InfoScreen
import app.lambdas.DataLambda
import app.listing.ListingSection
import app.lists.ListLambda
import app.loading.FailedState
import app.loading.LoadActions
import app.loading.LoadOptions
import app.loading.LoadState
import app.loading.LoadedContent
import app.loading.LoadedState
import app.loading.LoadingState
import app.loading.LoadingView
import app.menu.MenuEntry
import app.menuactions.MenuActions
import app.navhost.NavigationHandle
import app.navhost.NavigationHost
import app.navigation.AppNavigator
import app.options.OptionItem
import app.overview.OverviewNavigator
import app.overview.OverviewViewModel
import app.pages.PageTile
import app.posts.PostItem
import app.postsui.PostCard
import app.profile.ProfileAction
import app.profile.ProfileBanner
import app.profile.ProfileHeader
import app.profile.ProfileItem
import app.profile.ProfileLink
import app.profile.ProfileSection
import app.profileui.ProfileActionRow
import app.profileui.ProfileBannerCard
import app.profileui.ProfileHeaderText
import app.profileui.ProfileLinkRow
import app.reports.ReportsNavigator
import app.reports.ReportsViewModel
import app.reportsui.ReportsScreen
import app.results.ResultData
import app.resultsui.ResultScreen
import app.routes.RouteLambda
import app.routing.RouteActions
import app.routing.RouteCallback
import app.rows.MenuRow
import app.screens.OverviewScreen
import app.selection.SelectionHandler
import app.settings.SettingsLambda
import app.settingsui.SettingsScreen
import app.shared.DetailScreen
import app.shared.cornerBorder
import app.status.StatusInfo
import app.tabs.TabsState
import app.data.config.ResourceText
import app.tiles.TileCard
import app.timeline.TimelineEntry
import app.timeline.TimelineItem
import app.timeline.TimelineSection
import app.timeline.TimelineState
import app.timelineui.TimelineEntryRow
import app.timelineui.TimelineSectionRow
import app.welcome.WelcomeScreen
import app.widgets.ErrorState
import app.widgets.OptionRow
import app.zoom.GestureUpdateJob
import app.zoom.ZoomBehavior
import app.zoom.ZoomController
import app.zoom.ZoomJob
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Several composable lambdas in one class; kind picks the body, captured and extra hold its captured values.
class ScreenLambda : Lambda<Any?>, Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Selects the body that invoke runs. Values 0 to 28 have their own branches, and any other
     * value falls through to the paged article list.
     */
    @JvmField
    val kind: Int

    /**
     * The first stored value, which each branch casts to the type it needs, such as a list, a
     * paging source, a view model or a zoom controller. extra is the second stored value and is
     * handled the same way. If either value has the wrong type for the chosen kind, invoke fails
     * with ClassCastException on its first call.
     */
    @JvmField
    val captured: Any?

    @JvmField
    val extra: Any?

    constructor(state: CounterState, onClick: Function0<*>) : super(4) {
        // Kind 1 shows the counter text, or a button that runs onClick.
        kind = 1
        captured = state
        extra = onClick
    }

    /**
     * Kind 17 renders paged feed rows and passes onClick into each row's action.
     */
    constructor(items: LazyPagingItems<*>, onClick: Function3<*, *, *, *>) : super(4) {
        kind = 17
        captured = items
        extra = onClick
    }

    /**
     * General form for every other body. The caller must pair kind with a captured and extra of
     * exactly the types that kind's branch casts to.
     */
    constructor(captured: Any?, kind: Int, extra: Any?) : super(4) {
        this.kind = kind
        this.captured = captured
        this.extra = extra
    }

    constructor(items: List<*>, onEvent: Function1<*, *>) : super(4) {
        // Kind 16 renders profile items and uses onEvent for links, actions and banners.
        kind = 16
        captured = items
        extra = onEvent
    }

    /**
     * Lazy-list row for kind 22: draws the MenuEntry at position from captured through MenuRow,
     * with a click lambda built on the MenuActions in extra. Worked skip test: with caller flags
     * 128 and an unchanged scope and position, dirty becomes 128 or 2 or 16 = 146, which matches
     * under the mask, so the row is skipped while the composer is skipping. With caller flags 0
     * the value is 18, so the row is drawn.
     */
    private fun renderListItem(item: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val itemScope = item as LazyItemScope
        val position = (index as Number).toInt()
        val itemComposer = composer as Composer
        val changedFlags = (changed as Number).toInt()
        // The bits under 0xe belong to the scope argument. When the caller left them at zero, the
        // scope is compared here, giving 4 if it changed and 2 if not.
        val dirty = if ((changedFlags and 0xe) == 0) {
            (if (itemComposer.changed(itemScope)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        // The index bits under 0x70 are filled the same way, with 32 or 16. The 0x2db mask then
        // tests the scope bits as well as the index, unlike the 0x2d1 bodies, which test the index
        // alone.
        if (((if ((changedFlags and 0x70) == 0) dirty or (if (itemComposer.changed(position)) 32 else 16) else dirty) and 0x2db) == 146
            && itemComposer.skipping
        ) {
            itemComposer.skipToGroupEnd()
        } else {
            // Throws if position lies outside captured or if the element is not a MenuEntry.
            val entry = (captured as List<*>)[position] as MenuEntry
            itemComposer.startReplaceableGroup(-1862781868)
            MenuRow(0, itemComposer, null, entry.title.asString(itemComposer), MenuClickLambda(extra as MenuActions, 24, entry), entry.icon)
            itemComposer.endReplaceableGroup()
        }
        return Unit
    }

    /**
     * Body for kind 24, driven by a Boolean target state in p2. True shows the header of the
     * captured content, and false shows its rows with the row style and action from the
     * DetailsUiState in extra. Each branch opens a differently keyed group, so switching replaces
     * one subtree with the other rather than reusing slots.
     */
    private fun renderAnimatedContent(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val showHeader = p2 as Boolean
        val composer = p3 as Composer
        val uiState = extra as DetailsUiState
        val content = captured as DetailsContent
        if (showHeader) {
            composer.startReplaceableGroup(-1165975679)
            DetailsHeader(null, content.header, uiState.headerStyle, composer, 0)
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-1165822508)
            ListingSection(null, content.rows, uiState.rowStyle, uiState.rowAction, composer, 64)
            composer.endReplaceableGroup()
        }
        return Unit
    }

    /**
     * Kind 25, a paged post list. A 16 dp spacer sits only above index 0, then the post card with
     * 16 dp side padding, then another 16 dp spacer below every item. Three items therefore get
     * four spacers. A null placeholder item is passed to the card unchanged.
     */
    private fun renderLazyItems(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        // Only the index bits are tested here. With caller flags 128 and an unchanged index the
        // value is 128 or 16 = 144, which passes the 0x2d1 mask, so the item is skipped while the
        // composer is skipping.
        if (((if ((changed and 0x70) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed) and 0x2d1) == 144
            && composer.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            // The index-0 spacer sits in its own group, so whether it appears on recomposition
            // does not shift the slots of the card after it.
            composer.startReplaceableGroup(-1497926784)
            if (index == 0) {
                VerticalSpace(16, composer, 6)
            }
            composer.endReplaceableGroup()
            PostCard(
                Modifier.padding(horizontal = 16.dp),
                (captured as LazyPagingItems<*>)[index] as PostItem?,
                extra as RouteCallback,
                composer,
                6,
                0,
            )
            VerticalSpace(16, composer, 6)
        }
        return Unit
    }

    /**
     * Kind 27 shows the welcome screen, with captured as its callback and extra as the navigator.
     * p1, p2 and p4 are not read.
     */
    private fun renderRoute(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val composer = p3 as Composer
        val navigator = extra as AppNavigator
        WelcomeScreen(null, captured as Function0<*>, navigator, composer, 0)
        return Unit
    }

    /**
     * Kind 28 maps the LoadState in p2 to a loading view, an error view with retry, the loaded
     * content, or an empty group for any other state. The checks run in that order, so a loading
     * state is never tested as failed or loaded.
     */
    private fun renderDataState(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val dataState = p2 as LoadState
        val composer = p3 as Composer
        if (dataState is LoadingState) {
            composer.startReplaceableGroup(-48621510)
            LoadingView(composer, 0)
            composer.endReplaceableGroup()
        } else {
            val isFailed = dataState is FailedState
            val actions = captured as LoadActions
            if (isFailed) {
                composer.startReplaceableGroup(-48509414)
                // The failed view takes its retry action from the captured LoadActions.
                ErrorState(null, ResourceText(2131951779), ResourceText(2131951777), -1, actions.retry, composer, 29184, 1)
                composer.endReplaceableGroup()
            } else if (dataState is LoadedState) {
                composer.startReplaceableGroup(-48034122)
                val options = extra as LoadOptions
                // The loaded callback is cached in the slot table and rebuilt only when the
                // actions object differs from the stored one. Otherwise LoadedContent receives the
                // same function on every recomposition.
                composer.startReplaceableGroup(-140093738)
                val invalid = composer.changed(actions)
                var callback = composer.rememberedValue()
                if (invalid || callback == Composer.Empty) {
                    callback = DataLambda(actions, 7)
                    composer.updateRememberedValue(callback)
                }
                val onAction = callback as Function1<*, *>
                composer.endReplaceableGroup()
                LoadedContent(dataState.data, options.config, onAction, composer, 72)
                composer.endReplaceableGroup()
            } else {
                // Unknown states still open and close an empty group, so one group stands at this
                // position whichever branch runs.
                composer.startReplaceableGroup(-47834761)
                composer.endReplaceableGroup()
            }
        }
        return Unit
    }

    /**
     * Dispatches on kind. For the composable bodies, p1 is the scope or receiver, p2 the item
     * index, page, target state or back-stack entry, p3 the Composer and p4 the caller's changed
     * flags. Kind 2 reads a centroid, pan, zoom factor and time instead. Every branch returns Unit
     * except kind 2, which returns whether the gesture was consumed.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (kind) {
            // Kind 0 hosts a navigation destination. extra is a State whose list is searched from
            // the end for an entry equal to p2, so among duplicates the last one wins. If nothing
            // matches, nothing is composed.
            0 -> {
                val scope = p1 as AnimatedContentScope
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                val visibleEntries = (extra as State<*>).value as List<*>
                val current = visibleEntries.lastOrNull { entry == it } as NavBackStackEntry?
                if (current != null) {
                    // The destination content is wrapped as a keyed composable lambda and provided
                    // with the entry's owners and the captured SaveableStateHolder.
                    val content = composableLambda(composer, -1425390790, ContentLambda(current, scope, 1))
                    LocalOwnersProvider(current, captured as SaveableStateHolder, content, composer, 456)
                }
                Unit
            }
            // Kind 1: when p2 is true, the centered count text from the captured CounterState.
            // Otherwise, a full-width button that calls extra. The two branches sit under
            // different group keys.
            1 -> {
                val visible = p2 as Boolean
                val composer = p3 as Composer
                if (visible) {
                    composer.startReplaceableGroup(158004613)
                    val modifier = Modifier.fillMaxWidth(1.0f).padding(vertical = 8.dp)
                    // The count is turned into a string and passed as the only format argument of
                    // the string resource.
                    val text = stringResource(2131951655, arrayOf<Any>((captured as CounterState).count.toString()), composer)
                    val style = AppTextStyles.body
                    Text(
                        text, modifier, AppColors.textColor(composer), 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0,
                        false, 0, 0, null, style, composer, 48, 0, 65016,
                    )
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(158692379)
                    PrimaryButton(
                        Modifier.fillMaxWidth(1.0f), false, stringResource(composer, 2131951656), null,
                        extra as Function0<*>, composer, 6, 10,
                    )
                    composer.endReplaceableGroup()
                }
                Unit
            }
            // Kind 2 is a gesture callback, not a composable. It decides whether to handle the
            // gesture and, if it does, launches the update on the CoroutineScope in extra.
            2 -> {
                val centroid = p1 as Offset
                val pan = p2 as Offset
                val zoom = (p3 as Number).toFloat()
                val timeMillis = (p4 as Number).toLong()
                val state = captured as ZoomController
                // A decision already stored on the controller is reused as is. Only a null value
                // runs the checks below, and their result is then stored.
                val cached = state.consumesGesture
                var consume: Boolean
                if (cached != null) {
                    consume = cached
                } else {
                    // A pan is left to the parent when the content is not zoomed or is already at the edge it moves toward.
                    consume = true
                    // A pinch, meaning any zoom factor other than 1, is always consumed. Only a
                    // pure pan can be passed on.
                    if (zoom == 1.0f) {
                        // At scale 1 the content is not zoomed, so every pure pan is left to the
                        // parent.
                        if (state.scale != 1.0f) {
                            // Direction comes from the ratio of horizontal to vertical movement.
                            // Pan (-30, 5) gives 6 and counts as horizontal. Pan (2, 10) gives 0.2
                            // and counts as vertical. Pan (10, 10) gives 1, which is neither, so
                            // it stays consumed. Zero y gives infinity, read as horizontal. Both
                            // zero gives NaN, which fails both tests and leaves consume true.
                            val ratio = abs(pan.x) / abs(pan.y)
                            if (ratio > 3.0f) {
                                val panX = pan.x
                                val offsetX = state.horizontalOffset
                                // A leftward pan with the offset already at its lower bound, or a
                                // rightward pan at its upper bound, cannot move the content
                                // further, so the gesture is released.
                                if (panX < 0.0f && offsetX.value == offsetX.lowerBound) {
                                    consume = false
                                }
                                if (pan.x > 0.0f && offsetX.value == offsetX.upperBound) {
                                    consume = false
                                }
                            } else if (ratio < 0.33) {
                                val panY = pan.y
                                val offsetY = state.verticalOffset
                                // The vertical case mirrors this against the vertical offset's
                                // bounds.
                                if (panY < 0.0f && offsetY.value == offsetY.lowerBound) {
                                    consume = false
                                }
                                if (pan.y > 0.0f && offsetY.value == offsetY.upperBound) {
                                    consume = false
                                }
                            }
                        } else {
                            consume = false
                        }
                    }
                    // Stored so that later calls take the cached path at the top of this branch.
                    state.consumesGesture = consume
                }
                if (consume) {
                    // The job receives zoom, pan, centroid, time and the controller, and it is
                    // launched only for consumed gestures.
                    val job = GestureUpdateJob(zoom, pan, centroid, timeMillis, state, null)
                    (extra as CoroutineScope).launch(block = job)
                }
                consume
            }
            // Kind 3 renders one gallery page. p2 selects the image from the list in extra, shown
            // with ContentScale.Fit over the full page, with a zoom modifier built from the
            // captured controller. A page number outside the list throws.
            3 -> {
                val page = (p2 as Number).toInt()
                val composer = p3 as Composer
                val modifier = Modifier.fillMaxWidth(1.0f).fillMaxHeight(1.0f)
                val behavior = ZoomBehavior.DEFAULT
                val zoom = captured as ZoomController
                val zoomJob = ZoomJob(zoom, null)
                RemoteImage(
                    modifier.composed(factory = ModifierLambda(1, zoomJob, zoom, behavior, true)),
                    ((extra as List<*>)[page] as GalleryImage).url,
                    false, null, null, null, null, ContentScale.Fit, composer, 12582912, 124,
                )
                Unit
            }
            // Kinds 4, 5, 7, 9, 10, 15, 18, 20, 23, 26 and 27 each show a whole screen built from
            // the two stored values and read only the composer from the arguments.
            4 -> {
                val composer = p3 as Composer
                OverviewScreen(null, null, captured as OverviewViewModel, extra as OverviewNavigator, composer, 0)
                Unit
            }
            5 -> {
                val composer = p3 as Composer
                ArticlesScreen(null, null, captured as ArticlesViewModel, extra as AppNavigator, composer, 0)
                Unit
            }
            // Kind 6, paged history cards. A null item from the paging source still draws a card,
            // with empty texts, no badge and no highlight.
            6 -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                if (((if ((changed and 0x70) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed) and 0x2d1) == 144
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val entry = (captured as LazyPagingItems<*>)[index] as HistoryEntry?
                    val title = entry?.title ?: ""
                    val subtitle = entry?.subtitle ?: ""
                    val status = entry?.status
                    // The status is resolved inside its own group because asString takes the
                    // composer, and it is called only when a status exists.
                    composer.startReplaceableGroup(1458793608)
                    val statusText = status?.asString(composer)
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(1458795372)
                    val detail: String?
                    if (entry == null) {
                        detail = null
                    } else {
                        // Each path of the place check closes the inner group itself before going
                        // on, so every start meets exactly one end whichever branch runs.
                        composer.startReplaceableGroup(-1058024132)
                        composer.startReplaceableGroup(628963617)
                        val place = entry.place
                        val placeName: String
                        if (place == null) {
                            composer.endReplaceableGroup()
                            placeName = ""
                        } else {
                            composer.endReplaceableGroup()
                            placeName = place.name
                        }
                        val time = timeLabel(entry, composer)
                        // The detail line joins place and time with a bullet only when both are
                        // non-empty. Place Park and time 10:30 give "Park • 10:30". An empty place
                        // gives an empty detail rather than the time alone.
                        if (placeName.length > 0 && time.length > 0) {
                            detail = placeName + " \u2022 " + time
                            composer.endReplaceableGroup()
                        } else {
                            composer.endReplaceableGroup()
                            detail = ""
                        }
                    }
                    composer.endReplaceableGroup()
                    // The click lambda is given the entry, which may be null, together with the
                    // handler from extra.
                    HistoryCard(
                        null, title, subtitle, statusText ?: "", detail ?: "", entry?.badge,
                        entry?.isHighlighted ?: false, EntryClickLambda(entry, 14, extra as Function3<*, *, *, *>), composer, 0,
                    )
                }
                Unit
            }
            7 -> {
                val composer = p3 as Composer
                ExploreScreen(null, null, captured as RouteCallback, extra as EventHandlers, composer, 0)
                Unit
            }
            // Kind 8, timeline items, each inside a card-coloured column with corner borders. The
            // item comes from captured, while the spacing checks read state.items from extra at
            // index - 1 and index + 1.
            8 -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val dirty = if ((changed and 0xe) == 0) {
                    (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if (((if ((changed and 0x70) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty) and 0x2db) == 146
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // Throws if index lies past captured or if the element is not a TimelineItem.
                    val item = (captured as List<*>)[index] as TimelineItem
                    composer.startReplaceableGroup(1646401683)
                    val isSection = item is TimelineSection
                    val start = Alignment.Start
                    val shape = RectangleShape
                    val state = extra as TimelineState
                    if (isSection) {
                        composer.startReplaceableGroup(1646424064)
                        val horizontal = 16f
                        // The border is drawn for the section's own corners, then a rectangular
                        // background in the same card colour.
                        val modifier = cornerBorder(
                            Modifier.padding(horizontal = horizontal.dp),
                            (item as TimelineSection).corners,
                            AppColors.cardColor(composer),
                        ).background(AppColors.cardColor(composer), shape)
                        // Emits a Column node step by step. It opens the layout group, creates the
                        // node on first insertion or reuses it otherwise, and sets the measure
                        // policy, composition locals and key hash. It then runs the modifier
                        // materializer, adds the children, and closes the node and groups in
                        // reverse order.
                        composer.startReplaceableGroup(-483455358)
                        val measurePolicy = columnMeasurePolicy(Arrangement.Top, start, composer)
                        composer.startReplaceableGroup(-1323940314)
                        val keyHash = composer.compoundKeyHash
                        val localMap = composer.currentCompositionLocalMap
                        val factory = ComposeUiNode.Constructor
                        val columnContent = modifierMaterializerOf(modifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                        // The key hash is written only on insertion or when it differs from the
                        // value remembered at this slot. This avoids updating the node again on
                        // every recomposition.
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            composer.updateRememberedValue(keyHash)
                            composer.apply(keyHash, setKeyHash)
                        }
                        columnContent(SkippableUpdater(composer), composer, 0)
                        composer.startReplaceableGroup(2058660585)
                        composer.startReplaceableGroup(524631000)
                        // A section directly after an entry gets 8 dp above it. At index 0,
                        // getOrNull(-1) gives null, so the first item never gets this spacer.
                        if (state.items.getOrNull(index - 1) is TimelineEntry) {
                            VerticalSpace(8, composer, 6)
                        }
                        composer.endReplaceableGroup()
                        TimelineSectionRow(Modifier.padding(horizontal = horizontal.dp), item, composer, 6)
                        VerticalSpace(8, composer, 6)
                        composer.endReplaceableGroup()
                        // Closes the node first, then the two layout groups and the section group,
                        // matching the order in which they were opened.
                        composer.endNode()
                        composer.endReplaceableGroup()
                        composer.endReplaceableGroup()
                        composer.endReplaceableGroup()
                    } else if (item is TimelineEntry) {
                        composer.startReplaceableGroup(1647197917)
                        val modifier = cornerBorder(
                            Modifier.padding(horizontal = 16.dp),
                            item.corners,
                            AppColors.cardColor(composer),
                        ).background(AppColors.cardColor(composer), shape)
                        composer.startReplaceableGroup(-483455358)
                        val measurePolicy = columnMeasurePolicy(Arrangement.Top, start, composer)
                        composer.startReplaceableGroup(-1323940314)
                        val keyHash = composer.compoundKeyHash
                        val localMap = composer.currentCompositionLocalMap
                        val factory = ComposeUiNode.Constructor
                        val columnContent = modifierMaterializerOf(modifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            composer.updateRememberedValue(keyHash)
                            composer.apply(keyHash, setKeyHash)
                        }
                        columnContent(SkippableUpdater(composer), composer, 0)
                        composer.startReplaceableGroup(2058660585)
                        composer.startReplaceableGroup(524657878)
                        // An entry that follows another entry gets 4 dp above it. The last item,
                        // which has no element at index + 1, gets 8 dp below.
                        if (state.items.getOrNull(index - 1) is TimelineEntry) {
                            VerticalSpace(4, composer, 6)
                        }
                        composer.endReplaceableGroup()
                        TimelineEntryRow(null, item, composer, 0)
                        composer.startReplaceableGroup(524667147)
                        if (state.items.getOrNull(index + 1) == null) {
                            VerticalSpace(8, composer, 6)
                        }
                        composer.endReplaceableGroup()
                        composer.endReplaceableGroup()
                        composer.endNode()
                        composer.endReplaceableGroup()
                        composer.endReplaceableGroup()
                        composer.endReplaceableGroup()
                    } else {
                        // Items that are neither sections nor entries produce only an empty group.
                        composer.startReplaceableGroup(1648043070)
                        composer.endReplaceableGroup()
                    }
                    composer.endReplaceableGroup()
                }
                Unit
            }
            9 -> {
                val composer = p3 as Composer
                DetailScreen(null, null, captured as EventLambda, extra as DetailViewModel, composer, 0)
                Unit
            }
            10 -> {
                val composer = p3 as Composer
                ReportsScreen(null, null, captured as ReportsViewModel, extra as ReportsNavigator, composer, 0)
                Unit
            }
            // Kind 11, text option rows from a string list. The tap callback is remembered and
            // rebuilt only when the handler in extra or the option text compares as changed.
            11 -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val dirty = if ((changed and 0xe) == 0) {
                    (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if (((if ((changed and 0x70) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty) and 0x2db) == 146
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val option = (captured as List<*>)[index] as String
                    composer.startReplaceableGroup(-2008392832)
                    composer.startReplaceableGroup(627952973)
                    val onChoice = extra as ChoiceLambda
                    val invalid = composer.changed(onChoice) or composer.changed(option)
                    var callback = composer.rememberedValue()
                    if (invalid || callback == Composer.Empty) {
                        callback = ActionLambda(onChoice, 21, option)
                        composer.updateRememberedValue(callback)
                    }
                    val onClick = callback as Function0<*>
                    composer.endReplaceableGroup()
                    OptionRow(2131231135, 0, composer, null, option, onClick)
                    composer.endReplaceableGroup()
                }
                Unit
            }
            // Kind 12, option rows with an icon and a label from each OptionItem. A new click
            // lambda built on the ListLambda in extra is passed each time the row composes.
            12 -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val dirty = if ((changed and 0xe) == 0) {
                    (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if (((if ((changed and 0x70) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty) and 0x2db) == 146
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val option = (captured as List<*>)[index] as OptionItem
                    composer.startReplaceableGroup(-1201697634)
                    OptionRow(option.icon, 0, composer, null, option.label.asString(composer), ActionLambda(extra as ListLambda, 22, option))
                    composer.endReplaceableGroup()
                }
                Unit
            }
            // Kind 13, grid cells. Each is a tile card whose click goes through the
            // SelectionHandler in extra. The receiver is a grid item scope rather than a lazy-list
            // scope, but the skip test is the same.
            13 -> {
                val itemScope = p1 as GridItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val dirty = if ((changed and 0xe) == 0) {
                    (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if (((if ((changed and 0x70) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty) and 0x2db) == 146
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val tile = (captured as List<*>)[index] as PageTile
                    composer.startReplaceableGroup(281082108)
                    TileCard(tile, ActionLambda(extra as SelectionHandler, 25, tile), composer, 56)
                    composer.endReplaceableGroup()
                }
                Unit
            }
            // Kind 14, one pager page. Page 0 shows the first tab's content and every other page
            // number shows the second. The grid has 16 dp gaps both ways, 16 dp side padding and
            // 24 dp top padding.
            14 -> {
                val page = (p2 as Number).toInt()
                val composer = p3 as Composer
                val tabs = captured as TabsState
                val content = if (page == 0) tabs.first else tabs.second
                val columns = GridColumns()
                val spacing = 16f
                PageGrid(
                    columns, null, null, PaddingValues(start = spacing.dp, top = 24.dp, end = spacing.dp), false,
                    Arrangement.spacedBy(spacing.dp), Arrangement.spacedBy(spacing.dp), null, false,
                    ListLambda(content, 22, extra as SelectionHandler), composer, 1769472,
                )
                Unit
            }
            15 -> {
                val composer = p3 as Composer
                FormScreen(null, null, null, null, captured as FormViewModel, extra as RouteActions, composer, 0)
                Unit
            }
            // Kind 16, the profile list. Links, actions and banners get click lambdas built on the
            // Function1 in extra. Headers are text only, and any other item yields an empty group.
            16 -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val dirty = if ((changed and 0xe) == 0) {
                    (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if (((if ((changed and 0x70) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty) and 0x2db) == 146
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val item = (captured as List<*>)[index] as ProfileItem
                    composer.startReplaceableGroup(2135960885)
                    val isLink = item is ProfileLink
                    val onEvent = extra
                    if (isLink) {
                        composer.startReplaceableGroup(2136184828)
                        val link = item as ProfileLink
                        ProfileLinkRow(link, ActionLambda(onEvent as Function1<*, *>, link), composer, 0)
                        // After a link, 16 dp of space follows when its id equals the
                        // PersonalSettings section hash. It also follows when the id equals the
                        // Support section hash and the flavor is PlacesApp. All other links get
                        // none.
                        if (link.id != ProfileSection.PersonalSettings.hashCode()) {
                            val hashCode = ProfileSection.Support.hashCode()
                            if (link.id == hashCode) {
                                val flavor = BuildFlavor.current
                                if (flavor == AppFlavor.PlacesApp) {
                                    VerticalSpace(16, composer, 6)
                                }
                            }
                        } else {
                            VerticalSpace(16, composer, 6)
                        }
                        composer.endReplaceableGroup()
                    } else if (item is ProfileAction) {
                        composer.startReplaceableGroup(2136661391)
                        ProfileActionRow(null, ActionLambda(onEvent as Function1<*, *>, item), composer, 0)
                        composer.endReplaceableGroup()
                    } else {
                        val isHeader = item is ProfileHeader
                        if (isHeader) {
                            composer.startReplaceableGroup(2136813508)
                            // Headers get 20 dp of space above and 12 dp below.
                            VerticalSpace(20, composer, 6)
                            ProfileHeaderText(Modifier.padding(horizontal = 16.dp), (item as ProfileHeader).title, composer, 6)
                            VerticalSpace(12, composer, 6)
                            composer.endReplaceableGroup()
                        } else if (item is ProfileBanner) {
                            composer.startReplaceableGroup(2137104164)
                            // Banners get 16 dp above and nothing below.
                            VerticalSpace(16, composer, 6)
                            ProfileBannerCard(
                                Modifier.padding(horizontal = 16.dp), item,
                                ActionLambda(onEvent as Function1<*, *>, item), composer, 6,
                            )
                            composer.endReplaceableGroup()
                        } else {
                            composer.startReplaceableGroup(2137386047)
                            composer.endReplaceableGroup()
                        }
                    }
                    composer.endReplaceableGroup()
                }
                Unit
            }
            // Kind 17, paged feed rows. The second argument is true for every row but the last:
            // with 5 items, index 3 gives 3 < 4 and index 4 gives false. A null placeholder item
            // is passed through as is.
            17 -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                if (((if ((changed and 0x70) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed) and 0x2d1) == 144
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val items = captured as LazyPagingItems<*>
                    val feedItem = items[index] as FeedItem?
                    FeedRow(feedItem, index < items.itemCount - 1, ActionLambda(feedItem, extra as Function3<*, *, *, *>), composer, 8)
                }
                Unit
            }
            18 -> {
                val composer = p3 as Composer
                // The settings action wraps the NavigationHandle held in extra.
                val settingsAction = SettingsLambda(extra as NavigationHandle, 0)
                SettingsScreen(null, captured as NavigationLambda, settingsAction, composer, 0)
                Unit
            }
            // Kind 19, a result destination. Two MutableStates, one for result data and one for a
            // message, start as null and are kept across recompositions. Both go, with the scope
            // and entry, to the ON_RESUME lifecycle handler, and the screen reads their current
            // values.
            19 -> {
                val scope = p1 as AnimatedContentScope
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                composer.startReplaceableGroup(-682935848)
                // Only the first composition finds Composer.Empty here and creates the state.
                // Later compositions reuse it, so values written to it survive recomposition.
                var resultState = composer.rememberedValue()
                val empty = Composer.Empty
                if (resultState == empty) {
                    resultState = mutableStateOf(null, structuralEqualityPolicy())
                    composer.updateRememberedValue(resultState)
                }
                val result = resultState as MutableState<*>
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-682932655)
                var messageState = composer.rememberedValue()
                if (messageState == empty) {
                    messageState = mutableStateOf(null, structuralEqualityPolicy())
                    composer.updateRememberedValue(messageState)
                }
                val message = messageState as MutableState<*>
                composer.endReplaceableGroup()
                OnLifecycleEvent(Lifecycle.Event.ON_RESUME, null, EventLambda(scope, entry, result, message), composer, 6)
                // Reading value during composition subscribes this body to both states, so setting
                // either one recomposes the screen.
                val resultValue = result.value as ResultData?
                val messageValue = message.value as String?
                composer.startReplaceableGroup(-682912152)
                // The result callback is rebuilt when ResultParser or the captured route compares
                // as changed. The navigation callback is rebuilt only when the navigator in extra
                // does.
                val parserChanged = composer.changed(ResultParser)
                val route = captured as String
                val invalid = parserChanged or composer.changed(route)
                var onResultValue = composer.rememberedValue()
                if (invalid || onResultValue == empty) {
                    onResultValue = BindingLambda(route, 29)
                    composer.updateRememberedValue(onResultValue)
                }
                val onResult = onResultValue as Function1<*, *>
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-682908199)
                val navigator = extra as AppNavigator
                val navigatorChanged = composer.changed(navigator)
                var onNavigateValue = composer.rememberedValue()
                if (navigatorChanged || onNavigateValue == empty) {
                    onNavigateValue = RouteLambda(navigator, 18)
                    composer.updateRememberedValue(onNavigateValue)
                }
                val onNavigate = onNavigateValue as Function2<*, *, *>
                composer.endReplaceableGroup()
                ResultScreen(null, null, resultValue, messageValue, onResult, onNavigate, composer, 0)
                Unit
            }
            20 -> {
                val composer = p3 as Composer
                InfoScreen(null, null, captured as NavigationLambda, extra as Function0<*>, composer, 0)
                Unit
            }
            // Kind 21, a column. While p2 is true it holds a 50 dp full-width box with a centered
            // progress indicator. Otherwise it holds the status section from the captured
            // StatusInfo, with extra as the button action. A 24 dp spacer follows in both cases.
            21 -> {
                val loading = p2 as Boolean
                val composer = p3 as Composer
                composer.startReplaceableGroup(-483455358)
                val baseModifier = Modifier
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val factory = ComposeUiNode.Constructor
                val columnContent = modifierMaterializerOf(baseModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(measurePolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(localMap, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composer.updateRememberedValue(keyHash)
                    composer.apply(keyHash, setKeyHash)
                }
                columnContent(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                if (loading) {
                    composer.startReplaceableGroup(-501912660)
                    val boxModifier = baseModifier.fillMaxWidth(1.0f).height(50.dp)
                    composer.startReplaceableGroup(733328855)
                    // The box repeats the node-emission sequence nested inside the column, reusing
                    // the column's node factory and setter references.
                    val boxPolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocalMap = composer.currentCompositionLocalMap
                    val boxContent = modifierMaterializerOf(boxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        composer.updateRememberedValue(boxKeyHash)
                        composer.apply(boxKeyHash, setKeyHash)
                    }
                    boxContent(SkippableUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    // The indicator is centered through the box scope's align, applied to a bare
                    // modifier.
                    CircularProgressIndicator(
                        with(BoxScopeInstance) { baseModifier.align(Alignment.Center) },
                        0L, 0.0f, 0L, 0, composer, 0, 30,
                    )
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-501528880)
                    val status = captured as StatusInfo
                    val imageRes = status.imageRes
                    val message = status.message
                    StatusSection(null, status.title, message, imageRes, status.buttonText, extra as Function0<*>, composer, 0)
                    composer.endReplaceableGroup()
                }
                VerticalSpace(24, composer, 6)
                // Closes the column's content group, then its node, then its two layout groups, in
                // reverse of their opening.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                Unit
            }
            // Kinds 22, 24, 25, 27 and 28 are handed to the private helpers above with the same
            // four arguments.
            22 -> renderListItem(p1, p2, p3, p4)
            23 -> {
                val composer = p3 as Composer
                val host = extra as NavigationHost
                // Both navigation callbacks are built on the NavigationHost in extra, and captured
                // supplies the third callback.
                FormIntroScreen(null, NavigationLambda(host, 9), RouteCallback(host, 8), captured as Function0<*>, composer, 0)
                Unit
            }
            24 -> renderAnimatedContent(p1, p2, p3, p4)
            25 -> renderLazyItems(p1, p2, p3, p4)
            26 -> {
                val composer = p3 as Composer
                val callback = extra as RouteCallback
                LandingScreen(null, captured as Function0<*>, callback, composer, 0)
                Unit
            }
            27 -> renderRoute(p1, p2, p3, p4)
            28 -> renderDataState(p1, p2, p3, p4)
            else -> {
                // Any kind not listed, for example 29 or -1, lands here: paged article cards with
                // the same spacer layout and index-only skip test as kind 25.
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                if (((if ((changed and 0x70) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed) and 0x2d1) == 144
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(1229637882)
                    if (index == 0) {
                        VerticalSpace(16, composer, 6)
                    }
                    composer.endReplaceableGroup()
                    ArticleCard(
                        Modifier.padding(horizontal = 16.dp),
                        (captured as LazyPagingItems<*>)[index] as ArticleItem?,
                        extra as RouteCallback,
                        composer,
                        6,
                    )
                    VerticalSpace(16, composer, 6)
                }
                Unit
            }
        }
    }
}
