/*
 * Serves as one single-argument callback that runs one of thirty branches picked by dispatchIndex:
 * the indices 0 through 28 each have a branch, and every other value, negatives included, falls to
 * the last one. The branches build lazy list content, place layout children, register navigation
 * routes, handle scroll, text input and drawing, and start coroutines. Each branch casts the
 * argument and the three captures to the types it expects, so whoever builds an instance must pair
 * the index with matching captures. A wrong pairing only fails later, as a ClassCastException
 * inside invoke. Most branches return Unit. Branch 0 returns a disposer, branch 2 returns the
 * select result and branch 13 returns true.
 */
package app.ui

import app.actions2.GuardedAction
import app.ui.NavigationAction
import app.actions3.BusinessUseCase
import com.jalbenia.tech.menu.select.menu.SelectMenuViewModel

/**
 * Single-argument callback that holds up to three captured values and runs
 * the action selected by [dispatchIndex].
 */
class ScreenActionHandler(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val dispatchIndex: Int,
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Every cast happens inside the chosen branch, so a capture is never checked until the index
     * that uses it runs.
     */
    override fun invoke(p0: Any?): Any? {
        // Unit is held once and returned by every branch that has no result of its own.
        val unit = Unit
        when (dispatchIndex) {
            0 -> {
                val item = p0 as app.runtime.EffectScope
                val owner = secondCapture as z3.l
                val list = firstCapture as app.snapshot.StateList
                // Adding the owner to the shared list is a side effect of the call itself. The
                // returned EntryDisposer receives the same navigator, owner and list, so the
                // registration and the disposer stay paired.
                list.add(owner)
                val navigator = thirdCapture as app.ui.EntryNavigator
                return app.ui.EntryDisposer(navigator, owner, list, 0)
            }
            1 -> {
                // Registers four destinations on the graph in this order: auth options, login with
                // email, sign up and magic link. All of them capture the NavController from
                // firstCapture.
                val navGraph = p0 as androidx.navigation.NavGraphBuilder
                val authRequest = firstCapture as androidx.navigation.NavController
                val onDone = secondCapture as kotlin.jvm.functions.Function0<*>
                val guarded = GuardedAction(authRequest, onDone, 0)
                val guardedAction = app.nfc.ComposeFunctionAdapter(guarded, 2)
                // Each composable call binds one route string to a ComposableLambda that wraps
                // that screen's content. The numeric arguments pass through unchanged.
                app.screens.ComposeNavigation.composable(navGraph, "auth_options_route", null, app.ui.lambda.ComposableLambda(guardedAction, true, -1801915659), 126)
                val nav1 = firstCapture as androidx.navigation.NavController
                // Wraps the top-level navigationToSignUp function as a reference bound to the
                // controller, named by its JVM descriptor. The magic link and login with email
                // references below are built the same way.
                val signUp = NavigationAction(0, nav1, app.ui.screens.ScreensKt::class.java, "navigationToSignUp",
                    "navigationToSignUp(Landroidx/navigation/NavController;)V", 1, 0)
                val nav2 = firstCapture as androidx.navigation.NavController
                val magic = NavigationAction(0, nav2, app.shared.SharedScreensKt::class.java, "navigateToMagicLink",
                    "navigateToMagicLink(Landroidx/navigation/NavController;)V", 1, 1)
                // Reuses the same onDone callback as the auth options screen, with a different
                // index, for the login with email screen.
                val guarded2 = GuardedAction(nav2, onDone, 1)
                val basket = app.basket.option.LazyItemLambda2(magic, signUp, guarded2, 14)
                app.screens.ComposeNavigation.composable(navGraph, "login_with_email_route", null, app.ui.lambda.ComposableLambda(basket, true, -1585371656), 126)
                val nav3 = firstCapture as androidx.navigation.NavController
                val withEmail = NavigationAction(0, nav3, app.screens2.AppScreens::class.java, "navigateToLoginWithEmail",
                    "navigateToLoginWithEmail(Landroidx/navigation/NavController;)V", 1, 2)
                // Binds NavController.popBackStack. Its descriptor "()Z" says it returns a
                // Boolean, and the sign up screen receives it together with the login with email
                // navigation.
                val pop = app.actions2.DelegatingAction(0, nav3, androidx.navigation.NavController::class.java, "popBackStack", "popBackStack()Z", 8, 0)
                val signUpLambda = app.ui.DisposableLambdaStub(withEmail, 4, pop)
                app.screens.ComposeNavigation.composable(navGraph, "sign_up_route", null, app.ui.lambda.ComposableLambda(signUpLambda, true, -537602079), 126)
                // Only this branch needs thirdCapture to be an Activity. The magic link screen
                // receives it together with the graph builder.
                val activity = thirdCapture as android.app.Activity
                val nfc = app.actions2.NfcActivityAction(navGraph, activity)
                val nfcAdapter = app.nfc.ComposeFunctionAdapter(nfc, 24)
                app.screens.ComposeNavigation.composable(navGraph, "magic_link_route", null, app.ui.lambda.ComposableLambda(nfcAdapter, true, -895479474), 126)
                return unit
            }
            2 -> {
                val state = p0 as app.flow.ListUiState
                val v1 = thirdCapture as app.transition.TransitionValue
                // Delegates entirely to BusinessUseCase.select, and whatever it returns becomes
                // this callback's result.
                return BusinessUseCase.select(firstCapture as BusinessUseCase, state, secondCapture as app.transition.TransitionValue, v1)
            }
            3 -> {
                val scope = p0 as app.ui.lazy.ListContentScope
                val events = secondCapture as app.listing.ListingEvents
                val context = thirdCapture as android.content.Context
                val lambda = app.actions3.ScreenContentLambda(events, 3, context)
                // The header is added before the paged items, so it comes first in the list,
                // because list order follows the order of the add calls.
                app.ui.lazy.ListContentScope.addHeader(scope, null, app.ui.lambda.ComposableLambda(lambda, true, 1166996438), 3)
                val z2 = app.listing.ListingKeySelector.instance
                val pager = firstCapture as app.paging.PagerInsets
                // Item keys come from the pager through the listing key selector. The item count
                // is read once, when this content is built.
                val d1 = app.util.UiHelpers.keyedBy(pager, z2)
                val c2 = pager.itemCount()
                val g = app.listing.ItemsLambda(pager, 0)
                app.ui.lazy.ListContentScope.addItems(scope, c2, d1, app.ui.lambda.ComposableLambda(g, true, 1015709660), 4)
                return unit
            }
            4 -> {
                val floatValue = (p0 as Number).toFloat()
                // f1 flips the delta into the scrolling state's direction. It is +1 when the state
                // is reversed and -1 otherwise, and the consumed amount is multiplied by f1 again
                // to return to the caller's sign.
                val f1 = if ((firstCapture as app.scrolling.ScrollingState).isReversed) 1.0F else -1.0F
                val f2 = f1 * floatValue
                val f3 = (secondCapture as app.scrolling.ScrollDelta).consume(f2) * f1
                // This cancels when less was consumed than requested. Example: the value is 10,
                // the state is not reversed, so -10 is offered; if consume returns -4, then f3 is
                // 4, and because 4 < 10 the work is cancelled. If consume returns -10, then f3 is
                // 10 and nothing happens.
                if (Math.abs(f3) < Math.abs(floatValue)) {
                    val s = "Scroll animation cancelled because scroll was not consumed (" + f3 + " < " + floatValue + ")"
                    val cont = thirdCapture as app.async.CancellableWork
                    val e1 = java.util.concurrent.CancellationException(s)
                    // Setting the cause to null fixes it. Throwable allows initCause only once, so
                    // any later attempt to attach a cause throws IllegalStateException.
                    e1.initCause(null)
                    cont.cancelWith(e1)
                }
                return unit
            }
            5 -> {
                // A null string is ignored entirely. Otherwise the value is stored first, and only
                // then does the delayed coroutine start on the action handler.
                val s = p0 as String?
                if (s != null) {
                    (secondCapture as app.runtime.MutableValue).setValue(s)
                    val e = thirdCapture as app.focus.LabeledFlag
                    val j = app.onboarding.DelayedActionCoroutine(e, null)
                    app.async.CoroutineLauncher.start(firstCapture as app.scope.ActionHandler, null, null, j, 3)
                }
                return unit
            }
            6 -> {
                val scope = p0 as app.layout.PlacingScope
                val d0 = firstCapture as app.layoutnodes.OffsetNode
                // rtlAware selects placeRelative over place. Both receive the x and y offsets
                // converted to pixels through the measuring scope.
                val horizontal = d0.rtlAware
                val b = thirdCapture as app.layout.MeasuringScope
                val t = secondCapture as app.layout.ContentSlot
                if (horizontal) {
                    app.layout.PlacingScope.placeRelative(scope, t, b.toPixels(d0.offsetX), b.toPixels(d0.offsetY))
                } else {
                    app.layout.PlacingScope.place(scope, t, b.toPixels(d0.offsetX), b.toPixels(d0.offsetY))
                }
                return unit
            }
            7 -> {
                val scope = p0 as app.layout.PlacingScope
                val e0 = firstCapture as app.layoutnodes.OffsetLambdaNode
                // The offset lambda is called with the measuring scope on every placement, so its
                // result is read fresh each time rather than cached.
                val a3 = (e0.offset.invoke(secondCapture as app.layout.MeasuringScope) as app.units.OffsetHolder).packedValue
                val z2 = e0.rtlAware
                val t = thirdCapture as app.layout.ContentSlot
                // The packed offset holds x in the high 32 bits and y in the low 32 bits.
                if (z2) {
                    // Example of unpacking: the value (5L shl 32) or 0xFFFFFFFFL gives x 5 and y
                    // -1, because toInt reads the low 32 bits as a signed number.
                    app.layout.PlacingScope.placeRelativeWithLayer(scope, t, (a3 shr 32).toInt(), (0xffffffffL and a3).toInt())
                } else {
                    app.layout.PlacingScope.placeWithLayer(scope, t, (a3 shr 32).toInt(), (0xffffffffL and a3).toInt(), null, 12)
                }
                return unit
            }
            8 -> {
                val scope = p0 as app.layout.PlacingScope
                val f0 = firstCapture as app.layoutnodes.PaddingNode
                val z2 = f0.rtlAware
                val b = thirdCapture as app.layout.MeasuringScope
                val t = secondCapture as app.layout.ContentSlot
                if (z2) {
                    // The padding node's start and top are converted to pixels and used as the
                    // child's position.
                    app.layout.PlacingScope.placeRelative(scope, t, b.toPixels(f0.start), b.toPixels(f0.top))
                } else {
                    app.layout.PlacingScope.place(scope, t, b.toPixels(f0.start), b.toPixels(f0.top))
                }
                return unit
            }
            9 -> {
                val scope = p0 as app.layout.PlacingScope
                val k0 = thirdCapture as app.layoutnodes.PaddingValuesNode
                val g0 = k0.padding
                val l = secondCapture as app.layout.MeasuringScope
                // Only the left padding depends on the layout direction. The top padding is read
                // without it.
                val i1 = l.toPixels(g0.leftPadding(l.getLayoutDirection()))
                val i2 = l.toPixels(k0.padding.topPadding())
                // Here the child slot is firstCapture and the padding node is thirdCapture, which
                // is the reverse of the order used by branches 6 and 8.
                app.layout.PlacingScope.place(scope, firstCapture as app.layout.ContentSlot, i1, i2)
                return unit
            }
            10 -> {
                val scope = p0 as app.layout.PlacingScope
                val layoutDirection = (thirdCapture as app.layout.MeasuringScope).getLayoutDirection()
                val l0 = secondCapture as app.layoutnodes.RowColumnResult
                (firstCapture as app.layoutnodes.RowColumnMeasurer).placeChildren(scope, l0, 0, layoutDirection)
                return unit
            }
            11 -> {
                // Builds the order details list in a fixed order: a header, a header item, an
                // optional notice, optional contact cards and courier card, the items section, the
                // ordered items, the extras, an optional comment, the invoice, an optional support
                // entry and a bottom spacer.
                val scope = p0 as app.ui.lazy.ListContentScope
                val s = firstCapture as orderdetails.ui.OrderDetailsScreenState
                val i = secondCapture as orderdetails.ui.OrderDetailsScreenEvents
                val lambda = app.actions3.ScreenContentLambda(s, 7, i)
                app.ui.lazy.ListContentScope.addHeader(scope, null, app.ui.lambda.ComposableLambda(lambda, true, 2044953190), 3)
                val header = orderdetails.ui.LazyHeaderItem(s, 1)
                app.ui.lazy.ListContentScope.addItem(scope, null, null, app.ui.lambda.ComposableLambda(header, true, 312116387), 3)
                // The notice row appears only when showsNotice is set.
                if (s.showsNotice) {
                    val m1 = orderdetails.ui.LazyContentItem(i, 1)
                    app.ui.lazy.ListContentScope.addItem(scope, null, null, app.ui.lambda.ComposableLambda(m1, true, 300630526), 3)
                }
                val k1 = s.contact
                // With a contact present, three rows are added: the contact header, then a card
                // for the title and a card for the details.
                if (k1 != null) {
                    app.ui.lazy.ListContentScope.addItem(scope, null, null, app.orderdetails.ui.ComposeStubs.contactHeader, 3)
                    val a3 = k1.title
                    val aa = app.cards.CardContent(a3, 3)
                    app.ui.lazy.ListContentScope.addItem(scope, null, null, app.ui.lambda.ComposableLambda(aa, true, -1608041865), 3)
                    val b = k1.details
                    val ab = app.cards.CardContent(b, 4)
                    app.ui.lazy.ListContentScope.addItem(scope, null, null, app.ui.lambda.ComposableLambda(ab, true, 2045839288), 3)
                }
                val l2 = s.courier
                if (l2 != null) {
                    val r1 = app.orderdetails.ui.CardContent(l2, 0)
                    app.ui.lazy.ListContentScope.addItem(scope, null, null, app.ui.lambda.ComposableLambda(r1, true, 1459047571), 3)
                }
                app.ui.lazy.ListContentScope.addItem(scope, null, null, app.orderdetails.ui.ComposeStubs.itemsHeader, 3)
                val n = orderdetails.ui.SectionCallback(i, 0)
                val e1 = s.itemsSection
                // The section header and its toggle are always added. The callback forwards to the
                // screen events, so expanding the section is handled outside this builder.
                app.shared.SharedScreensKt.expandableSection(scope, e1, n)
                // Section rows are emitted only while the section is expanded, so collapsing it
                // drops them from the list when the content is rebuilt.
                if (e1.expanded) {
                    val h1 = s.sectionItems
                    val size = h1.size
                    val n1 = app.compose.LazyListItems(2, h1)
                    val f = app.onboarding.PagerPageContent(1, h1)
                    val a = app.ui.lambda.ComposableLambda(f, true, -1091073711)
                    (scope as app.ui.lazy.ListContentScopeImpl).addIndexedItems(size, null, n1, a)
                }
                app.ui.lazy.ListContentScope.addItem(scope, null, null, app.orderdetails.ui.ComposeStubs.orderedHeader, 3)
                val f1 = s.orderedItems
                val size = f1.size
                val n1 = app.compose.LazyListItems(3, f1)
                val o = orderdetails.ui.ListItemRenderer(f1, s, 0)
                val a = app.ui.lambda.ComposableLambda(o, true, -1091073711)
                // addIndexedItems exists only on ListContentScopeImpl, so any other scope
                // implementation passed in would fail this cast.
                val h = scope as app.ui.lazy.ListContentScopeImpl
                h.addIndexedItems(size, null, n1, a)
                app.ui.lazy.ListContentScope.addItem(scope, null, null, app.orderdetails.ui.ComposeStubs.extrasHeader, 3)
                val g1 = s.extraItems
                val size1 = g1.size
                val n3 = app.compose.LazyListItems(4, g1)
                val o1 = orderdetails.ui.ListItemRenderer(g1, s, 1)
                h.addIndexedItems(size1, null, n3, app.ui.lambda.ComposableLambda(o1, true, -1091073711))
                val i1 = s.comment
                // An empty comment string produces neither the comment header nor the comment row.
                if (i1.length > 0) {
                    app.ui.lazy.ListContentScope.addItem(scope, null, null, app.orderdetails.ui.ComposeStubs.commentHeader, 3)
                    val l3 = orderdetails.ui.LazyHeaderItem(s, 0)
                    app.ui.lazy.ListContentScope.addItem(scope, null, null, app.ui.lambda.ComposableLambda(l3, true, -427586771), 3)
                }
                val m1 = s.invoice
                // The invoice row is added only when the invoice is a PresentInvoice. Any other
                // invoice value adds nothing, and the context in thirdCapture is used only in this
                // case.
                if (m1 is invoice.fee.PresentInvoice) {
                    val context = thirdCapture as android.content.Context
                    val w3 = app.actions3.ScreenContentLambda(context, 6, m1)
                    app.ui.lazy.ListContentScope.addItem(scope, null, null, app.ui.lambda.ComposableLambda(w3, true, -135325065), 3)
                }
                // The support row depends on showsSupport. The bottom spacer after it is always
                // added last.
                if (s.showsSupport) {
                    val m2 = orderdetails.ui.LazyContentItem(i, 0)
                    app.ui.lazy.ListContentScope.addItem(scope, null, null, app.ui.lambda.ComposableLambda(m2, true, -1175616904), 3)
                }
                app.ui.lazy.ListContentScope.addItem(scope, null, null, app.orderdetails.ui.ComposeStubs.bottomSpacer, 3)
                return unit
            }
            12 -> {
                // The argument is only cast, which checks its type, and its value is not used.
                p0 as app.core.Trigger
                val controller = secondCapture as androidx.compose.ui.platform.SoftwareKeyboardController
                val q = thirdCapture as app.material.ScrollBoundary
                val y = app.location.sheet.KeyboardHideCoroutine(controller, q, null)
                // Launches the keyboard hiding coroutine on the action handler from firstCapture.
                // This callback returns without waiting for the coroutine.
                app.async.CoroutineLauncher.start(firstCapture as app.scope.ActionHandler, null, null, y, 3)
                return unit
            }
            13 -> {
                val intValue = (p0 as Number).toInt()
                // The list size is read through the property getter on every call, so it reflects
                // the current item count.
                val c = (firstCapture as app.props.PropertyGetter).invoke() as app.lazyscroll.ListSize
                // With itemCount 5, the indices 0 to 4 pass. An index of -1 or 5 throws
                // IllegalArgumentException, with a message ending in the count and a closing
                // parenthesis.
                if (intValue < 0 || intValue >= c.itemCount()) {
                    val s = app.text.MessageBuilder.indexMessage(intValue, "Can't scroll to index ", ", it is out of bounds [0, ")
                        .append(c.itemCount()).append(')').toString().toString()
                    throw IllegalArgumentException(s)
                }
                val n = thirdCapture as app.lazyscroll.ScrollPosition
                val s = app.lazyscroll.ScrollToIndex(n, intValue, null)
                app.async.CoroutineLauncher.start(secondCapture as app.scope.ActionHandler, null, null, s, 3)
                // Returns true as soon as the scroll coroutine is launched, before the scroll has
                // finished.
                return true
            }
            14 -> {
                val key = p0 as String
                val s1 = secondCapture as String
                val j = app.model.OrderType.fromKey(s1)
                // A key that OrderType.fromKey does not recognize, meaning it returns null, falls
                // back to PickUp.
                val j1 = j ?: app.model.OrderType.PickUp
                val s2 = thirdCapture as String
                val b = app.notifications.NotificationItemsStub(j1, s2, null, key, 4)
                app.extensions.NavigationExtensions.navigateTo(firstCapture as androidx.navigation.NavController, b, true)
                return unit
            }
            15 -> {
                val scope = p0 as app.ui.lazy.ListContentScope
                val i = secondCapture as orderlist.ui.OrderListScreenEvents
                // The header comes before the items. Every item receives the same callback from
                // thirdCapture.
                val d = app.headers.HeaderContentLambda(i, 16)
                app.ui.lazy.ListContentScope.addHeader(scope, null, app.ui.lambda.ComposableLambda(d, true, -1205322063), 3)
                val list = firstCapture as List<Any?>
                val size = list.size
                val n = app.compose.LazyListItems(9, list)
                val function = thirdCapture as (Any?) -> Unit
                val o = app.compose.LazyItemContent(list, list, function)
                val a = app.ui.lambda.ComposableLambda(o, true, -1091073711)
                (scope as app.ui.lazy.ListContentScopeImpl).addIndexedItems(size, null, n, a)
                return unit
            }
            16 -> {
                val x = p0 as app.input.TextInputState
                (secondCapture as app.runtime.MutableValue).setValue(x)
                val w = thirdCapture as app.runtime.MutableValue
                val c2 = (w.getValue() as String?) == x.content.text
                val a3 = x.content
                w.setValue(a3.text)
                // Example: when the previous text was "ab" and only the selection moves, c2 is
                // true and the callback is skipped. Typing "abc" sets c2 to false and passes "abc"
                // to it.
                if (!c2) {
                    (firstCapture as (Any?) -> Unit).invoke(a3.text)
                }
                return unit
            }
            17 -> {
                val e = p0 as app.drawing.DrawScopeStub
                val y0 = firstCapture as app.textinput.LayoutStub
                // Without a layout result nothing is drawn at all.
                val z0 = y0.layoutHolder() ?: return unit
                val s = e.drawContext().canvas()
                val b = (secondCapture as app.input.TextInputState).selection
                val b1 = app.textlayout.TextRanges.isCollapsed(b)
                val a3 = z0.result
                val b2 = a3.paragraphs
                // A collapsed selection draws no highlight. The selection ends are mapped to
                // transformed text offsets before they are compared.
                if (!b1) {
                    val e1 = app.textlayout.TextRanges.start(b)
                    val s1 = thirdCapture as app.input.StringIndexer
                    val m1 = s1.toTransformed(e1)
                    val m2 = s1.toTransformed(app.textlayout.TextRanges.end(b))
                    if (m1 != m2) {
                        val x1 = b2.intrinsics.annotatedText as app.textlayout.TextDataStub
                        // The mapped range must lie within the laid-out text's length and must not
                        // be reversed, otherwise IllegalArgumentException is thrown.
                        if (m1 < 0 || m1 > m2 || m2 > x1.text.length) {
                            val s2 = app.text.MessageBuilder.rangeMessage("Start(", ") or End(", ") is out of range [0..", m1, m2)
                                .append(x1.text.length).append("), or start > end!").toString()
                                .toString()
                            throw IllegalArgumentException(s2)
                        }
                        val h: app.graphics.ShapePath
                        if (m1 == m2) {
                            h = app.graphics.Paths.create()
                        } else {
                            h = app.graphics.Paths.create()
                            // Collects path segments from every paragraph info that overlaps the
                            // packed range from m1 to m2.
                            app.collections.RangeIterator.forEachIn(b2.infos, app.ranges.RangeFactory.pack(m1, m2), app.layoutnodes.PathSegmentCollector(h, m1, m2, 3))
                        }
                        // The highlight is drawn before the text is painted, so the glyphs appear
                        // on top of it.
                        s.drawPath(h, y0.highlightPaint)
                    }
                }
                val d1 = a3.hasVisualOverflow()
                val a4 = a3.input
                // Clipping applies only when the text overflows visually and OverflowMode.matches
                // rejects the input's overflow setting.
                val i1 = d1 && !app.overflow.OverflowMode.matches(a4.overflow, 3)
                if (i1) {
                    val c2 = a3.size
                    // The layout size is packed with the width in the high 32 bits and the height
                    // in the low bits, and it becomes a clip rectangle anchored at the origin.
                    val d = app.extensions.GeometryExtensions.rectOf(app.geometry.Point.ORIGIN, app.sizes.SizeFactory.pack((c2 shr 32).toInt(), (c2 and 0xffffffffL).toInt()))
                    s.save()
                    app.graphics.DrawCanvas.clip(s, d)
                }
                val a5 = a4.style.spanStyle
                val decoration = a5.decoration
                val a6 = a5.foreground
                // Missing decoration, shadow or draw style fall back to NONE, NONE and a solid
                // fill, so the paint calls never receive null for them.
                val j = decoration ?: app.textstyle.Decoration.NONE
                val n = a5.shadow
                val v1 = n ?: app.graphics.ShadowSpec.NONE
                val p = a5.drawStyle
                val f = p ?: app.drawing.SolidFill.instance
                // When painting throws, the canvas is restored before the exception is rethrown,
                // so every save is paired with a restore on both paths.
                try {
                    val q = a6.brush()
                    val a7 = app.textstyle.EmptyForeground.instance
                    if (q != null) {
                        // A brush foreground paints with its own alpha. The empty foreground uses
                        // full opacity, 1.0.
                        app.textlayout.Paragraphs.paintBrush(b2, s, q, if (a6 != a7) a6.alpha() else 1.0F, v1, j, f)
                    } else {
                        // Without a brush, the foreground color is used. The empty foreground maps
                        // to Colors.UNSPECIFIED.
                        app.textlayout.Paragraphs.paintColor(b2, s, if (a6 != a7) a6.color() else app.graphics.Colors.UNSPECIFIED, v1, j, f)
                    }
                } catch (e2: Throwable) {
                    if (i1) s.restore()
                    throw e2
                }
                if (i1) s.restore()
                return unit
            }
            18 -> {
                val list = p0 as List<Any?>
                // The reference is read at call time, so a callback assigned after this handler
                // was built is still seen.
                val e1 = (thirdCapture as kotlin.jvm.internal.Ref.ObjectRef<*>).element as app.input.InputCallback?
                val x = (firstCapture as app.editing.EditApplier).applyCommands(list)
                // The applied value goes first to the input callback, if one is set, and then
                // always to the value change handler.
                e1?.update(null, x)
                (secondCapture as app.textinput.ValueChangeHandler).invoke(x)
                return unit
            }
            19 -> {
                val scope = p0 as app.ui.lazy.ListContentScope
                // Adds two parallel sections, "diets" from firstCapture and "ingredients" from
                // secondCapture. Each has a keyed title row followed by an options row, and they
                // are separated by a spacer.
                val f = firstCapture as app.ui.selection.SelectionList
                val b = f.title
                val g = app.address.form.AddressFormLazyContent(b, 1)
                app.ui.lazy.ListContentScope.addItem(scope, "diets", null, app.ui.lambda.ComposableLambda(g, true, -1649101135), 2)
                val e = thirdCapture as app.nutrition.NutritionMainScreenEvents
                // EventForwarder index 0 serves the first section's options and index 1 the
                // second's, and both forward to the same screen events.
                val f1 = app.nutrition.EventForwarder(e, 0)
                val c2 = f.options
                val w1 = app.actions3.ScreenContentLambda(c2, f1)
                app.ui.lazy.ListContentScope.addItem(scope, null, null, app.ui.lambda.ComposableLambda(w1, true, -306345422), 3)
                app.ui.lazy.ListContentScope.addItem(scope, null, null, app.nutrition.ComposableLambdas.sectionSpacer, 3)
                val f3 = secondCapture as app.ui.selection.SelectionList
                val b1 = f3.title
                val g1 = app.address.form.AddressFormLazyContent(b1, 1)
                app.ui.lazy.ListContentScope.addItem(scope, "ingredients", null, app.ui.lambda.ComposableLambda(g1, true, -1649101135), 2)
                val f4 = app.nutrition.EventForwarder(e, 1)
                val c3 = f3.options
                val w3 = app.actions3.ScreenContentLambda(c3, f4)
                app.ui.lazy.ListContentScope.addItem(scope, null, null, app.ui.lambda.ComposableLambda(w3, true, -306345422), 3)
                return unit
            }
            20 -> {
                val scope = p0 as app.ui.lazy.ListContentScope
                app.ui.lazy.ListContentScope.addItem(scope, null, null, app.nutrition.ComposableLambdas.header, 3)
                val w1 = firstCapture as app.runtime.MutableValue
                // The services list is read from the state once at build time. The items lambda
                // also receives the MutableValue itself, so it can read later values.
                val a3 = (w1.getValue() as app.externalservices.ui.ExternalServicesScreenUiState).services
                val size = a3.size
                val n = app.compose.LazyListItems(13, a3)
                val context = secondCapture as android.content.Context
                val f = app.search.SearchItemsLambda(a3, context, w1)
                val a = app.ui.lambda.ComposableLambda(f, true, -1091073711)
                (scope as app.ui.lazy.ListContentScopeImpl).addIndexedItems(size, null, n, a)
                val b = thirdCapture as app.ui.ExternalServicesActions
                val f1 = payment.ui.PaymentOptionsLambda(b, 1)
                // The row built from the external services actions is added after all service
                // items, so it comes last.
                app.ui.lazy.ListContentScope.addItem(scope, null, null, app.ui.lambda.ComposableLambda(f1, true, -546123585), 3)
                return unit
            }
            21 -> {
                val s = p0 as app.layout.PlacingScope
                val t = firstCapture as app.layout.ContentSlot
                val e1 = t.width
                val a3 = app.ui.screens.ScreensKt.thresholdWidth
                val b = secondCapture as app.layout.MeasuringScope
                // The offset is chosen from the content width. Example: if thresholdWidth converts
                // to 40 px, a width of 100 exceeds 80 and gets wideOffset, while a width of 80
                // gets narrowOffset.
                val f1 = if (e1 > b.toPixels(a3) * 2) app.ui.screens.ScreensKt.wideOffset else app.ui.screens.ScreensKt.narrowOffset
                val t1 = thirdCapture as app.layout.ContentSlot
                app.layout.PlacingScope.placeRelative(s, t1, 0, 0)
                val e2 = t1.width
                // The first slot goes to the right of the second one plus the chosen offset, and
                // is raised by half its height. Integer division makes a height of 15 give -7.
                app.layout.PlacingScope.placeRelative(s, t, b.toPixels(f1) + e2, -t.height / 2)
                return unit
            }
            22 -> {
                val w = p0 as app.semantics.PropertyReceiver
                val d1 = app.semantics.SemanticKeys.description
                val j = app.semantics.PropertyTable.properties[2]
                // The description from firstCapture is always set. The dismiss action is stored
                // only while the drawer is Open.
                d1.set(w, firstCapture as String)
                val l0 = secondCapture as app.material.DrawerStateHolder
                if ((l0.state.currentValue.getValue() as app.material.DrawerPosition) == app.material.DrawerPosition.Open) {
                    val e = thirdCapture as app.scope.ActionHandler
                    val i = app.actions.KeyedAction(l0, 18, e)
                    val s = app.semantics.ActionKeys.dismiss
                    val a = app.semantics.LabeledAction(null, i)
                    (w as app.semantics.PropertyStore).store(s, a)
                }
                return unit
            }
            23 -> {
                val a3 = (p0 as app.geometry.Point).packedValue
                val value = (firstCapture as app.runtime.MutableValue).getValue() as app.textlayout.LayoutResult?
                if (value != null) {
                    // The tapped point is mapped to a character offset, and only the first
                    // annotation covering that offset is examined.
                    val m1 = value.offsetFor(a3)
                    val c = app.db.util.ListUtils.firstOrNull((secondCapture as app.textlayout.TextDataStub).annotationsIn(m1, m1)) as app.textlayout.RangeAnnotation?
                    if (c != null && c.tag == "URL") {
                        val a4 = c.item as String
                        val b0 = thirdCapture as app.platform.LinkOpener
                        val uri = android.net.Uri.parse(a4)
                        val intent = android.content.Intent("android.intent.action.VIEW", uri)
                        b0.context.startActivity(intent)
                    }
                }
                return unit
            }
            24 -> {
                val floatValue = (p0 as Number).toFloat()
                val s1 = secondCapture as app.refresh.SheetOffsetState
                val c1 = app.refresh.ScaffoldLambda(s1, floatValue, null)
                // Launches the offset animation and attaches ScaffoldCallback, with the same sheet
                // state and function, to the job's completion.
                val r = app.async.CoroutineLauncher.start(firstCapture as app.scope.ActionHandler, null, null, c1, 3)
                val function = thirdCapture as () -> Unit
                r.onCompletion(app.refresh.ScaffoldCallback(s1, function, 1))
                return unit
            }
            25 -> {
                val i = p0 as app.image.ImageResult
                // Each result subtype goes to its own nullable callback: loading to the first,
                // success to the second and error to the third. A null callback or any other
                // subtype is ignored.
                when (i) {
                    is app.image.ImageLoading -> (firstCapture as ((Any?) -> Unit)?)?.invoke(i)
                    is app.image.ImageSuccess -> (secondCapture as ((Any?) -> Unit)?)?.invoke(i)
                    is app.image.ImageError -> (thirdCapture as ((Any?) -> Unit)?)?.invoke(i)
                    else -> {}
                }
                return unit
            }
            26 -> {
                val scope = p0 as app.ui.lazy.ListContentScope
                val e1 = app.prefs.PrefsSelectors.keySelector
                val d = firstCapture as app.paging.PagerInsets
                // Keys come from the paging data through the preferences key selector. The country
                // and the callback are shared by every item.
                val d1 = app.util.UiHelpers.keyedBy(d, e1)
                val c2 = d.itemCount()
                val v = secondCapture as app.model2.Country
                val function = thirdCapture as (Any?) -> Unit
                val l1 = app.basket.option.LazyItemLambda2(d, v, function, 3)
                app.ui.lazy.ListContentScope.addItems(scope, c2, d1, app.ui.lambda.ComposableLambda(l1, true, -2100436514), 4)
                return unit
            }
            27 -> {
                val e1 = p0 as Throwable
                val e2 = app.context.EmptyContext.instance
                val x = firstCapture as app.async.EventFlow
                // needsDispatch decides whether to hand a B0_2 wrapper to the flow's dispatch or
                // to call d on the second capture with the third one directly on this thread.
                val z2 = x.needsDispatch(e2)
                val c0 = thirdCapture as androidx.lifecycle.C0_2
                val z = secondCapture as androidx.lifecycle.z_2
                if (z2) {
                    x.dispatch(e2, androidx.lifecycle.B0_2(z, c0, 1))
                } else {
                    z.d(c0)
                }
                return unit
            }
            28 -> {
                val scope = p0 as app.ui.lazy.ListContentScope
                val l1 = firstCapture as app.menu.items.MenuContentState
                val k = app.menu.items.Mode.Extended
                val a3 = l1.mode
                // The order functions row is keyed "order-functions" and appears only in Extended
                // mode with a non-empty list.
                if (a3 == k && !(l1.orderFunctions as Collection<*>).isEmpty()) {
                    val function = secondCapture as (Any?) -> Unit
                    val w1 = app.actions3.ScreenContentLambda(l1, 28, function)
                    app.ui.lazy.ListContentScope.addItem(scope, "order-functions", null, app.ui.lambda.ComposableLambda(w1, true, 1004564674), 2)
                }
                val j1 = l1.items
                // An empty item list adds the notice. The indexed items are still added afterwards
                // with a size of zero.
                if (j1.isEmpty()) {
                    app.ui.lazy.ListContentScope.addItem(scope, null, null, app.menu.items.ComposeStubs.emptyNotice, 3)
                }
                val size = j1.size
                // The two selectors over the same list are passed as the second and third
                // arguments of addIndexedItems.
                val c = app.menu.ui.ItemLambdaSelector(4, j1)
                val c1 = app.menu.ui.ItemLambdaSelector(5, j1)
                val function = thirdCapture as (Any?) -> Unit
                val l2 = app.basket.option.LazyItemLambda2(j1, l1, function, 5)
                val a = app.ui.lambda.ComposableLambda(l2, true, -1091073711)
                (scope as app.ui.lazy.ListContentScopeImpl).addIndexedItems(size, c, c1, a)
                // The footer is added only in Extended mode, after every item.
                if (a3 == k) {
                    app.ui.lazy.ListContentScope.addItem(scope, null, null, app.menu.items.ComposeStubs.footer, 3)
                }
                return unit
            }
            else -> {
                val e = p0 as app.menu5.MenuItemUiState
                val model = firstCapture as SelectMenuViewModel
                // Reached for every index outside 0 to 28. The mode is read from the view model's
                // current state at the moment of the tap.
                val c2 = model.currentState().mode
                val k = app.menu.items.Mode.Extended
                val l2 = model.userActions
                if (c2 == k) {
                    val a3 = (l2.getValue() as app.menu.items.UserActions).orderType
                    // The order type from the user actions wins, and the current state's order
                    // type is used when that is null.
                    val j = a3 ?: model.currentState().orderType
                    val e1 = secondCapture as app.scope.ActionHandler
                    val b = app.async.DispatcherProvider.background
                    val context = thirdCapture as android.content.Context
                    // In Extended mode, LoadAndOpenMenuAction runs on the background dispatcher
                    // with the tapped item and the context.
                    app.async.CoroutineLauncher.start(e1, b, null, app.menu.items.LoadAndOpenMenuAction(model, e1, e, context, j, null), 2)
                } else {
                    // In the other modes, only the selection from the tapped item is copied into
                    // the user actions, and nothing is launched.
                    l2.updateState(null, app.menu.items.UserActions.copyWith(l2.getValue() as app.menu.items.UserActions, null, e.selection, 1))
                }
                return unit
            }
        }
    }
}
