/*
 * Shared helpers for the app's UI layer, kept as static members of an abstract class's companion
 * so callers need no instance. The functions fall into a few groups: mappers from a network user
 * DTO into cache and auth models, Compose composables for payment, sorting, cashback and contact
 * screens, a Lottie playback helper, and small numeric, color, URL and byte-escaping utilities.
 * Most helpers are independent of one another; the composables read theme colors and styles from
 * the design package, and the screen-level ones get their state from Hilt view models collected as
 * Compose state.
 */
package app.ui.util2

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.provider.Settings
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text as MaterialText
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.hilt.navigation.compose.hiltViewModel
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.resetToBeginning
import com.google.protobuf.ByteString
import com.jalbenia.tech.checkout.payment.cashback.TypeCashbackViewModel
import com.jalbenia.tech.sort.SortByViewModel
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.math.roundToInt
import app.model2.PlacesUser
import app.model2.UserPreferences
import app.model2.UserType
import network.dto.NetworkUserDto
import app.cache.entities.UserDietFlags
import app.cache.entities.UserEntity
import app.util.ComposeHelpers
import app.util.HorizontalConstraints
import app.ui.helpers.UiHelpers as ViewHelpers
import appcompattheme.createAppCompatTheme
import cashback.CashbackInputTransformation
import cashback.CashbackState
import design.AppButton
import design.AppTextField
import design.appFontFamily
import design.bodyTextStyle
import design.cardColor
import design.dragHandleColor
import design.labelTextStyle
import design.secondaryTextColor
import design.surfaceColor
import design.textColor
import errors.PaymentException
import app.image2.ImageRepository
import materialtheme.MaterialThemeAttrs
import materialtheme.MaterialThemeHost
import mdc3theme.MdcThemeAttrs
import mdc3theme.applyMdc3Theme
import palette.appColors
import payments.PaymentMethodModel
import app.sort.model.SortWidgetConfig
import spacing.VerticalSpacer
import uimodel.ContactRecord
import app.data.config.ResourceText

/**
 * Subclasses must supply a base text size and a font application. Everything else is in the
 * companion and runs without an instance.
 */
abstract class ComposeUtils {
    abstract fun setBaseTextSize(size: Int)
    abstract fun applyFont(typeface: Typeface, italic: Boolean)

    companion object {
        // Mutable static fields exposed to Java through JvmField, so every caller reads and writes
        // the same process-wide values with no synchronization.
        @JvmField
        var primaryText: String = ""

        @JvmField
        var secondaryText: String = ""

        @JvmField
        var firstFlag: Boolean = false

        @JvmField
        var secondFlag: Boolean = false

        @JvmField
        var thirdFlag: Boolean = false

        @JvmField
        var cachedPair: Pair<*, *>? = null

        // Linear interpolation where fraction 0 gives start and 1 gives stop; lerp(10f, 20f,
        // 0.25f) = 0.25*20 + 0.75*10 = 12.5. Fractions outside 0..1 extrapolate.
        fun lerp(start: Float, stop: Float, fraction: Float): Float = fraction * stop + (1 - fraction) * start
        // Note the argument order start, fraction, stop. The result is rounded with roundToInt, so
        // lerpInt(10, 0.25f, 20) = 10 + round(2.5) = 13.
        fun lerpInt(start: Int, fraction: Float, stop: Int): Int = start + ((stop - start).toDouble() * fraction).roundToInt()

        // Returns null only for a null DTO. Every other missing field becomes an empty string or
        // false, so the cache entity never holds nulls apart from userId, which is copied as is,
        // and type stays a raw string.
        fun toUserModel(dto: NetworkUserDto?): UserEntity? {
            if (dto == null) return null
            return UserEntity(
                userId = dto.userId,
                email = dto.email ?: "",
                name = dto.name ?: "",
                avatar = dto.avatar ?: "",
                type = dto.type ?: "",
                phone = dto.phone ?: "",
                createdAt = dto.createdAt ?: "",
                country = dto.country ?: "",
                marketingAgreement = dto.marketingAgreement ?: false,
                preferences = UserDietFlags(
                    flag1 = dto.preferences?.flag1 ?: false,
                    flag2 = dto.preferences?.flag2 ?: false,
                    flag3 = dto.preferences?.flag3 ?: false
                )
            )
        }

        // Same null-to-default mapping as toUserModel, except the type string picks the enum:
        // exactly "registered" gives Registered, and any other value, including null, gives Guest.
        fun toAuthUserModel(dto: NetworkUserDto?): PlacesUser? {
            if (dto == null) return null
            return PlacesUser(
                userId = dto.userId,
                email = dto.email ?: "",
                name = dto.name ?: "",
                avatar = dto.avatar ?: "",
                userType = if ((dto.type ?: "") == "registered") UserType.Registered else UserType.Guest,
                phone = dto.phone ?: "",
                createdAt = dto.createdAt ?: "",
                country = dto.country ?: "",
                marketingAgreement = dto.marketingAgreement ?: false,
                preferences = UserPreferences(
                    flag1 = dto.preferences?.flag1 ?: false,
                    flag2 = dto.preferences?.flag2 ?: false,
                    flag3 = dto.preferences?.flag3 ?: false
                )
            )
        }

        // Builds a Rect anchored at the origin whose width and height equal the given size, for
        // example Size(100, 40) gives left 0, top 0, right 100, bottom 40.
        fun colorFromLong(value: Size): Rect = Rect(Offset.Zero, value)

        // Returns null when HorizontalConstraints.validate completes. Any throwable it raises is
        // caught rather than propagated and converted by ComposeHelpers into a PaymentException.
        fun runCatchingError(model: PaymentMethodModel): PaymentException? {
            val result = runCatching { HorizontalConstraints.validate(model) }
            return result.exceptionOrNull()?.let { ComposeHelpers.toStripeException(it) }
        }

        @Composable
        fun PaymentThemeSwitch(content: @Composable () -> Unit) {
            val context = LocalContext.current
            // remember evaluates the attribute lookup once per composition lifetime instead of on
            // every recomposition. The TypedArray is recycled before the result is returned,
            // because it is a pooled resource.
            val useMaterialTheme = remember {
                val attrs = context.obtainStyledAttributes(MaterialThemeAttrs.attrs)
                val hasValue = attrs.hasValue(15)
                attrs.recycle()
                hasValue
            }
            val useMdcTheme = remember {
                val attrs = context.obtainStyledAttributes(MdcThemeAttrs.attrs)
                val hasValue = attrs.hasValue(31)
                attrs.recycle()
                hasValue
            }
            when {
                useMaterialTheme -> MaterialThemeHost(null, false, false, false, false, false, content)
                useMdcTheme -> applyMdc3Theme(null, false, false, false, false, false, content)
                else -> createAppCompatTheme(null, false, false, null, content)
            }
        }

        @Composable
        fun ChevronIcon(modifier: Modifier = Modifier) {
            // A 36 by 4 dp pill. Clipping comes before background so the fill takes the rounded
            // shape; swapping the two would draw a square bar.
            Spacer(
                modifier = modifier
                    .width(36.dp)
                    .height(4.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(dragHandleColor())
            )
        }

        @Composable
        fun TextLabel(modifier: Modifier = Modifier, value: String) {
            Text(
                text = value,
                modifier = modifier,
                color = textColor(),
                textAlign = TextAlign.Start,
                style = labelTextStyle.copy(fontWeight = FontWeight.SemiBold)
            )
        }

        @Composable
        fun DisplayText(text: ResourceText) {
            // Padding is applied before fillMaxWidth, so the text spans the width minus 16 dp each
            // side. It is limited to one line, with an ellipsis for overflow.
            Text(
                text = text.resolve(),
                modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                color = textColor(),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = bodyTextStyle
            )
        }

        fun buildJsonConfig(builderAction: JsonBuilder.() -> Unit): Json {
            return Json(builderAction = builderAction)
        }

        @Composable
        fun PaymentMethodsContent(
            paymentMethods: List<PaymentMethod>,
            selectedIndex: Int,
            enabled: Boolean,
            onItemSelectedListener: (Int) -> Unit,
            imageLoader: ImageRepository,
            modifier: Modifier,
            callback: LazyListState = rememberLazyListState()
        ) {
            val isInspectionMode = LocalInspectionMode.current
            // Keyed on selectedIndex, so the scroll reruns only when the selection changes. A
            // negative index means nothing is selected and skips scrolling. Previews skip it as
            // well, since inspection mode does not run animations.
            LaunchedEffect(selectedIndex) {
                if (selectedIndex >= 0 && !isInspectionMode) {
                    callback.animateScrollToItem(selectedIndex)
                }
            }
            // The test tag is placed on the outer box so UI tests can locate the row. The list
            // state comes from the caller or is remembered here by default, letting callers
            // observe or drive the scroll.
            BoxWithConstraints(modifier = modifier.testTag("PaymentMethodsUITestTag1")) {
                LazyRow(state = callback) {
                    items(paymentMethods) { method ->
                        PaymentMethodRow(method, selectedIndex, enabled, onItemSelectedListener, imageLoader)
                    }
                }
            }
        }

        @Composable
        fun ItemList(
            modifier: Modifier = Modifier,
            items: List<BasketItem>,
            onClick: () -> Unit,
            onChange: (Int) -> Unit
        ) {
            // contentPadding insets the first and last items by 16 dp while still letting items
            // scroll under the edges, unlike padding on the modifier.
            LazyRow(
                modifier = modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 16.dp)
            ) {
                items(items) { item ->
                    ItemRow(item, onClick, onChange)
                }
            }
        }

        @Composable
        fun SectionTitle(text: String, modifier: Modifier = Modifier, enabled: Boolean = true) {
            MaterialText(
                text = text,
                modifier = modifier,
                color = appColors().textPrimary,
                style = MaterialTheme.typography.body1
            )
        }

        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        fun PlaceholderScreen() {
            // Uses the Material 3 drag handle with the same 36 by 4 dp size, corner radius and
            // color as ChevronIcon, so both handles look alike.
            BottomSheetDefaults.DragHandle(
                width = 36.dp,
                height = 4.dp,
                shape = RoundedCornerShape(5.dp),
                color = dragHandleColor()
            )
        }

        @Composable
        fun SortByScreen(model: SortByViewModel = hiltViewModel(), config: SortWidgetConfig, onDone: () -> Unit) {
            // Pushes the config into the view model whenever config changes. The sorted list
            // collected below then reflects it on the next emission.
            LaunchedEffect(config) {
                model.setSortConfig(config)
            }
            // collectAsState makes the column recompose each time the view model emits a new
            // sorted list.
            val state = model.sortedItems.collectAsState()
            LazyColumn(modifier = Modifier.fillMaxWidth().navigationBarsPadding()) {
                sortItems(state.value, model, onDone)
            }
        }

        @Composable
        fun CashbackScreen(modifier: Modifier, model: TypeCashbackViewModel = hiltViewModel(), onDone: (Int) -> Unit) {
            // UI state flows down from the view model while edits and submission flow back to it.
            // submit receives onDone, so the view model decides when and with what amount the
            // caller is notified.
            val cashbackState = model.uiState.collectAsState()
            CashbackPanel(
                modifier = modifier,
                state = cashbackState.value,
                onValue = { model.onAmountChanged(it) },
                onDone = { model.submit(onDone) }
            )
        }

        @Composable
        fun CashbackPanel(modifier: Modifier = Modifier, state: CashbackState, onValue: (String) -> Unit, onDone: () -> Unit) {
            // SpaceBetween pushes the input group to the top and the button to the bottom of the
            // filled area.
            Column(
                modifier = modifier
                    .background(surfaceColor())
                    .wrapContentHeight()
                    .fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                    // The visual transformation only changes how the amount is displayed; onValue
                    // still receives the raw text that state.amount holds.
                    AppTextField(
                        value = state.amount,
                        label = stringResource(2131951762),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                        visualTransformation = CashbackInputTransformation(),
                        leadingIcon = { CashbackLeadingIcon(state) },
                        trailingIcon = { CashbackTrailingIcon(state) },
                        onValueChange = onValue
                    )
                    Text(
                        text = state.message.resolve(),
                        style = TextStyle(
                            color = secondaryTextColor(),
                            fontSize = 12.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = appFontFamily,
                            lineHeight = 18.sp
                        )
                    )
                    VerticalSpacer(16)
                    Card(
                        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                        shape = RoundedCornerShape(8.dp),
                        colors = CardDefaults.cardColors(containerColor = cardColor())
                    ) {
                        CashbackInfo()
                    }
                }
                // imePadding lifts the button above the on-screen keyboard while the number field
                // is focused. doneEnabled from the state gates submission.
                AppButton(
                    modifier = Modifier.imePadding().fillMaxWidth(),
                    enabled = state.doneEnabled,
                    text = state.doneLabel.resolve(),
                    onClick = onDone
                )
            }
        }

        @Composable
        fun ContactItemRow(modifier: Modifier = Modifier, contact: ContactRecord, selected: Boolean, onClick: () -> Unit) {
            // The whole 48 dp row is clickable, and clickable comes before padding, so the touch
            // target and ripple include the padded edges.
            ConstraintLayout(
                modifier = modifier
                    .clickable(onClick = onClick)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(48.dp)
            ) {
                val (name, indicator) = createRefs()
                Text(
                    text = contact.name,
                    modifier = Modifier.constrainAs(name) {
                        start.linkTo(parent.start)
                        centerVerticallyTo(parent)
                    }
                )
                // onClick is null so the radio button does not take its own clicks; taps go to the
                // row, and the button only shows the selected value.
                RadioButton(
                    selected = selected,
                    onClick = null,
                    modifier = Modifier.constrainAs(indicator) {
                        end.linkTo(parent.end)
                        centerVerticallyTo(parent)
                    }
                )
            }
        }

        @Composable
        fun rememberLottie(
            composition: LottieComposition,
            restart: Boolean = true,
            clipSpec: Boolean = true,
            autoPlay: Boolean = false,
            speed: Float = 1f,
            iterations: Int
        ): LottieAnimationState {
            // Effect cancellation stops the animation at once rather than letting an iteration
            // finish.
            val cancellationBehavior = LottieCancellationBehavior.Immediately
            // Both checks throw IllegalArgumentException during composition, so a zero iteration
            // count or a NaN or infinite speed fails as soon as the call is composed.
            require(iterations > 0) { "Iterations must be a positive number ($iterations)." }
            require(!speed.isInfinite() && !speed.isNaN()) { "Speed must be a finite number. It is $speed." }
            val animatable = rememberLottieAnimatable()
            // Holds the restart flag from the previous effect run, so a rewind happens only on a
            // false-to-true transition.
            val wasPlaying = remember { mutableStateOf(restart) }
            val context = LocalContext.current
            // Scale by the system animator duration setting
            val actualSpeed = speed / Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
            // Changing composition, speed or iterations cancels the running effect and starts a
            // new one.
            LaunchedEffect(composition, restart, null, actualSpeed, iterations) {
                // Rewinds only when playback is restarting after having been off and clipSpec is
                // true; otherwise playback continues from the current progress.
                if (restart && !wasPlaying.value && clipSpec) {
                    animatable.resetToBeginning()
                }
                wasPlaying.value = restart
                // With restart false the effect just records the flag and leaves the animatable
                // where it stopped.
                if (!restart) return@LaunchedEffect
                // autoPlay is passed as reverseOnRepeat, so when it is true alternate iterations
                // play backwards.
                animatable.animate(
                    composition,
                    iterations = iterations,
                    reverseOnRepeat = autoPlay,
                    speed = actualSpeed,
                    cancellationBehavior = cancellationBehavior
                )
            }
            return animatable
        }

        // -------------------------------------------------------------------------
        // COLOR OPERATIONS
        // -------------------------------------------------------------------------
        fun scaleAlpha(color: Int, alpha: Int): Int {
            // Multiplies the color's existing alpha by alpha/255 with integer division, so alpha
            // 255 keeps it and 0 clears it. A color with alpha 128 and alpha 128 gives 128*128/255
            // = 64.
            val a = Color.alpha(color)
            return ColorUtils.setAlphaComponent(color, a * alpha / 255)
        }

        // checkNotNull throws IllegalStateException for a null input. Decoding uses UTF-8 and
        // turns '+' into a space.
        fun urlDecode(value: String?): String = URLDecoder.decode(checkNotNull(value), Charsets.UTF_8.name())

        // Form-style encoding in UTF-8, so a space becomes '+', not %20.
        fun urlEncode(value: String): String = URLEncoder.encode(value, Charsets.UTF_8.name())

        // Escapes bytes into a C-style quoted literal. Named escapes cover backslash, quotes and
        // the usual control characters, printable ASCII passes through, and every other byte
        // becomes a three-digit octal escape.
        fun escapeBytes(bytes: ByteString): String {
            // The capacity is only the minimum size; escaped bytes make the output longer.
            val builder = StringBuilder(bytes.size())
            for (i in 0 until bytes.size()) {
                // byteAt is signed, so bytes 0x80 and above arrive negative here. They fail the
                // printable range check and take the octal branch.
                val b = bytes.byteAt(i).toInt()
                when (b) {
                    '\\'.code -> builder.append("\\\\")
                    '\''.code -> builder.append("\\'")
                    '"'.code -> builder.append("\\\"")
                    // Bell, form feed and vertical tab have no Kotlin char escapes, so they are
                    // matched by their code values.
                    0x07 -> builder.append("\\a")
                    '\b'.code -> builder.append("\\b")
                    0x0C -> builder.append("\\f")
                    '\n'.code -> builder.append("\\n")
                    '\r'.code -> builder.append("\\r")
                    '\t'.code -> builder.append("\\t")
                    0x0B -> builder.append("\\v")
                    else -> {
                        if (b >= 0x20 && b <= 0x7E) {
                            builder.append(b.toChar())
                        } else {
                            // Each digit is masked to its bit width, so sign extension does not
                            // matter: byte 0xFF arrives as -1 and still gives \377, and 0x01 gives
                            // \001.
                            builder.append('\\')
                            builder.append(('0'.code + ((b ushr 6) and 0x3)).toChar())
                            builder.append(('0'.code + ((b ushr 3) and 0x7)).toChar())
                            builder.append(('0'.code + (b and 0x7)).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        // Stores f1's raw bits in the high 32 bits and f2's in the low 32. The mask stops a
        // negative f2 bit pattern from sign-extending over the high half.
        fun packFloats(f1: Float, f2: Float): Long =
            (f1.toRawBits().toLong() shl 32) or (f2.toRawBits().toLong() and 0xFFFFFFFFL)

        // Packs the half-width and half-height, so a 100 by 40 size packs 50f and 20f.
        fun centerOf(size: Size): Long = packFloats(size.width / 2f, size.height / 2f)

        // Same bit layout as packFloats.
        fun packFloatPair(f1: Float, f2: Float): Long =
            (f1.toRawBits().toLong() shl 32) or (f2.toRawBits().toLong() and 0xFFFFFFFFL)

        // Resolves a theme attribute to a color for the view's context, passing the view's class
        // name to requireThemeValue. A nonzero resource id means the attribute references a color
        // resource, which ContextCompat loads; otherwise data holds the color itself.
        fun resolveThemeColor(attr: Int, view: View): Int {
            val context = view.context
            val className = view.javaClass.canonicalName
            val colorValue = ViewHelpers.requireThemeValue(className, attr, context)
            return if (colorValue.resourceId != 0) ContextCompat.getColor(context, colorValue.resourceId)
            else colorValue.data
        }

        // Same resolution as resolveThemeColor, but a missing attribute returns the caller's
        // default instead of being resolved through requireThemeValue.
        fun getThemeColorOrDefault(context: Context, attr: Int, default: Int): Int {
            val colorValue = ViewHelpers.resolveThemeValue(context, attr)
            return if (colorValue == null) default
            else if (colorValue.resourceId != 0) ContextCompat.getColor(context, colorValue.resourceId)
            else colorValue.data
        }

        // Looks up a platform class and static method by reflection, invoking with a null
        // receiver. A missing class or method, or any other throwable, gives an empty set.
        fun loadEmojiConsistencySet(): Set<*> {
            return try {
                val clazz = Class.forName("android.text.EmojiConsistency")
                val method = clazz.getMethod("getEmojiConsistencySet")
                // A null result or a non-Set result also falls back to an empty set.
                val result = method.invoke(null) as? Set<*> ?: return emptySet<Any>()
                // The set is only accepted when every element is an int array
                if (result.any { it !is IntArray }) emptySet<Any>()
                else result
            } catch (e: Throwable) {
                emptySet<Any>()
            }
        }

        // Color 0 counts as not light. Otherwise luminance above 0.5 means light; opaque white has
        // luminance 1.0 and returns true.
        fun isLightColor(color: Int): Boolean =
            color != 0 && ColorUtils.calculateLuminance(color) > 0.5

        // Scales base's alpha by the fraction, rounding to an int; an opaque base with alpha 0.5
        // gets 128. That base is then composited over color as the foreground.
        fun blendWithAlpha(color: Int, alpha: Float, base: Int): Int {
            val baseWithAlpha = ColorUtils.setAlphaComponent(base, Math.round(Color.alpha(base) * alpha))
            return ColorUtils.compositeColors(baseWithAlpha, color)
        }
    }
}
