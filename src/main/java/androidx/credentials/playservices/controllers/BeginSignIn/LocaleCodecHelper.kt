/*
 * Collects thin adapters for many callback interfaces. Codec list access delegates straight to
 * MediaCodecList, and module version lookups delegate to ActivityBackLambda. The seek map, track
 * and endTracks methods throw UnsupportedOperationException. load initializes MediaSupport's time
 * offset once under two locks, and trimStackTrace caps traces at 1024 frames. The companion picks
 * a measurement system from the default locale and maps lowercase codes to NotificationKind. It
 * also builds a PhoneNumberValue, resolving a country from an explicit code or, failing that, from
 * a plus-led dialling prefix.
 */
package androidx.credentials.playservices.controllers.BeginSignIn

import localecompat.LocaleListFactory
import localecompat.LocaleListHolder
import localecompat.LocaleListWrapper
import recovery.RecoveryHandler
import basket.BasketItemCountCallable
import listutil.EmptyTypeB
import app.db.util.ListUtils
import app.model2.MeasurementSystem
import versioning.ActivityBackLambda
import versioning.ModuleVersions
import app.ui.helpers.UiHelpers
import phone.CountryEntry
import phone.CountryTable
import app.util.HorizontalConstraints
import phone.PhoneNumberValue
import tasks.PendingTask
import tasks.SuccessStep
import storage.CorruptionError
import storage.MigrationErrorHandler
import textutil.StringChecks
import textutil.StringUtils
import extractor.MediaOutput
import extractor.SeekIndex
import extractor.TrackSink
import hooks.ActionHook
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.activities.HashingUtils
import loading.LoadableTask
import mediacodec.CodecListAccess
import mediautil.MediaSupport
import trimming.StackTraceTrimmer
import notifications.NotificationKind
import android.content.Context
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.util.Log
import java.io.IOException
import java.util.Locale

class LocaleCodecHelper : BasketItemCountCallable, MigrationErrorHandler, SuccessStep, MediaOutput,
        IntercomStatusCallback, ActionHook, StackTraceTrimmer, RecoveryHandler, CodecListAccess, ModuleVersions,
        LoadableTask {

    override fun cancelLoad() {}

    /**
     * Ignores its input and returns a task already completed with true.
     */
    override fun then(obj: Any?): PendingTask<Boolean> {
        return UiHelpers.completedTask(true)
    }

    override fun setSeekMap(seekMap: SeekIndex) {
        throw UnsupportedOperationException()
    }

    override fun getCodecInfoAt(i: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(i)
    }

    override fun track(id: Int, type: Int): TrackSink {
        throw UnsupportedOperationException()
    }

    override fun isFeatureRequired(str: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return false
    }

    /**
     * Only secure-playback for video/avc counts as supported; isFeatureRequired above answers
     * false for every feature.
     */
    override fun isFeatureSupported(
        name: String,
        mimeType: String,
        capabilities: MediaCodecInfo.CodecCapabilities
    ): Boolean {
        return "secure-playback" == name && "video/avc" == mimeType
    }

    /**
     * Holding loaderLock for the whole call lets at most one thread perform the load at a time.
     * valueLock guards only the shared field reads and writes, so code holding just valueLock is
     * not blocked during loadNtpTimeOffsetMs. After a successful load, later calls return early.
     * If the load throws, isInitialized stays false and a later call tries again.
     */
    @Throws(IOException::class)
    override fun load() {
        synchronized(MediaSupport.loaderLock) {
            val valueLock = MediaSupport.valueLock
            synchronized(valueLock) {
                if (MediaSupport.isInitialized) {
                    return
                }
            }
            val offset: Long = MediaSupport.loadNtpTimeOffsetMs()
            synchronized(valueLock) {
                MediaSupport.elapsedRealtimeOffsetMs = offset
                MediaSupport.isInitialized = true
            }
        }
    }

    override fun getLocalVersion(context: Context, str: String): Int {
        return ActivityBackLambda.localVersion(context, str)
    }

    override fun getCodecCount(): Int {
        return MediaCodecList.getCodecCount()
    }

    override fun endTracks() {
        throw UnsupportedOperationException()
    }

    /**
     * Both outcomes are only logged, under the tag [PA_INTERCOM], with failures at error level.
     */
    override fun onSuccess() {
        Log.i("[$MESSAGE_TAG]", "onSuccess")
    }

    override fun onFailure(intercomError: IntercomError) {
        Log.e("[$MESSAGE_TAG]", "onFailure: $intercomError")
    }

    /**
     * Rethrows the corruption error rather than returning a replacement value.
     */
    override fun handleCorruption(error: CorruptionError): Any? {
        throw error
    }

    override fun getRemoteVersion(context: Context, str: String, forceStaging: Boolean): Int {
        return ActivityBackLambda.remoteVersion(context, str, forceStaging)
    }

    /**
     * Traces of 1024 frames or fewer come back as the same array. Longer ones keep the first 512
     * and the last 512 frames; for example, 3000 frames keep indexes 0 to 511 and 2488 to 2999.
     */
    override fun trimStackTrace(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        if (stackTrace.size <= 1024) {
            return stackTrace
        }
        val copy = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(stackTrace, 0, copy, 0, 512)
        System.arraycopy(stackTrace, stackTrace.size - 512, copy, 512, 512)
        // The two copies fill all 1024 slots, so no null remains in the array being cast.
        @Suppress("UNCHECKED_CAST")
        return copy as Array<StackTraceElement>
    }

    override fun secureDecodersExplicit(): Boolean {
        return false
    }

    companion object {
        private const val MESSAGE_TAG = "PA_INTERCOM"

        /**
         * Only the US and GB country codes give Imperial; every other default locale country gives
         * Metric.
         */
        @JvmStatic
        fun getMeasurementSystem(): MeasurementSystem {
            val current: Locale = Locale.getDefault()
            if (current.country == "US" || current.country == "GB") {
                return MeasurementSystem.Imperial
            } else {
                return MeasurementSystem.Metric
            }
        }

        /**
         * Lowercases with the root locale and returns the first NotificationKind whose value
         * equals the result, otherwise Unknown.
         */
        @JvmStatic
        fun findCountryByCode(str: String?): NotificationKind {
            val str = str?.toLowerCase(Locale.ROOT)
            var result: NotificationKind = NotificationKind.Unknown
            val entries = NotificationKind.ENTRIES
            for (entry in HashingUtils.iteratorOf(entries, entries)) {
                if ((entry as NotificationKind).value == str) {
                    result = entry
                    break
                }
            }
            return result
        }

        /**
         * Bits 2, 8 and 16 of defaultsMask force the country code to null and the two options to
         * false. A formatter comes from the explicit country code or, when there is none and
         * number starts with a plus, from a dialling prefix search. When neither applies, no
         * formatter is used.
         */
        @JvmStatic
        fun createPhoneNumberInput(
            number: String,
            initialCountryCode: String?,
            firstOption: Boolean,
            secondOption: Boolean,
            defaultsMask: Int
        ): PhoneNumberValue {
            var formatter: CountryTable? = null
            // The mask marks arguments that fall back to their defaults
            val countryCode: String? = if ((defaultsMask and 2) != 0) null else initialCountryCode
            val emptyTags = EmptyTypeB.INSTANCE
            val optionA: Boolean = if ((defaultsMask and 8) != 0) false else firstOption
            val optionB: Boolean = if ((defaultsMask and 0x10) != 0) false else secondOption
            val startsWithPlus: Boolean = StringUtils.startsWith(number, "+", false)
            if (countryCode == null && startsWithPlus) {
                // Grows the dialling prefix one digit at a time until it names a country
                run search@{
                    // Prefixes include the plus sign, so the first candidate has two characters,
                    // such as +4, then +44, then +442. The search gives up, leaving formatter
                    // null, once length reaches 4 or StringChecks.lastIndex(number).
                    var length = 1
                    var region: String?
                    do {
                        if (length >= StringChecks.lastIndex(number) || length >= 4) {
                            return@search
                        }
                        length++
                        val prefix: String = number.substring(0, length)
                        // The adjusted default locale list is read again on every pass of the
                        // loop.
                        val locales = LocaleListHolder(LocaleListWrapper(LocaleListFactory.getAdjustedDefault()))
                        val map: MutableMap<String, CountryEntry> = LinkedHashMap<String, CountryEntry>()
                        // Gathers every country whose prefix equals the candidate, keeping the
                        // table's iteration order.
                        for (entry in CountryTable.countries.entries) {
                            if (entry.value.prefix == prefix) {
                                map.put(entry.key, entry.value)
                            }
                        }
                        val arrayList: ArrayList<String> = ArrayList<String>(map.size)
                        for (entry in map.entries) {
                            arrayList.add(entry.value.regionCode)
                        }
                        val regions: ArrayList<String>? = if (arrayList.isEmpty()) null else arrayList
                        if (regions != null) {
                            val count: Int = locales.impl.localeList.size()
                            var index = 0
                            // Prefers the first user locale whose country is among the candidates,
                            // and falls back to the first candidate. So a prefix shared by two
                            // regions resolves to the one in the user's locale list.
                            while (true) {
                                if (index >= count) {
                                    region = ListUtils.first(regions) as String
                                    break
                                }
                                val locale: Locale = locales.get(index)!!
                                if (regions.contains(locale.country)) {
                                    region = locale.country
                                    break
                                }
                                index++
                            }
                        } else {
                            // No country uses this prefix, so the loop retries with one more
                            // digit.
                            region = null
                        }
                    } while (region == null)
                    formatter = HorizontalConstraints.formatterFor(region)
                }
            } else if (countryCode != null) {
                formatter = HorizontalConstraints.formatterFor(countryCode)
            }
            val phoneNumberValue: PhoneNumberValue
            // With a formatter, its prefix is removed before formatting and again from the
            // formatted text. The region code then comes from the formatter, not the input.
            if (formatter != null) {
                val prefix: String = formatter!!.getPrefix()
                var startWith: String = formatter!!.formatNumber(StringChecks.removePrefix(number, prefix))
                startWith = StringChecks.removePrefix(startWith, prefix)
                val regionCode: String = formatter!!.getCountryCode()
                phoneNumberValue = PhoneNumberValue(startWith, regionCode, emptyTags, optionA, optionB)
            } else {
                // Without a formatter, the input number and the possibly null country code pass
                // through unchanged.
                phoneNumberValue = PhoneNumberValue(number, countryCode, emptyTags, optionA, optionB)
            }
            return phoneNumberValue
        }
    }
}
