// Plumbing shared by the stand-ins for the hospice backend, asset storage, identity server and
// SignalR hub: a request (Call), an answer (Reply) and one route table matched by method and path.
package stubs.server

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.nio.charset.StandardCharsets.UTF_8

class Call(
    val exchange: HttpExchange,
    val method: String,
    val path: String,
    val query: Map<String, List<String>>,
    val body: ByteArray,
    /** Base URL the client used, e.g. https://hospice.example or http://127.0.0.1:4321 */
    val baseUrl: String,
    val servers: StubServers,
) {
    var params: Map<String, String> = emptyMap()
    val store get() = servers.store

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
    fun q(name: String): String? = query[name]?.firstOrNull()
    fun param(name: String): String = params[name] ?: q(name) ?: ""
    val text: String get() = String(body, UTF_8)
    val json: JsonElement by lazy {
        if (body.isEmpty()) JsonNull.INSTANCE else try { JsonParser.parseString(text) } catch (e: Exception) { JsonNull.INSTANCE }
    }
    val jsonObject: JsonObject get() = json.takeIf { it.isJsonObject }?.asJsonObject?.deepCopy() ?: JsonObject()

    /** Claims of the bearer token sent, when it is one this identity stand-in issued and still valid. */
    val claims: JsonObject? by lazy { servers.identity.validClaims(header("Authorization") ?: q("Authorization")) }
    val userId: String? get() = claims?.get("sub")?.asString
    val tokenSent: Boolean get() = !(header("Authorization") ?: q("Authorization")).isNullOrBlank()

    fun form(): Map<String, String> = parseQuery(text).mapValues { it.value.first() }
}

class Reply(val status: Int, val body: ByteArray = ByteArray(0), val contentType: String = "application/json",
            val headers: Map<String, String> = emptyMap()) {
    companion object {
        fun json(value: Any?, status: Int = 200): Reply {
            val tree = if (value is JsonElement) value else JsonStore.gson.toJsonTree(value)
            return Reply(status, JsonStore.gson.toJson(tree).toByteArray(UTF_8), "application/json; charset=utf-8")
        }
        fun empty(status: Int = 200) = Reply(status)
        fun notFound(what: String = "Not found") = json(mapOf("message" to what), 404)
        fun error(status: Int, message: String) = json(mapOf("message" to message), status)
        fun redirect(location: String) = Reply(302, headers = mapOf("Location" to location))
    }
}

/** One line of a route table: method, path pattern with {params}, and the operation answering it. */
class Route(val method: String, pattern: String, val op: (Call) -> Reply) {
    private val parts = pattern.trim('/').split('/')
    val pattern = "/" + parts.joinToString("/")

    fun match(method: String, path: String): Map<String, String>? {
        if (method != this.method) return null
        val segs = path.trim('/').split('/')
        if (segs.size != parts.size) return null
        val params = HashMap<String, String>()
        for (i in parts.indices) {
            val p = parts[i]
            if (p.startsWith("{") && p.endsWith("}")) params[p.substring(1, p.length - 1)] = segs[i]
            else if (!p.equals(segs[i], ignoreCase = true)) return null
        }
        return params
    }
}

/** Literal segments win over {params}, so /patients/slim is not taken for /patients/{id}. */
fun List<Route>.dispatch(call: Call): Reply? {
    val hits = mapNotNull { r -> r.match(call.method, call.path)?.let { r to it } }
    val (route, params) = hits.maxByOrNull { (r, _) -> r.pattern.split('/').count { !it.startsWith("{") } } ?: return null
    call.params = params
    return route.op(call)
}

fun parseQuery(raw: String?): Map<String, List<String>> {
    if (raw.isNullOrEmpty()) return emptyMap()
    val out = LinkedHashMap<String, MutableList<String>>()
    for (pair in raw.split('&')) {
        if (pair.isEmpty()) continue
        val i = pair.indexOf('=')
        // A bare name (Retrofit @QueryName) is kept under the empty key.
        val (k, v) = if (i < 0) "" to pair else pair.substring(0, i) to pair.substring(i + 1)
        out.getOrPut(URLDecoder.decode(k, UTF_8)) { ArrayList() }.add(URLDecoder.decode(v, UTF_8))
    }
    return out
}
