/*
 * Gathers static helpers for an Android app in one companion object: a navigation graph for
 * business-detail screens, assorted Compose screens and theme pieces, parsers for HTTP status
 * lines and cookie dates, Room query pooling, edge-effect helpers and several small converters.
 * Most helpers are standalone. The only shared mutable state is the instant-app cache, which the
 * synchronized isInstantApp2 reads and rewrites. parseHttpDate splits its input into tokens with
 * indexOfDelimiter. navigateToBusinessDetails builds a four-segment path that only resolves if
 * addBusinessDetailsActivityRoute has registered the matching pattern in the same graph.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui5

import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.view.View
import android.widget.EdgeEffect
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material.Colors
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalShapes
import androidx.compose.material.LocalTypography
import androidx.compose.material.MaterialRippleTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.pullrefresh.PullRefreshDefaults
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.rememberTextSelectionColors
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material.updateColorsFrom
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.activity
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.room.RoomSQLiteQuery
import carousel.PagerCarousel
import cards.CardItem
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.jalbenia.tech.business.details.BusinessDetailsActivity
import com.jalbenia.tech.events.EventsActivity
import com.jalbenia.tech.news.NewsActivity
import com.jalbenia.tech.review.ReviewListActivity
import common.UtilityContract
import config.AppConfig
import config.Environment
import cookie.CookieDatePatterns
import dimens.PromoDimens
import edgeeffect.EdgeEffectApi21
import edgeeffect.EdgeEffectApi31
import emptystate.EmptyStateView
import encoding.encodeArg
import extras.SectionCard
import extras.addExtraRoutes
import graphs.addLinkedRoutes
import http.StatusLine
import io.intercom.android.sdk.views.holder.TeamPresenceAvatars
import io.intercom.android.sdk.views.holder.TeamPresenceState
import json.optStringOrNull
import membership.MembershipItem
import offeritems.OfferItem
import offers.Coupon
import offers.DeliverySlip
import offers.ProgramType
import okhttp3.Protocol
import okhttp3.internal.UTC
import order.OrderFunction
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import promo.PromoClickListener
import resource.Resource
import screens.screen
import sections.ExpandableSection
import sections.ItemActions
import source.StateSource
import state.SharedState
import stroke.StrokeSide
import theme.appFontFamily
import theme.bodyTextStyle
import theme.cardColor
import theme.primaryTextColor
import theme.secondaryTextColor
import toggle.SectionToggle
import uikit.VerticalSpacer
import uikit.toOfferItem
import uitext.TextResource
import java.io.File
import java.net.ProtocolException
import java.util.GregorianCalendar
import java.util.Locale

abstract class AppUiUtils : UtilityContract {
    companion object {
        /**
         * Application context whose instant-app flag is held in cachedInstantApp; isInstantApp2
         * reuses the flag only when called again with this same context object.
         */
        @JvmField
        var cachedContext: Context? = null

        /**
         * Cached result of the last instant-app check; null before the first check and briefly
         * during a recomputation.
         */
        @JvmField
        var cachedInstantApp: Boolean? = null

        @JvmField
        var cachedInstance: SharedState? = null

        /**
         * Folds a 64-bit value into 32 bits by xoring the high half into the low half and then
         * truncating, so both halves affect the hash; for example 0x1_0000_0002 gives 1 xor 2 = 3.
         */
        @JvmStatic
        fun hashLong(l: Long): Int =
            (l xor (l ushr 32)).toInt()

        /**
         * Registers the business start destination plus the review, news, events, menu-selection
         * and external-services destinations in this graph, and wires the navigation lambdas
         * handed to BusinessDetailsScreen. The lambdas build concrete routes whose segment counts
         * match the patterns registered below.
         */
        @JvmStatic
        fun NavGraphBuilder.addBusinessNavGraph(
            businessId: String,
            merchantId: String,
            sid: Int,
            orderFun: String?,
            startDestination: String,
            navController: NavHostController,
            onOfferTap: (() -> Unit)?,
        ) {
            // Only the subtitle is encoded, since it is free text that may contain slashes or
            // spaces; the id and the rating are placed in the path as they are, and the rating
            // fills the FloatType rating_score segment.
            val openReviews: (String, Float, String) -> Unit = { id, rating, subtitle ->
                navController.navigate("review_list_activity_route/$id/$rating/${encodeArg(subtitle)}")
            }
            val openNews: (String) -> Unit = { id -> navController.navigate("news_activity_route/$id") }
            val openEvents: (String) -> Unit = { id -> navController.navigate("events_activity_route/$id") }
            val openRoute: (String) -> Unit = { route -> navController.navigate(route) }
            val navigateUp: () -> Unit = { navController.navigateUp() }
            val openExternalServices: () -> Unit = {
                navController.navigate("external-services-route/$businessId")
            }
            // The default values let the start destination resolve even when no arguments arrive
            // through the route; order_fun is declared nullable because its default may be null.
            val navArguments = listOf(
                navArgument("business_id") {
                    type = NavType.StringType
                    defaultValue = businessId
                },
                navArgument("merchant_id") {
                    type = NavType.StringType
                    defaultValue = merchantId
                },
                navArgument("order_fun") {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = orderFun
                },
                navArgument("sid") {
                    type = NavType.IntType
                    defaultValue = sid
                },
            )
            // Uses the caller-supplied startDestination as the route, so the placeholders in that
            // pattern must match the argument names declared above.
            composable(route = startDestination, arguments = navArguments) {
                BusinessDetailsScreen(
                    openReviews,
                    openNews,
                    openEvents,
                    openRoute,
                    navigateUp,
                    openExternalServices,
                    onOfferTap,
                    navController,
                    businessId,
                )
            }
            addLinkedRoutes()

            // Three placeholders, matching the three segments that openReviews appends.
            activity("review_list_activity_route/{business_id}/{rating_score}/{subtitle}") {
                argument("business_id") { type = NavType.StringType }
                argument("rating_score") { type = NavType.FloatType }
                argument("subtitle") { type = NavType.StringType }
                activityClass = ReviewListActivity::class
            }

            activity("news_activity_route/{business_id}") {
                argument("business_id") { type = NavType.StringType }
                activityClass = NewsActivity::class
            }

            addExtraRoutes()

            activity("events_activity_route/{business_id}") {
                argument("business_id") { type = NavType.StringType }
                activityClass = EventsActivity::class
            }

            // Produces
            // select-menu-route/{extra-business-id}/{arg-menu-id}/{extra-mode}/{arg-order-fun}.
            val orderRoute = "select-menu-route/" +
                arrayOf(
                    "{extra-business-id}",
                    "{arg-menu-id}",
                    "{extra-mode}",
                    "{arg-order-fun}"
                ).joinToString("/")
            val orderArgs = listOf(
                navArgument("extra-business-id") { type = NavType.StringType },
                navArgument("extra-mode") { type = NavType.StringType },
                navArgument("arg-order-fun") { type = NavType.StringType },
            )
            screen(orderRoute, orderArgs) {
                SelectMenuScreen(onBack = {})
            }

            // popBackStack removes the top entry from this controller's back stack, while
            // navigateUp above follows up-navigation rules.
            val navigateBack: () -> Unit = { navController.popBackStack() }
            // The route carries the actual business id rather than a placeholder
            val externalRoute = "external-services-route/$businessId"
            // The default fills business_id because the concrete route gives the argument no
            // placeholder to bind to.
            val externalArgs = listOf(
                navArgument("business_id") {
                    type = NavType.StringType
                    defaultValue = businessId
                }
            )
            screen(externalRoute, externalArgs) {
                ExternalServicesScreen(onBack = navigateBack)
            }
        }

        @JvmStatic
        @Synchronized
        fun isInstantApp2(context: Context?): Boolean {
            val applicationContext = context!!.applicationContext
            // A cached value is reused only when both fields are set and the stored context is the
            // very same object, compared by identity.
            val cached = cachedContext
            if (cached != null) {
                val value = cachedInstantApp
                if (value != null && cached === applicationContext) {
                    return value
                }
            }
            // Cleared before recomputing so a stale value from another context is never paired
            // with the new one.
            cachedInstantApp = null
            // From Android O the package manager answers directly; earlier versions fall back to
            // probing the class loader for an instant-apps runtime class, where a
            // ClassNotFoundException means false.
            if (PlatformVersion.isAtLeastO()) {
                cachedInstantApp = applicationContext.packageManager.isInstantApp
            } else {
                try {
                    context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    cachedInstantApp = true
                } catch (e: ClassNotFoundException) {
                    cachedInstantApp = false
                }
            }
            // Stored only after cachedInstantApp has been set on both branches, so the final !!
            // cannot fail.
            cachedContext = applicationContext
            return cachedInstantApp!!
        }

        /**
         * Turns the combined coupon, membership and delivery state into one list: first every
         * active coupon in its incoming order, then one item per membership whose program exists,
         * is enabled and is a stamp card. Both kinds carry the delivery slip's region and point.
         */
        @JvmStatic
        fun buildOfferItems(
            state: Triple<Resource<List<Coupon>>, List<MembershipItem>, DeliverySlip?>
        ): ArrayList<OfferItem> {
            val coupons = state.first
            val memberships = state.second
            val deliverySlip = state.third

            // Without a delivery slip, region and point become empty strings instead of null.
            val region = deliverySlip?.region ?: ""
            val point = deliverySlip?.point ?: ""

            // A resource that holds no data yet, such as one still loading or failed, adds no
            // coupon items.
            val couponItems = coupons.data ?: emptyList()

            val resultList = ArrayList<OfferItem>()

            // Coupons
            for (coupon in couponItems) {
                // Inactive coupons are dropped.
                if (coupon.isActive) {
                    resultList.add(
                        OfferItem(
                            coupon.id,
                            "",
                            region,
                            point,
                            "",
                            "",
                            null,
                            null,
                            true,
                            TextResource(2131951848, arrayOf<Any>()),
                            coupon.title,
                            coupon.description,
                            0,
                            0,
                            false,
                            null
                        )
                    )
                }
            }

            // Stamps
            for (item in memberships) {
                val program = item.membership.program
                // Memberships with a null or disabled program, or with a type other than
                // StampCard, add nothing.
                if (program != null && program.enabled) {
                    if (program.type == ProgramType.StampCard) {
                        resultList.add(toOfferItem(item.membership, region, point))
                    }
                }
            }

            return resultList
        }

        /**
         * Returns the largest argument, not a sum; calling it with no arguments throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun sumMax(vararg values: Long): Long =
            values.maxOrNull() ?: throw IllegalArgumentException()

        /**
         * Pulls the edge effect and returns how much of deltaDistance it consumed. On API 31 and
         * above the stretch effect reports the amount it used; older glow effects take the pull
         * and the whole delta is reported as consumed.
         */
        @JvmStatic
        fun pullEdgeEffect(effect: EdgeEffect?, deltaDistance: Float, displacement: Float): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return EdgeEffectApi31.onPullDistance(effect, deltaDistance, displacement)
            }
            EdgeEffectApi21.onPull(effect, deltaDistance, displacement)
            return deltaDistance
        }

        /**
         * Opens the business-details activity by building a concrete route for the pattern that
         * addBusinessDetailsActivityRoute registers. Each value is encoded so a slash inside an id
         * cannot shift the path segments, and the order function travels as its key.
         */
        @JvmStatic
        fun NavController.navigateToBusinessDetails(
            businessId: String,
            merchantId: String,
            sid: String,
            orderFunction: OrderFunction
        ) {
            navigate(
                "business_details_activity_route/" +
                    arrayOf(
                        encodeArg(businessId),
                        encodeArg(merchantId),
                        encodeArg(sid),
                        encodeArg(orderFunction.key)
                    ).joinToString("/")
            )
        }

        /**
         * Parses a status line into code, protocol and message, throwing ProtocolException for any
         * shape it does not accept. For example "HTTP/1.1 404 Not Found" gives HTTP_1_1, 404 and
         * "Not Found"; "ICY 200 OK" is treated as HTTP_1_0; "HTTP/1.1 200" gives an empty message.
         */
        @JvmStatic
        fun parseStatusLine(str: String): StatusLine {
            val protocol: Protocol
            val codeStart: Int
            if (str.startsWith("HTTP/1.")) {
                // Requires at least nine characters with a space at index 8, right after the minor
                // version digit.
                if (str.length < 9 || str[8] != ' ') {
                    throw ProtocolException("Unexpected status line: $str")
                }
                // The minor version digit at index 7 selects the protocol: 0 gives HTTP/1.0, 1
                // gives HTTP/1.1, and any other character is rejected.
                val charAt = str[7].code - '0'.code
                if (charAt == 0) {
                    protocol = Protocol.HTTP_1_0
                } else if (charAt != 1) {
                    throw ProtocolException("Unexpected status line: $str")
                } else {
                    protocol = Protocol.HTTP_1_1
                }
                // The three code digits start right after "HTTP/1.x "; after "ICY " they start at
                // index 4.
                codeStart = 9
            } else if (str.startsWith("ICY ")) {
                protocol = Protocol.HTTP_1_0
                codeStart = 4
            } else {
                throw ProtocolException("Unexpected status line: $str")
            }
            // Ensures all three code characters exist before the substring is taken.
            if (str.length < codeStart + 3) {
                throw ProtocolException("Unexpected status line: $str")
            }
            try {
                // A non-numeric code such as "2x0" fails here and the catch below turns the
                // NumberFormatException into a ProtocolException.
                val substring = str.substring(codeStart, codeStart + 3)
                val parseInt = substring.toInt()
                val length = str.length
                var messageStart = codeStart + 3
                // Text after the code must be separated from it by one space; "200OK" is rejected,
                // and the message keeps everything after that space unchanged.
                val message: String = if (length > messageStart) {
                    if (str[messageStart] != ' ') {
                        throw ProtocolException("Unexpected status line: $str")
                    }
                    messageStart += 1
                    str.substring(messageStart)
                } else {
                    ""
                }
                return StatusLine(parseInt, 4, protocol, message)
            } catch (e: NumberFormatException) {
                throw ProtocolException("Unexpected status line: $str")
            }
        }

        /**
         * Parses a cookie-style date from str up to limit into epoch milliseconds in UTC. The
         * string is cut into tokens of date characters, and each token fills the first still-unset
         * field, tried in the order time, day of month, month, year, so the first match for each
         * field wins and later duplicates are ignored. A missing or out-of-range field fails a
         * require and throws IllegalArgumentException.
         */
        @JvmStatic
        fun parseHttpDate(limit: Int, str: String): Long {
            // Skips leading delimiters so pos lands on the first date character, or on limit when
            // there is none.
            var pos = indexOfDelimiter(0, limit, str, false)
            // One matcher is reused for every token; region narrows it to the current token and
            // usePattern swaps the pattern before each matches() attempt.
            val matcher = CookieDatePatterns.TIME_PATTERN.matcher(str)
            var year = -1
            var hour = -1
            var dayOfMonth = -1
            var month = -1
            var minute = -1
            var second = -1
            while (pos < limit) {
                // end is the first delimiter after the token, so the region covers exactly one run
                // of date characters.
                val end = indexOfDelimiter(pos + 1, limit, str, true)
                matcher.region(pos, end)
                // The hour == -1 test means only the first token matching the time pattern is
                // used; hour, minute and second come from its three groups.
                if (hour == -1 && matcher.usePattern(CookieDatePatterns.TIME_PATTERN).matches()) {
                    hour = Integer.parseInt(matcher.group(1))
                    minute = Integer.parseInt(matcher.group(2))
                    second = Integer.parseInt(matcher.group(3))
                } else if (dayOfMonth == -1 && matcher.usePattern(CookieDatePatterns.DAY_OF_MONTH_PATTERN).matches()) {
                    dayOfMonth = Integer.parseInt(matcher.group(1))
                } else if (month == -1 && matcher.usePattern(CookieDatePatterns.MONTH_PATTERN).matches()) {
                    val monthString = matcher.group(1).lowercase(Locale.US)
                    // Month names sit four characters apart in the pattern text
                    month = CookieDatePatterns.MONTH_PATTERN.pattern().indexOf(monthString) / 4
                } else if (year == -1 && matcher.usePattern(CookieDatePatterns.YEAR_PATTERN).matches()) {
                    year = Integer.parseInt(matcher.group(1))
                }
                // Moves past the delimiter at end to the start of the next token, or to limit.
                pos = indexOfDelimiter(end + 1, limit, str, false)
            }
            // Two-digit years are widened: 70 to 99 become 1970 to 1999, and 0 to 69 become 2000
            // to 2069; for example a token of 85 ends up as 1985. A year left at -1 stays negative
            // and fails the check below.
            if (70 <= year && year < 100) {
                year += 1900
            }
            if (year >= 0 && year < 70) {
                year += 2000
            }
            // Range checks cover each field on its own; impossible combinations such as day 31 in
            // a 30-day month are left to the non-lenient calendar below.
            require(year >= 1601)
            require(month != -1)
            require(dayOfMonth in 1..31)
            require(hour in 0..23)
            require(minute in 0..59)
            require(second in 0..59)
            // Fields are set through java.util.Calendar constants: 1 YEAR, 2 MONTH, which is
            // zero-based and therefore receives month - 1, 5 DAY_OF_MONTH, 11 HOUR_OF_DAY, 12
            // MINUTE, 13 SECOND and 14 MILLISECOND.
            val gregorianCalendar = GregorianCalendar(UTC)
            // With leniency off, getTimeInMillis throws instead of rolling an invalid date over
            // into the next month.
            gregorianCalendar.setLenient(false)
            gregorianCalendar.set(1, year)
            gregorianCalendar.set(2, month - 1)
            gregorianCalendar.set(5, dayOfMonth)
            gregorianCalendar.set(11, hour)
            gregorianCalendar.set(12, minute)
            gregorianCalendar.set(13, second)
            gregorianCalendar.set(14, 0)
            return gregorianCalendar.getTimeInMillis()
        }

        /**
         * Reads a comma-separated string from the JSON object and returns its parts as a set, so
         * repeated parts collapse into one; an absent value gives an empty set. Parts are not
         * trimmed, so "a, b" yields "a" and " b".
         */
        @JvmStatic
        fun parseStringSet(items: JSONObject?, obj: String?): Set<String> {
            val strings = optStringOrNull(items, obj)
            val set = if (strings != null) strings.split(",").toSet() else null
            return set ?: emptySet()
        }

        /**
         * Returns the per-user personal-qrs directory under the app's internal files directory,
         * creating it on first use.
         */
        @JvmStatic
        fun Context.getPersonalQrDir(userId: String): File {
            // mkdir creates only one level, so the user directory must exist before its
            // personal-qrs child can be created.
            val file = File(filesDir, userId)
            if (!file.isDirectory) {
                file.mkdir()
            }
            val personalQrDir = File(file, "personal-qrs")
            if (!personalQrDir.isDirectory) {
                personalQrDir.mkdir()
            }
            return personalQrDir
        }

        /**
         * Remembers a PullRefreshState tied to the composition's coroutine scope and keeps it in
         * step with the latest arguments. A threshold of zero or less fails the require with an
         * IllegalArgumentException.
         */
        @Composable
        @JvmStatic
        fun rememberPullRefreshState(
            refreshing: Boolean,
            onRefresh: () -> Unit,
            refreshThreshold: Dp = PullRefreshDefaults.RefreshThreshold,
            refreshingOffset: Dp = PullRefreshDefaults.RefreshingOffset,
        ): PullRefreshState {
            require(refreshThreshold > 0.dp) { "The refresh trigger must be greater than zero!" }
            val scope = rememberCoroutineScope()
            // rememberUpdatedState lets the long-lived state call the newest onRefresh lambda
            // without being recreated when the lambda changes.
            val onRefreshState = rememberUpdatedState(onRefresh)
            val thresholdPx: Float
            val refreshingOffsetPx: Float
            // Dp values are converted to pixels with the current density, so a density change
            // produces new pixel values that the SideEffect pushes in.
            with(LocalDensity.current) {
                thresholdPx = refreshThreshold.toPx()
                refreshingOffsetPx = refreshingOffset.toPx()
            }
            // Keyed on scope only, so the state object survives changes to refreshing, threshold
            // or offset.
            val state = remember(scope) {
                PullRefreshState(scope, onRefreshState, refreshingOffsetPx, thresholdPx)
            }
            // Runs after every successful composition, copying the current refreshing flag and
            // pixel sizes into the remembered state.
            SideEffect {
                state.setRefreshing(refreshing)
                state.setThreshold(thresholdPx)
                state.setRefreshingOffset(refreshingOffsetPx)
            }
            return state
        }

        /**
         * Tells the drawable the combined elevation of every ancestor view, which the elevation
         * overlay uses to pick its tint. Nothing is done when the overlay is disabled.
         */
        @JvmStatic
        fun setParentAbsoluteElevation(view: View, drawable: MaterialShapeDrawable) {
            if (drawable.isElevationOverlayEnabled) {
                var elevation = 0.0f
                var parent = view.parent
                // The walk stops at the first parent that is not a View, the top of the view
                // hierarchy; each View ancestor adds its elevation.
                while (parent is View) {
                    elevation += ViewCompat.getElevation(parent)
                    parent = parent.parent
                }
                drawable.setParentAbsoluteElevation(elevation)
            }
        }

        /**
         * Serializes each extension's name, id, criticality indicator and data into a JSON object
         * inside one array, keeping list order. A null list gives null and an empty list gives an
         * empty array.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun messageExtensionsToJson(extensions: List<MessageExtension>?): JSONArray? {
            if (extensions == null) {
                return null
            }
            val array = JSONArray()
            for (extension in extensions) {
                val json = JSONObject()
                    .put("name", extension.name)
                    .put("id", extension.id)
                    .put("criticalityIndicator", extension.criticalityIndicator)
                    .put("data", JSONObject(extension.data))
                array.put(json)
            }
            return array
        }

        /**
         * Adds a drawBehind step that calls drawCorneredStroke with the given width, radius,
         * color, side and drawInside flag; drawBehind paints before the modified content, so the
         * content draws over the stroke.
         */
        @JvmStatic
        fun Modifier.withBottomRoundedCorneredStroke(
            strokeWidth: Float,
            cornerRadius: Float,
            color: Color,
            drawInside: Boolean = false,
            side: StrokeSide = StrokeSide.All,
        ): Modifier = composed {
            Modifier.drawBehind {
                drawCorneredStroke(strokeWidth, cornerRadius, color, side, drawInside)
            }
        }

        /**
         * Shows the item in a full-width card clipped to 12dp rounded corners; the expanded flag
         * starts false and is remembered per card instance, so each card keeps its own open or
         * closed state across recompositions.
         */
        @Composable
        @JvmStatic
        fun ExpandableCard(modifier: Modifier = Modifier, item: CardItem, onClick: (CardItem) -> Unit) {
            val expanded = remember { mutableStateOf(false) }
            Card(
                modifier = modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)),
                colors = CardDefaults.cardColors(containerColor = cardColor()),
            ) {
                ExpandableCardContent(item, expanded, onClick)
            }
        }

        /**
         * Hosts the business graph built by addBusinessNavGraph. The default start pattern names
         * business_id and merchant_id, which the graph gives default values, so the host starts
         * without explicit arguments.
         */
        @Composable
        @JvmStatic
        fun BusinessDetailsNavHost(
            businessId: String,
            merchantId: String,
            sid: Int,
            orderFun: String?,
            modifier: Modifier = Modifier,
            navController: NavHostController,
            startDestination: String = "business_details_screen_route/{business_id}/{merchant_id}",
            onBackPressed: () -> Unit,
        ) {
            NavHost(
                navController = navController,
                startDestination = startDestination,
                modifier = modifier,
            ) {
                addBusinessNavGraph(
                    businessId,
                    merchantId,
                    sid,
                    orderFun,
                    startDestination,
                    navController,
                    onBackPressed,
                )
            }
        }

        /**
         * Shows the header with a slide-in from a full height below and a slide-out back down
         * driven by a spring of stiffness 400. The IntOffset(1, 1) visibility threshold lets the
         * spring finish once it is within one pixel of the target.
         */
        @Composable
        @JvmStatic
        fun AnimatedHeader(
            modifier: Modifier,
            contentModifier: Modifier,
            showBack: Boolean = true,
            visible: Boolean,
            title: String,
            titleStyle: TextStyle,
            onClick: () -> Unit,
        ) {
            AnimatedVisibility(
                visible = visible,
                modifier = modifier,
                enter = slideInVertically(initialOffsetY = { it }),
                exit = slideOutVertically(
                    animationSpec = spring(stiffness = 400.0f, visibilityThreshold = IntOffset(1, 1)),
                    targetOffsetY = { it },
                ),
            ) {
                HeaderContent(contentModifier, showBack, title, titleStyle, onClick)
            }
        }

        /**
         * Lays out a semibold 16sp title from a string resource, a 16dp gap and a SectionCard
         * holding the items and their actions.
         */
        @Composable
        @JvmStatic
        fun ItemsSection(modifier: Modifier, items: List<Any>, actions: ItemActions) {
            Column(modifier) {
                Text(
                    text = stringResource(2131953254),
                    style = TextStyle(
                        color = primaryTextColor(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = appFontFamily,
                        lineHeight = 24.sp,
                    ),
                )
                VerticalSpacer(16)
                SectionCard(null, null) {
                    SectionItems(items, actions)
                }
            }
        }

        /**
         * Provides Material colors, shapes, typography, content alpha, ripple indication and
         * selection colors to content, with body1 as the default text style.
         */
        @Composable
        @JvmStatic
        fun MaterialTheme(
            colors: Colors = androidx.compose.material.MaterialTheme.colors,
            shapes: Shapes = androidx.compose.material.MaterialTheme.shapes,
            typography: Typography = androidx.compose.material.MaterialTheme.typography,
            content: @Composable () -> Unit,
        ) {
            // A copy of colors is remembered once and refreshed in place on every recomposition,
            // so readers of LocalColors keep one object whose values follow the latest palette.
            val rememberedColors = remember { colors.copy() }.apply { updateColorsFrom(colors) }
            val rippleIndication = rememberRipple()
            // Text-selection colors are derived from the same remembered palette, so they follow
            // color updates too.
            val selectionColors = rememberTextSelectionColors(rememberedColors)
            CompositionLocalProvider(
                LocalColors provides rememberedColors,
                LocalContentAlpha provides ContentAlpha.high,
                LocalIndication provides rippleIndication,
                LocalRippleTheme provides MaterialRippleTheme,
                LocalShapes provides shapes,
                LocalTextSelectionColors provides selectionColors,
                LocalTypography provides typography,
            ) {
                ProvideTextStyle(value = typography.body1, content = content)
            }
        }

        @JvmStatic
        fun createStateSource(): StateSource = StateSource()

        /**
         * Shows an empty-state view whose action opens the app settings, using the context read
         * from LocalContext.
         */
        @Composable
        @JvmStatic
        fun EmptyStateSection(modifier: Modifier) {
            Box(modifier = modifier.fillMaxWidth()) {
                val context = LocalContext.current
                EmptyStateView(
                    modifier,
                    TextResource(2131952623),
                    TextResource(2131952624),
                    2131952622,
                    { openAppSettings(context) },
                )
            }
        }

        /**
         * Lays out one 40dp-high, full-width row for option; selected is passed along so the
         * content can compare it with option.
         */
        @Composable
        @JvmStatic
        fun OrderFunctionRow(modifier: Modifier, selected: OrderFunction, option: OrderFunction) {
            ConstraintLayout(modifier = modifier.height(40.dp).fillMaxWidth()) {
                OrderFunctionRowContent(option, selected)
            }
        }

        @Composable
        @JvmStatic
        fun TitleHeader(modifier: Modifier, iconUrl: String?, title: String, subTitle: String) {
            ConstraintLayout(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
                TitleHeaderContent(iconUrl, title, subTitle)
            }
        }

        /**
         * Shows promos in a pager carousel with one page per promo and forwards clicks to
         * onPromoClick.
         */
        @Composable
        @JvmStatic
        fun PromoCarousel(modifier: Modifier, promos: List<Any>, onPromoClick: PromoClickListener) {
            // The page-count lambda reads promos.size, so the pager follows the list length.
            val pagerState = rememberPagerState { promos.size }
            val context = LocalContext.current
            val contentPadding = PromoDimens.contentPadding
            // End padding adds the peek width only when there is more than one promo, so a
            // following page shows at the edge; a single promo gets equal start and end padding.
            // Pages are keyed by each promo's hashCode, so equal promos share a key.
            PagerCarousel(
                null,
                modifier.fillMaxWidth().padding(horizontal = PromoDimens.horizontalPadding),
                null,
                pagerState,
                PaddingValues(
                    start = contentPadding,
                    end = if (promos.size == 1) contentPadding else PromoDimens.peek + contentPadding,
                ),
                PromoDimens.pageSpacing,
                stringResource(2131951705),
                onPromoClick,
                { index -> promos[index].hashCode() },
                null,
            ) { page ->
                PromoPage(promos[page], context)
            }
        }

        /**
         * Places the team presence avatars below a 36dp spacer.
         */
        @Composable
        @JvmStatic
        fun TeamPresenceHeader(modifier: Modifier, teamPresenceState: TeamPresenceState) {
            Column(modifier) {
                Spacer(Modifier.height(36.dp))
                TeamPresenceAvatars(teamPresenceState)
            }
        }

        /**
         * Lays out a 48dp row with a 40dp circular avatar card, an 8dp gap and the title in the
         * secondary text color.
         */
        @Composable
        @JvmStatic
        fun AvatarTitleRow(modifier: Modifier, imageUrl: String?, title: String) {
            Row(modifier.fillMaxWidth().height(48.dp).padding(horizontal = 16.dp)) {
                Card(
                    modifier = Modifier.size(40.dp),
                    shape = CircleShape,
                ) {
                    AvatarImage(imageUrl)
                }
                Spacer(Modifier.width(8.dp))
                Text(title, color = secondaryTextColor(), style = bodyTextStyle)
            }
        }

        /**
         * Shows a clickable header that toggles the section and a body that animates in and out
         * with section.expanded. The arrow rotation animates to -90 degrees when expanded and 90
         * when collapsed.
         */
        @Composable
        @JvmStatic
        fun ExpandableSectionView(
            modifier: Modifier = Modifier,
            horizontalPadding: Dp = 16.dp,
            verticalPadding: Dp = 12.dp,
            section: ExpandableSection,
            toggle: SectionToggle,
        ) {
            val arrowRotation = animateFloatAsState(
                targetValue = if (section.expanded) -90.0f else 90.0f,
                label = "arrow-rotation",
            )
            Column(modifier.fillMaxWidth()) {
                ConstraintLayout(
                    modifier = Modifier.fillMaxWidth().clickable { toggle.onToggle() }
                ) {
                    SectionHeader(section, horizontalPadding, verticalPadding, arrowRotation)
                }
                AnimatedVisibility(visible = section.expanded, modifier = modifier) {
                    SectionBody(section)
                }
            }
        }

        /**
         * Lays out one 48dp-high, full-width option cell with its selected state.
         */
        @Composable
        @JvmStatic
        fun OrderFunctionOption(modifier: Modifier, option: OrderFunction, selected: Boolean) {
            ConstraintLayout(modifier = modifier.fillMaxWidth().height(48.dp)) {
                OrderFunctionOptionContent(option, selected)
            }
        }

        /**
         * Renders one OrderFunctionRow per option in list order; each row's click passes that
         * row's own option to onSelect.
         */
        @Composable
        @JvmStatic
        fun OrderFunctionList(
            modifier: Modifier = Modifier,
            selected: OrderFunction,
            options: List<OrderFunction>,
            onSelect: (OrderFunction) -> Unit,
        ) {
            Column(modifier.fillMaxWidth().wrapContentHeight()) {
                for (option in options) {
                    OrderFunctionRow(
                        Modifier.clickable { onSelect(option) },
                        selected,
                        option,
                    )
                }
            }
        }

        /**
         * Returns the index of the interval containing itemIndex, given intervals sorted by
         * startIndex. With starts 0, 5, 10 and itemIndex 7: middle 1 has start 5 < 7, left becomes
         * 2 and 7 < 10, so 1 is returned; itemIndex 12 ends with left at 2; itemIndex 3 moves
         * right to 0 and returns 0.
         */
        @JvmStatic
        fun binarySearch(itemIndex: Int, intervals: MutableVector<IntervalList.Interval<*>>): Int {
            var right = intervals.size - 1
            var left = 0
            while (left < right) {
                // Written as (right - left) / 2 + left so the sum cannot overflow Int.
                val middle = (right - left) / 2 + left
                val middleValue = intervals[middle].startIndex
                if (middleValue == itemIndex) {
                    return middle
                }
                if (middleValue < itemIndex) {
                    left = middle + 1
                    // left = middle + 1 never exceeds right here, so the lookup is in range; when
                    // the next interval starts past itemIndex, the item belongs to middle.
                    if (itemIndex < intervals[left].startIndex) {
                        return middle
                    }
                } else {
                    right = middle - 1
                }
            }
            return left
        }

        /**
         * Hands out a RoomSQLiteQuery from the shared pool when one with enough capacity exists,
         * otherwise creates one; either way it is initialised with the query and argumentCount.
         */
        @JvmStatic
        fun acquireQuery(argumentCount: Int, query: String): RoomSQLiteQuery {
            val queryPool = RoomSQLiteQuery.queryPool
            // The pool is shared, so the lookup and removal happen under its lock.
            synchronized(queryPool) {
                // ceilingEntry picks the smallest pooled capacity of at least argumentCount; with
                // entries for 3 and 8, a request for 5 gets the 8-capacity query.
                val entry = queryPool.ceilingEntry(argumentCount)
                if (entry != null) {
                    // Removed from the pool so no other caller can receive the same instance while
                    // it is in use.
                    queryPool.remove(entry.key)
                    val sqliteQuery = entry.value
                    sqliteQuery.init(query, argumentCount)
                    return sqliteQuery
                }
            }
            // No suitable pooled query, so a new one is created outside the lock.
            val sqliteQuery = RoomSQLiteQuery(argumentCount)
            sqliteQuery.init(query, argumentCount)
            return sqliteQuery
        }

        /**
         * Appends count question marks separated by commas, for example 3 gives "?,?,?"; zero or a
         * negative count appends nothing.
         */
        @JvmStatic
        fun appendPlaceholders(count: Int, builder: StringBuilder) {
            for (i in 0 until count) {
                builder.append("?")
                if (i < count - 1) {
                    builder.append(",")
                }
            }
        }

        @JvmStatic
        fun resolveImageUrl(path: String?): String {
            if (path == null) {
                return ""
            }
            if (path.length == 0) {
                return ""
            }
            if (path.startsWith("https://")) {
                return path
            }
            val bucket = when (AppConfig.environment) {
                Environment.DEV -> "media-dev"
                Environment.PROD -> "media-prod"
                Environment.STAGING -> "media-dev"
            }
            return "https://" + bucket + ".s3.example/" + path
        }

        /**
         * Registers the activity destination that navigateToBusinessDetails targets; its four
         * placeholders are all string arguments, which is why sid travels as a String there.
         */
        @JvmStatic
        fun NavGraphBuilder.addBusinessDetailsActivityRoute() {
            val route = "business_details_activity_route/" +
                arrayOf("{business_id}", "{merchant_id}", "{sid}", "{order_fun}").joinToString("/")
            activity(route) {
                argument("business_id") { type = NavType.StringType }
                argument("merchant_id") { type = NavType.StringType }
                argument("sid") { type = NavType.StringType }
                argument("order_fun") { type = NavType.StringType }
                activityClass = BusinessDetailsActivity::class
            }
        }

        /**
         * Maps 1 to a cut corner and every other value, 0 included, to a rounded corner.
         */
        @JvmStatic
        fun createStrategy(i: Int): CornerTreatment =
            if (i != 0) {
                if (i != 1) {
                    RoundedCornerTreatment()
                } else {
                    CutCornerTreatment()
                }
            } else {
                RoundedCornerTreatment()
            }

        /**
         * Builds fallback options for a load error from the current track selection: one location
         * with none excluded, the number of tracks and how many are excluded right now. For
         * example 4 tracks with 1 excluded give (1, 0, 4, 1).
         */
        @JvmStatic
        fun createLoadStats(trackSelection: ExoTrackSelection): LoadErrorHandlingPolicy.FallbackOptions {
            // Exclusion is checked against this one timestamp, so every track is judged at the
            // same instant.
            val now = SystemClock.elapsedRealtime()
            val size = trackSelection.length()
            var count = 0
            var i = 0
            while (i < size) {
                if (trackSelection.isTrackExcluded(i, now)) {
                    count++
                }
                i++
            }
            return LoadErrorHandlingPolicy.FallbackOptions(1, 0, size, count)
        }

        /**
         * Scans str from pos up to limit and returns the first date character when invert is
         * false, or the first delimiter when invert is true, or limit if none is found. For "Wed,
         * 09" from 0, invert false returns 0 and invert true from 1 returns 3, the comma.
         */
        @JvmStatic
        fun indexOfDelimiter(pos: Int, limit: Int, input: String, invert: Boolean): Int {
            var index = pos
            while (index < limit) {
                val charAt = input[index]
                // Date characters are digits, ASCII letters, the colon, control characters other
                // than tab, and characters from DEL upward; every other character, such as space,
                // tab, comma or hyphen, counts as a delimiter.
                val dateCharacter = (charAt < ' ' && charAt != '\t') || charAt >= '\u007f' ||
                    charAt in '0'..'9' || charAt in 'a'..'z' || charAt in 'A'..'Z' || charAt == ':'
                // Comparing with !invert lets one loop search for either kind of character.
                if (dateCharacter == !invert) {
                    return index
                }
                index++
            }
            return limit
        }

        /**
         * Plain equality of two ints.
         */
        @JvmStatic
        fun isSameValue(i: Int, i2: Int): Boolean =
            i == i2

        /**
         * Reports the current stretch distance of the edge effect on API 31 and above; older
         * versions have no such distance, so 0 is returned.
         */
        @JvmStatic
        fun getEdgeDistance(effect: EdgeEffect?): Float {
            return if (Build.VERSION.SDK_INT >= 31) {
                EdgeEffectApi31.getDistance(effect)
            } else 0.0f
        }
    }
}
