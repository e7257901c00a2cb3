/*
 * Collects stateless helpers and small Compose screens as static members of one companion object,
 * for callers in Kotlin and in Java. The numeric helpers snap a swipe offset between anchors, rank
 * focus candidates by rectangle geometry, binary-search sorted paragraph lists, shift a text range
 * after a deletion, format lenient messages and XOR-mask buffer bytes. The composables mostly
 * forward their arguments to lower-level widgets, view models or theme colors and add little logic
 * of their own. Shared mutable state is limited to five nullable static fields; three of them hold
 * reflective handles that initTransformReflection must fill before any caller reads them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package common

import actions.ResultAction2
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FixedThreshold
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SwipeableDefaults
import androidx.compose.material.SwipeableState
import androidx.compose.material.ThresholdConfig
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.swipeable
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.ColorResourceHelper
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.WindowCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bottomsheet.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.jalbenia.tech.location.search.SearchLocationViewModel
import com.jalbenia.tech.preferences.onboarding.NutritionOnboardingViewModel
import com.stripe.android.model.BankAccount
import contracts.UiContract
import flow.FlowCrossAlignment
import flow.FlowMainAlignment
import flow.FlowMeasurePolicy
import flow.FlowSizeMode
import forms.FieldDivider
import forms.FieldElementView
import forms.FieldIdentifier
import forms.RowController
import images.ImageLoader
import info.InfoCardContent
import info.InfoItem
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.util.logging.Level
import java.util.logging.Logger
import json.JsonFields
import location.LocationCallbacks
import location.LocationSettings
import location.LocationState
import location.SearchResultCallbacks
import location.searchResultItems
import nutrition.NutritionPager
import nutrition.NutritionStep
import nutrition.NutritionStepBarContent
import nutrition.NutritionTopBar
import nutrition.NutritionUiState
import okhttp3.Protocol
import okio.Buffer
import options.OptionButtonContent
import options.OptionItem
import options.OptionRowContent
import org.json.JSONObject
import pager.SizeHolder
import payments.DisplayablePaymentMethod
import payments.PaymentMethodIcon
import payments.PaymentRowButton
import progress.AnimatedProgressIndicator
import progress.StaticProgressIndicator
import result.ResultEmpty
import result.ResultText
import result.ResultTypeMarker
import result.ResultUri
import screen.ScreenFrame
import screen.ScreenState
import state.SharedState
import style.ScreenStyle
import app.data.config.UiText
import text.resolveString
import app.ui.compose2.AppColors
import theme.AppTheme
import theme.AppTopBar
import theme.AppTypography
import theme.FormTheme
import topbar.TopBarActionButtons
import topbar.TopBarActions

abstract class UiHelpers : UiContract {

    companion object {

        /**
         * Process-wide holder with no setter logic; it is null until some caller assigns it, so
         * every reader has to handle null.
         */
        @JvmField
        var sharedState: SharedState? = null

        /**
         * Static, nullable style slot, written and read only through direct field access.
         */
        @JvmField
        var screenStyle: ScreenStyle? = null

        /**
         * No-argument constructor of the media3 ScaleAndRotateTransformation builder, cached by
         * initTransformReflection; it stays null until that call succeeds.
         */
        @JvmField
        var transformBuilderCtor: Constructor<*>? = null

        /**
         * Cached handle to the builder's setRotationDegrees(float), invoked reflectively on an
         * instance made from transformBuilderCtor.
         */
        @JvmField
        var setRotationDegreesMethod: Method? = null

        /**
         * Cached handle to the builder's build(); it is meant to be called after the rotation is
         * set.
         */
        @JvmField
        var buildTransformMethod: Method? = null

        /**
         * Every direction-based helper below throws IllegalArgumentException with this message for
         * any code other than 17, 33, 66 or 130.
         */
        private const val DIRECTION_ERROR =
            "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."

        /**
         * Picks the anchor a swipe should settle on. When the last value is at or below the
         * offset, the drag is treated as forward: a velocity at or above the threshold goes up,
         * otherwise the threshold point decides. Backward drags mirror this with a negative
         * velocity, and thresholds is called with the pair reversed. Example: anchors {0,100},
         * lastValue 0, offset 30, velocity 0, thresholds giving 50: 30 < 50, so the result is 0.
         * With velocity ≥ velocityThreshold the result is 100.
         */
        @JvmStatic
        fun findSnapTarget(
            offset: Float,
            lastValue: Float,
            anchors: Set<Float>,
            thresholds: (Float, Float) -> Float,
            velocity: Float,
            velocityThreshold: Float,
        ): Float {
            val bracketingValues = findBracketingValues(offset, anchors)
            return when (bracketingValues.size) {
                // No anchors at all, so the swipe stays where it last was.
                0 -> lastValue
                // The offset sits on an anchor, within the 0.001 tolerance, or lies outside the
                // anchor range; either way only one candidate exists.
                1 -> bracketingValues[0]
                else -> {
                    val lower = bracketingValues[0]
                    val upper = bracketingValues[1]
                    if (lastValue <= offset) {
                        if (velocity >= velocityThreshold) {
                            upper
                        } else if (offset < thresholds(lower, upper)) {
                            lower
                        } else {
                            upper
                        }
                    } else {
                        if (velocity <= -velocityThreshold) {
                            lower
                        } else if (offset > thresholds(upper, lower)) {
                            upper
                        } else {
                            lower
                        }
                    }
                }
            }
        }

        /**
         * Reverse lookup by == equality. It returns the key of the first matching entry in the
         * map's iteration order, or null when nothing matches, so duplicate values resolve to
         * whichever key comes first.
         */
        @JvmStatic
        fun findKeyByValue(value: Any?, map: Map<Float, *>): Float? {
            return map.entries.firstOrNull { it.value == value }?.key
        }

        /**
         * Returns true only when rect1 overlaps the source on the perpendicular axis and rect2
         * does not. In that case rect1 wins outright for the horizontal codes 17 and 66, or when
         * rect2 is not fully beyond the source. For the vertical codes it wins only if rect1's gap
         * is smaller than rect2's far-edge distance, with that distance raised to at least 1.
         * Example, direction 130: source bottom 100, rect1 top 150 gives a gap of 50; rect2
         * spanning 120..200 gives a far edge of 100; 50 < 100, so the result is true.
         */
        @JvmStatic
        fun isBetterFocusCandidate(direction: Int, source: Rect, rect1: Rect, rect2: Rect): Boolean {
            val overlappingInDirection = isOverlappingInDirection(direction, source, rect1)
            val overlappingInDirection2 = isOverlappingInDirection(direction, source, rect2)
            if (overlappingInDirection2 || !overlappingInDirection) {
                return false
            }
            // rect2 not lying beyond the source in this direction loses to rect1
            val rect2NotInDirection = when (direction) {
                17 -> source.left < rect2.right
                33 -> source.top < rect2.bottom
                66 -> source.right > rect2.left
                130 -> source.bottom > rect2.top
                else -> throw IllegalArgumentException(DIRECTION_ERROR)
            }
            if (rect2NotInDirection) {
                return true
            }
            if (direction == 17 || direction == 66) {
                return true
            }
            val farEdgeDistance = when (direction) {
                17 -> source.left - rect2.left
                33 -> source.top - rect2.top
                66 -> rect2.right - source.right
                130 -> rect2.bottom - source.bottom
                else -> throw IllegalArgumentException(DIRECTION_ERROR)
            }
            // Max(1, …) keeps the comparison strict even when rect2's far edge sits level with the
            // source edge, so a zero gap can still win.
            return getGapInDirection(direction, source, rect1) < Math.max(1, farEdgeDistance)
        }

        /**
         * Checks overlap on the axis perpendicular to travel: vertical extents for 17/66 and
         * horizontal extents for 33/130. Touching edges count as overlapping because the
         * comparisons are inclusive.
         */
        @JvmStatic
        fun isOverlappingInDirection(direction: Int, source: Rect, rect2: Rect): Boolean {
            return when (direction) {
                17, 66 -> rect2.bottom >= source.top && rect2.top <= source.bottom
                33, 130 -> rect2.right >= source.left && rect2.left <= source.right
                else -> throw IllegalArgumentException(DIRECTION_ERROR)
            }
        }

        /**
         * Resolves a color resource through the current composition's Context on every call, so
         * the result follows that context's configuration.
         */
        @Composable
        @JvmStatic
        fun resolveThemeColor(id: Int): Color {
            val context = LocalContext.current
            return ColorResourceHelper.getColor(context, id)
        }

        /**
         * Finds the nearest anchors at or below and at or above the offset, each with a 0.001
         * tolerance. Example: anchors {0,100,200}, offset 30 gives [0,100]; offset 100.0005 gives
         * [100]; offset -5 gives [0]; empty anchors give an empty list.
         */
        @JvmStatic
        fun findBracketingValues(offset: Float, anchors: Set<Float>): List<Float> {
            val lowerValue = anchors.filter { it <= offset + 0.001 }.maxOrNull()
            val upperValue = anchors.filter { it >= offset - 0.001 }.minOrNull()
            return when {
                lowerValue == null -> listOfNotNull(upperValue)
                upperValue == null -> listOf(lowerValue)
                // The offset matched an anchor from both sides, so the anchor is reported once and
                // not twice.
                lowerValue == upperValue -> listOf(lowerValue)
                else -> listOf(lowerValue, upperValue)
            }
        }

        /**
         * Binary search over paragraphs sorted by character range. It returns the index whose
         * [startIndex, endIndex) holds the index, or -(insertionPoint + 1) when none does. The
         * list must be sorted and non-overlapping for the halving to be valid. Example: ranges
         * [0,5),[5,12) with index 7 returns 1; index 12 returns -3.
         */
        @JvmStatic
        fun findSpanIndexByStart(index: Int, paragraphInfoList: List<ParagraphInfo>): Int {
            var low = 0
            var high = paragraphInfoList.size - 1
            while (low <= high) {
                // Unsigned shift halves the sum without going negative if low + high overflows
                // Int.
                val mid = (low + high) ushr 1
                val paragraphInfo = paragraphInfoList[mid]
                val comparison = when {
                    paragraphInfo.startIndex > index -> 1
                    paragraphInfo.endIndex <= index -> -1
                    else -> 0
                }
                if (comparison < 0) {
                    low = mid + 1
                } else if (comparison > 0) {
                    high = mid - 1
                } else {
                    return mid
                }
            }
            return -(low + 1)
        }

        /**
         * Same search as findSpanIndexByStart, keyed on the half-open line interval
         * [startLineIndex, endLineIndex), with the same negative encoding for a miss.
         */
        @JvmStatic
        fun findSpanIndexByEnd(lineIndex: Int, paragraphInfoList: List<ParagraphInfo>): Int {
            var low = 0
            var high = paragraphInfoList.size - 1
            while (low <= high) {
                val mid = (low + high) ushr 1
                val paragraphInfo = paragraphInfoList[mid]
                val comparison = when {
                    paragraphInfo.startLineIndex > lineIndex -> 1
                    paragraphInfo.endLineIndex <= lineIndex -> -1
                    else -> 0
                }
                if (comparison < 0) {
                    low = mid + 1
                } else if (comparison > 0) {
                    high = mid - 1
                } else {
                    return mid
                }
            }
            return -(low + 1)
        }

        /**
         * Same search keyed on vertical position: y hits a paragraph when top ≤ y < bottom, so a y
         * exactly on a shared boundary belongs to the lower paragraph.
         */
        @JvmStatic
        fun findSpanIndexByOffset(paragraphInfoList: ArrayList<ParagraphInfo>, y: Float): Int {
            var low = 0
            var high = paragraphInfoList.size - 1
            while (low <= high) {
                val mid = (low + high) ushr 1
                val paragraphInfo = paragraphInfoList[mid]
                val comparison = when {
                    paragraphInfo.top > y -> 1
                    paragraphInfo.bottom <= y -> -1
                    else -> 0
                }
                if (comparison < 0) {
                    low = mid + 1
                } else if (comparison > 0) {
                    high = mid - 1
                } else {
                    return mid
                }
            }
            return -(low + 1)
        }

        /**
         * Visits paragraphs from the one holding range.min forward, in list order, until one
         * starts at or after range.max. The start comes from findSpanIndexByStart, so range.min is
         * expected to fall inside some paragraph.
         */
        @JvmStatic
        fun forEachSpanInRange(
            paragraphInfoList: ArrayList<ParagraphInfo>,
            range: TextRange,
            action: (ParagraphInfo) -> Unit,
        ) {
            var index = findSpanIndexByStart(range.min, paragraphInfoList)
            val spanCount = paragraphInfoList.size
            while (index < spanCount) {
                val paragraphInfo = paragraphInfoList[index]
                if (paragraphInfo.startIndex >= range.max) break
                // Zero-length paragraphs are skipped and never reach the action.
                if (paragraphInfo.startIndex != paragraphInfo.endIndex) {
                    action(paragraphInfo)
                }
                index++
            }
        }

        /**
         * Maps a protocol identifier string onto okhttp's Protocol enum by exact, case-sensitive
         * match. Any other text, including differently cased names, raises IOException so the
         * caller can treat it like a network failure.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun parseProtocol(protocol: String): Protocol {
            val result: Protocol
            when (protocol) {
                "http/1.0" -> result = Protocol.HTTP_1_0
                "http/1.1" -> result = Protocol.HTTP_1_1
                "h2_prior_knowledge" -> result = Protocol.H2_PRIOR_KNOWLEDGE
                "h2" -> result = Protocol.HTTP_2
                "spdy/3.1" -> result = Protocol.SPDY_3
                "quic" -> result = Protocol.QUIC
                else -> throw IOException("Unexpected protocol: $protocol")
            }
            return result
        }

        /**
         * Renders a result marker as text: an empty result becomes the empty string, a URI its
         * toString form, and text is returned as is.
         */
        @JvmStatic
        fun toDisplayString(marker: ResultTypeMarker): String {
            return when (marker) {
                is ResultEmpty -> ""
                is ResultUri -> marker.uri.toString()
                is ResultText -> marker.text
            }
        }

        /**
         * Reports only the measured width of the holder's last measure result; the height goes
         * into the IntSize but is discarded.
         */
        @JvmStatic
        fun getPackedSize(sizeHolder: SizeHolder): Int {
            val measureResult = sizeHolder.measureResult
            return IntSize(measureResult.width, measureResult.height).width
        }

        /**
         * Maps each result action to a string resource id, one fixed id per action.
         */
        @JvmStatic
        fun getLabelResId(action: ResultAction2): Int {
            return when (action) {
                ResultAction2.Copy -> 2131951860
                ResultAction2.Save -> 2131951938
                ResultAction2.Share -> 2131952517
            }
        }

        /**
         * Tells whether rect2 lies in the given direction from the source. For 17 the source must
         * reach past rect2's right edge, or start at or beyond it, and its left edge must be right
         * of rect2's left edge; the other codes mirror this. Example, 17: source 50..100, rect2
         * 0..60: 100 > 60 and 50 > 0, so true.
         */
        @JvmStatic
        fun isCandidateInDirection(direction: Int, source: Rect, rect2: Rect): Boolean {
            return when (direction) {
                17 -> (source.right > rect2.right || source.left >= rect2.right) && source.left > rect2.left
                33 -> (source.bottom > rect2.bottom || source.top >= rect2.bottom) && source.top > rect2.top
                66 -> (source.left < rect2.left || source.right <= rect2.left) && source.right < rect2.right
                130 -> (source.top < rect2.top || source.bottom <= rect2.top) && source.bottom < rect2.bottom
                else -> throw IllegalArgumentException(DIRECTION_ERROR)
            }
        }

        /**
         * Substitutes each %s in order with the next argument's string form. Leftover arguments go
         * in a trailing "[a, b]" list, and unmatched %s stay literal. Example: "a %s b %s" with
         * (1,2,3) gives "a 1 b 2 [3]"; "x %s %s" with (1) gives "x 1 %s".
         */
        @JvmStatic
        fun formatMessage(template: String, vararg args: Any?): String {
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            for (i in values.indices) {
                val arg = values[i]
                // Null arguments print as the word null instead of causing a failure.
                values[i] = if (arg == null) {
                    "null"
                } else {
                    // A throwing toString is caught and logged as a warning, and the argument is
                    // shown as <Class@hash threw ExceptionClass>, so a broken argument cannot
                    // abort the message.
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        val objectToString =
                            arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
            }
            // Presizes the builder at 16 extra characters per argument to limit regrowth.
            val builder = StringBuilder(template.length + values.size * 16)
            var templateStart = 0
            var i = 0
            while (i < values.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[i])
                // Skips past the two characters of the matched %s before searching for the next
                // one.
                templateStart = placeholderStart + 2
                i++
            }
            builder.append(template, templateStart, template.length)
            if (i < values.size) {
                builder.append(" [")
                builder.append(values[i])
                var j = i + 1
                while (j < values.size) {
                    builder.append(", ")
                    builder.append(values[j])
                    j++
                }
                builder.append(']')
            }
            return builder.toString()
        }

        /**
         * Distance from the source's leading edge to rect2's facing edge in the direction of
         * travel, clamped to 0. Overlapping or reversed rectangles therefore report no gap instead
         * of a negative one.
         */
        @JvmStatic
        fun getGapInDirection(direction: Int, source: Rect, rect2: Rect): Int {
            val gap: Int = when (direction) {
                17 -> source.left - rect2.right
                33 -> source.top - rect2.bottom
                66 -> rect2.left - source.right
                130 -> rect2.top - source.bottom
                else -> throw IllegalArgumentException(DIRECTION_ERROR)
            }
            return Math.max(0, gap)
        }

        /**
         * Absolute distance between centers on the axis perpendicular to travel. Centers use
         * integer division, so odd sizes round toward the top or left.
         */
        @JvmStatic
        fun getMinorAxisDistance(direction: Int, source: Rect, rect2: Rect): Int {
            return when (direction) {
                17, 66 -> Math.abs(
                    (source.top + source.height() / 2) - (rect2.top + rect2.height() / 2)
                )
                33, 130 -> Math.abs(
                    (source.left + source.width() / 2) - (rect2.left + rect2.width() / 2)
                )
                else -> throw IllegalArgumentException(DIRECTION_ERROR)
            }
        }

        /**
         * Builds a BankAccount from a JSON object. The type and status codes are matched against
         * their enum codes and become null when unknown or absent.
         */
        @JvmStatic
        fun parseBankAccount(json: JSONObject): BankAccount {
            val id = JsonFields.optString(json, "id")
            val accountHolderName = JsonFields.optString(json, "account_holder_name")
            val accountHolderTypeCode = JsonFields.optString(json, "account_holder_type")
            val accountHolderType = BankAccount.Type.entries.firstOrNull { it.code == accountHolderTypeCode }
            val bankName = JsonFields.optString(json, "bank_name")
            var country: String? = json.optString("country")
            // The literal text null and an empty string are both treated as no country.
            if (country == null || "null" == country || country.isEmpty()) {
                country = null
            }
            // Only a two-character value is kept as the country code; longer or shorter text is
            // dropped to null.
            val countryCode = if (country != null && country.length == 2) country else null
            val currency = JsonFields.optCurrency(json)
            val fingerprint = JsonFields.optString(json, "fingerprint")
            val last4 = JsonFields.optString(json, "last4")
            val routingNumber = JsonFields.optString(json, "routing_number")
            val statusCode = JsonFields.optString(json, "status")
            val status = BankAccount.Status.entries.firstOrNull { it.code == statusCode }
            return BankAccount(
                id,
                accountHolderName,
                accountHolderType,
                bankName,
                countryCode,
                currency,
                fingerprint,
                last4,
                routingNumber,
                status,
            )
        }

        /**
         * Looks up the builder class and its methods by name, and only while any of the three
         * cached handles is still null. Each successful call leaves all three filled. It throws
         * ClassNotFoundException or NoSuchMethodException when the class or a method is not on the
         * classpath.
         */
        @JvmStatic
        @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
        fun initTransformReflection() {
            if (transformBuilderCtor == null || setRotationDegreesMethod == null || buildTransformMethod == null) {
                val builderClass = Class.forName("androidx.media3.effect.ScaleAndRotateTransformation\$Builder")
                transformBuilderCtor = builderClass.getConstructor()
                setRotationDegreesMethod =
                    builderClass.getMethod("setRotationDegrees", Float::class.javaPrimitiveType)
                buildTransformMethod = builderClass.getMethod("build")
            }
        }

        /**
         * Creates a hidden modal sheet state with a spring animation and half-expansion allowed.
         * It then wraps that state in a navigator that is remembered, so the same navigator
         * survives recomposition.
         */
        @OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
        @Composable
        @JvmStatic
        fun rememberSheetNavigator(): BottomSheetNavigator {
            val sheetState: ModalBottomSheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                animationSpec = SpringSpec(),
                skipHalfExpanded = false,
            )
            return remember { BottomSheetNavigator(sheetState) }
        }

        @OptIn(ExperimentalMaterialApi::class)
        @Composable
        @JvmStatic
        fun rememberSwipeState(initialValue: Number): SwipeableState<Number> {
            val animationSpec = SwipeableDefaults.AnimationSpec
            val confirmStateChange: (Number) -> Boolean = { true }
            return rememberSaveable(
                saver = SwipeableState.Saver(animationSpec, confirmStateChange),
            ) {
                SwipeableState(initialValue, animationSpec, confirmStateChange)
            }
        }

        /**
         * Sets the tint through the compat wrapper, which handles platform versions with differing
         * tint support.
         */
        @JvmStatic
        fun applyTint(drawable: Drawable, tint: Int) {
            DrawableCompat.setTint(drawable, tint)
        }

        /**
         * Applies the swipeable modifier, with bits of defaultMask choosing built-in defaults: bit
         * 8 forces enabled to true, 0x40 replaces thresholds with a fixed 56dp, and 0x80 adds
         * resistance derived from the anchor keys. Example: mask 0x48 gives enabled true with the
         * 56dp threshold and no resistance. Direction is never reversed and the velocity threshold
         * is always the library default.
         */
        @OptIn(ExperimentalMaterialApi::class)
        @JvmStatic
        fun <T> swipeableWithDefaults(
            modifier: Modifier,
            state: SwipeableState<T>,
            anchors: Map<Float, T>,
            orientation: Orientation,
            enabled: Boolean,
            thresholds: (T, T) -> ThresholdConfig,
            defaultMask: Int,
        ): Modifier {
            val isEnabled = if ((defaultMask and 8) != 0) true else enabled
            val thresholdConfig: (T, T) -> ThresholdConfig =
                if ((defaultMask and 0x40) != 0) { _, _ -> FixedThreshold(56.dp) } else thresholds
            val resistance = if ((defaultMask and 0x80) != 0) {
                SwipeableDefaults.resistanceConfig(anchors.keys)
            } else {
                null
            }
            return modifier.swipeable(
                state = state,
                anchors = anchors,
                orientation = orientation,
                enabled = isEnabled,
                reverseDirection = false,
                interactionSource = null,
                thresholds = thresholdConfig,
                resistance = resistance,
                velocityThreshold = SwipeableDefaults.VelocityThreshold,
            )
        }

        /**
         * XORs every byte of every buffer segment the cursor walks with the repeating key,
         * modifying the data in place. Applying it twice with the same key restores the bytes. The
         * key position carries across segments, so the masking stays continuous over segment
         * boundaries.
         */
        @JvmStatic
        fun toggleMask(cursor: Buffer.UnsafeCursor, key: ByteArray) {
            val keyLength = key.size
            var keyIndex = 0
            do {
                val buffer = cursor.data
                var i = cursor.start
                val end = cursor.end
                // A segment without a data array is skipped, but the loop still advances to the
                // next one.
                if (buffer != null) {
                    while (i < end) {
                        // Wraps the key position before each byte so it cycles through the key
                        // indefinitely.
                        keyIndex %= keyLength
                        buffer[i] = (buffer[i].toInt() xor key[keyIndex].toInt()).toByte()
                        i++
                        keyIndex++
                    }
                }
            } while (cursor.next() != -1)
        }

        /**
         * Shifts a text range to account for removing the deleted range. Worked with target
         * [5,10): deleted [2,4) gives [3,8); [6,8) gives [5,8); [3,7) gives [3,6); [8,12) gives
         * [5,8); [0,20) gives [0,0); [12,14) leaves [5,10).
         */
        @JvmStatic
        fun updateRangeAfterDelete(target: TextRange, deleted: TextRange): TextRange {
            var targetMin = target.min
            var targetMax = target.max
            // Only an overlapping deletion can cut into the target; the else-if branch handles
            // deletions lying wholly before it.
            if (deleted.intersects(target)) {
                if (deleted.contains(target)) {
                    targetMin = deleted.min
                    targetMax = targetMin
                } else if (target.contains(deleted)) {
                    targetMax -= deleted.length
                } else if (deleted.contains(targetMin)) {
                    targetMin = deleted.min
                    targetMax -= deleted.length
                } else {
                    // Here the deletion starts inside the target and runs past its end, so the
                    // target keeps its start and is cut off at deleted.min.
                    targetMax = deleted.min
                }
            } else if (targetMax > deleted.min) {
                targetMin -= deleted.length
                targetMax -= deleted.length
            }
            return TextRange(targetMin, targetMax)
        }

        /**
         * Wraps a single color in a SolidColor brush for BorderStroke.
         */
        @JvmStatic
        fun solidBorderStroke(width: Dp, color: Color): BorderStroke {
            return BorderStroke(width, SolidColor(color))
        }

        /**
         * Emits one field view per controller field, in order, with a divider between neighbors
         * and none after the last. The Primary field moves focus to Next and every other field
         * moves focus Down.
         */
        @Composable
        @JvmStatic
        fun FieldRowView(
            enabled: Boolean,
            controller: RowController,
            hiddenIdentifiers: Set<FieldIdentifier>,
            lastFieldIdentifier: FieldIdentifier?,
        ) {
            val fields = controller.fields
            fields.forEachIndexed { index, field ->
                FieldElementView(
                    enabled,
                    field,
                    hiddenIdentifiers = hiddenIdentifiers,
                    lastFieldIdentifier = lastFieldIdentifier,
                    nextFocusDirection = if (field.identifier == FieldIdentifier.Primary) {
                        FocusDirection.Next
                    } else {
                        FocusDirection.Down
                    },
                )
                if (index != fields.lastIndex) {
                    FieldDivider(
                        modifier = Modifier.padding(horizontal = FormTheme.shapes().borderWidth.dp),
                        color = FormTheme.colors().dividerColor,
                        thickness = FormTheme.shapes().borderWidth.dp,
                    )
                }
            }
        }

        /**
         * Chooses between a static and an animated circular indicator, passing them the same
         * styling arguments.
         */
        @Composable
        @JvmStatic
        fun LoadingIndicator(
            modifier: Modifier,
            color: Color,
            strokeWidth: Dp,
            trackColor: Color = Color.Transparent,
            strokeCap: StrokeCap = StrokeCap.Butt,
        ) {
            // Previews render a still indicator instead of the running animation
            if (LocalInspectionMode.current) {
                StaticProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap)
            } else {
                AnimatedProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap)
            }
        }

        /**
         * Lays out content through FlowMeasurePolicy. The policy takes its arguments in a
         * different order from this function's parameters, so any reordering here has to be
         * matched there.
         */
        @Composable
        @JvmStatic
        fun FlowLayout(
            modifier: Modifier,
            sizeMode: FlowSizeMode,
            mainAlignment: FlowMainAlignment,
            spacing: Dp,
            crossAlignment: FlowCrossAlignment,
            crossSpacing: Dp,
            lastLineAlignment: FlowMainAlignment,
            content: @Composable () -> Unit,
        ) {
            Layout(
                content = content,
                modifier = modifier,
                measurePolicy = FlowMeasurePolicy(
                    spacing,
                    sizeMode,
                    crossSpacing,
                    mainAlignment,
                    lastLineAlignment,
                    crossAlignment,
                ),
            )
        }

        /**
         * Thin front for FlowLayout that supplies defaults. When no lastLineAlignment is given,
         * the last line aligns like every other line.
         */
        @Composable
        @JvmStatic
        fun FlowRow(
            modifier: Modifier,
            sizeMode: FlowSizeMode = FlowSizeMode.Wrap,
            mainAlignment: FlowMainAlignment,
            spacing: Dp,
            crossAlignment: FlowCrossAlignment = FlowCrossAlignment.Start,
            crossSpacing: Dp,
            lastLineAlignment: FlowMainAlignment = mainAlignment,
            content: @Composable () -> Unit,
        ) {
            FlowLayout(
                modifier,
                sizeMode,
                mainAlignment,
                spacing,
                crossAlignment,
                crossSpacing,
                lastLineAlignment,
                content,
            )
        }

        /**
         * Full-width, 56dp-high button. The accent border appears only while selected, and the Int
         * passed to RoundedCornerShape is a corner percentage.
         */
        @Composable
        @JvmStatic
        fun OutlinedOptionButton(
            modifier: Modifier,
            selected: Boolean,
            onClick: () -> Unit,
            content: @Composable RowScope.() -> Unit,
        ) {
            val border = if (selected) solidBorderStroke(1.dp, AppColors.accent) else null
            val shape = RoundedCornerShape(37)
            Button(
                onClick = onClick,
                modifier = modifier.fillMaxWidth().height(56.dp),
                shape = shape,
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.buttonBackground()),
                border = border,
                content = content,
            )
        }

        /**
         * Section title with 16dp horizontal padding, primary text color and an 18sp size set over
         * the theme's section style.
         */
        @Composable
        @JvmStatic
        fun SectionHeader(text: String) {
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AppColors.primaryText(),
                fontSize = 18.sp,
                style = AppTypography.Default.sectionTitle,
            )
        }

        /**
         * Wraps the screen frame in the app theme and passes it the state value held by
         * rememberUpdatedState.
         */
        @Composable
        @JvmStatic
        fun ThemedScreen(
            state: ScreenState,
            modifier: Modifier,
            style: ScreenStyle,
            content: @Composable () -> Unit,
        ) {
            val currentState = rememberUpdatedState(state)
            AppTheme {
                ScreenFrame(style, modifier, content, currentState.value)
            }
        }

        /**
         * Clickable row whose click area covers the padding, because clickable comes before
         * padding in the chain. Disabling it stops clicks but keeps the row drawn.
         */
        @Composable
        @JvmStatic
        fun OptionRow(
            modifier: Modifier = Modifier,
            painter: Painter,
            title: String,
            subtitle: String,
            highlighted: Boolean,
            selected: Boolean = false,
            showIcon: Boolean = false,
            enabled: Boolean = true,
            onClick: () -> Unit,
        ) {
            val rowModifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable(enabled = enabled, onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 10.dp)
            ConstraintLayout(rowModifier) {
                OptionRowContent(painter, highlighted, selected, showIcon, title, subtitle)
            }
        }

        /**
         * Top bar with a fixed navigation icon resource wired to barActions.onBack, with the
         * remaining actions rendered by TopBarActionButtons.
         */
        @Composable
        @JvmStatic
        fun ScreenTopBar(modifier: Modifier, title: UiText, barActions: TopBarActions) {
            val titleText = title.resolve()
            AppTopBar(
                modifier = modifier,
                title = titleText,
                navigationIconRes = 2131231031,
                onNavigationClick = barActions.onBack,
                actions = { TopBarActionButtons(barActions) },
            )
        }

        /**
         * Recolors the status bar and sets whether its icons are dark, after every successful
         * composition. It does nothing in edit mode, and otherwise needs a view whose context is
         * an Activity, or the cast fails.
         */
        @Composable
        @JvmStatic
        fun StatusBarColorEffect(color: Color, darkIcons: Boolean) {
            val view = LocalView.current
            if (!view.isInEditMode) {
                SideEffect {
                    val window = (view.context as Activity).window
                    window.statusBarColor = color.toArgb()
                    WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = darkIcons
                }
            }
        }

        /**
         * Passes row arguments to PaymentRowButton and supplies the icon as a composable slot
         * built from the icon inputs.
         */
        @Composable
        @JvmStatic
        fun PaymentMethodRow(
            isEnabled: Boolean,
            isSelected: Boolean,
            iconRes: Int,
            iconUrl: String?,
            imageLoader: ImageLoader,
            title: String,
            subtitle: String?,
            iconRequiresTinting: Boolean,
            onClick: () -> Unit,
            modifier: Modifier,
        ) {
            PaymentRowButton(
                isEnabled,
                isSelected,
                { PaymentMethodIcon(iconRes, iconUrl, imageLoader, iconRequiresTinting, Modifier) },
                title,
                subtitle,
                onClick,
                modifier,
            )
        }

        /**
         * Uses the dark-theme icon URL only when the system is dark and that URL exists, otherwise
         * the light one. The test tag ends with the payment method code, so each row can be found
         * on its own.
         */
        @Composable
        @JvmStatic
        fun NewPaymentMethodRow(
            isEnabled: Boolean,
            isSelected: Boolean,
            displayablePaymentMethod: DisplayablePaymentMethod,
            imageLoader: ImageLoader,
            modifier: Modifier = Modifier,
        ) {
            val darkIconUrl = displayablePaymentMethod.darkThemeIconUrl
            val iconUrl = if (isSystemInDarkTheme() && darkIconUrl != null) {
                darkIconUrl
            } else {
                displayablePaymentMethod.lightThemeIconUrl
            }
            val title = displayablePaymentMethod.displayName.resolveString()
            val subtitle = displayablePaymentMethod.subtitle?.resolveString()
            PaymentMethodRow(
                isEnabled,
                isSelected,
                displayablePaymentMethod.iconResource,
                iconUrl,
                imageLoader,
                title,
                subtitle,
                displayablePaymentMethod.iconRequiresTinting,
                { displayablePaymentMethod.onClick() },
                modifier.testTag("TEST_TAG_NEW_PAYMENT_METHOD_ROW_BUTTON_" + displayablePaymentMethod.code),
            )
        }

        /**
         * Collects the view model's UI state with lifecycle awareness and sends continue events to
         * the view model; back and close go to the caller.
         */
        @Composable
        @JvmStatic
        fun NutritionOnboardingRoute(
            viewModel: NutritionOnboardingViewModel = hiltViewModel(),
            onBackPressed: () -> Unit,
            onClose: () -> Unit,
        ) {
            val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
            NutritionOnboardingScreen(
                uiState = uiState,
                onContinue = { viewModel.onContinue() },
                onBackPressed = onBackPressed,
                onClose = onClose,
            )
        }

        /**
         * Two-page onboarding pager. Page 0 is gated by firstStepValid and later pages by
         * stepValid. The two top-bar offsets animate between 0 and 100 in opposite directions over
         * 500ms, following the scroll direction.
         */
        @OptIn(ExperimentalFoundationApi::class)
        @Composable
        @JvmStatic
        fun NutritionOnboardingScreen(
            uiState: NutritionUiState,
            modifier: Modifier = Modifier,
            onContinue: () -> Unit,
            onBackPressed: () -> Unit,
            onClose: () -> Unit,
        ) {
            val scope = rememberCoroutineScope()
            val pagerState = rememberPagerState(pageCount = { 2 })
            val canProceed = if (pagerState.currentPage == 0) uiState.firstStepValid else uiState.stepValid
            val scrollingForward = remember { mutableStateOf(false) }
            val leftOffset = animateFloatAsState(
                targetValue = if (scrollingForward.value) 100f else 0f,
                animationSpec = tween(durationMillis = 500, easing = FastOutSlowInEasing),
                label = "anim-scroll-left",
            )
            val rightOffset = animateFloatAsState(
                targetValue = if (scrollingForward.value) 0f else 100f,
                animationSpec = tween(durationMillis = 500, easing = FastOutSlowInEasing),
                label = "anim-scroll-right",
            )
            // Recomputed whenever scrolling starts or stops; the flag is true only while the
            // target page lies after the current one, and flipping it starts both offset
            // animations.
            LaunchedEffect(pagerState.isScrollInProgress) {
                scrollingForward.value = pagerState.targetPage > pagerState.currentPage
            }
            Scaffold(
                modifier = modifier.fillMaxSize(),
                topBar = {
                    NutritionTopBar(onClose, rightOffset.value, leftOffset.value, pagerState, scope, onBackPressed)
                },
            ) { _ ->
                NutritionPager(pagerState, canProceed, uiState, onContinue, scope, onClose)
            }
        }

        /**
         * Card clipped to 16-percent rounded corners before the background is drawn, so the
         * background follows the rounded shape, with the content padded 20dp inside.
         */
        @Composable
        @JvmStatic
        fun InfoCard(modifier: Modifier, item: InfoItem) {
            Box(
                modifier = modifier
                    .clip(RoundedCornerShape(16))
                    .background(AppColors.cardBackground(), RectangleShape),
            ) {
                ConstraintLayout(Modifier.fillMaxWidth().wrapContentHeight().padding(20.dp)) {
                    InfoCardContent(item)
                }
            }
        }

        /**
         * Connects the view model to the screen. It reports every lifecycle state change with the
         * Context, starts location-settings resolution whenever the request changes, and forwards
         * each new UI event together with the callbacks.
         */
        @Composable
        @JvmStatic
        fun SearchLocationRoute(
            viewModel: SearchLocationViewModel = hiltViewModel(),
            showRecent: Boolean,
            scrollEnabled: Boolean,
            callbacks: LocationCallbacks,
            onAction: (Any) -> Unit,
        ) {
            val lifecycle = LocalLifecycleOwner.current.lifecycle
            val lifecycleState = lifecycle.currentStateFlow.collectAsState()
            val uiState = viewModel.uiState.collectAsStateWithLifecycle()
            val locationState = viewModel.locationState.collectAsStateWithLifecycle()
            val context: Context = LocalContext.current
            LaunchedEffect(lifecycleState.value) {
                viewModel.onLifecycleStateChanged(context, lifecycleState.value)
            }
            val locationRequest = locationState.value.request
            // Launcher for the system location-settings resolution; its result code is passed back
            // through LocationSettings.
            val settingsLauncher = rememberLauncherForActivityResult(
                ActivityResultContracts.StartIntentSenderForResult(),
            ) { result -> LocationSettings.onResolutionResult(context, result.resultCode) }
            LaunchedEffect(locationRequest) {
                LocationSettings.resolve(locationRequest, settingsLauncher, context)
            }
            LaunchedEffect(uiState.value.event) {
                viewModel.onEvent(callbacks, uiState.value.event)
            }
            SearchLocationContent(
                results = uiState.value.results,
                recent = uiState.value.recent,
                locationState = locationState.value,
                showRecent = showRecent,
                userScrollEnabled = scrollEnabled,
                isLoading = uiState.value.isLoading,
                resultCallbacks = SearchResultCallbacks(
                    {},
                    { viewModel.retry() },
                    { item -> onAction(viewModel.select(item)) },
                ),
                onAction = { action -> viewModel.onAction(action, onAction) },
            )
        }

        /**
         * Lazy list of search results and recent items. It jumps back to the first item each time
         * the keyboard becomes visible, so the top of the list stays in view while typing.
         */
        @Composable
        @JvmStatic
        fun SearchLocationContent(
            results: List<Any>,
            recent: List<Any>,
            locationState: LocationState,
            showRecent: Boolean,
            userScrollEnabled: Boolean = true,
            isLoading: Boolean,
            resultCallbacks: SearchResultCallbacks,
            onAction: (Any) -> Unit,
        ) {
            val listState = rememberLazyListState()
            val keyboardVisible = LocationSettings.rememberKeyboardVisibility()
            LaunchedEffect(keyboardVisible.value) {
                if (keyboardVisible.value) {
                    listState.scrollToItem(0)
                }
            }
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                userScrollEnabled = userScrollEnabled,
            ) {
                searchResultItems(results, recent, showRecent, isLoading, resultCallbacks, onAction, locationState)
            }
        }

        /**
         * Navigation-bar counterpart of StatusBarColorEffect, with the same edit-mode skip and the
         * same Activity requirement.
         */
        @Composable
        @JvmStatic
        fun NavigationBarColorEffect(color: Color, darkIcons: Boolean) {
            val view = LocalView.current
            if (!view.isInEditMode) {
                SideEffect {
                    val window = (view.context as Activity).window
                    window.navigationBarColor = color.toArgb()
                    WindowCompat.getInsetsController(window, view).isAppearanceLightNavigationBars = darkIcons
                }
            }
        }

        /**
         * Header with a fixed string resource above a row with a fixed icon. The row is disabled
         * while selected, so choosing the current option again sends no click.
         */
        @Composable
        @JvmStatic
        fun SelectableOptionSection(
            selected: Boolean,
            title: UiText,
            subtitle: UiText,
            highlighted: Boolean,
            onClick: () -> Unit,
        ) {
            SectionHeader(stringResource(2131952846))
            OptionRow(
                painter = painterResource(2131231085),
                title = title.resolve(),
                subtitle = subtitle.resolve(),
                highlighted = highlighted,
                selected = selected,
                showIcon = true,
                enabled = !selected,
                onClick = onClick,
            )
        }

        /**
         * Single-line secondary caption, cut with an ellipsis when it overflows.
         */
        @Composable
        @JvmStatic
        fun CaptionText(text: String) {
            Text(
                text = text,
                color = AppColors.secondaryText(),
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.Default.caption,
            )
        }

        /**
         * Outlined button whose border reflects option.selected, with the option's own content
         * inside.
         */
        @Composable
        @JvmStatic
        fun SelectableOptionButton(option: OptionItem, onClick: () -> Unit) {
            OutlinedOptionButton(Modifier.fillMaxWidth(), option.selected, onClick) {
                OptionButtonContent(option)
            }
        }

        /**
         * Full-width 1dp divider inset 16dp on both sides.
         */
        @Composable
        @JvmStatic
        fun SectionDivider() {
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                thickness = 1.dp,
                color = AppColors.dividerColor(),
            )
        }

        /**
         * Round 40dp icon badge above a centered title. iconRes must be non-null, since it is
         * forced with !!, and the icon tint follows the system dark mode.
         */
        @Composable
        @JvmStatic
        fun IconHeader(modifier: Modifier, iconRes: Int?, title: String) {
            Column(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(AppColors.secondaryText(), RectangleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(iconRes!!),
                        contentDescription = "icon",
                        modifier = Modifier.height(20.dp).wrapContentWidth(),
                        tint = if (isSystemInDarkTheme()) Color.White else Color.Black,
                    )
                }
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                    color = AppColors.secondaryText(),
                    fontSize = 24.sp,
                    textAlign = TextAlign.Center,
                    style = AppTypography.Default.headline,
                )
            }
        }

        /**
         * Fixed-height step bar whose background is the dark surface color in dark mode and white
         * otherwise. The same modifier is also passed on to the inner content.
         */
        @Composable
        @JvmStatic
        fun NutritionStepBar(
            modifier: Modifier = Modifier,
            currentProgress: Float,
            targetProgress: Float,
            step: NutritionStep,
            onClick: () -> Unit,
        ) {
            val backgroundColor = if (isSystemInDarkTheme()) AppColors.darkSurface else Color.White
            ConstraintLayout(modifier.fillMaxWidth().height(56.dp)) {
                NutritionStepBarContent(backgroundColor, step, currentProgress, modifier, targetProgress, onClick)
            }
        }
    }
}
