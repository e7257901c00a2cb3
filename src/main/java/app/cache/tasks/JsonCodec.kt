/*
 * Answers a() with one configuration value picked by an integer selector. b() and c() turn an
 * object's per-class method maps, read from Ze.a_2's caches or passed through Ze.a_2.a, into
 * handler maps keyed by class. filterItems narrows and marks filter options, then regroups them.
 * The companion holds kotlinx.serialization helpers that turn entity lists into JSON strings and
 * back; they swallow failures, so encoders yield "" and list decoders yield an empty list.
 * setPublishableKey stores a key in a static field and in preferences, then makes an optional
 * follow-up call.
 */
package app.cache.tasks

import android.content.Context
import android.util.Log
import app.basket4.Adjustment
import app.basket4.Award
import app.cache.entities.DbTimeslotEntity
import app.cache.entities.ExternalService
import app.cache.entities.Item
import app.cache.entities.Payment2
import app.cache.media.DbMediaEntity
import app.filters.FilterOption
import app.food2.DbFoodCategory
import com.google.android.gms.internal.measurement.A3_2
import com.google.android.gms.internal.measurement.J3_2
import com.google.android.gms.internal.measurement.K3_2
import com.google.android.gms.internal.measurement.L3_2
import com.google.android.gms.internal.measurement.M3_2
import com.google.android.gms.internal.measurement.N2_2
import com.google.android.gms.internal.measurement.P2_2
import com.google.android.gms.internal.measurement.Q3_2
import com.google.android.gms.internal.measurement.S3
import com.google.android.gms.internal.measurement.U2_2
import com.google.android.gms.internal.measurement.W2
import com.google.android.gms.internal.measurement.Z2_2
import com.google.android.gms.internal.measurement.b3_2
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.measurement.g3_2
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.internal.measurement.i3_2
import com.google.android.gms.internal.measurement.j4_2
import com.google.android.gms.internal.measurement.m3_2
import com.google.android.gms.internal.measurement.o3_2
import com.google.android.gms.internal.measurement.x3
import com.google.android.gms.internal.measurement.y3_2
import com.google.android.gms.internal.measurement.z3_2
import U6.E_2
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.lang.reflect.Method

/**
 * The selector is fixed at construction and never reassigned, so an instance always answers a()
 * from the same branch.
 */
class JsonCodec(val setVersionInProdAdmin: Int) : E_2, Ze.g_2 {

    // Selector 25 falls through to the default branch of a().
    constructor(flagSectionProvider: FlagSectionProvider) : this(25)

    // Reads the measurement flag chosen by setVersionInProdAdmin.
    override fun a(): Any? {
        // Each branch calls get() on one holder's x field before reading the value through a(),
        // and its cast sets the return type. Selectors 0, 5, 7, 8, 9 and 21 narrow a Long to Int;
        // 1, 2, 3, 4 and 6 return the Long; 11 returns a nullable String; the rest return Boolean.
        // A value of another runtime type throws ClassCastException.
        when (setVersionInProdAdmin) {
            0 -> {
                N2_2.x.get()
                // toInt() keeps only the low 32 bits, so a Long above Int.MAX_VALUE wraps; for
                // example 4294967297 becomes 1.
                return (P2_2.m.a() as Long).toInt()
            }
            1 -> {
                N2_2.x.get()
                return P2_2.I.a() as Long
            }
            2 -> {
                N2_2.x.get()
                return P2_2.g.a() as Long
            }
            3 -> {
                N2_2.x.get()
                return P2_2.w.a() as Long
            }
            4 -> {
                N2_2.x.get()
                return P2_2.Q.a() as Long
            }
            5 -> {
                N2_2.x.get()
                return (P2_2.o.a() as Long).toInt()
            }
            6 -> {
                // Selector 6 is the only Long branch that reads through K3_2 and M3_2 instead of
                // N2_2 and P2_2.
                K3_2.x.get()
                return M3_2.d.a() as Long
            }
            7 -> {
                N2_2.x.get()
                return (P2_2.p.a() as Long).toInt()
            }
            8 -> {
                N2_2.x.get()
                return (P2_2.c.a() as Long).toInt()
            }
            9 -> {
                N2_2.x.get()
                return (P2_2.k.a() as Long).toInt()
            }
            10 -> {
                U2_2.x.get()
                return W2.b.a() as Boolean
            }
            11 -> {
                N2_2.x.get()
                return P2_2.X.a() as String?
            }
            12 -> {
                m3_2.x.get()
                return o3_2.b.a() as Boolean
            }
            13 -> {
                J3_2.x.get()
                return L3_2.b.a() as Boolean
            }
            14 -> {
                h4_2.x.get()
                return j4_2.a.a() as Boolean
            }
            15 -> {
                g3_2.x.get()
                return i3_2.b.a() as Boolean
            }
            16 -> {
                b4_2.x.get()
                return d4_2.b.a() as Boolean
            }
            17 -> {
                y3_2.x.get()
                return A3_2.a.a() as Boolean
            }
            18 -> {
                // Selectors 18, 19 and 20 make the same Q3_2 call and differ only in which S3
                // field they read.
                Q3_2.x.get()
                return S3.d.a() as Boolean
            }
            19 -> {
                Q3_2.x.get()
                return S3.e.a() as Boolean
            }
            20 -> {
                Q3_2.x.get()
                return S3.g.a() as Boolean
            }
            21 -> {
                N2_2.x.get()
                return (P2_2.M.a() as Long).toInt()
            }
            22 -> {
                Z2_2.x.get()
                return b3_2.a.a() as Boolean
            }
            else -> {
                // Every selector outside 0..22, negatives included, reaches this branch.
                x3.x.get()
                return z3_2.a.a() as Boolean
            }
        }
    }

    /**
     * Looks up the single-method map for r's runtime class in Ze.a_2.a and wraps each entry in a
     * Ze.f_2 bound to r. On a miss, a fresh map is passed to Ze.a_2.a, and whatever that call puts
     * into it is then used.
     */
    override fun b(r: Any): HashMap<Class<*>, Ze.f_2> {
        val listenerClass = r.javaClass
        val hashMap = HashMap<Class<*>, Ze.f_2>()
        // The key is the exact runtime class, so a subclass is looked up under its own entry, not
        // its parent's.
        var methodsInListener: Map<Class<*>, Method>? = Ze.a_2.a[listenerClass]
        if (methodsInListener == null) {
            val loadedMethods = HashMap<Class<*>, Method>()
            methodsInListener = loadedMethods
            // The set-valued map is created only to fill the third parameter and is dropped after
            // the call.
            Ze.a_2.a(listenerClass, loadedMethods, HashMap<Class<*>, Set<Method>>())
        }
        // An empty or unfilled method map yields an empty HashMap, never null.
        if (methodsInListener.isNotEmpty()) {
            for (entry in methodsInListener) {
                hashMap.put(entry.key, Ze.f_2(r, entry.value))
            }
        }
        return hashMap
    }

    /**
     * Mirrors b() for the multi-method cache Ze.a_2.b: each key class maps to a set of Ze.e_2
     * handlers bound to the same object. Here the single-method map passed to Ze.a_2.a is the one
     * that gets dropped.
     */
    override fun c(`object`: Any): HashMap<Class<*>, Set<Ze.e_2>> {
        val listenerClass = `object`.javaClass
        val hashMap = HashMap<Class<*>, Set<Ze.e_2>>()
        var methods: Map<Class<*>, Set<Method>>? = Ze.a_2.b[listenerClass]
        if (methods == null) {
            val loadedMethods = HashMap<Class<*>, Set<Method>>()
            methods = loadedMethods
            Ze.a_2.a(listenerClass, HashMap<Class<*>, Method>(), loadedMethods)
        }
        if (methods.isNotEmpty()) {
            for (entry in methods) {
                hashMap.put(entry.key, hashSet(`object`, entry.value))
            }
        }
        return hashMap
    }

    /**
     * Builds one Ze.e_2 per method; the input set holds no duplicate methods, so the result has at
     * most as many handlers as methods.
     */
    private fun hashSet(`object`: Any, methods: Set<Method>): HashSet<Ze.e_2> {
        val handlers = HashSet<Ze.e_2>()
        for (method in methods) {
            handlers.add(Ze.e_2(`object`, method))
        }
        return handlers
    }


    /**
     * Keeps options whose lowercased name contains the lowercased query, and marks each one active
     * when its id is in selection. It returns exactly what FlagSectionProvider.groupByInitial
     * makes of the survivors. Example: query "Ba" against "Banana" and "Apple" keeps only Banana.
     */
    suspend fun filterItems(query: String, items: ArrayList<FilterOption>, selection: ArrayList<Long>): List<FilterOption> {
        // Kotlin's lowercase() is locale-invariant, so matching does not vary with the device
        // language.
        val filterPattern = query.lowercase()

        return buildList {
            val filteredItems = ArrayList<FilterOption>()

            for (item in items) {
                val name = item.name.lowercase()
                if (name.startsWith(filterPattern) || name.contains(filterPattern)) {
                    // selection.contains scans the list for each matched item, so cost grows with
                    // matches times selection size.
                    val modifiedItem = FilterOption.withActive(item, selection.contains(item.id))
                    filteredItems.add(modifiedItem)
                }
            }

            // Any ordering or extra entries in the result come from groupByInitial, not from the
            // loop above.
            val groupedItems = FlagSectionProvider.groupByInitial(filteredItems, true)

            addAll(groupedItems)
        }
    }

    companion object {
        /**
         * Every encoder here wraps Json.Default.encodeToString in runCatching and maps a failure
         * to "". A successful list encoding is never "", since an empty list encodes as "[]".
         */
        fun encodeCards(list: List<Adjustment>): String {
            val addrString = runCatching { Json.Default.encodeToString(list) }.getOrNull()
            return addrString ?: ""
        }

         /**
          * Returns app.cache.entities.Adjustment, a different type from the app.basket4.Adjustment
          * that encodeCards and decodeCards handle. Like the other decoders, it returns
          * emptyList() on malformed or mismatched input, which looks the same as a stored "[]".
          */
         fun decodeAddresses(string: String): List<app.cache.entities.Adjustment> {
            val resString = runCatching { Json.decodeFromString<List<app.cache.entities.Adjustment>>(string) }.getOrNull()
            return resString ?: emptyList()
        }

         fun encodeAddresses(entity: List<app.cache.entities.Adjustment>): String {
            val addrString = runCatching { Json.Default.encodeToString(entity) }.getOrNull()
            return addrString ?: ""
        }

         fun encodeWidgets(entity: List<Payment2>): String {
            val addrString = runCatching { Json.Default.encodeToString(entity) }.getOrNull()
            return addrString ?: ""
        }

         fun encodeFilters(entity: List<Award>): String {
            val addrString = runCatching { Json.Default.encodeToString(entity) }.getOrNull()
            return addrString ?: ""
        }

         fun encodeTags(addresses: List<DbMediaEntity>): String {
            val addrString = runCatching { Json.Default.encodeToString(addresses) }.getOrNull()
            return addrString ?: ""
        }

        fun encodeEvents(entity: List<Item>): String {
            // Unlike the other encoders, this one logs a failure with its throwable before falling
            // back to "".
            val resResult = runCatching {
                Json.Default.encodeToString(entity)
            }.onFailure {
                Log.e("ASWEQEWQQWEWEQ", "TO STRING", it)
            }

            return resResult.getOrNull() ?: ""
        }

        fun encodeItems(items: List<ExternalService>): String {
            val addrString = runCatching { Json.Default.encodeToString(items) }.getOrNull()
            return addrString ?: ""
        }

        fun encodeOrders(addresses: List<DbFoodCategory>): String {
            val addrString = runCatching { Json.Default.encodeToString(addresses) }.getOrNull()
            return addrString ?: ""
        }

         /**
          * Has no runCatching, so a serialization exception reaches the caller; an empty list
          * returns "" rather than "[]".
          */
         fun encodeStrings(list: List<String>): String {
            if (list.isEmpty()) return ""
            val transformedString = Json.Default.encodeToString(list)
            return transformedString
        }

         fun decodeFilters(string: String): List<Award> {
            val res = runCatching { Json.decodeFromString<List<Award>>(string) }.getOrNull()
            return res ?: emptyList()
        }



         fun decodeCards(string: String): List<Adjustment> {
            val res = runCatching { Json.decodeFromString<List<Adjustment>>(string) }.getOrNull()
            return res ?: emptyList()

        }

         fun decodeWidgets(string: String): List<Payment2> {
            val res = runCatching { Json.decodeFromString<List<Payment2>>(string) }.getOrNull()
            return res ?: emptyList()
        }

         fun decodeTags(string: String): List<DbMediaEntity> {
            val res = runCatching { Json.decodeFromString<List<DbMediaEntity>>(string) }.getOrNull()
            return res ?: emptyList()
        }

        fun decodeEvents(string: String): List<Item> {
            val res = runCatching { Json.decodeFromString<List<Item>>(string) }.onFailure { }

            return res.getOrNull() ?: emptyList()

        }

         fun decodeStrings(string: String): List<Any?> {
            // Builds the list serializer explicitly from xi.r.a instead of inferring it from a
            // reified type argument.
            val res = runCatching { Json.decodeFromString(ListSerializer(xi.r.a), string) }.getOrNull()
            return res ?: emptyList()

        }

        fun decodeItems(string: String): List<ExternalService> {
            val res = runCatching { Json.decodeFromString<List<ExternalService>>(string) }.getOrNull()
            return res ?: emptyList()
        }

         fun decodeOrders(string: String): List<DbFoodCategory> {
            val res = runCatching { Json.decodeFromString<List<DbFoodCategory>>(string) }.getOrNull()
            return res ?: emptyList()
        }

         /**
          * An empty string returns emptyList() without parsing. This pairs with encodeStrings,
          * which writes "" for an empty list, so empty lists round-trip.
          */
         fun decodeStringList(string: String): List<String> {
            if (string.isEmpty()) return emptyList()
            val obtainedList = runCatching { Json.decodeFromString<List<String>>(string) }.getOrNull()
            return obtainedList ?: emptyList()
        }

         /**
          * Returns null, not a default object, when the string is empty or cannot be decoded, so
          * callers must handle null.
          */
         fun decodeObject(string: String): DbTimeslotEntity? {
            val obtainedList = runCatching { Json.decodeFromString<DbTimeslotEntity>(string) }.getOrNull()
            return obtainedList
        }

         /**
          * Both null and a failed encoding become "", and decodeObject turns "" back into null, so
          * null round-trips.
          */
         fun encodeObject(entity: DbTimeslotEntity?): String {
            if (entity == null) return ""
            val transformedString = runCatching { Json.Default.encodeToString(entity) }.getOrNull()
            return transformedString ?: ""
        }

        /**
         * Replaces the static af.x_2.y with a new af.x_2 built from the key. It then writes the
         * key and a null key_account_id through af.w_2's preferences and builds af.f_2 from the
         * context and fi.M_2.b. The fi.D_2.y call runs only when pay.M_2.f is true.
         */
        fun setPublishableKey(context: Context, strPublishableKey: String) {
            af.x_2.y = af.x_2(strPublishableKey, null)
            val paymentConfigurationStore = af.w_2(context)
            paymentConfigurationStore.a.edit().putString("key_publishable_key", strPublishableKey).putString("key_account_id", null).apply()
            val paymentSetup = af.f_2(context, fi.M_2.b)
            if (pay.M_2.f) {
                // pay.M_2.f is read at call time; when it is false, no follow-up runs and only the
                // stored key and static field change.
                fi.D_2.y(fi.D_2.b(paymentSetup.e), null, null, af.e_2(paymentSetup, null), 3)
            }
        }
    }
}
