/*
 * Runs one of many unrelated operations chosen by an integer kind, each of which first casts the
 * shared target to the type that operation needs. The longest paths decode a still image and an
 * animated GIF. The still-image path reads the bounds, then the EXIF orientation, then chooses
 * sampling and density scaling, decodes, and finally rotates or flips the bitmap. The GIF path
 * builds an animated drawable from request parameters. Other kinds group composition key infos,
 * resume a frame-clock awaiter, start an account deletion job, or assemble payment metadata
 * services. The caller must pair kind with a matching target, since nothing else is shared between
 * branches.
 */
package app.image

import account.DeleteAccountTask
import actions.ActionHolder
import analytics.AnalyticsExecutor
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Movie
import android.graphics.Picture
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.appcompat.widget.n1_2
import androidx.lifecycle.l
import androidx.lifecycle.m0_2
import androidx.lifecycle.n0_2
import androidx.lifecycle.p0_2
import androidx.lifecycle.z0_2
import api.ApiRepository
import api.KeyProvider
import api.MetadataLoader
import brush.ShaderHolder
import capture.ExceptionCatchingSource
import chips.ChipGroup
import collections.DbUtil
import com.jalbenia.tech.menu.select.menu.v2.MenuSelectorViewModel
import com.jalbenia.tech.menu.select.orderfun.SelectOrderFunctionsViewModel
import com.jalbenia.tech.profile.settings.personal.PersonalSettingsActivity
import com.jalbenia.tech.profile.settings.personal.delete.account.DeleteAccountViewModel
import com.stripe.android.networking.PaymentAnalyticsEvent
import concurrency.CompletableResult
import concurrency.JobLauncher
import decode.DecodeInput
import decode.DecodeOutput
import decode.DecodePaints
import decode.DecodeResult
import decode.DensityHolder
import decode.ExifSource
import decode.GifInput
import decode.GifSource
import decode.SupportedMimeTypes
import events.EventSignals
import events.ScreenController
import exif.ExifReader
import flow.ReadOnlyStateFlow
import flow.StateFlows
import focus.FocusRequesterHolder
import app.ui.lambda3.FocusRequesterState
import forms.FormState
import forms.FormStateHolder
import geometry.SizeHolder
import gif.AnimatedDrawable
import app.common.ui.UiHelpersKt
import app.menu2.CompositeHelper
import holders.EmptyHolder
import io.intercom.android.sdk.utilities.coil.RoundedCornersAnimatedTransformation
import java.io.File
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt
import app.menu3.MenuActionLambda
import orders.OrderRecord
import ordertypes.OrderTypes
import payment.sheet.data.VariantHolder
import payments.PaymentSettings
import payments.PaymentSettingsStore
import app.payment.widget.PaymentMethodsWidgetEvents
import popup.PopupWindowLayout
import prefs.PreferencesRepository
import app.input.CateringService
import request.RequestComponent
import runtime.CompositeKey
import runtime.GroupKeyInfo
import runtime.PendingGroups
import runtime.RecomposeLoop
import runtime.RecomposeState
import services.ServiceFactory
import services.ServiceHolder
import settings.SettingsProvider
import image.size.Size2
import stream.SourceAdapters
import suppliers.ResultSupplier
import suppliers.StateSupplier
import suppliers.ValueSupplier
import toggles.ChipHolder
import transform.Transformation
import app.cache.tasks.MultiTypeHolder
import util.AnimationCallbacks
import util.BitmapConfigs
import widgets.CallbackHolder
import app.util.ComposeHelpers

/**
 * Target and kind are fixed at construction, and nothing is cached, so every invoke re-runs the
 * selected branch from scratch.
 */
class MultiTaskFunction(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    /**
     * Each branch casts target first, so a mismatched kind and target pair fails with
     * ClassCastException before any work is done; any kind outside 0..28 falls to the final
     * branch, which only casts and returns Unit.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_CHANGED_VALUE", "CAST_NEVER_SUCCEEDS") override fun invoke(): Any? = when (kind) {
        0 -> { target as ImageLoaderImpl; target.componentLazy.value as RequestComponent }
        1 -> { target as PersonalSettingsActivity; target.finish(); Unit }
        // A shader is built only when the packed size is specified and non-empty; otherwise the
        // branch yields null, so callers must accept null.
        2 -> { target as ShaderHolder; if ((target.sizeState.value as SizeHolder).packedValue != SizeHolder.UNSPECIFIED && SizeHolder.isEmpty((target.sizeState.value as SizeHolder).packedValue).not()) target.brush.createShader((target.sizeState.value as SizeHolder).packedValue) else null }
        3 -> { target as DecodeInput
            // One Options object serves both the bounds pass and the final decode, which is why
            // the bounds-only flag is switched back off before the real decode.
            val bo = BitmapFactory.Options()

            val source = target.source
            // Read errors are recorded on this wrapper instead of surfacing through BitmapFactory,
            // and they are rethrown after each read step so a failed read is never mistaken for an
            // undecodable image.
            val wrappedSource = ExceptionCatchingSource(source.source())
            val bufferedSource = SourceAdapters.buffer(wrappedSource)

            // Decode the image bounds.
            bo.inJustDecodeBounds = true
            // Reading through a peek stream leaves the buffered bytes in place, so the EXIF pass
            // and the final decode can still start from the beginning.
            BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, bo)
            wrappedSource.exception?.let { throw it }
            bo.inJustDecodeBounds = false

            // Interpret any EXIF metadata.
            val mimeType = bo.outMimeType
            // Ordinal 0 skips EXIF, ordinal 1 reads it only for the supported MIME types, ordinal
            // 2 always reads it, and any other ordinal throws.
            val policy = target.exifOrientationPolicy.ordinal
            val exifData = when (policy) {
                0 -> DecodeResult.NONE
                1, 2 -> {
                    // Policy 1 only reads EXIF data for the supported MIME types.
                    if (policy == 1 && (mimeType == null || !SupportedMimeTypes.types.contains(mimeType))) {
                        DecodeResult.NONE
                    } else {
                        val exif = ExifReader(ExifSource(bufferedSource.peek().inputStream()))
                        // Example: orientation 7 counts as mirrored and maps to 90 degrees below,
                        // giving DecodeResult(90, true); orientation 6 gives (90, false).
                        val orientation = exif.attributeInt(1, "Orientation")
                        // Orientations 2, 4, 5 and 7 are mirrored.
                        val isMirrored = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                        val degrees = when (exif.attributeInt(1, "Orientation")) {
                            3, 4 -> 180
                            5, 8 -> 270
                            6, 7 -> 90
                            else -> 0
                        }
                        DecodeResult(degrees, isMirrored)
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            // Rethrows any error the EXIF reading recorded on the wrapper before decoding
            // continues.
            wrappedSource.exception?.let { throw it }

            // Decode the final bitmap.
            bo.inMutable = false
            val sdkInt = Build.VERSION.SDK_INT
            val config = target.options
            // inPreferredColorSpace exists only from API 26, so older devices ignore the requested
            // color space.
            if (sdkInt >= 26) {
                config.colorSpace?.let { colorSpace -> bo.inPreferredColorSpace = colorSpace }
            }
            bo.inPremultiplied = config.premultiplied
            val rotationDegrees = exifData.rotationDegrees
            var inputBitmapConfig = config.bitmapConfig
            val isFlipped = exifData.isFlipped
            val exifOrientationRequiresTransformation = isFlipped || rotationDegrees > 0
            // A flip or rotation is applied later by drawing through a Canvas, so a hardware or
            // unspecified config is replaced with ARGB_8888 whenever one is needed.
            if (exifOrientationRequiresTransformation && (inputBitmapConfig == null || UiHelpersKt.isHardware(inputBitmapConfig))) {
                inputBitmapConfig = Bitmap.Config.ARGB_8888
            }
            // JPEG carries no alpha, so RGB_565 can replace ARGB_8888 and halve memory from 4 to 2
            // bytes per pixel.
            if (config.allowRgb565 && inputBitmapConfig == Bitmap.Config.ARGB_8888 && bo.outMimeType == "image/jpeg") {
                inputBitmapConfig = Bitmap.Config.RGB_565
            }
            // outConfig comes from the bounds pass, so a half-float source keeps RGBA_F16 unless a
            // hardware config was requested.
            bo.inPreferredConfig = if (sdkInt >= 26 && bo.outConfig == Bitmap.Config.RGBA_F16 && inputBitmapConfig != Bitmap.Config.HARDWARE)  {
                Bitmap.Config.RGBA_F16 // Keep HDR pixels in half precision if possible.
            } else {
                inputBitmapConfig
            }
            val metadata = source.metadata()
            val context = config.context
            val size = config.size
            // Density scaling is used only when the metadata carries a source density and the
            // original size is requested; every other case computes a sample size and a scale from
            // the target size.
            if (metadata !is DensityHolder || size != Size2.ORIGINAL) {
                if (bo.outWidth > 0 && bo.outHeight > 0) {
                    // Calculate the image's dimensions after it is decoded.
                    val imageWidth = if (rotationDegrees == 90 || rotationDegrees == 270) bo.outHeight else bo.outWidth
                    val imageHeight = if (rotationDegrees == 90 || rotationDegrees == 270) bo.outWidth else bo.outHeight

                    // Calculate the target size.
                    val dstWidth = if (size == Size2.ORIGINAL) imageWidth else BitmapConfigs.toPx(size.width, config.scale)
                    val dstHeight = if (size == Size2.ORIGINAL) imageHeight else BitmapConfigs.toPx(size.height, config.scale)

                    // Calculate the inSampleSize.
                    val widthSampleSize = Integer.highestOneBit(imageWidth / dstWidth)
                    val heightSampleSize = Integer.highestOneBit(imageHeight / dstHeight)
                    val sampleSize = when (config.scale.ordinal) {
                        0 -> minOf(widthSampleSize, heightSampleSize)
                        1 -> maxOf(widthSampleSize, heightSampleSize)
                        else -> throw NoWhenBranchMatchedException()
                    }.coerceAtLeast(1)
                    bo.inSampleSize = sampleSize

                    // Calculate the inDensity/inTargetDensity.
                    val widthScale = dstWidth / (imageWidth / sampleSize.toDouble())
                    val heightScale = dstHeight / (imageHeight / sampleSize.toDouble())
                    val finalDensityMultiplier = when (config.scale.ordinal) {
                        0 -> maxOf(widthScale, heightScale)
                        1 -> minOf(widthScale, heightScale)
                        else -> throw NoWhenBranchMatchedException()
                    }.let { if (config.allowInexactSize && it > 1.0) 1.0 else it } // Don't scale up the image if allowInexactSize is set.
                    bo.inScaled = finalDensityMultiplier != 1.0
                    if (bo.inScaled) {
                        if (finalDensityMultiplier > 1.0) {
                            // Upscale the image.
                            bo.inDensity = (Int.MAX_VALUE / finalDensityMultiplier).roundToInt()
                            bo.inTargetDensity = Int.MAX_VALUE
                        } else {
                            // Downscale the image.
                            bo.inDensity = Int.MAX_VALUE
                            bo.inTargetDensity = (Int.MAX_VALUE * finalDensityMultiplier).roundToInt()
                        }
                    }
                } else {
                    // If we failed to decode the image's bounds skip sampling and scaling.
                    bo.inSampleSize = 1
                    bo.inScaled = false
                }
            } else {
                // Scaling then follows the ratio of the display density to the source density.
                bo.inSampleSize = 1
                bo.inScaled = true
                bo.inDensity = (metadata as DensityHolder).density
                bo.inTargetDensity = context.resources.displayMetrics.densityDpi
            }
            // This is the only read that consumes the buffered source, and use closes it
            // afterwards.
            val decoded = bufferedSource.use { BitmapFactory.decodeStream(it.inputStream(), null, bo) }
            wrappedSource.exception?.let { throw it }

            // Ensure the bitmap was decoded successfully.
            val bitmap = checkNotNull(decoded) {
                "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
            }

            // Stamping the display density keeps the drawable from being rescaled again by density
            // when it is drawn.
            bitmap.density = context.resources.displayMetrics.densityDpi

            // Apply any required transformations.
            var result = bitmap
            if (exifOrientationRequiresTransformation) {
                // The matrix flips and rotates around the center. Example: 100x50 rotated 90 maps
                // to a rect with left 25, top -25, right 75, bottom 75, so a translation of (-25,
                // 25) puts the 50x100 result at the origin.
                val matrix = Matrix()
                val px = bitmap.width / 2f
                val py = bitmap.height / 2f

                if (isFlipped) {
                    matrix.postScale(-1f, 1f, px, py)
                }
                if (rotationDegrees > 0) matrix.postRotate(rotationDegrees.toFloat(), px, py)

                // Map the bitmap bounds to find the offset that keeps the result at the origin.
                val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                matrix.mapRect(rect)

                if (rect.left != 0f || rect.top != 0f) {
                    matrix.postTranslate(-rect.left, -rect.top)
                }

                val transformed = when (rotationDegrees) {
                    90, 270 -> bitmap.height to bitmap.width
                    else -> bitmap.width to bitmap.height
                }
                val (widthPixels, heightPixels) = transformed
                // Bitmap.getConfig can return null, and ARGB_8888 is used then.
                val resultConfig = bitmap.config ?: Bitmap.Config.ARGB_8888

                val resultBitmap = Bitmap.createBitmap(widthPixels, heightPixels, resultConfig)
                Canvas(resultBitmap).drawBitmap(bitmap, matrix, DecodePaints.paint)
                // The source bitmap is recycled after drawing, so only the transformed bitmap is
                // returned.
                bitmap.recycle()
                result = resultBitmap
            }

            // Create the output drawable.
            val outputDrawable = BitmapDrawable(context.resources, result)
            // The result is marked sampled when any downsampling or density scaling, upward or
            // downward, was requested.
            val isSampled = bo.inSampleSize > 1 || bo.inScaled
            DecodeOutput(outputDrawable, isSampled)
        }
        4 -> { target as GifInput
            val stream = target.source

            // When rewriteFrameDelay is set, the stream is read through GifSource and a buffer
            // before Movie sees it.
            val source = (if (target.rewriteFrameDelay) SourceAdapters.buffer(GifSource(stream.source())) else stream.source())

            // Decode the image.
            val movie: Movie? = source.use { bufferedSource ->
                Movie.decodeStream(bufferedSource.inputStream())
            }
            // A null movie and a movie with zero size are both treated as decode failures.
            if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
                throw IllegalStateException("Failed to decode GIF.")
            }
            val config = target.options
            // An opaque GIF with RGB_565 allowed takes precedence; otherwise a hardware config
            // becomes ARGB_8888 and any other requested config is kept.
            val safeConfig = if (movie.isOpaque && config.allowRgb565) {
                Bitmap.Config.RGB_565 // Drop the alpha channel if the image is opaque.
            } else {
                if (ComposeHelpers.isHardware(config.bitmapConfig)) {
                    Bitmap.Config.ARGB_8888 // Disallow hardware configs.
                } else {
                    config.bitmapConfig
                }
            }

            // Create and configure the drawable.
            val animatable = AnimatedDrawable(movie, safeConfig, config.scale)
            val parameters = config.parameters
            // The repeat count defaults to -1 when the parameter is absent; anything below -1
            // fails the require with IllegalArgumentException.
            val repeatCount = parameters.value("coil#repeat_count") as Int? ?: -1
            require(repeatCount >= -1) { "Invalid repeatCount: $repeatCount" }
            animatable.repeatCount = repeatCount
            val onStart = parameters.value("coil#animation_start_callback") as (() -> Unit)?
            val onEnd = parameters.value("coil#animation_end_callback") as (() -> Unit)?
            if (onStart != null || onEnd != null) {
                // A callback pair is registered only if at least one of start or end was supplied.
                animatable.callbacks.add(AnimationCallbacks(onStart, onEnd))
            }
            // The transformation records onto a Picture sized to the movie and returns the opacity
            // stored on the drawable; without a transformation, all three picture fields are set
            // explicitly to their untransformed values.
            val animatedTransformation = parameters.value("coil#animated_transformation") as RoundedCornersAnimatedTransformation?
            if (animatedTransformation != null && animatable.movie.width() > 0 && animatable.movie.height() > 0) {
                val transformedPicture = Picture()
                animatable.pixelOpacity = animatedTransformation.transform(
                    transformedPicture.beginRecording(
                        /* width = */ animatable.movie.width(),
                        /* height = */ animatable.movie.height(),
                    )
                )
                transformedPicture.endRecording()
                animatable.picture = transformedPicture
                animatable.isPictureTransformed = true
            } else {
                animatable.picture = null
                animatable.pixelOpacity = Transformation.UNCHANGED
                animatable.isPictureTransformed = false
            }
            // Invalidates the drawable so the next draw uses the picture state set above.
            animatable.invalidateSelf()

            // GIF output is never reported as sampled.
            DecodeOutput(animatable, false)
        }
        5 -> { target as PendingGroups
            val snapshot = target
            // Key infos are grouped by key, and an info with an objectKey is grouped under a
            // CompositeKey of both. Example: A(key 5) and B(key 5, objectKey "x") form two groups.
            // The LinkedHashSet keeps insertion order within a group.
            val result = HashMap<Any, LinkedHashSet<GroupKeyInfo>>()
            for (i in 0 until snapshot.keyInfos.size) {
                val reference = snapshot.keyInfos[i]
                val key: Any = if (reference.objectKey != null)  CompositeKey(reference.key, reference.objectKey) else reference.key
                result.getOrPut(key) { LinkedHashSet() }.add(reference)
            }
            result
        }
        6 -> { target as RecomposeLoop
            // The awaiter is taken and the shutdown state checked under stateLock; at ShuttingDown
            // or below this throws a CancellationException whose cause is closeCause.
            val toResume = synchronized(target.stateLock) {
                val awaiter = target.nextAwaiter()
                if (target.state.value <= RecomposeState.ShuttingDown) {
                    val cause = target.closeCause
                    val exception = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                    exception.initCause(cause)
                    throw exception
                }
                awaiter
            }

            // The awaiter is resumed only after the lock is released.
            if (toResume != null) {
                toResume.resumeWith(Result.success(Unit))
            }
            Unit
        }
        7 -> { target as DeleteAccountViewModel

            val job = target.deleteJob
            // A new delete job starts only when none exists or the previous one is no longer
            // active, so repeated calls during a deletion launch nothing.
            if (job?.isActive != true) {
                target.deleteJob = JobLauncher.launch(n0_2.i(target), null, null, DeleteAccountTask(target, null), 3)
            }
            Unit
        }
        // Returns -1 when the object has no timestamp.
        8 -> { target as org.json.JSONObject; target.optLong("timestamp", -1) }
        9 -> { target as l; target.m = null; Unit }
        10 -> { target as z0_2; CateringService(target, m0_2()).get(p0_2::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM") as p0_2 }
        11 -> { target as CompletableResult; target.complete(Unit) }
        12 -> { target as ActionHolder; target.action().invoke(); Unit }
        13 -> { target as CallbackHolder;  target.callback?.invoke(); Unit }
        14 -> { target as ValueSupplier; target.invoke() }
        15 -> { target as StateSupplier; target.invoke() }
        16 -> { target as ResultSupplier; target.invoke() }
        17 -> { target as ChipGroup; target.selection }
        // The checked state must hold a Boolean, or the cast throws.
        18 -> { target as ChipHolder; target.checkedState.value as Boolean }
        19 -> { target as CateringService; run {
            val analyticsExecutor = AnalyticsExecutor(2)
            val paymentAnalyticsRequestFactory = CompositeHelper(analyticsExecutor)
            val context = target.context as Context

            // Read the publishable key from the stored payment settings.
            val publishableKeyResult = runCatching {
                var settings = PaymentSettings.instance
                if (settings == null) {
                    val preferences = PaymentSettingsStore(context).preferences
                    val storedKey = preferences.getString("key_publishable_key", null)
                    settings = if (storedKey != null) {
                        PaymentSettings(storedKey, preferences.getString("key_account_id", null))
                    } else {
                        null
                    }
                    if (settings == null) {
                        throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
                    }
                    PaymentSettings.instance = settings
                }
                settings.publishableKey
            }

            // Exactly one of the available and unavailable events is logged, depending on whether
            // the key lookup succeeded.
            if (publishableKeyResult.isSuccess) {
                target.logEvent(
                    PaymentAnalyticsEvent.CardMetadataPublishableKeyAvailable,
                    publishableKeyResult.getOrThrow(),
                )
            }

            if (publishableKeyResult.exceptionOrNull() != null) {
                target.logEvent(
                    PaymentAnalyticsEvent.CardMetadataPublishableKeyUnavailable,
                    "pk_undefined",
                )
            }

            // A full metadata holder is built only when a key exists; otherwise an EmptyHolder
            // stands in.
            val cardMetadataLifecycleOwner: ServiceHolder = if (publishableKeyResult.exceptionOrNull() == null) {
                val publishableKey = publishableKeyResult.getOrThrow()
                val keyProvider = KeyProvider(publishableKey, 3)
                val repository = ApiRepository(context, keyProvider, null, null, null, null, null, null, 32764)
                val formState = FormState(publishableKey, null, 6)
                val formStateHolder = FormStateHolder()
                val metadataLoader = MetadataLoader(context, publishableKey, DbUtil.EMPTY)
                n1_2().apply {
                    e = repository
                    x = formState
                    y = analyticsExecutor
                    z = formStateHolder
                    A = metadataLoader
                    // The mutable flow in B and the read-only wrapper in C share one state, which
                    // starts at false.
                    val readyState = StateFlows.create(false)
                    B = readyState
                    C = ReadOnlyStateFlow(readyState)
                }
            } else {
                EmptyHolder(24)
            }

            // The same analytics executor instance goes to the request factory, the metadata
            // holder and this factory.
            ServiceFactory(
            paymentAnalyticsRequestFactory,
            cardMetadataLifecycleOwner,
            MultiTypeHolder(25),
            analyticsExecutor,
            )
        }}
        // The result follows the order of OrderTypes.all, not the order of the enabled set.
        20 -> { target as MenuSelectorViewModel; OrderTypes.all.filter { it in target.menuState.enabledOrderTypes } }
        21 -> { target as MenuActionLambda ; target.invoke(); Unit }
        22 -> { target as MenuActionLambda
            val file = target.invoke() as File
            // substringAfterLast defaults to empty, so a name without a dot fails. Example:
            // "settings.preferences_pb" passes and "settings" throws IllegalStateException.
            check(file.name.substringAfterLast('.', "") == "preferences_pb") {
                "File extension for file: " +
                        "$file does not match required extension for Preferences file: " +
                        "preferences_pb"
            }
            VariantHolder.fromFile(file.absoluteFile)
        }
        // Builds a new OrderRecord over the view model's state handle on every call.
        23 -> { target as SelectOrderFunctionsViewModel; OrderRecord(target.stateHandle) }
        // True only when the popup has an anchor and its content size is already known.
        24 -> { target as PopupWindowLayout; PopupWindowLayout.anchorOf(target) != null && target.popupContentSize != null }
        // Android returns the same SharedPreferences instance for the same name within a process,
        // so repeated calls share one store.
        25 -> { target as PreferencesRepository; target.context.getSharedPreferences("DefaultPrefsRepository", Context.MODE_PRIVATE) }
        26 -> { target as SettingsProvider; target.settings().resolve() }
        27 -> { target as ScreenController
            val event = EventSignals.DEFAULT
            // Nothing happens when no listener is registered.
            target.dispatcher.listener?.invoke(event)
            Unit
        }
        // Creates a new holder from the current density on every call.
        28 -> { target as FocusRequesterState; FocusRequesterHolder(target.density) }
        else -> { target as PaymentMethodsWidgetEvents; Unit }
    }
}
