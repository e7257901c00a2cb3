// Stand-in for the app's HTTP API server (the endpoints of app/network/MainApi.java and
// BusinessApi.java), which can't be had here. A small working replacement: it serves those
// endpoints on 127.0.0.1 from its own in-memory state, seeded from src/main/resources/backend/seed.json,
// and computes each answer from the request and that state. HTTP is handed on to the JDK's
// com.sun.net.httpserver; the endpoint logic is in BackendState.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

/** A request that reached the backend, kept so tests can check what the app sent. */
data class RecordedRequest(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: String,
)

object BackendServer {
    private var server: HttpServer? = null
    private var url: String? = null

    /** Every request that reached the server, oldest first. */
    @JvmField
    val requests: MutableList<RecordedRequest> = CopyOnWriteArrayList()

    /** The server's data; [reset] seeds it again. */
    @Volatile
    @JvmStatic
    var state: BackendState = BackendState.seeded()
        private set

    /** Starts the server on a free port of 127.0.0.1 once, points "places.api.url" at it and returns its base URL. */
    @JvmStatic
    @Synchronized
    fun start(): String {
        url?.let { System.setProperty("places.api.url", it); return it }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { exchange -> handle(exchange) }
        http.executor = java.util.concurrent.Executors.newCachedThreadPool { r -> Thread(r, "backend").apply { isDaemon = true } }
        http.start()
        server = http
        val base = "http://127.0.0.1:${http.address.port}/"
        url = base
        System.setProperty("places.api.url", base)
        return base
    }

    /** Seeds the state again and forgets the recorded requests. */
    @JvmStatic
    @Synchronized
    fun reset() {
        state = BackendState.seeded()
        requests.clear()
    }

    /** The requests whose path (without the leading slash) equals [path]. */
    @JvmStatic
    fun requestsTo(path: String): List<RecordedRequest> = requests.filter { it.path == path }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val uri = exchange.requestURI
            val path = uri.rawPath.trim('/').split('/').joinToString("/") { URLDecoder.decode(it, "UTF-8") }
            val query = (uri.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
                val (k, v) = (it.split('=', limit = 2) + "").take(2)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(",") }
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val request = RecordedRequest(exchange.requestMethod, path, query, headers, body)
            requests += request
            state.answer(request)
        } catch (t: Throwable) {
            BackendState.Reply(500, BackendState.error(500, t.toString(), "Internal Server Error"))
        }
        val bytes = reply.body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
