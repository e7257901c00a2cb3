/*
 * Gathers shared helpers as JVM-static members of an abstract request-handling base class, so that
 * Java callers can reach them without an instance. They fall into groups: error kinds and details
 * mapped to UI text, JWK members read out of a parsed JSON map, a lenient `%s` formatter, plan and
 * price text, key and pointer event helpers, and a check that components can be ordered by their
 * dependencies. The composables mostly wrap shared building blocks, wiring state and callbacks
 * from a view model or a caller into panels, lists, cards, a pager and a map. The only mutable
 * shared state is the pair of icon cache fields on the companion, and the info icon getter is the
 * only code here that fills one. The parsing helpers report bad input by throwing `ParseException`
 * with offset 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package util

import U0.*

import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.LazyPagingItems
import base.Component
import billing.Plan
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import com.jalbenia.tech.preferences.R
import com.jalbenia.tech.preferences.main.NutritionMainViewModel
import com.nimbusds.jose.Algorithm
import com.nimbusds.jose.jwk.KeyOperation
import com.nimbusds.jose.jwk.KeyType
import com.nimbusds.jose.jwk.KeyUse
import common.ColorTokens
import common.TopBar
import app.payment.TextBlock
import errors.ErrorDetail
import errors.ErrorKind
import items.ItemsSource
import listeners.CameraListener
import map.MapEffects
import navigation.ScreenEvent
import app.nutrition.ConstraintLambda
import app.nutrition.EmptyAction
import panel.PanelActions
import pricing.PriceFormat
import requests.Request
import sections.ItemsSection
import shared.TitleData
import state.PanelState
import status.StatusLabel
import styles.AppTypography
import app.data.config.DynamicString
import text.EmptyText
import app.data.config.ResourceText
import app.data.config.UiText
import theme.ThemeAccess
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.text.ParseException
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.LinkedList
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Subclasses supply the four abstract request and error callbacks, and all concrete behaviour
 * lives in the companion object.
 */
abstract class ComposeHelpers : Component {

    abstract fun handle(request: Request): Any?

    abstract fun clear()

    abstract fun canHandle(request: Request): Boolean

    abstract fun onError(message: String, error: Throwable?)

    companion object {
        @JvmField
        var cachedIcon: ImageVector? = null

        @JvmField
        var infoIconCache: ImageVector? = null

        // Maps an error kind, plus an optional argument and detail, to displayable text. For
        // example, `SERVER` with s = "503" gives the server-error resource formatted with "503".
        // Only `SERVER` and `CLIENT` pass `s` on as a format argument, and `j` is read only for
        // the two data kinds.
        @JvmStatic
        fun ErrorMessage(k: ErrorKind, s: String?, j: ErrorDetail?): UiText = when (k) {
            ErrorKind.CONNECTION -> ResourceText(R.string.msg_connection_error)
            ErrorKind.SERVER -> ResourceText(R.string.msg_server_error, s)
            ErrorKind.CLIENT -> ResourceText(R.string.msg_client_error, s)
            ErrorKind.UNEXPECTED -> ResourceText(R.string.msg_unexpected_error)
            // `j` must be non-null for this kind and for `DATA_SETTING`, or the `!!` throws
            // `NullPointerException` before any message is chosen.
            ErrorKind.DATA_FETCHING -> when (j!!) {
                ErrorDetail.LOADING_ERROR -> ResourceText(R.string.msg_loading_error)
                ErrorDetail.RESPONSE_ERROR -> ResourceText(R.string.msg_response_error)
                ErrorDetail.NETWORK_ERROR -> ResourceText(R.string.msg_network_error)
            }
            // The same three details pick a different set of resources here, so one detail value
            // can produce two different messages depending on the kind.
            ErrorKind.DATA_SETTING -> when (j!!) {
                ErrorDetail.LOADING_ERROR -> ResourceText(R.string.msg_saving_error)
                ErrorDetail.RESPONSE_ERROR -> ResourceText(R.string.msg_modifying_error)
                ErrorDetail.NETWORK_ERROR -> ResourceText(R.string.msg_deleting_error)
            }
            ErrorKind.APP_SCOPED -> ResourceText(R.string.msg_app_scoped_error)
            // Both of these kinds produce a dynamic empty string rather than a resource, so
            // callers get text that resolves to nothing.
            ErrorKind.VOID -> DynamicString("")
            ErrorKind.UNKNOWN -> DynamicString("")
        }

        // Passes every argument through unchanged and returns the resulting list as is, with no
        // filtering or copying here.
        @JvmStatic
        fun createElements(
            m: Of.m,
            definition: Of.i_2,
            metadata: Of.j_2,
            sharedDataSpecs: List<Tg.M1_2>,
            arguments: H3.b_2
        ): List<*> = z9.a_2.J(m, definition, metadata, sharedDataSpecs, arguments)

        @JvmStatic
        fun createSpecState(
            m: Of.m,
            definition: Of.i_2,
            metadata: Of.j_2,
            sharedDataSpecs: List<Tg.M1_2>
        ): Mf.a_2 = z9.a_2.K(m, definition, metadata, sharedDataSpecs)

        // Chooses the plan's primary value when it is positive, otherwise its secondary value when
        // that is positive. For example, primary 0 and secondary 30 gives "30", and both at or
        // below zero gives "". A null plan also yields "".
        @JvmStatic
        fun displayValue(plan: Plan?): String {
            var s = ""
            if (plan == null) {
                return ""
            }
            val primary = plan.primaryValue
            if (primary > 0) {
                s = primary.toString()
            } else {
                val secondary = plan.secondaryValue
                if (secondary > 0) {
                    s = secondary.toString()
                }
            }
            return s
        }

        @JvmStatic
        val InfoIcon: ImageVector
            get() {
                // A cached instance returns early, so the vector is built only on the first read.
                // Later reads share that one instance.
                infoIconCache?.let { return it }
                val icon = ImageVector.Builder(
                    name = "Outlined.Info",
                    defaultWidth = 24f.dp,
                    defaultHeight = 24f.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                    autoMirror = false
                ).apply {
                    addPath(
                        pathData = PathBuilder().apply {
                            // Draws two 2-unit-wide rectangles on the 24-unit viewport: a 2x2 dot
                            // from y 7 to 9 and a 2x6 stem from y 11 to 17, both starting at x 11.
                            moveTo(11f, 7f); horizontalLineToRelative(2f); verticalLineToRelative(2f); horizontalLineToRelative(-2f); close()
                            moveTo(11f, 11f); horizontalLineToRelative(2f); verticalLineToRelative(6f); horizontalLineToRelative(-2f); close()
                            // The outer circle of radius 10 is traced in the opposite direction to
                            // the inner circle of radius 8 on the next line. Under the default
                            // non-zero fill this leaves the centre hollow and paints a ring 2
                            // units thick.
                            moveTo(12f, 2f); curveTo(6.48f, 2f, 2f, 6.48f, 2f, 12f); reflectiveCurveToRelative(4.48f, 10f, 10f, 10f); reflectiveCurveToRelative(10f, -4.48f, 10f, -10f); reflectiveCurveTo(17.52f, 2f, 12f, 2f); close()
                            moveTo(12f, 20f); curveToRelative(-4.41f, 0f, -8f, -3.59f, -8f, -8f); reflectiveCurveToRelative(3.59f, -8f, 8f, -8f); reflectiveCurveToRelative(8f, 3.59f, 8f, 8f); reflectiveCurveToRelative(-3.59f, 8f, -8f, 8f); close()
                        }.nodes,
                        fill = SolidColor(Color.Black)
                    )
                }.build()
                return icon.also { infoIconCache = it }
            }

        @JvmStatic
        fun ToComposeKey(event: KeyEvent): Long = E9.a_2.e(event.keyCode)

        @JvmStatic
        fun GetFromMap(config: N0.j_2, key: N0.v_2): Any? = config.e.get(key)

        // Tests the index against 0 through 6 in order, and the first match of `z9.a_2.H` picks
        // the localized label. An index that matches none of them gives an empty string instead of
        // throwing.
        @Composable
        @JvmStatic
        fun GetLabelForIndex(i: Int): String {
            val configuration = LocalConfiguration.current
            val resources = LocalContext.current.resources
            val t = when {
                z9.a_2.H(i, 0) -> resources.getString(R.string.left)
                z9.a_2.H(i, 1) -> resources.getString(R.string.top)
                z9.a_2.H(i, 2) -> resources.getString(R.string.right)
                z9.a_2.H(i, 3) -> resources.getString(R.string.bottom)
                z9.a_2.H(i, 4) -> resources.getString(R.string.opening)
                z9.a_2.H(i, 5) -> resources.getString(R.string.closing)
                z9.a_2.H(i, 6) -> resources.getString(R.string.title)
                else -> ""
            }
            return t
        }

        @JvmStatic
        fun GetKeyEventType(event: KeyEvent): Int {
            // Compose key event types: 2 = key down, 1 = key up, 0 = unknown
            when (event.action) {
                KeyEvent.ACTION_DOWN -> return 2
                KeyEvent.ACTION_UP -> return 1
            }
            return 0
        }

        // Every detail maps to its own detail resource with an empty argument array, so the text
        // carries no format arguments.
        @JvmStatic
        fun ErrorDetail.toMessageResource(): ResourceText {
            val i: Int
            val os: Array<Any>
            when (this) {
                ErrorDetail.LOADING_ERROR -> i = R.string.detail_loading_error
                ErrorDetail.RESPONSE_ERROR -> i = R.string.detail_response_error
                ErrorDetail.NETWORK_ERROR -> i = R.string.detail_network_error
            }
            os = arrayOf<Any>()
            return ResourceText(i, *os)
        }

        // A kind counts as supported exactly when it is absent from `ErrorKind.unsupported`.
        @JvmStatic
        fun isSupported(k: ErrorKind): Boolean {
            return !ErrorKind.unsupported.contains(k)
        }

        // Builds an `Algorithm` from the "alg" member when the lookup returns a name, and returns
        // null when it does not, so a missing member is not an error.
        @JvmStatic
        fun parseAlgorithm(m: Map<String, Any>): Algorithm? {
            val algName = Qe.f_2.H("alg", m)
            return if (algName == null) null else Algorithm(algName)
        }

        // Reads "key_ops" as a list of names and returns null when the member is absent. An empty
        // list gives an empty set, not null. The `LinkedHashSet` keeps first-seen order and drops
        // repeats, so ["sign", "verify", "sign"] becomes {SIGN, VERIFY}.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun parseKeyOps(m: Map<String, Any?>): LinkedHashSet<KeyOperation>? {
            val names = Qe.f_2.I("key_ops", m) as List<String?>?

            if (names != null) {
                val ops = LinkedHashSet<KeyOperation>()

                for (v in names) {
                    // Null entries are skipped silently rather than rejected.
                    if (v == null) continue

                    var op: KeyOperation? = null
                    for (kop in KeyOperation.values()) {
                        if (v == kop.identifier()) {
                            op = kop
                            break
                        }
                    }
                    // A name that matches no `KeyOperation` identifier aborts the whole parse, and
                    // no partial set is returned.
                    if (op == null)
                        throw ParseException("Invalid JWK operation: $v", 0)
                    else
                        ops.add(op)
                }

                return ops
            } else
                return null
        }

        // Converts the `IllegalArgumentException` from `KeyType.parse` into a `ParseException` at
        // offset 0, so callers deal with a single checked parse failure type.
        @JvmStatic
        fun parseKeyType(m: Map<String, Any>): KeyType? {
            try {
                return KeyType.parse(Qe.f_2.H("kty", m))
            } catch (e: IllegalArgumentException) {
                throw ParseException(e.message, 0)
            }

        }

        // An absent "use" member gives null. "sig" and "enc" map to the shared `SIGNATURE` and
        // `ENCRYPTION` constants, and any other non-blank value becomes a new `KeyUse` holding
        // that string.
        @JvmStatic
        fun parsePublicKeyUse(m: Map<String, Any>): KeyUse? {
            val v = Qe.f_2.H("use", m) ?: return null
            var use: KeyUse

            if (v == KeyUse.SIGNATURE.value)
                use = KeyUse.SIGNATURE
            else if (v == KeyUse.ENCRYPTION.value)
                use = KeyUse.ENCRYPTION
            else {
                // Trimming removes every character up to and including the space, control
                // characters among them, so a value made only of such characters is rejected as
                // blank.
                if (v.trim { it <= ' ' }.isEmpty()) {
                    throw ParseException("JWK use value must not be empty or blank", 0)
                }
                use = KeyUse(v)
            }
            return use
        }

        @JvmStatic
        fun parseX5c(m: Map<String, Any>): LinkedList<*>? {
            val stringList = Qe.f_2.D(m, "x5c", List::class.java) as List<*>?
            val certChain = S7.b_2.K(stringList)
            // An empty certificate chain is reported as null, the same as an absent one, so
            // callers need to test only for null.
            return if (certChain != null && certChain.isEmpty()) null else certChain
        }

        @JvmStatic
        fun createLayout(m: Of.m, definition: Of.i_2, sharedDataSpecs: List<Tg.M1_2>): Nf.h_2 =
            z9.a_2.a0(m, definition, sharedDataSpecs)

        @JvmStatic
        fun uriToFile(uri: Uri): File {
            require(uri.scheme == "file") { "Uri lacks 'file' scheme: $uri" }
            return File(requireNotNull(uri.path) { "Uri path is null: $uri" })
        }

        // Substitutes arguments for `%s` placeholders from left to right, and recognises no other
        // format specifiers. For example, "a %s b %s" with (1, 2, 3) gives "a 1 b 2 [3]". "x %s
        // %s" with (1) gives "x 1 %s", because placeholders left without an argument stay as
        // literal text.
        @JvmStatic
        fun formatMessage(template: String, vararg args: Any?): String {
            fun lenientToString(o: Any?): String =
                if (o == null) {
                    "null"
                } else {
                    try {
                        o.toString()
                    } catch (e: Exception) {
                        // When `toString` throws, the argument is shown as class name, '@' and the
                        // hex identity hash, and a WARNING is logged with the exception. The
                        // formatting call therefore never fails because of a badly behaved
                        // argument.
                        val objectToString =
                            (o::class.java.name) + '@'.toString() + Integer.toHexString(
                                System.identityHashCode(
                                    o
                                )
                            )
                        Logger.getLogger("com.google.common.base.Strings")
                            .logp(
                                Level.WARNING,
                                "com.google.common.base.Strings",
                                "lenientToString",
                                "Exception during lenientFormat for $objectToString",
                                e
                            )
                        "<$objectToString threw ${(e::class.java.name)}>"
                    }
                }

            // The arguments are converted in place before formatting
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            for (k in values.indices) {
                values[k] = lenientToString(values[k])
            }

            // The capacity is a size guess of 16 characters per argument. The builder still grows
            // when the real text is longer.
            val builder = StringBuilder(template.length + (values.size * 16))
            var templateStart = 0
            var i = 0
            // Stops early when there are no placeholders left. The index `i` then marks the first
            // argument that was not substituted.
            while (i < values.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[i++])
                templateStart = placeholderStart + 2
            }
            // Copies the rest of the template after the last placeholder used, including any `%s`
            // that had no argument.
            builder.append(template, templateStart, template.length)

            // if we run out of placeholders, append the extra args in square braces
            if (i < values.size) {
                builder.append(" [")
                builder.append(values[i++])
                while (i < values.size) {
                    builder.append(", ")
                    builder.append(values[i++])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        // A null title is passed to the replacement string resource as an empty string, so the
        // text is shown without throwing.
        @Composable
        @JvmStatic
        fun TitleText(data: TitleData) {

            TextBlock(
                text = stringResource(R.string.replacement, data.title ?: ""),
                modifier = Modifier
                    .padding(vertical = 8.dp),
                style = AppTypography.current.titleLarge,
                color = ThemeAccess.colors.onSurface
            )

        }

        // The content provider lambda is handed to `ItemsSection`, which decides when it runs. The
        // paging items and the swipe callback reach the list helper only through that lambda.
        @Composable
        @JvmStatic
        fun PagingItemsList(
            modifier: Modifier = Modifier,
            itemHeightDp: Int,
            source: ItemsSource,
            lazyPagingItems: LazyPagingItems<Any>,
            onSwiped: (Any) -> Unit,
            saveVisibleItems: () -> Unit
        ) = ItemsSection(
            modifier = modifier,
            itemHeightDp = itemHeightDp,
            saveVisibleItems = saveVisibleItems,
            contentProvider = {
                ItemsListHelper(source, items = lazyPagingItems, onSwiped = onSwiped)
            }
        )

        // The modifier parameter is not applied; the list always fills the available width.
        @Composable
        @JvmStatic
        fun ClickableList(
            modifier: Modifier = Modifier,
            lazyListState: LazyListState,
            isActivated: Boolean,
            items: List<Any> = emptyList(),
            onPriceVisible: () -> Unit = {},
            onClick: (Any) -> Unit
        ) {
            // `ConstraintLayout` hosts the clickable content. The list state, the activation flag,
            // the items and both callbacks are passed through unchanged.
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                ClickableContent(lazyListState, isActivated, items, onPriceVisible, onClick)
            }

        }

        // The default actions use placeholder lambdas, so callers that need working buttons must
        // pass their own `PanelActions`, as `NutritionMainScreen` does.
        @Composable
        @JvmStatic
        fun ActionPanel(
            modifier: Modifier = Modifier,
            diets: PanelState,
            isLoading: Boolean = false,
            ingredients: PanelState,
            actions: PanelActions = PanelActions(
                primary = EmptyAction.none,
                secondary = EmptyAction.reset,
                cancel = EmptyAction.confirm,
                selected = ConstraintLambda.start,
            )
        ) {
            // The caller's modifier comes first and fill and background are appended, so size
            // limits set by the caller still apply before the background is drawn.
            val contentModifier = modifier.fillMaxSize().background(ColorTokens.background())

            ConstraintLayout(modifier = contentModifier) {
                ActionPanelContent(
                    diets = diets,
                    isLoading = isLoading,
                    ingredients = ingredients,
                    actions = actions
                )
            }

        }

        @Composable
        @JvmStatic
        fun NutritionMainScreen(
            modifier: Modifier = Modifier,
            mainViewModel: NutritionMainViewModel = hiltViewModel(),
            screenEvent: ScreenEvent
        ) {
            // The scope is tied to this composition, so work that `Reset` starts in it is
            // cancelled when the screen leaves composition.
            val coroutineScope = rememberCoroutineScope()
            // Reading `uiState` through the delegate subscribes this composable, so each new state
            // emitted by the view model recomposes the panel.
            val uiState by mainViewModel.uiState.collectAsState()

            ActionPanel(
                modifier = modifier,
                diets = uiState.diets,
                isLoading = uiState.isButtonEnabled,
                ingredients = uiState.ingredients,
                actions = PanelActions(
                    primary = screenEvent,
                    secondary = mainViewModel::SelectOption,
                    cancel = { mainViewModel.Reset(coroutineScope, screenEvent) },
                    selected = mainViewModel::Close
                )
            )
        }

        // Lays out pages horizontally, with every collaborator remembered under keys that control
        // when it is rebuilt. A change in state, padding, spacing, size or alignment rebuilds the
        // measure policy, while a new page-content lambda alone does not rebuild the item
        // provider.
        @Composable
        @JvmStatic
        fun HorizontalPager(
            modifier: Modifier,
            state: L.E_2,
            contentPadding: G.g0_2,
            reverseLayout: Boolean,
            flingBehavior: E.i_2,
            userScrollEnabled: Boolean,
            beyondBoundsPageCount: Int,
            pageSpacing: Dp,
            pageSize: L.h_2,
            pageNestedScrollConnection: NestedScrollConnection,
            key: ((Int) -> Any)?,
            verticalAlignment: m0.f_2,
            pageContent: i0.a_2
        ) {
            val orientation = Orientation.Horizontal
            val horizontalAlignment = m0.b_2.J
            // A negative count fails fast with `IllegalArgumentException` whose message includes
            // the value, before anything is remembered.
            require(beyondBoundsPageCount >= 0) {
                "beyondBoundsPageCount should be greater than or equal to 0, you " +
                        "selected $beyondBoundsPageCount"
            }
            val overscrollEffect = D.Q_2.l()
            val pageCount = remember(state) { L.c_2(state, 1) }
            // Wrapping content and key in updated state lets the remembered provider always read
            // the newest lambdas without being recreated on each recomposition.
            val latestContent = rememberUpdatedState(pageContent)
            val latestKey = rememberUpdatedState(key)
            val itemProvider = remember(state, latestContent, latestKey, pageCount) {
                // Referential equality means a derived value counts as changed only when a new
                // instance is produced, not when an equal one is.
                val intervalContent = derivedStateOf(
                    referentialEqualityPolicy(),
                    Ag.x_2(latestContent, latestKey, pageCount, 12)
                )
                val itemProviderState = derivedStateOf(
                    referentialEqualityPolicy(),
                    K.i_2(intervalContent, 1, state)
                )
                itemProviderState::value
            }
            val measureKey = L.I_2.d
            val currentPageCount = remember(state) { L.c_2(state, 0) }
            // The measure policy is rebuilt only when one of the listed keys changes.
            val measurePolicy = remember(
                state, contentPadding, reverseLayout, orientation, horizontalAlignment,
                verticalAlignment, pageSpacing, pageSize, measureKey, currentPageCount
            ) {
                L.t_2(
                    contentPadding, reverseLayout, state, pageSpacing, pageSize, itemProvider,
                    currentPageCount, verticalAlignment, beyondBoundsPageCount
                )
            }
            val wrappedFlingBehavior = remember(flingBehavior, state) { L.K_2(flingBehavior, state) }
            val semanticState = remember(state, reverseLayout, false) { H.c_2(state, false, 1) }
            val scrollerState = remember(state) { L.j_2(state) }
            val pagerModifier = C.D_2.a(
                P6.i_2.X(
                    modifier.then(state.z).then(state.x), itemProvider, semanticState,
                    orientation, userScrollEnabled, reverseLayout
                ),
                orientation
            )
            val beyondBoundsState = remember(state, beyondBoundsPageCount) {
                L.i_2(state, beyondBoundsPageCount)
            }
            val layoutDirection = LocalLayoutDirection.current
            // The reverse flag passed to the scroll modifier is `reverseLayout` under
            // right-to-left layout and its negation otherwise. For example, left-to-right with
            // reverseLayout false passes true. Nested scrolling is appended last, after the other
            // modifiers.
            H7.b_2.i(
                itemProvider,
                androidx.compose.foundation.gestures.a_2.b(
                    x6.e_2.W(
                        pagerModifier, beyondBoundsState, state.w, reverseLayout,
                        layoutDirection, orientation, userScrollEnabled
                    ).then(overscrollEffect.c()),
                    state,
                    orientation,
                    overscrollEffect,
                    userScrollEnabled,
                    if (LocalLayoutDirection.current == LayoutDirection.Rtl) reverseLayout else !reverseLayout,
                    wrappedFlingBehavior,
                    state.r_2,
                    scrollerState
                ).then(C0.D_2.a(Modifier, state, L.f_2(state, null)))
                    .nestedScroll(pageNestedScrollConnection, null),
                state.v,
                measurePolicy
            )
        }

        // Renders an outlined-colour Material 3 card whose corner radius defaults to 12 dp. The
        // click callback and the column content are forwarded unchanged.
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        @JvmStatic
        fun ClickableCard(
            modifier: Modifier,
            cornerRadius: Dp = 12.dp,
            onClick: () -> Unit = {},
            content: @Composable ColumnScope.() -> Unit
        ) {
            Card(
                onClick = onClick,
                modifier = modifier,
                shape = RoundedCornerShape(cornerRadius),
                colors = CardDefaults.cardColors(containerColor = ColorTokens.outline()),
                content = content
            )
        }

        // Shows a Google map whose camera and marker follow `location`, while camera activity is
        // reported through `cameraListener`. Zoom is limited to the range from `minZoom` to
        // `maxZoom`, 2 to 20 by default.
        @Composable
        @JvmStatic
        fun LocationMap(
            modifier: Modifier,
            isTracking: Boolean,
            location: Pair<*, *>,
            contentPadding: G.g0_2,
            maxZoom: Float = 20f,
            minZoom: Float = 2f,
            cameraListener: CameraListener
        ) {
            // The settings are remembered once with fixed flags and never reassigned, so they stay
            // the same for the life of this composition.
            val uiSettings = remember {
                mutableStateOf(MapUiSettings(true, true, false, true, true, true, true, true, false, true))
            }
            val cameraPositionState = rememberCameraPositionState()
            // The camera move and the marker update each restart only when `location` changes. A
            // newer location cancels an effect that is still running.
            LaunchedEffect(location) { MapEffects.moveCamera(cameraPositionState, location) }
            val markerState = bf.j_2.R()
            LaunchedEffect(location) { MapEffects.updateMarker(markerState, location) }
            // Keying on `isMoving` runs the report on first composition and again each time
            // movement starts or stops, so the listener sees both edges of every camera move.
            LaunchedEffect(cameraPositionState.isMoving) {
                MapEffects.reportCamera(cameraPositionState, cameraListener)
            }
            // A change in `isTracking` cancels the previous tracking effect and starts a new one
            // with the new flag.
            LaunchedEffect(isTracking) { MapEffects.track(isTracking, cameraPositionState) }
            // Dark theme loads the raw dark style resource, and light theme passes null so the map
            // keeps its default style.
            val mapStyle = if (isSystemInDarkTheme()) {
                MapStyleOptions.loadRawResourceStyle(LocalContext.current, R.raw.map_style_dark)
            } else {
                null
            }
            GoogleMap(
                modifier = modifier.fillMaxSize(),
                cameraPositionState = cameraPositionState,
                properties = MapProperties(
                    mapStyleOptions = mapStyle,
                    maxZoomPreference = maxZoom,
                    minZoomPreference = minZoom
                ),
                uiSettings = uiSettings.value,
                contentPadding = contentPadding,
                content = {}
            )
        }

        // Builds a single styled text: the title in its own colour, optionally followed by the
        // subtitle in the secondary colour. For example, title "A" and subtitle "B" render as "A •
        // B".
        @Composable
        @JvmStatic
        fun StatusText(modifier: Modifier, state: StatusLabel) {
            val text = buildAnnotatedString {
                withStyle(SpanStyle(color = state.titleColor, fontWeight = U0.z_2.K, fontStyle = FontStyle.Normal)) {
                    append(state.title.resolve(LocalContext.current))
                }
                val subtitle = state.subtitle
                // Without a subtitle no separator is added, so the title stands alone.
                if (subtitle != null) {
                    withStyle(
                        SpanStyle(color = ColorTokens.secondaryText(), fontWeight = U0.z_2.J, fontStyle = FontStyle.Normal)
                    ) {
                        append(" \u2022 ")
                        append(subtitle.resolve(LocalContext.current))
                    }
                }
            }
            Text(text = text, modifier = modifier)
        }

        // The modifier parameter is not applied; the divider always uses a horizontal padding of 16 dp.
        @Composable
        @JvmStatic
        fun DividerWithSpacing(modifier: Modifier = Modifier) {
            Divider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = ColorTokens.outline(),
                thickness = 1.dp
            )
            bf.j_2.v(16)
        }

        // The holder is cast unchecked, so anything other than a `SaveableStateHolder` throws
        // `ClassCastException`. Wrapping the item in a provider for `key` keeps its saved state
        // when the item leaves composition and comes back under the same key.
        @OptIn(ExperimentalFoundationApi::class)
        @Composable
        @JvmStatic
        fun SaveableItem(itemProvider: LazyLayoutItemProvider, saveableStateHolder: Any, index: Int, key: Any) {
            (saveableStateHolder as SaveableStateHolder).SaveableStateProvider(key) {
                itemProvider.Item(index, key)
            }
        }

        // The navigation icon calls `actions.primary`, and the same actions object also drives the
        // action buttons.
        @Composable
        @JvmStatic
        fun NutritionTopBar(actions: PanelActions) {
            TopBar(
                title = stringResource(R.string.nutrition_title),
                iconRes = R.drawable.ic_navigation,
                onIconClick = actions.primary,
                actions = { PanelActionButtons(actions) }
            )
        }

        // Consumes only the changes whose pointer actually moved in this event, and leaves
        // stationary changes unconsumed for other handlers.
        @JvmStatic
        fun consumePositionChanges(event: PointerEvent) {
            val changes = event.changes
            for (i in changes.indices) {
                val change = changes[i]
                if (change.positionChange() != Offset.Zero) {
                    change.consume()
                }
            }
        }

        // Passes main-pass events to onEvent until a change is consumed or no pointer is pressed.
        @JvmStatic
        suspend fun AwaitPointerEventScope.awaitPressedEvents(onEvent: (PointerEvent) -> Unit) {
            // Waits on the main pass, so pointer input modifiers that see the initial pass get
            // this event first.
            var event = awaitPointerEvent(PointerEventPass.Main)
            while (true) {
                val changes = event.changes
                for (i in changes.indices) {
                    // One consumed change in the event ends the loop before `onEvent` runs, so an
                    // event that was already consumed is never delivered.
                    if (changes[i].isConsumed) {
                        return
                    }
                }
                onEvent(event)
                // The changes are read again after `onEvent`, which is needed because the loop
                // decides whether to continue from this event's pressed state.
                val updatedChanges = event.changes
                var pressed = false
                for (i in updatedChanges.indices) {
                    if (updatedChanges[i].pressed) {
                        pressed = true
                        break
                    }
                }
                // The release event, in which no pointer is pressed any more, has still been
                // passed to `onEvent` before the loop returns.
                if (!pressed) {
                    return
                }
                event = awaitPointerEvent(PointerEventPass.Main)
            }
        }

        // Writes the key in double quotes and percent-encodes only line feed, carriage return and
        // the double quote. For example, a"b becomes "a%22b". Every other character, `%` included,
        // is copied unchanged.
        @JvmStatic
        fun escapeKey(key: String, builder: StringBuilder) {
            builder.append('"')
            key.forEach { char ->
                when (char) {
                    '\n' -> builder.append("%0A")
                    '\r' -> builder.append("%0D")
                    '"' -> builder.append("%22")
                    else -> builder.append(char)
                }
            }
            builder.append('"')
        }

        @JvmStatic
        fun shouldRefresh(m: Of.m, definition: Of.i_2, sharedDataSpecs: List<Tg.M1_2>): Boolean =
            z9.a_2.F(m, definition, sharedDataSpecs)

        // Returns a `Handler` whose messages are posted as asynchronous where the platform allows
        // it. API 28 and later use the public `createAsync`, and older releases go through the
        // hidden three-argument constructor.
        @JvmStatic
        fun createAsyncHandler(looper: Looper): Handler {
            if (Build.VERSION.SDK_INT >= 28) {
                return Handler.createAsync(looper)
            }
            // The null callback and the true flag request an async handler with no callback.
            try {
                return Handler::class.java
                    .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
                    .newInstance(looper, null, true)
            } catch (e: InvocationTargetException) {
                // Errors thrown inside the constructor are unwrapped and rethrown as they are when
                // they are runtime exceptions or errors. Any other cause is wrapped in a
                // `RuntimeException`.
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                if (cause is Error) {
                    throw cause
                }
                throw RuntimeException(cause)
            } catch (e: ReflectiveOperationException) {
                // This catch comes after the `InvocationTargetException` catch, which is a
                // subclass and would otherwise never be reached. When the constructor cannot be
                // found or called, a plain synchronous `Handler` is returned after a warning is
                // logged.
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            }
        }

        // Only `sharedDataSpec.x` and an empty list are passed to the transform, so `metadata` has
        // no effect on the result.
        @JvmStatic
        fun transformToElements(
            metadata: Of.j_2,
            sharedDataSpec: Tg.M1_2,
            transformSpecToElements: L.p_2
        ): ArrayList<*> = transformSpecToElements.w(sharedDataSpec.x, emptyList<Any>())

        @JvmStatic
        fun getSpecState(m: Of.m, sharedDataSpec: Tg.M1_2): Mf.a_2 = m.d(sharedDataSpec).a()

        // Checks that the components can be ordered by their dependencies and throws on a cycle.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun sortByDependency(list: ArrayList<X7.a_2>) {
            // Each component is wrapped in one node and filed under a key for every entry of its
            // `b` set. Only components whose `e` is zero claim their keys exclusively, while other
            // components may share a key.
            val n = list.size
            val nodes = HashMap<X7.h_2, HashSet<X7.g_2>>(n)
            for (c in list) {
                val node = X7.g_2(c)
                for (obj in c.b as Set<X7.q_2>) {
                    val isValue = c.e == 0
                    val key = X7.h_2(obj, !isValue)
                    if (!nodes.containsKey(key)) {
                        nodes[key] = HashSet()
                    }
                    val components = nodes[key] as HashSet<X7.g_2>
                    // A second component under the same key throws `IllegalArgumentException` when
                    // the component being added has `e` equal to zero and the key already has a
                    // component.
                    if (components.isNotEmpty() && isValue) {
                        throw IllegalArgumentException("Multiple components provide $obj.")
                    }
                    components.add(node)
                }
            }

            /*
             * Every dependency that is provided by a registered component links the dependent node
             * and the providing node in both directions.
             */
            for (components in nodes.values) {
                for (n2 in components) {
                    // Dependencies whose `c` is non-zero are skipped. For every remaining one,
                    // `n2.b` records each providing node and that provider's `c` records `n2`.
                    for (dependency in n2.a.c as Set<X7.i_2>) {
                        if (dependency.c != 0) {
                            continue
                        }
                        // A dependency with no registered provider under the key is ignored rather
                        // than reported.
                        val target = nodes[X7.h_2(dependency.a, dependency.b == 2)] ?: continue
                        for (n1 in target) {
                            n2.b.add(n1)
                            n1.c.add(n2)
                        }
                    }
                }
            }

            // The set removes duplicates, so a node filed under several keys is counted once.
            val allNodes = HashSet<X7.g_2>()
            for (c in nodes.values) {
                allNodes.addAll(c)
            }

            /*
             * Nodes without dependents are removed one by one, releasing the nodes they depend on.
             */
            val toVisit = HashSet<X7.g_2>()
            // The traversal starts from nodes that nothing depends on, meaning their `c` set is
            // empty.
            for (node in allNodes) {
                if (node.c.isEmpty()) {
                    toVisit.add(node)
                }
            }

            var i = 0
            // Removing a visited node takes it out of the `c` set of each provider. A provider
            // whose `c` becomes empty is visited next. For example, with A depending on B, A is
            // visited first, then B, and `i` reaches 2.
            while (toVisit.isNotEmpty()) {
                val node = toVisit.iterator().next()
                toVisit.remove(node)
                i++
                for (next in node.b as Set<X7.g_2>) {
                    next.c.remove(node)
                    if (next.c.isEmpty()) {
                        toVisit.add(next)
                    }
                }
            }

            // The ordering succeeded only when the number of nodes visited equals the number of
            // components passed in.
            if (i == list.size) {
                // Ok, no cycle found
                return
            }

            // Cycle found
            val unsolvedSet = ArrayList<Any?>()
            // The error lists the nodes that still have both dependents and dependencies. For
            // example, with A and B depending on each other neither is ever visited, `i` stays 0,
            // and both are reported.
            for (node in allNodes) {
                if (!node.c.isEmpty() && !node.b.isEmpty()) {
                    unsolvedSet.add(node.a)
                }
            }

            throw X7.j_2("Dependency cycle detected: " + Arrays.toString(unsolvedSet.toArray()))
        }

        // A non-positive price gives `EmptyText`. A positive price with an empty currency code
        // gives a `DynamicString` holding "". Otherwise the minor-unit price is converted and
        // formatted.
        @JvmStatic
        fun Plan.formatPrice(currencyCode: String): DynamicString {
            val price = priceMinor
            return if (price > 0) {
                val number: Number = price
                val text = if (currencyCode.length == 0) {
                    ""
                } else {
                    val doubleValue = number.toDouble()
                    // The locale is fixed to US, so the output does not follow the device locale.
                    val format = PriceFormat.currencyFormat(Locale.US, true, 2, 2)
                    format.format(PriceFormat.toMajorUnits(currencyCode, format, doubleValue, 100.0))
                }
                DynamicString(text)
            } else {
                EmptyText
            }
        }

        // Two nulls, or the same reference twice, compare equal. A null against a non-null value
        // is false. In every other case the result comes from `equals`.
        @JvmStatic
        fun equalsNullSafe(o: Any?, o2: Any?): Boolean = if (o === o2) true else o != null && o == o2

        @JvmStatic
        fun intEquals(i: Int, i2: Int): Boolean = i == i2
    }
}
