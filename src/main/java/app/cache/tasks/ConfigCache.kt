/*
 * Implements lookup and removal hooks for a cache base type, with behaviour set by which
 * constructor built the instance. With an ImageRecord (mode 0), c computes a missing value: it
 * prepares the record for the key, then reads the result back from a copy of the record's cache
 * map. With a CacheHost (mode 1), o weighs each entry by its size and d releases a removed entry
 * through the host's payload. Every override passes the other mode to the base class.
 */
package app.cache.tasks

import android.text.TextUtils
import app.cache.entries.CacheEntry
import app.cache.entries.CacheKey
import app.checks.Checks
import app.collections.MapHolder
import app.holders.ValueHolder
import com.google.android.gms.internal.measurement.N0_2
import com.google.android.gms.internal.measurement.v_2
import java.util.LinkedHashMap

/**
 * Each constructor sets mode and target once. Mode 0 overrides only c, and mode 1 overrides only d
 * and o, so each instance keeps the base behaviour for the other hooks.
 */
class ConfigCache : androidx.recyclerview.widget.r0_2 {
    /**
     * 0 when built from an ImageRecord, 1 when built from a CacheHost.
     */
    val mode: Int
    /**
     * Holds the ImageRecord or the CacheHost; the overrides cast it back according to mode, so the
     * two must stay paired.
     */
    val target: Any

    /**
     * Passes 20 to the base constructor; only c is customised in this mode.
     */
    constructor(record: ImageRecord) : super(20) {
        mode = 0
        target = record
    }

    constructor(maxSize: Int, host: CacheHost) : super(maxSize) {
        mode = 1
        target = host
    }

    /**
     * Mode 0 needs a String key. It returns null for an empty key, an unknown key, or an entry
     * whose p() is 0; otherwise it applies or loads the record and returns the cache's value for
     * that key.
     */
    override fun c(str: Any?): Any? {
        when (mode) {
            0 -> {
                val str2 = str as String
                Checks.verify(str2)
                val record = target as ImageRecord
                record.checkReady()
                Checks.verify(str2)
                if (TextUtils.isEmpty(str2)) {
                    return null
                }
                val entry = record.records[str2] as N0_2?
                if (entry == null || entry.p() == 0) {
                    return null
                }
                // Applies the stored entry when the key maps to a non-null entry, and otherwise
                // asks the record to load it.
                if (record.records.containsKey(str2) && record.records[str2] != null) {
                    record.applyRecord(str2, record.records[str2] as N0_2)
                } else {
                    record.loadRecord(str2)
                }
                // The whole map is copied while holding cache.g, and the key is then looked up in
                // the copy, outside the lock.
                val cache = record.cache
                val hMap = LinkedHashMap<Any?, Any?>()
                // Copy the cached entries while holding the cache's lock
                synchronized(cache.g) {
                    for ((key2, value2) in (cache.f as MapHolder).map.entries) {
                        hMap[key2] = value2
                    }
                }
                return hMap[str2] as v_2?
            }

            else -> return super.c(str)
        }
    }

    /**
     * Mode 1 never reads the replacement entry; it passes the removed entry's value, extra and
     * size to the payload's release under the same key.
     */
    override fun d(str: Any, str2: Any?, str3: Any?) {
        when (mode) {
            1 -> {
                val key = str as CacheKey
                val oldEntry = str2 as CacheEntry
                val newEntry = str3 as CacheEntry?
                ((target as CacheHost).payload as ValueHolder).release(key, oldEntry.value, oldEntry.extra, oldEntry.size)
            }

            else -> super.d(str, str2, str3)
        }
    }

    /**
     * Mode 1 returns the entry's own size field as its weight; the key is cast but does not affect
     * the result.
     */
    override fun o(str: Any, obj: Any?): Int {
        when (mode) {
            1 -> {
                val key = str as CacheKey
                return (obj as CacheEntry).size
            }

            else -> return super.o(str, obj)
        }
    }
}
