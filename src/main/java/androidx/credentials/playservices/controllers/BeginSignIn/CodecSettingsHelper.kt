/*
 * Bundles several separate callback implementations in one class. A codec adapter factory picks an
 * asynchronous adapter on newer SDKs. A JSON parser turns a settings object into CrashSettings,
 * using defaults for absent keys. A media output and a subtitle parser factory accept nothing, and
 * a module selector compares local and remote versions. The card helpers keep the
 * CardBackgroundDrawable's elevation and inset flags in step with the CardView, and
 * setCardElevation always ends by recomputing shadow padding through updateContentPadding. The
 * companion maps payment methods and names to strings and enum entries, and packs width and height
 * bounds into a single Long.
 */
package androidx.credentials.playservices.controllers.BeginSignIn

import modules.AddressDao
import layout.Constraints
import app.model2.PerkType
import cardhost.CardOwner
import cardshadow.CardBackgroundDrawable
import cardshadow.ShadowPadding
import paymentselection.AccountEntry
import paymentselection.BytesBundle
import paymentselection.CodeEnumException
import paymentselection.ErrorData
import paymentselection.LargeCompositeRecord
import paymentselection.ParsedTag
import versioning.ModuleSelectionPolicy
import versioning.ModuleVersions
import mediautil.BasketItemsFetchCallable
import mediautil.MediaSupport
import mediautil.MimeTypeUtil
import com.google.android.gms.tasks.Task
import com.stripe.android.paymentsheet.analytics.EventReporter.Mode
import extractor.AsyncCodecAdapterFactory
import extractor.DiscardingTrackSink
import extractor.MediaOutput
import extractor.SeekIndex
import extractor.TrackSink
import io.intercom.android.sdk.activities.HashingUtils
import subtitle.CueParser
import subtitle.ParserFactory
import org.json.JSONException
import org.json.JSONObject
import mediacodec.CodecAdapter
import mediacodec.CodecAdapterFactory
import mediacodec.CodecConfiguration
import media.TrackFormat
import notifications.NotificationType
import reportfeatures.FeatureFlags
import reportsession.SessionSettings
import reportsettings.CrashSettings
import reportsettings.SettingsParser
import tasks.TaskContinuation
import android.content.Context
import androidx.cardview.widget.CardView
import androidx.credentials.playservices.CallbackDispatcher
import java.io.IOException
import java.util.Locale

class CodecSettingsHelper : TaskContinuation, MediaOutput, SettingsParser, ParserFactory, CodecAdapterFactory,
        ModuleSelectionPolicy {

    /**
     * On SDK 31 and above, the track type is derived from the format's sample MIME type, logged,
     * and passed to a new AsyncCodecAdapterFactory. Every lower level falls through to a
     * CallbackDispatcher built with 25. An IOException from either factory reaches the caller.
     */
    @Throws(IOException::class)
    override fun createAdapter(configuration: CodecConfiguration): CodecAdapter {
        val sdkInt: Int = BasketItemsFetchCallable.SDK_INT
        // Both tests hold only when sdkInt is 31 or more, so for example 30 takes the
        // CallbackDispatcher path.
        if (sdkInt >= 23 && sdkInt >= 31) {
            val trackType: Int = MimeTypeUtil.getTrackType(configuration.format.sampleMimeType)
            MediaSupport.debug(
                    "DMCodecAdapterFactory",
                    "Creating an asynchronous MediaCodec adapter for track type " +
                            BasketItemsFetchCallable.trackTypeName(trackType)
            )
            return AsyncCodecAdapterFactory(trackType)
                .createAdapter(configuration)
        }
        return CallbackDispatcher(25)
            .createAdapter(configuration)
    }

    /**
     * Reports every format as unsupported, consistent with create below, which throws for any
     * format.
     */
    override fun supportsFormat(format: TrackFormat): Boolean {
        return false
    }

    /**
     * Top-level tuning values are read with opt calls, so a missing key falls back to the
     * companion default; for example, no cache_duration gives 3600 seconds. The session object is
     * optional. However, features is read with getJSONObject, so a missing or non-object features
     * key throws JSONException. The context argument is not read.
     */
    @Throws(JSONException::class)
    override fun buildFromJson(context: CallbackDispatcher, obj: JSONObject): CrashSettings {
        // The settings_version value is read and discarded and has no effect on the result.
        obj.optInt("settings_version", SETTINGS_VERSION)
        val cacheDuration: Int = obj.optInt("cache_duration", DEFAULT_EXPIRES_IN_SECONDS)
        val uploadRatePerMinute: Double =
            obj.optDouble("on_demand_upload_rate_per_minute", DEFAULT_UPLOAD_RATE_PER_MINUTE)
        val backoffBase: Double = obj.optDouble("on_demand_backoff_base", DEFAULT_BACKOFF_BASE)
        val backoffStepDuration: Int =
            obj.optInt("on_demand_backoff_step_duration_seconds", DEFAULT_BACKOFF_STEP_SECONDS)
        val `fun`: JSONObject
        // An absent session object is replaced by an empty one, so the optInt below yields the
        // default of 8.
        if (obj.has("session")) {
            `fun` = obj.getJSONObject("session")
        } else {
            `fun` = JSONObject()
        }
        val maxCustomExceptionEvents: Int =
            `fun`.optInt("max_custom_exception_events", DEFAULT_MAX_CUSTOM_EXCEPTION_EVENTS)
        val sessionData: SessionSettings =
            SessionSettings(maxCustomExceptionEvents)
        val featuresObject: JSONObject = obj.getJSONObject("features")
        // Report collection defaults to on, while ANR and build ID collection default to off.
        val collectReports: Boolean = featuresObject.optBoolean("collect_reports", true)
        val collectAnrs: Boolean = featuresObject.optBoolean("collect_anrs", false)
        val collectBuildIds: Boolean = featuresObject.optBoolean("collect_build_ids", false)
        val featureFlagData: FeatureFlags =
            FeatureFlags(collectReports, collectAnrs, collectBuildIds)
        val expiresAt: Long
        // An explicit expires_at wins. Otherwise expiry is now plus cache_duration in
        // milliseconds, computed in Long via 1000L so large durations do not overflow Int; for
        // example, 3600 at now 1,000,000 gives 4,600,000.
        if (obj.has("expires_at")) {
            expiresAt = obj.optLong("expires_at")
        } else {
            expiresAt = cacheDuration * 1000L + System.currentTimeMillis()
        }
        return CrashSettings(
                expiresAt,
                sessionData,
                featureFlagData,
                uploadRatePerMinute,
                backoffBase,
                backoffStepDuration
        )
    }

    /**
     * Track completion and seek maps are ignored; together with track below, this output keeps
     * nothing it is given.
     */
    override fun endTracks() {}

    override fun setSeekMap(seekMap: SeekIndex) {}

    override fun getCueReplacementBehavior(format: TrackFormat): Int {
        return 1
    }

    /**
     * Always throws, matching supportsFormat returning false for every format.
     */
    override fun create(format: TrackFormat): CueParser {
        throw IllegalStateException(
                "This SubtitleParser.Factory doesn't support any formats."
        )
    }

    /**
     * Each call returns a fresh DiscardingTrackSink, whatever the id and type.
     */
    override fun track(id: Int, type: Int): TrackSink {
        return DiscardingTrackSink()
    }

    /**
     * The local version is queried first. The remote lookup gets true as its last argument only
     * when the local version is 0. For example, local 3 and remote 5 gives selection 1, local 5
     * and remote 5 gives -1, and local 0 and remote 0 gives 0.
     */
    override fun selectModule(
        context: Context,
        str: String,
        versions: ModuleVersions
    ): AddressDao {
        val result: AddressDao = AddressDao()
        var i: Int = versions.getLocalVersion(context, str)
        result.localVersion = i
        if (result.localVersion != 0) {
            result.remoteVersion = versions.getRemoteVersion(context, str, false)
        } else {
            result.remoteVersion = versions.getRemoteVersion(context, str, true)
        }
        i = result.localVersion
        // 0: nothing available, -1: keep the local module, 1: use the remote module
        if (i == 0 && result.remoteVersion == 0) {
            result.selection = 0
        } else if (i >= result.remoteVersion) {
            result.selection = -1
        } else {
            result.selection = 1
        }
        return result
    }

    /**
     * Ignores the task and yields null.
     */
    override fun then(task: Task<*>): Any? {
        return null
    }

    /**
     * The owner's background and view are cast without checks, so any other drawable or view type
     * throws ClassCastException. Bounds are recomputed and the drawable invalidated only when the
     * elevation or either inset flag differs from the CardView's state. Padding is recomputed on
     * every call.
     */
    fun setCardElevation(cardOwner: CardOwner, elevation: Float) {
        val background: CardBackgroundDrawable =
            cardOwner.cardBackground as CardBackgroundDrawable
        val cardView: CardView = cardOwner.cardView as CardView
        val useCompatPadding: Boolean = cardView.useCompatPadding
        val preventCornerOverlap: Boolean = cardView.preventCornerOverlap
        if (elevation != background.elevationPadding ||
                background.insetForPadding != useCompatPadding ||
                background.insetForRadius != preventCornerOverlap
        ) {
            background.elevationPadding = elevation
            background.insetForPadding = useCompatPadding
            background.insetForRadius = preventCornerOverlap
            background.updateBounds(null)
            background.invalidateSelf()
        }
        updateContentPadding(cardOwner)
    }

    /**
     * Without compat padding, all four shadow paddings are zeroed and the drawable is not read.
     * Otherwise ShadowPadding computes horizontal and vertical values from elevationPadding as the
     * shadow size, the radius and the corner overlap flag. Each value is rounded up, so a computed
     * 4.2 becomes 5. Left and right share one value, and top and bottom share the other.
     */
    fun updateContentPadding(cardOwner: CardOwner) {
        if (!(cardOwner.cardView as CardView).useCompatPadding) {
            cardOwner.setShadowPadding(0, 0, 0, 0)
            return
        }
        val background: CardBackgroundDrawable =
            cardOwner.cardBackground as CardBackgroundDrawable
        val preventCornerOverlap: Boolean = (cardOwner.cardView as CardView).preventCornerOverlap
        val maxShadowSize: Float = background.elevationPadding
        val cornerRadius: Float = background.radius
        val leftRightPadding: Int =
            Math.ceil(
                    ShadowPadding.horizontalPadding(
                            maxShadowSize,
                            cornerRadius,
                            preventCornerOverlap
                    ).toDouble()
            ).toInt()
        val topBottomPadding: Int =
            Math.ceil(
                    ShadowPadding.verticalPadding(
                            maxShadowSize,
                            cornerRadius,
                            preventCornerOverlap
                    ).toDouble()
            ).toInt()

        cardOwner.setShadowPadding(
                leftRightPadding,
                topBottomPadding,
                leftRightPadding,
                topBottomPadding
        )
    }

    companion object {
        private val DEFAULT_EXPIRES_IN_SECONDS = 3600

        private val DEFAULT_BACKOFF_BASE = 1.2

        private val DEFAULT_BACKOFF_STEP_SECONDS = 60

        private val DEFAULT_MAX_CUSTOM_EXCEPTION_EVENTS = 8

        private val DEFAULT_UPLOAD_RATE_PER_MINUTE = 10.0

        private val SETTINGS_VERSION = 0

        @JvmField
        var instance: CodecSettingsHelper? = null

        /**
         * Checks run in a fixed order, singleton equality before type tests, and the first match
         * decides; anything unmatched yields unknown.
         */
        @JvmStatic
        fun describePaymentMethod(paymentMethod: ErrorData): String {
            if (paymentMethod == ParsedTag.INSTANCE) {
                return "googlepay"
            }
            if (paymentMethod is AccountEntry) {
                return "savedpm"
            }
            if (paymentMethod == LargeCompositeRecord.INSTANCE || paymentMethod is BytesBundle) {
                return "link"
            }
            if (paymentMethod is CodeEnumException) {
                return "newpm"
            }
            return "unknown"
        }

        /**
         * Joins the parts with underscores using the mode's string form; a mode printing as custom
         * with str load gives mc_custom_load.
         */
        @JvmStatic
        fun buildEventName(mode: Mode, str: String): String {
            return "mc_" + mode + "_" + str
        }

        /**
         * Lowercases with the root locale so matching does not depend on the device locale, then
         * returns the first entry whose value equals the result, or Unknown when none does.
         */
        @JvmStatic
        fun findSubtypeByName(str: String?): NotificationType {
            val str = str?.toLowerCase(Locale.ROOT)
            var result: NotificationType = NotificationType.Unknown
            val entries = NotificationType.ENTRIES
            for (entry in HashingUtils.iteratorOf(entries, entries)) {
                if ((entry as NotificationType).value == str) {
                    result = entry
                    break
                }
            }
            return result
        }

        /**
         * Unlike findSubtypeByName, the input is not lowercased, so the match is case-sensitive;
         * for example, an uppercase name matches only an entry with the same uppercase value.
         */
        @JvmStatic
        fun findTypeByName(str: String?): PerkType {
            var result: PerkType = PerkType.Unknown
            val entries = PerkType.ENTRIES
            for (entry in HashingUtils.iteratorOf(entries, entries)) {
                if ((entry as PerkType).value == str) {
                    result = entry
                    break
                }
            }
            return result
        }

        /**
         * Picks the smallest of 13, 15, 16 or 18 bits whose bound exceeds the value. Each bound is
         * 2 to that power minus 1, so 8190 gets 13 bits and 8191 gets 15. Negative values also get
         * 13, and 262143 or more throws.
         */
        @JvmStatic
        fun bitsForDimension(i: Int): Int {
            var i2: Int
            if (i < 8191) {
                i2 = 13
            } else if (i < 32767) {
                i2 = 15
            } else if (i < 65535) {
                i2 = 16
            } else if (i < 262143) {
                i2 = 18
            } else {
                throw IllegalArgumentException("Can't represent a size of $i in Constraints")
            }
            return i2
        }

        // Packs the bounds into one Long; the two low bits select how many bits the width part uses.
        @JvmStatic
        fun packConstraints(
            minWidth: Int,
            maxWidth: Int,
            minHeight: Int,
            maxHeight: Int
        ): Long {
            // An unbounded max of Int.MAX_VALUE is sized by its min instead, so minHeight 100 with
            // an unbounded max needs 13 bits.
            val height: Int = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
            val heightSize: Int = bitsForDimension(height)
            val width: Int = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
            val widthSize: Int = bitsForDimension(width)
            // The two field sizes together must fit in 31 bits. So 16 plus 15 passes, 18 plus 15
            // throws, and an 18-bit side can only pair with 13.
            if (heightSize + widthSize > 31) {
                throw IllegalArgumentException(
                        "Can't represent a width of $width and height of $height in Constraints"
                )
            }
            // Maps the width size to a 2-bit code: 13 to 3, 18 to 1, 15 to 2 and 16 to 0.
            val sizeBits: Long = if (widthSize == 13) {
                3L
            } else if (widthSize == 18) {
                1L
            } else if (widthSize == 15) {
                2L
            } else if (widthSize == 16) {
                0L
            } else {
                throw IllegalStateException("Should only have the provided constants.")
            }
            // Maxima are stored plus one so that 0 can stand for unbounded; for example, maxWidth
            // 99 is stored as 100.
            val widthMax: Int = if (maxWidth == Int.MAX_VALUE) 0 else maxWidth + 1
            val heightMax: Int = if (maxHeight != Int.MAX_VALUE) maxHeight + 1 else 0
            // The width size code indexes Constraints.heightOffsets. minHeight is shifted by that
            // offset and maxHeight by the offset plus 31, while the code sits in bits 0 and 1,
            // minWidth starts at bit 2, and the stored maxWidth starts at bit 33.
            val heightOffset: Int = Constraints.heightOffsets[sizeBits.toInt()]
            return (widthMax.toLong() shl 33) or
                    (sizeBits or (minWidth.toLong() shl 2)) or
                    (minHeight.toLong() shl heightOffset) or
                    (heightMax.toLong() shl heightOffset + 31)
        }

        /**
         * Min equals max on each axis, giving a fixed size; negative values throw before any
         * packing.
         */
        @JvmStatic
        fun packExactSize(width: Int, height: Int): Long {
            if (width < 0 || height < 0) {
                throw IllegalArgumentException(
                        "width($width) and height($height) must be >= 0"
                )
            } else {
                return packConstraints(width, width, height, height)
            }
        }

        /**
         * Width ranges from 0 to unbounded, while height is fixed at the given value.
         */
        @JvmStatic
        fun packHeightOnly(height: Int): Long {
            if (height < 0) {
                throw IllegalArgumentException("height($height) must be >= 0")
            } else {
                return packConstraints(0, Int.MAX_VALUE, height, height)
            }
        }

        /**
         * Height ranges from 0 to unbounded, while width is fixed at the given value.
         */
        @JvmStatic
        fun packWidthOnly(width: Int): Long {
            if (width < 0) {
                throw IllegalArgumentException("width($width) must be >= 0")
            } else {
                return packConstraints(width, width, 0, Int.MAX_VALUE)
            }
        }
    }
}
