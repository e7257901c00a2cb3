/*
 * Turns lists and one timeslot object into JSON text and back with kotlinx.serialization's default
 * Json, so that each can sit in a single text column. No encoder or decoder throws except
 * encodeStrings on a non-empty list, because each of the others wraps its work in runCatching.
 * Failed encoders store an empty text, and failed decoders give an empty list or null, so
 * unreadable stored text reads back as empty. Most encoders have a decoder for the same element
 * type, and the object pair also round-trips null. The class holds no state the functions share.
 */
package app.cache.dao

import android.util.Log
import app.basket4.Adjustment
import app.basket4.Award
import app.cache.entities.DbTimeslotEntity
import app.cache.entities.ExternalService
import app.cache.entities.Item
import app.cache.media.DbMediaEntity
import app.food2.DbFoodCategory
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import payment.model.Payment2

/**
 * The Room type converters of the compiled DAOs: lists and objects stored as JSON text in one
 * column. (app.cache.tasks.JsonCodec holds the same functions merged with unrelated code; the DAOs
 * call this class.) The selector the DAOs construct it with picks nothing here.
 */
class JsonCodec(val selector: Int) {
    companion object {
        @JvmStatic
        fun encodeCards(list: List<Adjustment>): String {
            // A serialization failure becomes null inside runCatching, and the elvis then stores
            // an empty text instead of throwing in the middle of a write.
            val addrString = runCatching { Json.Default.encodeToString(list) }.getOrNull()
            return addrString ?: ""
        }

        @JvmStatic
        fun decodeAddresses(string: String): List<app.cache.entities.Adjustment> {
            // Empty stored text is not valid JSON, so parsing throws, runCatching gives null, and
            // the column reads as an empty list.
            val resString = runCatching { Json.decodeFromString<List<app.cache.entities.Adjustment>>(string) }.getOrNull()
            return resString ?: emptyList()
        }
        @JvmStatic
        fun encodeAddresses(entity: List<*>): String {
            // The list arrives untyped, so each element is cast to the entities Adjustment to find
            // that type's serializer. An element of another type throws inside runCatching and
            // ends as an empty text.
            val addrString = runCatching { Json.Default.encodeToString(entity.map { it as app.cache.entities.Adjustment }) }.getOrNull()
            return addrString ?: ""
        }
        @JvmStatic
        fun encodeWidgets(entity: List<*>): String {
            val addrString = runCatching { Json.Default.encodeToString(entity.map { it as Payment2 }) }.getOrNull()
            return addrString ?: ""
        }
        @JvmStatic
        fun encodeFilters(entity: List<Award>): String {
            val addrString = runCatching { Json.Default.encodeToString(entity) }.getOrNull()
            return addrString ?: ""
        }
        @JvmStatic
        fun encodeTags(addresses: List<DbMediaEntity>): String {
            val addrString = runCatching { Json.Default.encodeToString(addresses) }.getOrNull()
            return addrString ?: ""
        }

        @JvmStatic
        fun encodeEvents(entity: List<*>): String {
            // Unlike the other encoders, a failure here is logged with its throwable before
            // falling back to an empty text.
            val resResult = runCatching {
                Json.Default.encodeToString(entity.map { it as Item })
            }.onFailure {
                Log.e("ASWEQEWQQWEWEQ", "TO STRING", it)
            }

            return resResult.getOrNull() ?: ""
        }
        @JvmStatic
        fun encodeItems(items: List<ExternalService>): String {
            val addrString = runCatching { Json.Default.encodeToString(items) }.getOrNull()
            return addrString ?: ""
        }
        @JvmStatic
        fun encodeOrders(addresses: List<DbFoodCategory>): String {
            val addrString = runCatching { Json.Default.encodeToString(addresses) }.getOrNull()
            return addrString ?: ""
        }

        @JvmStatic
        fun encodeStrings(list: List<String>): String {
            // An empty list is stored as empty text, which decodeStringList maps back to an empty
            // list without parsing. A non-empty list is encoded outside runCatching, so an
            // exception reaches the caller, and ["a","b"] is stored as that JSON array.
            if (list.isEmpty()) return ""
            return Json.Default.encodeToString(list)
        }
        @JvmStatic
        fun decodeFilters(string: String): List<Award> {
            val res = runCatching { Json.decodeFromString<List<Award>>(string) }.getOrNull()
            return res ?: emptyList()
        }
        @JvmStatic
        fun decodeCards(string: String): List<Adjustment> {
            val res = runCatching { Json.decodeFromString<List<Adjustment>>(string) }.getOrNull()
            return res ?: emptyList()

        }
        @JvmStatic
        fun decodeWidgets(string: String): List<Payment2> {
            val res = runCatching { Json.decodeFromString<List<Payment2>>(string) }.getOrNull()
            return res ?: emptyList()
        }
        @JvmStatic
        fun decodeTags(string: String): List<DbMediaEntity> {
            val res = runCatching { Json.decodeFromString<List<DbMediaEntity>>(string) }.getOrNull()
            return res ?: emptyList()
        }

        @JvmStatic
        fun decodeEvents(string: String): List<Item> {
            // The onFailure block does nothing, so a failure is not logged and the result is an
            // empty list.
            val res = runCatching { Json.decodeFromString<List<Item>>(string) }.onFailure { }

            return res.getOrNull() ?: emptyList()

        }
        @JvmStatic
        fun decodeStrings(string: String): List<Any?> {
            // Reads the text as a JSON array of numbers, so "[51.5,-0.1]" gives [51.5, -0.1], and
            // any other text gives an empty list.
            val res = runCatching { Json.decodeFromString(ListSerializer(Double.serializer()), string) }.getOrNull()
            return res ?: emptyList()

        }
        /** The name the compiled business adapters give [encodeItems]. */
        @JvmStatic
        fun encodeExternalServices(items: List<ExternalService>): String = encodeItems(items)

        /** The name the compiled place queries give [decodeStringList]. */
        @JvmStatic
        fun stringList(string: String): List<String> = decodeStringList(string)

        /** A business's coordinates as its column stores them: a JSON array of numbers. */
        @JvmStatic
        fun encodeCoordinates(coordinates: List<Double>): String = Json.encodeToString(ListSerializer(Double.serializer()), coordinates)

        /** A business's [latitude, longitude] column; anything unreadable gives an empty list. */
        @JvmStatic
        fun decodeCoordinates(string: String): List<Double> =
            runCatching { Json.decodeFromString(ListSerializer(Double.serializer()), string) }.getOrNull() ?: emptyList()

        @JvmStatic
        fun decodeItems(string: String): List<ExternalService> {
            val res = runCatching { Json.decodeFromString<List<ExternalService>>(string) }.getOrNull()
            return res ?: emptyList()
        }
        @JvmStatic
        fun decodeOrders(string: String): List<DbFoodCategory> {
            val res = runCatching { Json.decodeFromString<List<DbFoodCategory>>(string) }.getOrNull()
            return res ?: emptyList()
        }

        @JvmStatic
        fun decodeStringList(string: String): List<String> {
            // Empty text skips parsing and gives an empty list, the same result a failed parse
            // would reach.
            if (string.isEmpty()) return emptyList()
            val obtainedList = runCatching { Json.decodeFromString<List<String>>(string) }.getOrNull()
            return obtainedList ?: emptyList()
        }

        @JvmStatic
        fun decodeObject(string: String): DbTimeslotEntity? {
            // Unreadable text, including the empty text encodeObject writes for null, decodes to
            // null, so a null timeslot reads back as null.
            return runCatching { Json.decodeFromString<DbTimeslotEntity>(string) }.getOrNull()
        }

        @JvmStatic
        fun encodeObject(entity: DbTimeslotEntity?): String {
            // A null timeslot is stored as empty text rather than the JSON literal null.
            if (entity == null) return ""
            val transformedString = runCatching { Json.Default.encodeToString(entity) }.getOrNull()
            return transformedString ?: ""
        }

    }
}
