/*
 * Holds an abstract class with five abstract hooks for a future cell, plus a companion of helpers
 * that share no state. The largest group reads length-prefixed fields from a Parcel. readSize
 * decodes each field header, the typed readers return null for empty fields and then move the
 * cursor to the field end, and validateObjectHeader and ensureAtEnd check the bounds of a whole
 * object. Other helpers parse keyframe lists, read a transport-stream clock value, pack offsets
 * into a Long and map DTOs to models. The Compose functions include an HTML text pipeline that
 * runs HtmlText, HtmlTextContent, rememberHtmlAnnotatedString and ClickableHtmlText in that order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.util

import alphas.ContentAlphas
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import animslots.SlotContent
import app.ui.compose2.AppColors
import apptheme.AppFonts
import apptheme.AppTextStyles
import apptheme.BadgePalette
import backhandling.BackDispatcherOwner
import bytecursor.ByteCursor
import callbacks.ImageSlot
import callbacks.RemeasureToggle
import com.airbnb.lottie.LottieComposition
import completion.CompletionSource
import constraintcompose.AnnotationClickForwarder
import constraintcompose.LayoutMeasurePolicy
import constraintcompose.LayoutMeasurer
import constraintcompose.LayoutScope
import constraintcompose.LayoutState
import constraintcompose.ScopedConstraints
import contentanim.ContentMeasurePolicy
import contentanim.ContentSwap
import contentanim.ContentTransitionScope
import contentanim.TransitionDefaults
import datetimeerrors.DateTimeConversionException
import datetimeext.LocalMoment
import datetimeext.MomentValue
import datetimeext.ZoneValue
import futures.FutureCell
import futures.ListenerNode
import futures.WaiterNode
import geometry.PackedOffset
import htmlimages.ImageExtension
import htmlimages.ImageRequestFactory
import htmltext.HtmlImage
import htmltext.HtmlTextLambdas
import htmltext.ImageFetchTask
import htmltext.LinkLambdas
import htmltext.TapDetector
import java.time.DateTimeException
import java.time.LocalDateTime
import java.util.Arrays
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import layoutdto.BusinessLayoutDto
import layoutmodel.BusinessLayout
import layoutmodel.Decoration
import layoutmodel.LegendEntry
import layoutmodel.SurfaceInfo
import layoutmodel.SurfaceSegment
import layoutmodel.TerrainStyle
import lifecyclecompose.LifecycleFlowCollector
import links.LinkOpener
import lottieanimatable.FloatKeyframeAnimatable
import lottieanimatable.KeyframeAnimatable
import lottiegradient.GradientStops
import lottiegradientparse.GradientValueParser
import lottieparser.KeyframeListParser
import lottieparser.ValueParsers
import lottiereader.JsonReaderBase
import lottiereader.JsonStreamReader
import lottieutils.ScreenScale
import lottievalue.KeyframeEntry
import paymentconfig.AddressMode
import paymentconfig.CollectionConfiguration
import app.payment2.CollectionMode
import paymentfields.AddressInput
import paymentfields.EmailInput
import paymentfields.FieldKind
import paymentfields.FormItem
import paymentfields.MandateNote
import paymentfields.NameInput
import paymentfields.PhoneInput
import perkdto.PerkDto
import perkkind.PerkKind
import perkmodel.Merchant
import perkmodel.Perk
import perkmodel.Reward
import perkui.MerchantItem
import perkui.PerkItem
import perkui.RewardItem
import pininput.PinCellContent
import pinui.PinTheme
import pricing.PriceValue
import safeparcel.ParcelParseException
import serialencoding.CompositeReader
import serialencoding.ValueEncoder
import serialinternal.PolymorphicBaseSerializer
import serialinternal.SerializerErrors
import serialstrategy.DeserializeStrategy
import serialstrategy.SerializeStrategy
import sharedutil.SharedHelpers
import stateactions.StateSetAction
import textkit.StyledText
import textlambdas.DigitChangeHandler
import textlambdas.LayoutResultRecorder
import textutil.TextFormats
import themekit.ColorLocals
import themekit.ShapeLocals
import themekit.ThemeIcons
import themekit.ThemeText
import themekit.ThemeValues
import themekit.TypographyLocals
import transitioncore.StateTransition
import transitioncore.TransitionFunctions

/**
 * Each cas method takes a future, an expected value and a replacement for one of its listener,
 * value or waiter fields, and returns a Boolean. The two put methods write a waiter's next link
 * and thread and return nothing.
 */
abstract class ParcelAndComposeUtils {
    abstract fun casListeners(future: FutureCell, expect: ListenerNode?, update: ListenerNode?): Boolean

    abstract fun casValue(future: FutureCell, expect: Any?, update: Any?): Boolean

    abstract fun casWaiters(future: FutureCell, expect: WaiterNode?, update: WaiterNode?): Boolean

    abstract fun putNext(waiter: WaiterNode, next: WaiterNode?)

    abstract fun putThread(waiter: WaiterNode, thread: Thread?)

    /**
     * The companion declares no properties, so its functions depend only on their arguments,
     * Compose locals and the objects they call.
     */
    companion object {
        // Reads a nested Parcelable through creator. The size comes from the header, and a size of
        // 0 marks an absent field: it returns null without reading any bytes.
        fun readParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<*>): Parcelable? {
            val size = readSize(parcel, header)
            // Captured after readSize, so for the extended header form this start already excludes
            // the extra size int.
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val cr = creator.createFromParcel(parcel)
            // The cursor moves to start plus size instead of staying where the creator stopped.
            // This keeps the parcel aligned on the next header whether the creator read too little
            // or too much.
            parcel.setDataPosition(dataPosition + size)
            return cr as Parcelable
        }

        // Uses the same size, read and seek steps as readParcelable: a zero size gives null,
        // otherwise the string is read and the cursor jumps to the field end.
        fun readString(parcel: Parcel, header: Int): String? {
            val size = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val readString = parcel.readString()
            parcel.setDataPosition(dataPosition + size)
            return readString
        }

        // Reads a whole string array with the size, read and seek steps; a zero-size field gives
        // null, not an empty array.
        fun readStringArray(parcel: Parcel, header: Int): Array<String>? {
            val size = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val createStringArray = parcel.createStringArray()
            parcel.setDataPosition(dataPosition + size)
            return createStringArray
        }

        // List form of readStringArray, with the same null result for a zero-size field and the
        // same seek to the field end.
        fun readStringList(parcel: Parcel, header: Int): ArrayList<String>? {
            val size = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val createStringArrayList = parcel.createStringArrayList()
            parcel.setDataPosition(dataPosition + size)
            return createStringArrayList
        }

        // Reads an array of typed objects through creator, with the same null and seek rules as
        // the other nullable readers.
        fun <T> readTypedArray(
            parcel: Parcel,
            header: Int,
            creator: Parcelable.Creator<T>
        ): Array<T>? {
            val size = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val createTypedArray = parcel.createTypedArray(creator)
            parcel.setDataPosition(dataPosition + size)
            return createTypedArray
        }

        // List counterpart of readTypedArray. The field end comes from the header size, not from
        // how many elements the creator consumed.
        fun <T> readTypedList(
            parcel: Parcel,
            header: Int,
            creator: Parcelable.Creator<T>
        ): ArrayList<T>? {
            val size = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val createTypedArrayList = parcel.createTypedArrayList(creator)
            parcel.setDataPosition(dataPosition + size)
            return createTypedArrayList
        }

        // Closing check for an object read, where end is the value validateObjectHeader returned.
        // Any difference between the cursor and end throws, whether the fields left bytes unread
        // or a reader ran past the end.
        fun ensureAtEnd(
            parcel: Parcel,
            end: Int
        ) {
            if (parcel.dataPosition() != end) {
                throw ParcelParseException(
                    "Overread allowed size end=$end",
                    parcel
                )
            }
        }

        // Looks up the deserializer registered for klassName under this polymorphic base. When
        // none is found, the error helper raises instead of returning, which is why found can be
        // returned as non-null. A null klassName is passed to the error as it is.
        fun findPolymorphicDeserializer(
            serializer: PolymorphicBaseSerializer,
            decoder: CompositeReader,
            klassName: String?
        ): DeserializeStrategy {
            val found = serializer.findDeserializerOrNull(decoder, klassName)
            if (found == null) {
                SerializerErrors.throwSubtypeNotRegistered(klassName, serializer.baseClass())
            }
            return found
        }

        fun findPolymorphicSerializer(
            serializer: PolymorphicBaseSerializer,
            encoder: ValueEncoder,
            value: Any
        ): SerializeStrategy {
            val found = serializer.findSerializerOrNull(encoder, value)
            if (found == null) {
                // Anonymous and other unnamed classes have no simple name, so the class's toString
                // is used and the error still names the type.
                val subClass = value::class
                val baseClass = serializer.baseClass()
                val simpleName = subClass.simpleName
                SerializerErrors.throwSubtypeNotRegistered(simpleName ?: subClass.toString(), baseClass)
            }
            return found
        }

        // Extracts the 5-bit slice of index that starts at bit shift, always in 0..31. Example:
        // index 100 with shift 5 gives 100 shr 5 = 3, and 3 and 31 = 3.
        fun indexSegment(
            index: Int,
            shift: Int
        ): Int {
            return index shr shift and 31
        }

        // Returns at once when the stored preference flag is already true. Otherwise it reads the
        // delegation setting from the app's manifest meta-data, defaulting to true. On API 29 and
        // above it runs a task that receives the setting and a fresh CompletionSource. Below API
        // 29 it only creates a completed task with a null result, which is discarded.
        fun initializeProxyNotification(context: Context) {
            if (ProxyNotificationPrefs.preferences(context).getBoolean("proxy_notification_initialized", false)) {
                return
            }
            var delegationEnabled = true

            // A NameNotFoundException for the app's own package is swallowed, so the default of
            // true stays in effect.
            try {

                val applicationContext = context.applicationContext
                val packageManager = applicationContext.packageManager

                if (packageManager != null) {
                    val applicationInfo = packageManager.getApplicationInfo(
                        applicationContext.packageName,
                        PackageManager.GET_META_DATA
                    )
                    if (applicationInfo != null) {
                        val bundle = applicationInfo.metaData
                        // containsKey is checked first because Bundle.getBoolean returns false for
                        // a missing key. Without it, an absent setting would become an explicit
                        // false.
                        if (bundle != null && bundle.containsKey("firebase_messaging_notification_delegation_enabled")) {
                            delegationEnabled =
                                applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                        }
                    }
                }
            } catch (ignored: PackageManager.NameNotFoundException) {
            }
            if (Build.VERSION.SDK_INT >= 29) {
                val completion = CompletionSource()
                com.google.firebase.messaging.p_2(context, delegationEnabled, completion).run()
            } else {
                SharedHelpers.completedTask(null)
            }
        }

        // Both packed coordinates must be neither infinite nor NaN. x is tested first, and y is
        // not unpacked when x already fails.
        fun isFiniteOffset(packed: Long): Boolean {
            val x = PackedOffset.x(packed)
            if (x.isInfinite() || x.isNaN()) return false
            val y = PackedOffset.y(packed)
            return (!y.isInfinite() && !y.isNaN())
        }

        // Compares against the packed sentinel only. A value that differs from it still counts as
        // specified even when its coordinates are NaN.
        fun isSpecifiedOffset(packed: Long): Boolean {
            return packed != PackedOffset.UNSPECIFIED
        }

        // Returns null for a null DTO. Missing symbols, badge texts and margins become empty
        // strings, and a missing highlighted flag becomes false. A missing decoration stays null
        // instead of getting defaults. The businessId argument, not any DTO field, is stored as
        // the layout's business id.
        fun toBusinessLayout(businessId: String, layout: BusinessLayoutDto?): BusinessLayout? {
            if (layout == null) return null
            layout.segmentColors.map { }
            val legendItems = layout.legendItems.map {
                LegendEntry(
                    it.id, it.label, it.symbol ?: "",
                    it.sentiment, it.badgeText ?: "",
                    it.highlighted ?: false,
                )
            }
            val surfaceSegments = layout.surfaceSegmentIds.map {
                val terrain = it.surface.terrain
                SurfaceSegment(
                    it.segmentId,
                    SurfaceInfo(
                        it.surface.subType, it.surface.orientation, it.surface.wallTop,
                        TerrainStyle(
                            terrain.color, terrain.label, terrain.margin ?: "",
                            terrain.opacity, terrain.strokeWidth,
                        ),
                        it.surface.border,
                        it.surface.decoration?.let { deco ->
                            Decoration(deco.symbol, deco.color, deco.opacity)
                        },
                    ),
                    it.behind
                )
            }
            return BusinessLayout(
                layout.label, businessId, layout.layerZ,
                layout.navIds, legendItems, surfaceSegments,
            )
        }

        // Parses a list of colour keyframes with a factor of 1.0 and false as the last flag. The
        // leading constructor int differs between the parse helpers: 0 here, 1 for gradients, 2
        // for integers and 3 for points.
        fun parseColor(
            reader: JsonStreamReader,
            composition: LottieComposition?
        ): KeyframeAnimatable {
            return KeyframeAnimatable(
                0,
                KeyframeListParser.parse(
                    reader,
                    composition,
                    1.0f,
                    ValueParsers.colorParser,
                    false
                )
            )
        }

        // Passes the device dp scale as the factor only when isDp is true; otherwise the factor
        // stays 1.0.
        fun parseFloat(
            reader: JsonReaderBase,
            composition: LottieComposition?,
            isDp: Boolean
        ): FloatKeyframeAnimatable {
            var scale = 1.00f
            if (isDp) scale = ScreenScale.dpScale()
            return FloatKeyframeAnimatable(
                KeyframeListParser.parse(
                    reader,
                    composition,
                    scale,
                    ValueParsers.floatParser,
                    false,
                ),
                12
            )
        }

        // Parses gradient keyframes whose values carry colorPointCount colour stops, then aligns
        // each keyframe's start and end stop positions. When the two ends have different numbers
        // of positions, both are rebuilt on the sorted union of their positions so they have equal
        // length. Ends of equal length are kept as parsed, even if their positions differ.
        fun parseGradientColor(
            reader: JsonStreamReader,
            composition: LottieComposition?,
            colorPointCount: Int
        ): KeyframeAnimatable {
            val valueParser = GradientValueParser(0, 0)
            valueParser.colorPointCount = colorPointCount
            val contents =
                KeyframeListParser.parse(
                    reader,
                    composition,
                    1.0f,
                    valueParser,
                    false,
                )
            var i = 0
            while (i < contents.size) {
                // contents is rewritten in place. Keyframes with a null start or end value are
                // written back unchanged.
                var item = contents[i] as KeyframeEntry
                val shapeStart = item.startValue as GradientStops?
                val shapeEnd = item.endValue as GradientStops?
                if (shapeStart != null && shapeEnd != null) {
                    val startVertices = shapeStart.positions
                    val endVertices = shapeEnd.positions
                    if (startVertices.size != endVertices.size) {
                        // Example: start positions [0, 0.5, 1] and end positions [0, 1] merge into
                        // [0, 0.5, 1, 0, 1], sort to [0, 0, 0.5, 1, 1] and compact to [0, 0.5, 1].
                        val fullSize = startVertices.size + endVertices.size
                        val mergedArray = FloatArray(fullSize)
                        System.arraycopy(startVertices, 0, mergedArray, 0, startVertices.size)
                        System.arraycopy(
                            endVertices,
                            0,
                            mergedArray,
                            startVertices.size,
                            endVertices.size
                        )
                        Arrays.sort(mergedArray)
                        // NaN is unequal to every float, so the first merged value is always kept.
                        // Later values are kept only when they differ from the last kept one,
                        // which on a sorted array drops repeated non-NaN values.
                        var previousValue = Float.NaN
                        var writeIndex = 0
                        for (readIndex in 0 until fullSize) {
                            val currentValue = mergedArray[readIndex]
                            if (currentValue != previousValue) {
                                mergedArray[writeIndex] = currentValue
                                writeIndex++
                                previousValue = mergedArray[readIndex]
                            }
                        }
                        // Only the first writeIndex slots hold compacted values; the rest of
                        // mergedArray holds leftovers and is cut off here.
                        val uniqueFloatArray =
                            Arrays.copyOfRange(mergedArray, 0, writeIndex)
                        // A new keyframe replaces the old one, and withPositions on both ends
                        // receives the same merged array.
                        item = KeyframeEntry(
                            shapeStart.withPositions(uniqueFloatArray),
                            shapeEnd.withPositions(uniqueFloatArray)
                        )
                    }
                }
                contents[i] = item
                i++
            }
            return KeyframeAnimatable(
                1,
                contents
            )
        }

        // Integer keyframes are parsed without scaling, with a factor of 1.0 and false as the last
        // flag, like colours.
        fun parseInteger(
            reader: JsonStreamReader,
            composition: LottieComposition?
        ): KeyframeAnimatable {
            return KeyframeAnimatable(
                2,
                KeyframeListParser.parse(
                    reader,
                    composition,
                    1.0f,
                    ValueParsers.integerParser,
                    false
                )
            )
        }

        // Unlike the other parse helpers, points always use the dp scale as their factor and pass
        // true as the last flag.
        fun parsePoint(
            reader: JsonStreamReader,
            composition: LottieComposition?
        ): KeyframeAnimatable {
            return KeyframeAnimatable(
                3,
                KeyframeListParser.parse(
                    reader,
                    composition,
                    ScreenScale.dpScale(),
                    ValueParsers.pointParser,
                    true
                )
            )
        }

        // Booleans travel as a 4-byte int. ensureFieldSize consumes the header's size and rejects
        // any other size, and any non-zero int reads as true.
        fun readBoolean(
            parcel: Parcel,
            header: Int
        ): Boolean {
            ensureFieldSize(parcel, header, 4)
            return parcel.readInt() != 0
        }

        // The byte is stored as a full int. toByte keeps only the low 8 bits, so 0x1FF reads as -1
        // and 0x80 as -128.
        fun readByte(
            parcel: Parcel,
            header: Int
        ): Byte {
            ensureFieldSize(parcel, header, 4)
            return parcel.readInt().toByte()
        }

        // The declared size must be exactly 4 before the float is read; a mismatch throws before
        // any bytes are consumed.
        fun readFloat(
            parcel: Parcel,
            header: Int
        ): Float {
            ensureFieldSize(parcel, header, 4)
            return parcel.readFloat()
        }

        // A size of 0 gives null; any other size must be exactly 4. readSize is called directly so
        // the zero case can be told apart before the size check.
        fun readFloatObject(parcel: Parcel, header: Int): Float? {
            val size = readSize(parcel, header)
            if (size == 0) {
                return null
            }
            ensureSize(parcel, size, 4)
            return parcel.readFloat()
        }

        // Reads a strong binder with the same size, read and seek steps as the other nullable
        // readers; a zero-size field gives null.
        fun readBinder(parcel: Parcel, header: Int): IBinder? {
            val size = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val readStrongBinder = parcel.readStrongBinder()
            parcel.setDataPosition(dataPosition + size)
            return readStrongBinder
        }

        // Remembers a StateTransition that follows targetState under label and renders it through
        // TransitionAnimatedContent. transitionSpec and contentKey default to the values in
        // TransitionDefaults.
        @Composable
        fun AnimatedContent(
            targetState: Any?,
            modifier: Modifier = Modifier,
            transitionSpec: (ContentTransitionScope) -> ContentSwap = TransitionDefaults.transitionSpec,
            contentAlignment: Alignment = Alignment.TopStart,
            label: String,
            contentKey: (Any?) -> Any? = TransitionDefaults.contentKey,
            content: @Composable (Any?) -> Unit,
        ) {
            val transition = TransitionFunctions.rememberStateTransition(targetState, label)
            TransitionAnimatedContent(transition, modifier, transitionSpec, contentAlignment, contentKey, content)
        }

        // Plain int field: the declared size must be 4, as for readBoolean and readFloat.
        fun readInt(
            parcel: Parcel,
            header: Int
        ): Int {
            ensureFieldSize(parcel, header, 4)
            return parcel.readInt()
        }

        // Renders the content of every state that is animating in or out of transition.
        // currentlyVisible lists those states in order, and contentMap holds one wrapper
        // composable per visible state. rootScope is shared by the wrappers, the size modifier and
        // the measure policy. All three are remembered per transition, so passing a different
        // transition starts them over.
        @Composable
        fun TransitionAnimatedContent(
            transition: StateTransition,
            modifier: Modifier,
            transitionSpec: (ContentTransitionScope) -> ContentSwap,
            contentAlignment: Alignment,
            contentKey: (Any?) -> Any?,
            content: @Composable (Any?) -> Unit,
        ) {
            val layoutDirection = LocalLayoutDirection.current
            val rootScope = remember(transition) { ContentTransitionScope(transition, contentAlignment) }
            // Seeded with the state that is current when the transition is first remembered.
            val currentlyVisible = remember(transition) { mutableStateListOf(transition.currentState) }
            val contentMap = remember(transition) { LinkedHashMap<Any?, @Composable () -> Unit>() }
            // The visible list must contain the current state. If the transition jumped to a state
            // that is not listed, the list restarts with that state alone.
            if (!currentlyVisible.contains(transition.currentState)) {
                currentlyVisible.clear()
                currentlyVisible.add(transition.currentState)
            }
            // Once the transition has settled, only the current state stays visible. Alignment is
            // copied into rootScope only here, so contentAlignment changes made during a running
            // transition take effect when it settles.
            if (transition.currentState == transition.targetState) {
                if (currentlyVisible.size != 1 || currentlyVisible[0] != transition.currentState) {
                    currentlyVisible.clear()
                    currentlyVisible.add(transition.currentState)
                }
                if (contentMap.size != 1 || contentMap.containsKey(transition.currentState)) {
                    contentMap.clear()
                }
                rootScope.contentAlignment = contentAlignment
            }
            if (transition.currentState != transition.targetState && !currentlyVisible.contains(transition.targetState)) {
                // A new target that is not yet visible takes the slot of a visible state with the
                // same contentKey, or is appended. Example: visible [A] and a target B with a
                // different key give [A, B]; if B has the same key as A the list becomes [B], so
                // the two never render side by side.
                val index = currentlyVisible.indexOfFirst { contentKey(it) == contentKey(transition.targetState) }
                if (index == -1) {
                    currentlyVisible.add(transition.targetState)
                } else {
                    currentlyVisible[index] = transition.targetState
                }
            }
            // Wrappers are rebuilt for every visible state whenever the current or target state
            // lacks one, so each SlotContent is created against the list as it now stands.
            if (!contentMap.containsKey(transition.targetState) || !contentMap.containsKey(transition.currentState)) {
                contentMap.clear()
                for (index in 0 until currentlyVisible.size) {
                    val stateForContent = currentlyVisible[index]
                    contentMap[stateForContent] =
                        SlotContent(transition, stateForContent, transitionSpec, rootScope, currentlyVisible, content, 3)
                }
            }
            // Remembered per rootScope and transition segment, so transitionSpec runs once per
            // segment instead of on every recomposition.
            val contentTransform = remember(rootScope, transition.segment) { transitionSpec(rootScope) }
            val sizeModifier = rootScope.sizeAnimationModifier(contentTransform)
            // Created once and given only rootScope, so later changes reach the policy through
            // that shared scope.
            val measurePolicy = remember { ContentMeasurePolicy(rootScope) }
            Layout(
                content = {
                    for (index in 0 until currentlyVisible.size) {
                        val stateForContent = currentlyVisible[index]
                        // Keying by contentKey ties each slot's composition state to its key as
                        // entries are replaced or reordered in the list.
                        key(contentKey(stateForContent)) {
                            contentMap[stateForContent]?.invoke()
                        }
                    }
                },
                modifier = modifier.then(sizeModifier),
                measurePolicy = measurePolicy,
            )
        }

        // Nullable counterpart of readInt, with the same rules as readFloatObject: size 0 gives
        // null, and any other size must be 4.
        fun readIntObject(parcel: Parcel, header: Int): Int? {
            val size = readSize(parcel, header)
            if (size == 0) {
                return null
            }
            ensureSize(parcel, size, 4)
            return parcel.readInt()
        }

        // BasicText with tap handling, where color replaces the colour in style. Each layout is
        // stored in layoutResult through LayoutResultRecorder, which is also given onTextLayout.
        // TapDetector receives that same state together with onClick.
        @Composable
        fun ClickableHtmlText(
            text: AnnotatedString,
            color: Color,
            style: TextStyle,
            modifier: Modifier,
            inlineContent: Map<String, InlineTextContent>,
            softWrap: Boolean = true,
            overflow: TextOverflow = TextOverflow.Clip,
            maxLines: Int = Int.MAX_VALUE,
            onTextLayout: (TextLayoutResult) -> Unit = HtmlTextLambdas.onTextLayout,
            onClick: (Int) -> Unit,
        ) {
            val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
            // Both the detector and the pointerInput key depend on onClick, so a new callback
            // replaces the handler and restarts input handling.
            val pressHandler = remember(onClick) { TapDetector(null, layoutResult, onClick) }
            val pressIndicator = modifier.then(Modifier.pointerInput(onClick, pressHandler))
            // Remembered without keys, so it keeps the onTextLayout passed on the first
            // composition.
            val onLayout = remember { LayoutResultRecorder(3, layoutResult, onTextLayout) }
            BasicText(
                text = text,
                modifier = pressIndicator,
                style = style.copy(color = color),
                onTextLayout = onLayout,
                overflow = overflow,
                softWrap = softWrap,
                maxLines = maxLines,
                inlineContent = inlineContent,
            )
        }

        // Longs must be declared with size 8; a 4-byte field throws instead of being widened.
        fun readLong(parcel: Parcel, header: Int): Long {
            ensureFieldSize(parcel, header, 8)
            return parcel.readLong()
        }

        // Entry point for HTML text. It wraps openLinks, onLinkClick and the current context into
        // a LinkOpener and passes everything else to HtmlTextContent unchanged.
        @Composable
        fun HtmlText(
            html: String,
            modifier: Modifier,
            inlineContent: Map<String, HtmlImage?> = emptyMap(),
            color: Color,
            style: TextStyle,
            openLinks: Boolean = true,
            linkStyle: SpanStyle = SpanStyle(textDecoration = TextDecoration.Underline),
            imageVerticalAlign: PlaceholderVerticalAlign = PlaceholderVerticalAlign.AboveBaseline,
            onLinkClick: () -> Unit = LinkLambdas.noOp,
        ) {
            val context = LocalContext.current
            val urlHandler = LinkOpener(openLinks, onLinkClick, context, 4)
            HtmlTextContent(html, modifier, inlineContent, color, style, linkStyle, imageVerticalAlign, urlHandler)
        }

        // Reads the 33-bit program clock reference of a transport stream packet.
        fun readPcrTimestamp(
            parsableByteArray: ByteCursor,
            startOffset: Int,
            syncBits: Int
        ): Long {
            // Parsing restarts at startOffset on every call. Each rejection below returns the same
            // negative sentinel value instead of throwing.
            parsableByteArray.setPosition(startOffset)
            // The four header bytes plus at least one more must be present before any flags are
            // read.
            if (parsableByteArray.bytesLeft() < 5) {
                return -9223372036854775807L
            }
            val headerAndFlags = parsableByteArray.readInt()
            // A set bit under this mask in the header rejects the packet.
            if (headerAndFlags and 8388608 != 0) {
                return -9223372036854775807L
            }
            // The header bits selected by this mask, shifted down by 8, must equal syncBits.
            val packetId = headerAndFlags and 2096896 shr 8
            if (packetId != syncBits) {
                return -9223372036854775807L
            }
            val adaptation_field_exists = headerAndFlags and 32
            // The adaptation flag must be set; only then is the length byte read, and it must be
            // at least 7. At least 7 bytes must remain after it. Short-circuiting leaves the
            // length byte unread when the flag is clear.
            if (!(adaptation_field_exists != 0 && parsableByteArray.readUnsignedByte() >= 7 && parsableByteArray.bytesLeft() >= 7)) {
                return -9223372036854775807L
            }
            // The next byte is a flags byte, and the value is read only when its 16 bit is set.
            if (parsableByteArray.readUnsignedByte() and 16 != 16) {
                return -9223372036854775807L
            }
            // Six bytes are read so the cursor ends past the whole field, but only the first five
            // feed the result.
            val pcrBuffer = ByteArray(6)
            parsableByteArray.readBytes(pcrBuffer, 0, pcrBuffer.size)
            // Bytes 0 to 3 give 32 bits shifted into place, and the top bit of byte 4 gives the
            // lowest bit, 33 bits in all. Each byte is masked with 0xFF to undo sign extension.
            // Example: bytes 00 00 00 01 80 give (1 shl 1) or 1 = 3.
            val pcrBase = (pcrBuffer[0].toLong() and 0xFFL shl 25) or (pcrBuffer[1]
                .toLong() and 0xFFL shl 17) or (pcrBuffer[2]
                .toLong() and 0xFFL shl 9) or (pcrBuffer[3]
                .toLong() and 0xFFL shl 1) or (pcrBuffer[4]
                .toLong() and 0xFFL ushr 7)
            return pcrBase
        }

        // Parses html with rememberHtmlAnnotatedString and turns caller-supplied HtmlImage entries
        // into inline placeholders. Any other image named by an annotation is fetched by a
        // background task that writes into loadedImages and is handed onImagesLoaded, which is
        // built over showText. The text is drawn by ClickableHtmlText, and taps go to
        // AnnotationClickForwarder together with urlHandler.
        @Composable
        fun HtmlTextContent(
            html: String,
            modifier: Modifier,
            inlineContent: Map<String, HtmlImage?>,
            color: Color,
            style: TextStyle,
            linkStyle: SpanStyle,
            imageVerticalAlign: PlaceholderVerticalAlign,
            urlHandler: LinkOpener,
        ) {
            val context = LocalContext.current
            val annotated = rememberHtmlAnnotatedString(html, inlineContent, linkStyle)
            val showText = remember { mutableStateOf(false) }
            val imageRequests = remember { ImageRequestFactory(context, 14) }
            // Only entries whose value is an HtmlImage become inline content, so null values are
            // dropped here. Each placeholder is one body font size tall and as wide as the font
            // size times the drawable's width-to-height ratio. Example: a 40 by 20 drawable at
            // 16sp gets a slot 32sp wide and 16sp tall.
            val imageContent = inlineContent.filter { it.value is HtmlImage }.mapValues { entry ->
                val image = entry.value as HtmlImage
                val painter = painterResource(image.drawableRes)
                val height = painter.intrinsicSize.height
                val width = painter.intrinsicSize.width
                val fontSize = TypographyLocals.localTypography.current.body.fontSize
                InlineTextContent(
                    Placeholder(
                        fontSize * (width / height),
                        TypographyLocals.localTypography.current.body.fontSize,
                        imageVerticalAlign
                    ),
                    ImageSlot(image, 2, painter),
                )
            }
            val onImagesLoaded = remember { StateSetAction(showText, 17) }
            // Image annotations with a known extension that have no inline content yet.
            val unsupportedImages = annotated.getStringAnnotations(0, annotated.text.length).filter { range ->
                val item = range.item
                ImageExtension.entries.any { extension ->
                    extension.suffixes.any { suffix -> item.contains(suffix, ignoreCase = true) }
                } && !inlineContent.keys.contains(item)
            }
            // Remembered, so fetched content survives recomposition; the fetch task receives this
            // flow as its output.
            val loadedImages = remember { MutableStateFlow<Map<String, InlineTextContent>>(emptyMap()) }
            val density = LocalDensity.current
            // The effect launches only when at least one matched annotation lacks caller content.
            // Its key includes the annotated string and a task object built on each recomposition.
            if (unsupportedImages.isNotEmpty()) {
                LaunchedEffect(
                    annotated,
                    ImageFetchTask(
                        unsupportedImages, loadedImages, onImagesLoaded,
                        imageRequests, density, imageVerticalAlign, null
                    )
                )
            }
            val loaded = loadedImages.collectAsState().value
            // Text is drawn when nothing has been fetched or once showText is true. While fetched
            // entries exist and showText is still false, nothing is drawn.
            if (loaded.isEmpty() || showText.value) {
                val semanticsModifier = modifier.semantics(mergeDescendants = true, properties = HtmlTextLambdas.semantics)
                // Fetched entries are added after the caller's, so on a shared key the fetched
                // content wins.
                val allInlineContent = imageContent + loaded
                // Remembered per urlHandler and annotated string, so clicks resolve against the
                // annotations of the text being shown.
                val onClick = remember(urlHandler, annotated) { AnnotationClickForwarder(urlHandler, 2, annotated) }
                ClickableHtmlText(
                    annotated, color, style, semanticsModifier, allInlineContent,
                    onClick = onClick,
                )
            }
        }

        // Returns the field size from the low half of the header, or the following int for the extended form.
        fun readSize(
            parcel: Parcel,
            header: Int
        ): Int {
            // Example: header 0x00080003 has upper bits 0x0008, so the size is 8 and nothing more
            // is read. Header 0xFFFF0003 has all sixteen upper bits set, so the size is the next
            // int and the cursor advances by 4. ushr keeps the short form non-negative.
            return if (header and -0x10000 != -0x10000) {
                header ushr 16
            } else parcel.readInt()
        }

        // Puts x in the upper 32 bits and y in the lower 32 bits of a Long.
        fun packIntOffset(
            x: Int,
            y: Int
        ): Long {
            // y is masked because toLong sign-extends. Example: x = 1 and y = -1 give
            // 0x00000001FFFFFFFF; without the mask, the sign bits of -1 would overwrite x.
            return (y.toLong() and 4294967295L) or (x.toLong() shl 32)
        }

        // Builds the measure policy and the helper-change callback as one pair. Both share
        // remeasureRequesterState and the same ScopedConstraints built from scope.
        @Composable
        fun rememberLayoutMeasurePolicy(
            scope: LayoutScope,
            remeasureRequesterState: MutableState<Boolean>,
            measurer: LayoutMeasurer,
        ): Pair<LayoutMeasurePolicy, RemeasureToggle> {
            val constraintSet = remember { ScopedConstraints(scope) }
            val optimizationLevel = 257
            // The key is a constant, so the pair is created once per call site. Later changes to
            // measurer or to the state argument are not picked up.
            return remember(optimizationLevel) {
                val measurePolicy = LayoutMeasurePolicy(measurer, constraintSet, remeasureRequesterState)
                val onHelpersChanged = RemeasureToggle(remeasureRequesterState, 5, constraintSet)
                Pair(measurePolicy, onHelpersChanged)
            }
        }

        // An optional icon with 4dp horizontal padding and the theme's icon tint, followed by a
        // single-line caption that ends in an ellipsis. When disabled, only the text changes: its
        // colour's alpha is set to 0.6, and the icon keeps its tint.
        @Composable
        fun IconLabel(
            icon: Int? = null,
            text: String,
            color: Color,
            modifier: Modifier,
            enabled: Boolean,
        ) {
            Row(modifier, verticalAlignment = Alignment.CenterVertically) {
                if (icon != null) {
                    ThemeIcons.PainterIcon(
                        painterResource(icon),
                        null,
                        Modifier.padding(horizontal = 4.dp),
                        ColorLocals.localColors.current.iconTint()
                    )
                }
                ThemeText.Text(
                    text = text,
                    color = if (enabled) color else color.copy(alpha = 0.6f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TypographyLocals.localTypography.current.caption,
                )
            }
        }

        // Stores owner as a tag on view under a fixed resource id, and passing null clears it. Any
        // code that reads the owner back must use the same id.
        fun setBackDispatcherOwner(view: View, owner: BackDispatcherOwner?) {
            view.setTag(2131362761, owner)
        }

        // Lays out one cell per position of state.config.length in a full-width row, with every
        // cell weighted equally. focusedIndex is -1 when no cell is focused. It lives here and
        // goes to every cell's PinCellContent along with the state, the shared focusRequester, the
        // mask and the colours. The focused cell gets colors.active and the theme's focused border
        // width.
        @Composable
        fun PinCodeInput(
            enabled: Boolean,
            state: PinState,
            modifier: Modifier = Modifier,
            shape: Shape = ShapeLocals.localShapes.current.componentShape,
            textStyle: TextStyle = TextStyle(
                color = PinTheme.colors().digit,
                fontSize = 24.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.Monospace,
                textAlign = TextAlign.Center,
            ),
            cellSpacing: Dp = 8.dp,
            groupSpacing: Dp = 20.dp,
            mask: String = "\u25cf",
            colors: PinBorderColors = PinBorderColors(ThemeValues.colors().accent(), PinTheme.colors().focusedBorder),
            focusRequester: FocusRequester = remember { FocusRequester() },
        ) {
            val focusManager = LocalFocusManager.current
            Row(modifier.fillMaxWidth()) {
                val focusedIndex = remember { mutableIntStateOf(-1) }
                val length = state.config.length
                (0 until length).map { index ->
                    val focused = focusedIndex.intValue == index
                    // No spacer comes before the first cell, groupSpacing comes before index
                    // length / 2, and cellSpacing comes everywhere else. Example: length 6 puts
                    // the wide gap between cells 2 and 3. With length 1, length / 2 is 0 and the
                    // first branch wins, so there is no spacer.
                    when (index) {
                        0 -> {}
                        length / 2 -> Spacer(Modifier.width(groupSpacing))
                        else -> Spacer(Modifier.width(cellSpacing))
                    }
                    // Disabled cells are drawn at the theme's disabled content alpha. Whether
                    // input is accepted is passed to the cell content separately through enabled.
                    val alpha = if (enabled) 1.0f else ContentAlphas.disabled()
                    CellSurface.Cell(
                        modifier = Modifier.alpha(alpha).weight(1.0f, true),
                        shape = shape,
                        color = PinTheme.colors().cellBackground,
                        border = BorderStroke(
                            PinTheme.borderWidth(focused),
                            if (focused) colors.active else PinTheme.colors().border
                        ),
                        content = PinCellContent(
                            state, index, focused, focusRequester, textStyle,
                            focusManager, enabled, colors, mask, focusedIndex
                        ),
                    )
                }
            }
        }

        // Moves the cursor past a field's payload without reading it. For the extended form,
        // readSize has already consumed the size int, so the skip starts at the payload.
        fun skipUnknownField(parcel: Parcel, header: Int) {
            val size = readSize(parcel, header)
            parcel.setDataPosition(parcel.dataPosition() + size)
        }

        // Uses the same layout as packIntOffset with raw float bits: x in the upper 32 bits and y
        // masked into the lower 32. Example: x = 1f (bits 0x3F800000) and y = 0f give
        // 0x3F80000000000000.
        fun packOffset(x: Float, y: Float): Long {
            return (java.lang.Float.floatToRawIntBits(y).toLong() and 4294967295L) or
                (java.lang.Float.floatToRawIntBits(x).toLong() shl 32)
        }

        // Builds a form item from the field's ordinal and returns it only when the configuration
        // asks for it. For name, phone and email, Always shows the item and Never hides it. Any
        // other mode shows the item only when its identifier is in placeholderOverrideList. Both
        // address variants follow the same rule with Full and Never, the mandate note depends only
        // on requiresMandate, and other ordinals give null.
        fun createFormItem(
            field: FieldKind,
            placeholderOverrideList: List<FieldId>,
            requiresMandate: Boolean,
            configuration: CollectionConfiguration,
        ): FormItem? {
            // The switch is on ordinal, so reordering FieldKind entries changes which item each
            // field produces.
            when (field.ordinal) {
                0 -> {
                    val item = NameInput()
                    val mode = configuration.name
                    // The item is built before the check because its identifier is needed for the
                    // override lookup.
                    if (mode != CollectionMode.Always &&
                        (!placeholderOverrideList.contains(item.identifier) || mode == CollectionMode.Never)
                    ) {
                        return null
                    }
                    return item
                }
                1 -> {
                    val item = PhoneInput()
                    val mode = configuration.phone
                    if (mode != CollectionMode.Always &&
                        (!placeholderOverrideList.contains(item.identifier) || mode == CollectionMode.Never)
                    ) {
                        return null
                    }
                    return item
                }
                2 -> {
                    val item = EmailInput()
                    val mode = configuration.email
                    if (mode != CollectionMode.Always &&
                        (!placeholderOverrideList.contains(item.identifier) || mode == CollectionMode.Never)
                    ) {
                        return null
                    }
                    return item
                }
                3 -> {
                    // Both address variants use the address mode; they differ only in their
                    // constructor flag and int.
                    val item = AddressInput(null, null, false, 63)
                    val mode = configuration.address
                    if (mode != AddressMode.Full &&
                        (!placeholderOverrideList.contains(item.identifier) || mode == AddressMode.Never)
                    ) {
                        return null
                    }
                    return item
                }
                4 -> {
                    val item = AddressInput(null, null, true, 31)
                    val mode = configuration.address
                    if (mode != AddressMode.Full &&
                        (!placeholderOverrideList.contains(item.identifier) || mode == AddressMode.Never)
                    ) {
                        return null
                    }
                    return item
                }
                5 -> {
                    // Built before the check, but returned only when requiresMandate is true;
                    // placeholderOverrideList and the configuration play no part here.
                    val item = MandateNote(2131953174, FieldId.generic("sepa_mandate"))
                    if (!requiresMandate) {
                        return null
                    }
                    return item
                }
                else -> return null
            }
        }

        // The box is clipped to 16dp rounded corners before the background is drawn, so the fill
        // follows the rounded shape. The label is a fixed string resource in light gray at 12sp.
        @Composable
        fun Badge(modifier: Modifier = Modifier) {
            Box(
                modifier
                    .clip(RoundedCornerShape(16.dp))
                    .background(BadgePalette.badge.color(), RectangleShape)
            ) {
                StyledText.Text(
                    text = stringResource(2131952524),
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 5.dp),
                    style = TextStyle(
                        color = Color.LightGray,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = AppFonts.family,
                    ),
                )
            }
        }

        // Maps the DTO with defaults: missing strings become empty, missing reward numbers become
        // 0 and a missing active flag becomes true. Reward and merchant stay null when absent.
        // Merchant opening and closing times pass through TextFormats.normalize, with an empty
        // string when missing.
        fun toPerk(perk: PerkDto): Perk {
            val title = perk.title ?: ""
            val subtitle = perk.subtitle ?: ""
            // A missing kind code is resolved as the empty string instead of being left null.
            val kind = PerkKind.fromCode(perk.kindCode ?: "")
            val description = perk.description ?: ""
            val reward = perk.reward?.let {
                Reward(
                    it.amount ?: 0, it.maxAmount ?: 0,
                    it.unit ?: "", it.threshold ?: 0,
                    it.limit ?: 0,
                )
            }
            val active = perk.active ?: true
            val merchant = perk.merchant?.let {
                Merchant(
                    it.name ?: "",
                    it.logoUrl ?: "", TextFormats.normalize(it.closesAt ?: ""),
                    TextFormats.normalize(it.opensAt ?: ""), it.address ?: "",
                    it.id ?: "",
                )
            }

            return Perk(title, subtitle, kind, description, reward, active, merchant)
        }

        // Shows the formatted price, a dot separator and the dimensions with their unit. The whole
        // row drops to half opacity when inactive, and the price also switches to the secondary
        // text colour.
        @Composable
        fun PriceLine(
            modifier: Modifier = Modifier,
            active: Boolean,
            price: PriceValue,
            dimensions: String,
            unitRes: Int,
        ) {
            Row(
                modifier.alpha(if (active) 1.0f else 0.5f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val priceText = price.formatted()
                val priceStyle = AppTextStyles.price
                val priceColor = if (active) AppColors.textPrimary() else AppColors.textSecondary()
                StyledText.Text(text = priceText, color = priceColor, style = priceStyle)
                // Separator and dimensions stay in the layout but become fully transparent when
                // either the dimensions or the formatted price is empty. Example: empty dimensions
                // give alpha 0 even when a price is shown.
                val detailAlpha = if (dimensions.length == 0 || priceText.length == 0) 0.0f else 1.0f
                StyledText.Text(
                    text = " \u00b7 ",
                    modifier = Modifier.alpha(detailAlpha),
                    style = TextStyle(
                        color = AppColors.textSecondary(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W700,
                        fontFamily = AppFonts.family,
                        lineHeight = 19.6.sp,
                    ),
                )
                // The unit string is appended after a space: dimensions 30 and a unit of cm give
                // "30 cm".
                val dimensionsText = if (dimensions.length > 0) "$dimensions ${stringResource(unitRes)}" else ""
                StyledText.Text(
                    text = dimensionsText,
                    modifier = Modifier.alpha(detailAlpha),
                    color = AppColors.textSecondary(),
                    style = AppTextStyles.caption,
                )
            }
        }

        // Converts the domain perk into its UI item. Null merchant strings become empty, while
        // reward values are copied without defaults and the merchant id is passed through as is.
        fun toPerkItem(perk: Perk): PerkItem {
            val reward = perk.reward?.let {
                RewardItem(it.amount, it.maxAmount, it.unit, it.threshold, it.limit)
            }
            val merchant = perk.merchant?.let {
                MerchantItem(
                    it.name ?: "", it.logoUrl ?: "",
                    it.closesAt ?: "", it.opensAt ?: "",
                    it.address ?: "", it.id,
                )
            }
            return PerkItem(perk.title, perk.kind, perk.description, reward, perk.active, merchant)
        }

        @Composable
        fun CheckBadge(modifier: Modifier = Modifier) {
            // Tint follows the accent's brightness: black on a light accent, light gray otherwise.
            // It is drawn on a 24dp accent circle with a 12dp icon.
            val tint = if (PinTheme.isLight(ColorLocals.localColors.current.accent())) Color.Black else Color.LightGray
            Box(
                modifier
                    .clip(CircleShape)
                    .size(24.dp)
                    .background(ColorLocals.localColors.current.accent(), RectangleShape),
                contentAlignment = Alignment.Center,
            ) {
                ThemeIcons.VectorIcon(SharedHelpers.badgeIcon(), null, Modifier.size(12.dp), tint)
            }
        }

        // Converts an instant into wall-clock time in zone. java.time throws DateTimeException
        // when the result falls outside the supported range of LocalDateTime. That exception is
        // rethrown wrapped in DateTimeConversionException, which carries the original.
        fun toLocalDateTime(instant: MomentValue, zone: ZoneValue): LocalMoment {
            return try {
                val localDateTime =
                    LocalDateTime.ofInstant(instant.instant, zone.zoneId)
                LocalMoment(localDateTime)
            } catch (e: DateTimeException) {
                throw DateTimeConversionException(
                    e,
                    0
                )
            }
        }

        // One masked digit cell. The caret sits after the text only while focused; otherwise the
        // selection collapses to offset 0. Each edit goes to DigitChangeHandler, which receives
        // the previous text, the state and this cell's index. The decoration box draws the cell
        // from mask, colors, text, enabled and focus.
        @Composable
        fun PinDigitField(
            text: String,
            focused: Boolean,
            textStyle: TextStyle,
            state: PinState,
            index: Int,
            focusManager: FocusManager,
            modifier: Modifier,
            enabled: Boolean,
            colors: PinBorderColors,
            mask: String,
        ) {
            val selection = if (focused) {
                TextRange(text.length, text.length)
            } else {
                TextRange.Zero
            }
            val value = TextFieldValue(text, selection)
            val cursorBrush = SolidColor(PinTheme.colors().cursor)
            // Asks for the number-password keyboard. Done and Next both run FocusMoveAction over
            // the same FocusManager, with different int arguments.
            val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword)
            val keyboardActions = KeyboardActions(
                onDone = FocusMoveAction(focusManager, 0),
                onNext = FocusMoveAction(focusManager, 1),
            )
            BasicTextField(
                value = value,
                onValueChange = DigitChangeHandler(text, state, index, focusManager, 5),
                modifier = modifier,
                enabled = enabled,
                textStyle = textStyle,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true,
                cursorBrush = cursorBrush,
                decorationBox = PinDecorationBox(colors, text, enabled, focused, mask),
            )
        }

        // Pairs an enter spec and an exit spec into one ContentSwap, the kind of value a
        // transitionSpec returns.
        fun contentSwap(enter: contentanim.EnterSpec, exit: contentanim.ExitSpec): ContentSwap {
            return ContentSwap(enter, exit, 0.0f, 12)
        }

        // Inserts a key and its value as two adjacent slots in a flat array of alternating keys
        // and values, shifting later slots right by two. Example: [k0, v0, k1, v1] with index 2
        // gives [k0, v0, key, value, k1, v1]. index must lie in 0..size, or copyInto throws.
        fun insertEntryAtIndex(
            elements: Array<Any?>,
            index: Int,
            key: Any?,
            value: Any?
        ): Array<Any?> {
            val newElements = arrayOfNulls<Any?>(elements.size + 2)
            elements.copyInto(newElements, 0, 0, index)
            elements.copyInto(newElements, index + 2, index, elements.size)
            newElements[index] = key
            newElements[index + 1] = value
            return newElements
        }

        // Starts reading a whole object. It reads the header int, takes the object size from it,
        // checks that the low 16 bits equal the expected fixed value, and returns the absolute end
        // position for ensureAtEnd. Example: fields starting at position 100 with size 40 return
        // 140, accepted only while 140 is within the parcel's data size. A negative size puts end
        // below the start and throws.
        fun validateObjectHeader(parcel: Parcel): Int {
            val readInt = parcel.readInt()
            // readSize runs before the header check, so the extended form's size int is already
            // consumed and dataPosition is the first byte of the object's fields.
            val size = readSize(parcel, readInt)
            val dataPosition = parcel.dataPosition()
            if ((readInt and 0xffff) != 0x4f45) {
                throw ParcelParseException(
                    "Expected object header. Got 0x" + Integer.toHexString(
                        readInt
                    ),
                    parcel
                )
            }
            val end = size + dataPosition
            return if (end in dataPosition..parcel.dataSize()) {
                end
            } else throw ParcelParseException(
                "Size read is invalid start=$dataPosition end=$end",
                parcel
            )
        }

        fun removeEntryAtIndex(
            index: Int,
            elements: Array<Any?>
        ): Array<Any?> {
            // Removes a key and its value, two adjacent slots starting at index. Example: [k0, v0,
            // k1, v1] with index 0 gives [k1, v1].
            val newElements = arrayOfNulls<Any?>(elements.size - 2)
            elements.copyInto(newElements, 0, 0, index)
            elements.copyInto(newElements, index, index + 2, elements.size)
            return newElements
        }

        // For callers that already have the size from readSize. It throws with the size in decimal
        // and hex when it differs from expected.
        fun ensureSize(parcel: Parcel, size: Int, expected: Int) {
            if (size != expected) {
                throw ParcelParseException(
                    "Expected size $expected got $size (0x${Integer.toHexString(size)})",
                    parcel
                )
            }
        }

        // Removes a single slot and shifts later slots left by one. Example: [a, b, c] with index
        // 1 gives [a, c].
        fun removeCellAtIndex(
            index: Int,
            elements: Array<Any?>
        ): Array<Any?> {
            val newElements = arrayOfNulls<Any?>(elements.size - 1)
            elements.copyInto(newElements, 0, 0, index)
            elements.copyInto(newElements, index, index + 1, elements.size)
            return newElements
        }

        // Reads the size from header itself, so the caller must not have called readSize for this
        // header already. In the extended form, doing so would consume a second int.
        fun ensureFieldSize(parcel: Parcel, header: Int, expected: Int) {
            val size = readSize(parcel, header)
            if (size != expected) {
                throw ParcelParseException(
                    "Expected size $expected got $size (0x${Integer.toHexString(size)})",
                    parcel
                )
            }
        }

        // Walks the Spanned that HtmlCompat produces, in getSpans order, to build an
        // AnnotatedString. index is the offset in the plain text up to which characters have been
        // appended. Each accepted span first appends the gap from index to its start, then adds
        // its style at the span's own start and end. Example: a<b>bc</b>d appends "a", bolds 1..3,
        // then appends the tail "bcd", giving abcd with bc in bold.
        @Composable
        fun rememberHtmlAnnotatedString(
            text: String,
            inlineContent: Map<String, *> = emptyMap<String, Any?>(),
            linkStyle: SpanStyle = SpanStyle(textDecoration = TextDecoration.Underline),
        ): AnnotatedString {
            // Flag 0 is HtmlCompat's legacy mode; the parse is remembered per text.
            val spanned: Spanned = remember(text) { HtmlCompat.fromHtml(text, 0) }
            // Keyed only on spanned, so a change to inlineContent or linkStyle alone does not
            // rebuild the string.
            return remember(spanned) {
                buildAnnotatedString {
                    val spans = spanned.getSpans(0, spanned.length, Any::class.java)
                    var index = 0
                    for (span in spans) {
                        val spanStart = spanned.getSpanStart(span)
                        val spanEnd = spanned.getSpanEnd(span)
                        // A span is used only while index is inside the text and the span starts
                        // inside the text, at or after index. Any other span is skipped along with
                        // its style. index moves only to a span's start, or to its end for images.
                        if (index < spanned.toString().length && spanStart < spanned.toString().length &&
                            spanStart - index >= 0
                        ) {
                            append(spanned.toString().substring(index, spanStart))
                            if (span is StyleSpan) {
                                when (span.style) {
                                    Typeface.BOLD -> addStyle(
                                        SpanStyle(fontWeight = FontWeight.Bold), spanStart, spanEnd
                                    )
                                    Typeface.ITALIC -> addStyle(
                                        SpanStyle(fontStyle = FontStyle.Italic), spanStart, spanEnd
                                    )
                                    Typeface.BOLD_ITALIC -> addStyle(
                                        SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic),
                                        spanStart,
                                        spanEnd
                                    )
                                }
                                index = spanStart
                            } else if (span is UnderlineSpan) {
                                // Underlines span the whole range from the span start to its end;
                                // the text itself arrives later through the next gap or the tail.
                                val underline = SpanStyle(textDecoration = TextDecoration.Underline)
                                index = spanStart
                                addStyle(underline, index, spanEnd)
                            } else {
                                index = spanStart
                                if (span is BulletSpan) {
                                    // The bullet and tab are appended at the item's start, ahead
                                    // of its text.
                                    append("\u2022\t")
                                } else if (span is ForegroundColorSpan) {
                                    addStyle(SpanStyle(color = Color(span.foregroundColor)), index, spanEnd)
                                } else if (span is ImageSpan) {
                                    // The image's source string becomes the inline content id that
                                    // the caller's map and fetched images are matched against.
                                    // index then jumps to the span end, so the span's own
                                    // characters are never copied, even for an image without a
                                    // source.
                                    if (span.source != null) {
                                        if (inlineContent.isNotEmpty()) {
                                            inlineContent.containsKey(span.source!!)
                                        }
                                        appendInlineContent(span.source!!)
                                    }
                                    index = spanEnd
                                } else if (span is URLSpan) {
                                    addStyle(linkStyle, index, spanEnd)
                                    // The annotation tag is URL and its item is the link target.
                                    // HtmlTextContent scans every annotation's item for image file
                                    // suffixes.
                                    addStringAnnotation("URL", span.url, index, spanEnd)
                                }
                            }
                        }
                    }
                    // Appends the text after the last accepted span; with no spans at all, the
                    // whole plain text is appended here.
                    if (index != spanned.toString().length) {
                        append(spanned.toString().substring(index))
                    }
                }
            }
        }

        // Links each measurable to its constraint reference in state by id: the reference's view
        // and, when present, its widget's companion are set to the measurable. Measurables whose
        // id has no reference stay unlinked, and an empty list returns at once.
        fun assignMeasurables(state: LayoutState, measurables: List<Measurable>) {
            val lastIndex = measurables.size - 1
            if (lastIndex >= 0) {
                var index = 0
                while (true) {
                    val next = index + 1
                    val measurable = measurables[index]
                    var id = measurable.layoutId
                    // Without a layoutId, a fallback id is used for the lookup.
                    if (id == null) {
                        measurable.parentData
                        id = androidx.credentials.playservices.b_2()
                    }
                    val reference = state.constraints(id)
                    if (reference != null) {
                        reference.view = measurable
                        val widget = reference.widget
                        if (widget != null) {
                            widget.companionWidget = measurable
                        }
                    }
                    measurable.parentData
                    if (next > lastIndex) {
                        return
                    }
                    index = next
                }
            }
        }

        // Exposes a StateFlow as Compose State, starting from the flow's current value so the
        // first frame needs no collection. The producer receives the lifecycle, STARTED as the
        // minimum state, the context and the flow. produceState restarts it whenever any of those
        // keys changes.
        @Composable
        fun <T> collectWithLifecycle(
            flow: StateFlow<T>,
            context: CoroutineContext = EmptyCoroutineContext,
        ): State<T> {
            val lifecycleOwner = LocalLifecycleOwner.current
            val minActiveState = Lifecycle.State.STARTED
            val initialValue = flow.value
            val lifecycle = lifecycleOwner.lifecycle
            return produceState(
                initialValue,
                flow,
                lifecycle,
                minActiveState,
                context,
                producer = LifecycleFlowCollector(lifecycle, minActiveState, context, flow, null),
            )
        }

        // Reads a Bundle with the same null-on-zero rule and seek to the field end as the other
        // nullable readers.
        fun readBundle(parcel: Parcel, header: Int): Bundle? {
            val size = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val readBundle = parcel.readBundle()
            parcel.setDataPosition(dataPosition + size)
            return readBundle
        }

        // Reads a byte array with the size, read and seek steps; a zero-size field gives null, not
        // an empty array.
        fun readByteArray(parcel: Parcel, header: Int): ByteArray? {
            val size = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val createByteArray = parcel.createByteArray()
            parcel.setDataPosition(dataPosition + size)
            return createByteArray
        }

        // Reads an int array with the same steps as readByteArray: null for a zero-size field,
        // then a seek to the header's end.
        fun readIntArray(parcel: Parcel, header: Int): IntArray? {
            val size = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val createIntArray = parcel.createIntArray()
            parcel.setDataPosition(dataPosition + size)
            return createIntArray
        }

        // Decodes the list by hand: a count int, then that many ints, then a seek to the field end
        // given by the header. Example: a payload of 3, 7, 8, 9 gives [7, 8, 9].
        fun readIntegerList(parcel: Parcel, header: Int): ArrayList<Int>? {
            val size = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val arrayList = ArrayList<Int>()
            // A count of 0 or below skips the loop and returns an empty list, not null; null comes
            // only from a zero-size field.
            val readInt = parcel.readInt()
            var i3 = 0
            while (i3 < readInt) {
                arrayList.add(parcel.readInt())
                i3++
            }
            parcel.setDataPosition(dataPosition + size)
            return arrayList
        }
    }
}
