// Part of the stand-in for the app's HTTP API server (see BackendServer): its in-memory state,
// seeded from backend/seed.json, and the logic of each endpoint that MainApi and BusinessApi declare.
package backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.Locale
import java.util.UUID
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

class BackendState private constructor(seed: JsonObject) {
    class Reply(val code: Int, val body: JsonElement)

    /** Mutable collections of JSON documents, by name ("users", "businesses", "menus", ...). */
    private val tables: MutableMap<String, MutableList<JsonObject>> =
        seed.filterValues { it is JsonArray }.mapValues { (_, v) -> v.jsonArray.map { it.jsonObject }.toMutableList() }.toMutableMap()
    private val settings: JsonObject = seed["settings"]?.jsonObject ?: JsonObject(emptyMap())

    /** token -> user id */
    private val sessions = mutableMapOf<String, String>()
    /** magic-link token -> user id */
    val magicLinks = mutableMapOf<String, String>()
    /** Mails the server would have sent: recipient to text. */
    val outbox = mutableListOf<Pair<String, String>>()
    /** Payments are declined unless a test sets this. */
    @Volatile
    var acceptPayments = false
    private var counter = 100

    fun table(name: String): MutableList<JsonObject> = tables.getOrPut(name) { mutableListOf() }

    private fun nextId(prefix: String) = "$prefix-${++counter}"

    @Synchronized
    fun answer(r: RecordedRequest): Reply {
        val p = r.path.split('/')
        val body: JsonObject = if (r.body.isBlank() || !r.body.trimStart().startsWith("{")) JsonObject(emptyMap())
        else Json.parseToJsonElement(r.body).jsonObject
        val me = currentUser(r)
        fun needUser(block: (JsonObject) -> Reply) = if (me == null) error401() else block(me)
        return when (r.method to p[0]) {
            "POST" to "auth" -> auth(p.drop(1).joinToString("/"), body, r)
            "PUT" to "auth" -> forgotPassword(body)
            "GET" to "user" -> when (p.getOrNull(1)) {
                "awards" -> needUser { ok(obj("awards" to JsonArray(table("awards").filter { a -> a.s("user") == it.s("_id") }))) }
                "cashback" -> needUser { cashback(it) }
                "orders" -> needUser { u -> ok(obj("orders" to JsonArray(table("orders").filter { it.s("userId") == u.s("_id") && (it.b("archived") ?: false) == (r.query["archived"] == "true") }))) }
                else -> table("users").find { it.s("_id") == p[1] }?.let { ok(publicUser(it)) } ?: notFound("User not found")
            }
            "PUT" to "user" -> needUser { updateUser(it, body) }
            "POST" to "user" -> needUser { u ->
                val tokens = body["tokens"]?.jsonArray?.map { it.jsonObject.s("tokenString") } ?: emptyList()
                replace("users", u, u.with("pushTokens" to JsonArray(tokens.map(::JsonPrimitive))))
                ok(message("Push token saved"))
            }
            // DELETE user deletes the signed-in user's own account; its sessions end with it.
            "DELETE" to "user" if p.size == 1 -> needUser { u ->
                table("users").remove(u)
                sessions.values.removeAll { it == u.s("_id") }
                ok(message("Account deleted"))
            }
            "DELETE" to "user" -> needUser { u -> replace("users", u, u.with("pushTokens" to JsonArray(emptyList()))); ok(message("Push token deleted")) }
            "GET" to "businessCategory" -> ok(JsonArray(table("categories")))
            "GET" to "businessService" -> ok(JsonArray(table("services")))
            "GET" to "dynamicData" -> table("dynamicData").find { it.s("id") == p[1] }?.let(::ok) ?: notFound("Dynamic data not found")
            "GET" to "menuPromotion" -> ok(JsonArray(table("promotions").filter { it.s("businessId") == r.query["businessId"] || (r.query["businessId"] == null && it.s("merchantId") == r.query["merchantId"]) }))
            "GET" to "beldedor", "GET" to "stripe" -> ok(obj("publishableKey" to JsonPrimitive("pk_local_" + (r.query["merchantId"] ?: "beldedor"))))
            "GET" to "nfc" -> needUser { u -> val t = hexToken(); table("nfcTokens") += obj("token" to JsonPrimitive(t), "user" to JsonPrimitive(u.s("_id"))); ok(obj("token" to JsonPrimitive(t))) }
            "POST" to "nfc" -> needUser { nfc(p[1], body.s("token"), it) }
            "GET" to "notification" -> needUser { notifications(it, r.query["userId"]) }
            "GET" to "order" -> table("orders").find { it.s("_id") == p[1] }?.let(::ok) ?: notFound("Order not found")
            "POST" to "order" -> needUser { u -> if (p.size == 1) createOrder(body, u) else orderAction(p[1], p[2], body) }
            "GET" to "setting" -> settings(r.query)
            "GET" to "merchant" -> merchantSummary(p[1])
            "POST" to "basket" -> needUser { u -> basket(body, u)?.let(::ok) ?: notFound("Item not found") }
            "POST" to "perk" -> ok(obj("items" to JsonArray(table("perks").filter { it.s("merchant") == body["filters"]?.jsonObject?.s("merchant") && it.b("enabled") != false })))
            "POST" to "redeem" -> needUser { redeem(p[1], it) }
            "POST" to "timeslot" -> timeslots(body)
            "GET" to "menu" -> ok(JsonArray(table("menus").filter { it["businessSid"]?.jsonPrimitive?.intOrNull == p[1].toIntOrNull() }.map { menuReply(it.without("businessSid")) }))
            "POST" to "image" -> needUser { upload(r, it) }
            "GET" to "business", "POST" to "business" -> business(r, p, body, me)
            else -> Reply(404, error(404, "Cannot ${r.method} /${r.path}", "Not Found"))
        }
    }

    // ---- auth ----

    private fun auth(action: String, body: JsonObject, r: RecordedRequest): Reply = when (action) {
        "register-guest" -> session(newUser(obj("type" to JsonPrimitive("guest"))))
        "login" -> table("users").find { it.s("email").equals(body.s("email"), true) && it.s("password") == body.s("password") && body.s("password") != null }
            ?.let(::session) ?: Reply(401, error(401, "Invalid email or password", "Unauthorized"))
        "register" -> when {
            body.s("email").isNullOrBlank() || body.s("password").isNullOrBlank() -> Reply(400, error(400, "Email and password are required", "Bad Request"))
            body["passwordConfirm"] != null && body.s("passwordConfirm") != body.s("password") -> Reply(400, error(400, "Passwords do not match", "Bad Request"))
            byEmail(body.s("email")) != null -> Reply(409, error(409, "Email already registered", "Conflict"))
            else -> session(newUser(JsonObject(body - "passwordConfirm" + mapOf("type" to JsonPrimitive("registered")))))
        }
        "google" -> {
            // The sign-in service can't be asked here: the ID token itself names the account (the
            // claims, its JWT's middle part, carry the email and display name).
            val token = body.s("token") ?: ""
            val claims = runCatching { Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(token.split('.')[1]))).jsonObject }.getOrNull()
            if (token.isBlank()) Reply(401, error(401, "Missing Google token", "Unauthorized"))
            else session(table("users").find { it.s("googleToken") == token }
                ?: newUser(obj("type" to JsonPrimitive("registered"), "googleToken" to JsonPrimitive(token), "email" to claims?.get("email").orNullJson(), "name" to claims?.get("name").orNullJson())))
        }
        "login/magic/send" -> byEmail(body.s("email"))?.let { u ->
            val token = UUID.randomUUID().toString().replace("-", "")
            magicLinks[token] = u.s("_id")!!
            outbox += u.s("email")!! to "magic-login/$token?appType=${r.query["appType"]}"
            ok(obj("msg" to JsonPrimitive("Email sent")))
        } ?: notFound("User not found")
        "login/magic" -> magicLinks.remove(body.s("token") ?: "")?.let { id -> session(table("users").first { it.s("_id") == id }) }
            ?: Reply(401, error(401, "Invalid or expired link", "Unauthorized"))
        else -> notFound("Cannot POST /auth/$action")
    }

    private fun forgotPassword(body: JsonObject): Reply = byEmail(body.s("email"))?.let {
        outbox += it.s("email")!! to "reset-password"
        ok(obj("msg" to JsonPrimitive("Password reset email sent")))
    } ?: notFound("User not found")

    private fun session(user: JsonObject): Reply {
        val token = UUID.randomUUID().toString()
        sessions[token] = user.s("_id")!!
        return ok(obj("uid" to JsonPrimitive(user.s("_id")), "token" to JsonPrimitive(token)))
    }

    private fun newUser(fields: JsonObject): JsonObject {
        val now = now()
        val user = JsonObject(fields.filterValues { it !is JsonNull } + mapOf("_id" to JsonPrimitive(nextId("user")), "createdAt" to JsonPrimitive(now), "updatedAt" to JsonPrimitive(now)))
        table("users") += user
        return user
    }

    private fun currentUser(r: RecordedRequest): JsonObject? {
        var token = r.headers["authorization"] ?: return null
        while (token.startsWith("Bearer ")) token = token.removePrefix("Bearer ")
        val id = sessions[token] ?: return null
        return table("users").find { it.s("_id") == id }
    }

    private fun byEmail(email: String?) = table("users").find { email != null && it.s("email").equals(email, true) }

    private fun publicUser(u: JsonObject) = u.without("password", "googleToken", "pushTokens")

    private fun updateUser(u: JsonObject, body: JsonObject): Reply {
        val other = body.s("email")?.let(::byEmail)
        if (other != null && other.s("_id") != u.s("_id")) return Reply(409, error(409, "Email already registered", "Conflict"))
        // Locations come as [lng, lat] and are kept as GeoJSON points.
        val fields = body.filterKeys { it != "_id" && it != "password" }.mapValues { (k, v) ->
            if ((k == "homeLocation" || k == "workLocation") && v is JsonArray) obj("type" to JsonPrimitive("Point"), "coordinates" to v) else v
        }
        val changed = JsonObject(u + fields + mapOf("updatedAt" to JsonPrimitive(now())))
        replace("users", u, changed)
        return ok(publicUser(changed))
    }

    // ---- rewards ----

    private fun cashback(u: JsonObject): Reply {
        val amount = table("orders").filter { it.s("userId") == u.s("_id") && it.s("status") == "paid" }
            .sumOf { (it.i("total") ?: 0) * (settings.i("globalCashbackPercentage") ?: 0) / 100 }
        return ok(obj("id" to JsonPrimitive("cashback-" + u.s("_id")), "userId" to JsonPrimitive(u.s("_id")), "amount" to JsonPrimitive(amount),
            "amountFormatted" to JsonPrimitive(String.format(Locale.UK, "%.2f", amount / 100.0)), "createdAt" to JsonPrimitive(u.s("createdAt")), "updatedAt" to JsonPrimitive(now())))
    }

    private fun award(u: JsonObject, perkId: String?): JsonObject? {
        val perk = table("perks").find { it.s("_id") == perkId } ?: return null
        val existing = table("awards").find { it.s("user") == u.s("_id") && it["perk"]?.jsonObject?.s("_id") == perkId }
        val award = existing?.with("amount" to JsonPrimitive((existing.i("amount") ?: 0) + 1))
            ?: obj("_id" to JsonPrimitive(nextId("award")), "perk" to perk, "user" to JsonPrimitive(u.s("_id")), "amount" to JsonPrimitive(1), "merchant" to JsonPrimitive(perk.s("merchant")))
        if (existing != null) replace("awards", existing, award) else table("awards") += award
        return award
    }

    // An NFC request's token is the tap, sealed twice with ChaCha20-Poly1305 under the
    // halves of a token this server issued the user (nfc/token): the outer seal under its odd
    // characters, the inner one under its even ones. Each issued token opens one request.
    private fun nfc(action: String, sealed: String?, u: JsonObject): Reply {
        val issued = table("nfcTokens").filter { it.s("user") == u.s("_id") }
        val (used, tap) = issued.firstNotNullOfOrNull { t ->
            val token = t.s("token")!!
            runCatching { t to Json.parseToJsonElement(open(open(sealed ?: "", token.filterIndexed { i, _ -> i % 2 == 1 }), token.filterIndexed { i, _ -> i % 2 == 0 })).jsonObject }.getOrNull()
        } ?: return Reply(400, error(400, "Invalid NFC request", "Bad Request"))
        table("nfcTokens").remove(used)
        if (action == "redeem") {
            val award = table("awards").find { it.s("_id") == tap.s("awardId") && it.s("user") == u.s("_id") && (it.i("amount") ?: 0) > 0 }
                ?: return notFound("Award not found")
            replace("awards", award, award.with("amount" to JsonPrimitive(award.i("amount")!! - 1)))
            return ok(obj("msg" to JsonPrimitive("Award redeemed")))
        }
        if (tap.s("cardId").isNullOrEmpty()) return Reply(400, error(400, "Card id missing", "Bad Request"))
        val tag = table("nfcTags").find { it.s("token") == tap.s("nfcId") } ?: return notFound("Unknown tag")
        return award(u, tag.s("perk"))?.let { ok(obj("msg" to JsonPrimitive("Award added at ${tag.s("name")}"))) } ?: notFound("Perk not found")
    }

    private fun hexToken() = (1..128).map { "0123456789abcdef"[(Math.random() * 16).toInt()] }.joinToString("")

    /** Opens nonce(12 bytes) + aad(16 bytes) + sealed text, all hex, under the hex key. */
    private fun open(hex: String, key: String): String {
        fun bytes(h: String) = ByteArray(h.length / 2) { h.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
        val cipher = javax.crypto.Cipher.getInstance("ChaCha20-Poly1305")
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE, javax.crypto.spec.SecretKeySpec(bytes(key), "ChaCha20-Poly1305"), javax.crypto.spec.IvParameterSpec(bytes(hex.take(24))))
        cipher.updateAAD(bytes(hex.substring(24, 56)))
        return String(cipher.doFinal(bytes(hex.substring(56))), Charsets.UTF_8)
    }

    private fun redeem(code: String, u: JsonObject): Reply {
        val c = table("codes").find { it.s("code").equals(code, true) } ?: return notFound("Code not found")
        if (c.b("used") == true) return Reply(409, error(409, "Code already used", "Conflict"))
        replace("codes", c, c.with("used" to JsonPrimitive(true)))
        award(u, c.s("perk"))
        return ok(obj("statusCode" to JsonPrimitive(200), "message" to JsonPrimitive("Code redeemed"), "error" to JsonPrimitive("")))
    }

    // ---- settings and merchants ----

    private fun settings(q: Map<String, String>): Reply {
        val global = settings["global"]?.jsonObject ?: JsonObject(emptyMap())
        // Without a merchant the reply is the global settings of the type asked for (cashback and the like).
        if (q["merchant"] == null) return settings[q["settingType"] ?: ""]?.jsonObject?.let { ok(JsonObject(it + mapOf("_id" to JsonPrimitive(q["settingType"])))) }
            ?: notFound("Setting not found")
        val merchant = table("merchants").find { it.s("_id") == q["merchant"] } ?: return notFound("Merchant not found")
        val own = merchant["settings"]?.jsonObject ?: JsonObject(emptyMap())
        return ok(if (q["merge"] == "true") JsonObject(global + own) else own)
    }

    private fun merchantSummary(id: String): Reply {
        val merchant = table("merchants").find { it.s("_id") == id } ?: return notFound("Merchant not found")
        val places = table("businesses").filter { it.s("merchant") == id }
        return ok(JsonObject(merchant.without("settings") + mapOf("businessCount" to JsonPrimitive(places.size),
            "businessIds" to JsonArray(places.map { it["id"]!! }), "perkCount" to JsonPrimitive(table("perks").count { it.s("merchant") == id }))))
    }

    // ---- businesses ----

    private fun business(r: RecordedRequest, p: List<String>, body: JsonObject, me: JsonObject?): Reply {
        val all = table("businesses")
        fun byId(id: String) = all.find { it.s("id") == id }
        return when {
            p[1] == "search" -> search(body)
            p[1] == "find" -> {
                val loc = body["location"]?.jsonArray?.map { it.jsonPrimitive.doubleOrNull ?: 0.0 }
                val max = body["maxDistance"]?.jsonPrimitive?.doubleOrNull ?: Double.MAX_VALUE
                val cats = body["categories"]?.jsonArray?.map { it.jsonPrimitive.content }
                val found = all.map { withDistance(it, loc?.getOrNull(1), loc?.getOrNull(0)) }
                    .filter { (it.d("distance") ?: 0.0) <= max && (it.d("rating") ?: 0.0) >= (body.i("minRating") ?: 0) }
                    .filter { cats.isNullOrEmpty() || it.strings("categories").any(cats::contains) }
                    .sortedBy { it.d("distance") ?: 0.0 }.take(body.i("limit") ?: all.size)
                ok(JsonArray(found))
            }
            p[1] == "sid" -> all.find { it.i("sid") == p[2].toIntOrNull() }?.let(::ok) ?: notFound("Business not found")
            p[1] == "profile" -> byId(p[2])?.let(::ok) ?: notFound("Business not found")
            byId(p[1]) == null -> notFound("Business not found")
            r.method == "POST" && p.getOrNull(2) == "review" -> if (me == null) error401() else {
                val rating = body["rating"]?.jsonPrimitive?.doubleOrNull ?: 0.0
                if (rating < 1 || rating > 5) return Reply(400, error(400, "Rating must be between 1 and 5", "Bad Request"))
                val review = obj("id" to JsonPrimitive(nextId("review")), "businessId" to JsonPrimitive(p[1]), "user" to publicUser(me),
                    "text" to (body["text"] ?: JsonPrimitive("")), "showForPlace" to (body["showForPlace"] ?: JsonPrimitive(true)),
                    "rating" to JsonPrimitive(rating), "createdAt" to JsonPrimitive(now()), "updatedAt" to JsonPrimitive(now()))
                table("reviews") += review
                val reviews = table("reviews").filter { it.s("businessId") == p[1] }
                replace("businesses", byId(p[1])!!, byId(p[1])!!.with("rating" to JsonPrimitive(reviews.mapNotNull { it.d("rating") }.average()),
                    "reviewsCount" to JsonPrimitive(reviews.size)))
                ok(review)
            }
            else -> {
                val (key, name) = when (p.getOrNull(2)) { "event" -> "events" to "events"; "article" -> "articles" to "articles"; else -> "reviews" to "reviews" }
                val items = table(key).filter { (it.s("businessId") ?: it["business"]?.jsonObject?.s("id")) == p[1] }
                    .sortedByDescending { it.s("createdAt") ?: it.s("from") ?: "" }
                val offset = r.query["offset"]?.toIntOrNull() ?: 0
                val limit = r.query["limit"]?.toIntOrNull() ?: items.size
                ok(obj(name to JsonArray(items.drop(offset).take(limit).map { if (key == "events") it.with("business" to byId(p[1])!!) else it }),
                    "metadata" to obj("total" to JsonPrimitive(items.size), "offset" to JsonPrimitive(offset), "limit" to JsonPrimitive(limit))))
            }
        }
    }

    private fun search(body: JsonObject): Reply {
        val loc = body["location"] as? JsonObject
        val f = body["filters"] as? JsonObject ?: JsonObject(emptyMap())
        val page = body["page"]?.jsonObject ?: JsonObject(emptyMap())
        val limit = page.i("limit") ?: 20
        val offset = (page["startKey"] as? JsonArray)?.firstNotNullOfOrNull { (it as? JsonObject)?.takeIf { k -> k.s("key") == "offset" }?.d("value") }?.toInt() ?: 0
        val cats = (body["categories"] as? JsonArray ?: f["categoryIds"] as? JsonArray)?.map { it.jsonPrimitive.content }
        val found = table("businesses").map { withDistance(it, loc?.d("lat"), loc?.d("lng")) }
            .filter { b -> body.i("maxDistance")?.let { (b.d("distance") ?: 0.0) <= it * 1000.0 } ?: true } // maxDistance is in km (the app asks 25 or 100), distance in m
            .filter { b -> f.s("name")?.let { b.s("name")?.contains(it, true) == true } ?: true }
            .filter { b -> f.s("merchantId")?.let { b.s("merchant") == it } ?: true }
            .filter { b -> cats.isNullOrEmpty() || b.strings("categories").any { it in cats } }
            .filter { b -> f.strings("serviceIds").let { s -> s.isEmpty() || b.strings("services").any { it in s } } }
            .filter { b -> f.strings("prices").let { s -> s.isEmpty() || b.i("priceLevel").toString() in s } }
            .filter { b -> f.strings("orderFunctions").let { s -> s.isEmpty() || s.any { b["orderFunctions"]?.jsonObject?.get(it)?.let { v -> (v as? JsonObject)?.b("enabled") ?: (v as? JsonPrimitive)?.booleanOrNull } == true } } }
            .let { list ->
                when (body.s("sortBy")) {
                    "rating" -> list.sortedByDescending { it.d("rating") ?: 0.0 }
                    "name" -> list.sortedBy { it.s("name") ?: "" }
                    else -> list.sortedBy { it.d("distance") ?: 0.0 }
                }
            }
        val items = found.drop(offset).take(limit)
        val next = if (offset + items.size < found.size) buildJsonArray { add(obj("key" to JsonPrimitive("offset"), "value" to JsonPrimitive((offset + items.size).toDouble()))) } else JsonNull
        return ok(obj("items" to JsonArray(items), "page" to obj("nextKey" to next, "count" to JsonPrimitive(found.size), "limit" to JsonPrimitive(limit))))
    }

    private fun withDistance(b: JsonObject, lat: Double?, lng: Double?): JsonObject {
        val c = b["location"]?.jsonObject?.get("coordinates")?.jsonArray ?: return b
        if (lat == null || lng == null) return b
        // A place's coordinates are [lat, lng], the order the app's BusinessMapper reads them in.
        val blat = c[0].jsonPrimitive.doubleOrNull ?: return b
        val blng = c[1].jsonPrimitive.doubleOrNull ?: return b
        val dLat = Math.toRadians(blat - lat)
        val dLng = Math.toRadians(blng - lng)
        val a = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat)) * cos(Math.toRadians(blat)) * sin(dLng / 2) * sin(dLng / 2)
        return b.with("distance" to JsonPrimitive((2 * 6_371_000 * asin(sqrt(a))).roundToInt().toDouble()))
    }

    private fun timeslots(body: JsonObject): Reply {
        val b = table("businesses").find { it.s("id") == body.s("businessId") } ?: return notFound("Business not found")
        val date = runCatching { LocalDate.parse(body.s("date")!!.take(10)) }.getOrNull() ?: return Reply(400, error(400, "Invalid date", "Bad Request"))
        val day = date.dayOfWeek.name.lowercase()
        val hours = b["workingHours"]?.jsonArray?.map { it.jsonObject }?.find { it.s("dayOfWeek")?.lowercase() == day && it.b("closed") != true }
        val slots = buildJsonArray {
            if (hours != null) {
                var t = LocalTime.parse(hours.s("from"))
                val end = LocalTime.parse(hours.s("to"))
                // Orders carry the slot's start as the app sends it (a local date-time, with or without seconds or offset).
                val taken = table("orders").mapNotNull { it["timeslot"]?.jsonObject?.s("start")?.take(16) }.toSet()
                while (t.plusMinutes(30) <= end && t.plusMinutes(30) > t) {
                    val start = date.atTime(t).atOffset(ZoneOffset.UTC).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                    add(obj("start" to JsonPrimitive(start), "end" to JsonPrimitive(date.atTime(t.plusMinutes(30)).atOffset(ZoneOffset.UTC).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)),
                        "available" to JsonPrimitive(start.take(16) !in taken)))
                    t = t.plusMinutes(30)
                }
            }
        }
        return ok(obj("items" to slots))
    }

    // ---- menus ----

    /** A stored menu in the app's wire shape (NetworkMenuDto): its options carry their id as `_id`. */
    private fun menuReply(menu: JsonObject): JsonObject {
        val options = menu["options"]?.jsonObject?.mapValues { (_, c) ->
            val list = c.jsonObject
            JsonObject(list + ("options" to JsonArray(list["options"]?.jsonArray?.map { o -> JsonObject(o.jsonObject + ("_id" to o.jsonObject["id"]!!)) } ?: emptyList())))
        } ?: emptyMap()
        return JsonObject(menu + ("options" to JsonObject(options)))
    }

    // ---- basket and orders ----

    /** Prices the basket from the menus of its business; null when an item is unknown. */
    private fun basket(body: JsonObject, u: JsonObject): JsonObject? {
        val business = table("businesses").find { it.s("id") == body.s("businessId") } ?: return null
        val menus = table("menus").filter { it["businessSid"]?.jsonPrimitive?.intOrNull == business.i("sid") }
        val food = menus.flatMap { it["food"]?.jsonArray?.map { f -> f.jsonObject } ?: emptyList() }
        val options = menus.flatMap { m -> m["options"]?.jsonObject?.values?.flatMap { c -> c.jsonObject["options"]?.jsonArray?.map { o -> c.jsonObject.s("_id")!! to o.jsonObject } ?: emptyList() } ?: emptyList() }
        val items = (body["items"] as? JsonArray ?: JsonArray(emptyList())).map { raw ->
            val it = raw.jsonObject
            val dish = food.find { f -> f.s("_id") == it.s("itemId") } ?: return null
            val amount = it.i("amount") ?: 1
            val chosen = it["options"]?.jsonArray?.flatMap { l -> l.jsonObject["options"]!!.jsonArray.map { o -> l.jsonObject.s("optionListId") to o.jsonObject } } ?: emptyList()
            val adj = chosen.map { (listId, o) ->
                val opt = options.find { (cid, opt) -> cid == listId && opt.s("id") == o.s("optionId") }?.second ?: return null
                obj("type" to JsonPrimitive("option"), "name" to JsonPrimitive(opt.s("title") ?: ""), "amount" to JsonPrimitive(o.i("amount") ?: 1),
                    "value" to JsonPrimitive((opt.i("price") ?: 0) * (o.i("amount") ?: 1)), "optionId" to JsonPrimitive(opt.s("id")), "optionsCategoryId" to JsonPrimitive(listId), "optionListId" to JsonPrimitive(listId))
            }
            val price = ((dish.d("price") ?: 0.0) * 100).roundToInt()
            obj("adjustments" to JsonArray(adj), "itemId" to JsonPrimitive(dish.s("_id")), "name" to JsonPrimitive(dish.s("name") ?: ""), "amount" to JsonPrimitive(amount),
                "price" to JsonPrimitive(price), "adjustedPrice" to JsonPrimitive((price + adj.sumOf { a -> a.i("value")!! }) * amount))
        }
        val subtotal = items.sumOf { it.i("adjustedPrice")!! }
        val userAwards = table("awards").filter { it.s("user") == u.s("_id") && it.s("merchant") == business.s("merchant") }
        val awardAdj = (body["awards"] as? JsonArray)?.mapNotNull { a ->
            val award = userAwards.find { it.s("_id") == a.jsonObject.s("awardId") } ?: return@mapNotNull null
            val d = award["perk"]?.jsonObject?.get("discount")?.jsonObject
            // Cashback (a pseudo-currency award) is spent in the amount asked, up to its balance and the subtotal.
            val value = if (award["perk"]?.jsonObject?.s("type") == "PseudoCurrency") minOf(a.jsonObject.i("amount") ?: 0, award.i("amount") ?: 0, subtotal)
                else minOf(d?.i("max") ?: subtotal, subtotal * (d?.i("redemption") ?: 0) / 100)
            obj("type" to JsonPrimitive("award"), "name" to JsonPrimitive(award["perk"]?.jsonObject?.s("name") ?: "Award"), "value" to JsonPrimitive(-value),
                "awardId" to JsonPrimitive(award.s("_id")), "amount" to JsonPrimitive(a.jsonObject.i("amount") ?: 1))
        } ?: emptyList()
        val extra = (body["adjustments"] as? JsonArray)?.map { a ->
            obj("type" to JsonPrimitive("custom"), "name" to JsonPrimitive(a.jsonObject.s("name")), "description" to (a.jsonObject["description"] ?: JsonNull),
                "value" to JsonPrimitive(((a.jsonObject.d("theValue") ?: 0.0) * 100).roundToInt()))
        } ?: emptyList()
        val adjustments = awardAdj + extra
        return obj("currencyCode" to JsonPrimitive(body.s("currencyCode") ?: business.s("currencyCode") ?: "GBP"), "items" to JsonArray(items),
            "adjustments" to JsonArray(adjustments), "subtotal" to JsonPrimitive(subtotal),
            "total" to JsonPrimitive(maxOf(0, subtotal + adjustments.sumOf { it.i("value")!! })), "availableAwards" to JsonArray(userAwards))
    }

    private fun createOrder(body: JsonObject, u: JsonObject): Reply {
        val basketBody = body["basketBody"]?.jsonObject ?: body["basket"]?.jsonObject ?: body
        val basket = basket(basketBody, u) ?: return Reply(400, error(400, "Invalid basket", "Bad Request"))
        if (basket.jsonArray("items").isEmpty()) return Reply(400, error(400, "The basket is empty", "Bad Request"))
        val business = table("businesses").first { it.s("id") == basketBody.s("businessId") }
        if (business.b("orderingPaused") == true) return Reply(409, error(409, "Ordering is paused", "Conflict"))
        val order = JsonObject(basket.without("availableAwards") + mapOf(
            "_id" to JsonPrimitive(nextId("order")), "orderNo" to JsonPrimitive(table("orders").size + 1), "type" to (basketBody["type"] ?: JsonNull),
            "status" to JsonPrimitive("unpaid"), "column" to JsonPrimitive("new"), "archived" to JsonPrimitive(false), "closed" to JsonPrimitive(false),
            "payments" to JsonArray(emptyList()), "basket" to basketBody, "users" to JsonArray(listOf(obj("userId" to JsonPrimitive(u.s("_id")), "name" to (u["name"] ?: JsonNull)))), "phone" to (body["phone"] ?: u["phone"] ?: JsonNull), "clientName" to (u["name"] ?: JsonNull),
            "email" to (u["email"] ?: JsonNull), "merchantId" to (basketBody["merchantId"] ?: JsonNull), "businessId" to (basketBody["businessId"] ?: JsonNull),
            "timeslot" to (body["timeslot"] ?: JsonNull), "userId" to JsonPrimitive(u.s("_id")), "comment" to (basketBody["notes"] ?: JsonNull),
            "createdAt" to JsonPrimitive(now()), "updatedAt" to JsonPrimitive(now())))
        table("orders") += order
        return ok(order)
    }

    private fun orderAction(id: String, action: String, body: JsonObject): Reply {
        val order = table("orders").find { it.s("_id") == id } ?: return notFound("Order not found")
        return when (action) {
            "cancel" -> if (order.b("closed") == true || order.s("status") == "paid") Reply(409, error(409, "The order can no longer be cancelled", "Conflict"))
            else { replace("orders", order, order.with("status" to JsonPrimitive("cancelled"), "closed" to JsonPrimitive(true), "archived" to JsonPrimitive(true),
                "comment" to (body.values.firstOrNull() ?: JsonNull))); ok(message("Order cancelled")) }
            else -> {
                if (!acceptPayments) return Reply(402, obj("httpCode" to JsonPrimitive(402), "code" to JsonPrimitive("payment_declined"), "message" to JsonPrimitive("Payment declined")))
                if ((body.i("amount") ?: 0) < (order.i("total") ?: 0)) return Reply(400, error(400, "Amount is less than the order total", "Bad Request"))
                val payment = obj("amount" to (body["amount"] ?: JsonNull), "tip" to (body["tip"] ?: JsonNull), "type" to (body["type"] ?: JsonNull), "status" to JsonPrimitive("paid"))
                // payment: a paid order leaves the awaiting-payment column for the new orders.
                val column = order.s("column")?.takeIf { it != "AwaitingPayment" } ?: "NewOrders"
                val paid = order.with("status" to JsonPrimitive("paid"), "column" to JsonPrimitive(column),
                    "payments" to JsonArray(order.jsonArray("payments") + payment))
                replace("orders", order, paid)
                ok(JsonObject(paid + mapOf("code" to JsonPrimitive("ok"), "httpCode" to JsonPrimitive(200), "message" to JsonPrimitive("Payment accepted"))))
            }
        }
    }

    private fun upload(r: RecordedRequest, u: JsonObject): Reply {
        val name = Regex("filename=\"([^\"]*)\"").find(r.body)?.groupValues?.get(1) ?: return Reply(400, error(400, "No image", "Bad Request"))
        // Each upload is its own entity: its entityId is the new image's id, not the uploader's.
        val id = nextId("image")
        val image = obj("_id" to JsonPrimitive(id), "status" to JsonPrimitive("uploaded"), "namespace" to JsonPrimitive("avatars"),
            "name" to JsonPrimitive(name), "nonce" to JsonPrimitive(UUID.randomUUID().toString()), "entityId" to JsonPrimitive(id), "userId" to JsonPrimitive(u.s("_id")))
        table("images") += image
        return ok(image)
    }

    // ---- the notification inbox ----

    /** The notifications of the user the query names (else the signed-in one's), newest first. */
    private fun notifications(u: JsonObject, userId: String?): Reply =
        ok(JsonArray(table("notifications").filter { it.s("userId") == (userId ?: u.s("_id")) }.sortedByDescending { it.s("createdAt") }))

    // ---- helpers ----

    private fun replace(table: String, old: JsonObject, new: JsonObject) {
        val list = table(table)
        list[list.indexOf(old)] = new
    }

    private fun ok(body: JsonElement) = Reply(200, body)
    private fun notFound(message: String) = Reply(404, error(404, message, "Not Found"))
    private fun error401() = Reply(401, error(401, "Unauthorized", "Unauthorized"))
    private fun message(text: String) = obj("message" to JsonPrimitive(text), "msg" to JsonPrimitive(text))
    private fun now() = java.time.Instant.now().toString()

    companion object {
        fun seeded(): BackendState {
            val text = BackendState::class.java.getResource("/backend/seed.json")!!.readText()
            return BackendState(Json.parseToJsonElement(text).jsonObject)
        }

        fun error(code: Int, message: String, error: String): JsonObject =
            buildJsonObject { put("statusCode", code); put("message", message); put("error", error) }

        private fun obj(vararg pairs: Pair<String, JsonElement?>) = JsonObject(pairs.associate { it.first to (it.second ?: JsonNull) })
        private fun JsonElement?.orNullJson(): JsonElement = this ?: JsonNull
        private fun JsonObject.with(vararg pairs: Pair<String, JsonElement>) = JsonObject(this + pairs)
        private fun JsonObject.without(vararg keys: String) = JsonObject(filterKeys { it !in keys })
        private fun JsonObject.s(k: String) = (this[k] as? JsonPrimitive)?.contentOrNull
        private fun JsonObject.i(k: String) = (this[k] as? JsonPrimitive)?.intOrNull ?: (this[k] as? JsonPrimitive)?.doubleOrNull?.roundToInt()
        private fun JsonObject.d(k: String) = (this[k] as? JsonPrimitive)?.doubleOrNull
        private fun JsonObject.b(k: String) = (this[k] as? JsonPrimitive)?.booleanOrNull
        private fun JsonObject.strings(k: String) = (this[k] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull } ?: emptyList()
        private fun JsonObject.jsonArray(k: String) = (this[k] as? JsonArray) ?: JsonArray(emptyList())
    }
}
