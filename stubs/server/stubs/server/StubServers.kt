// Starts the stand-ins for the servers the app talks to, all on one loopback port: the hospice
// backend (https://hospice.example), its asset storage (https://temp-hospice-asset-storage-api.example),
// the identity server (https://identity.example/) and the SignalR hub (https://hospice.example/signalr).
// A front door on the port takes each connection (over TLS when given an SSLContext), hands WebSocket
// upgrades to the hub and pipes everything else to a JDK HttpServer on a private loopback port, which
// routes by Host header and path.
package stubs.server

import com.google.gson.JsonArray
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.nio.charset.StandardCharsets.ISO_8859_1
import java.security.KeyStore
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

class StubServers private constructor(private val sslContext: SSLContext?) {
    val store = JsonStore()
    val identity = Identity(this)
    val assets = AssetStorage(this)
    val hub = SignalRHub(this)
    val backend = Backend(this)

    private val loopback: InetAddress = System.getProperty("stub.address")?.let { InetAddress.getByName(it) } ?: InetAddress.getLoopbackAddress()
    private val pool: ExecutorService = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
    private lateinit var http: HttpServer
    private lateinit var door: ServerSocket

    val scheme: String get() = if (sslContext != null) "https" else "http"
    val port: Int get() = door.localPort
    /** e.g. http://127.0.0.1:43210 */
    val baseUrl: String get() = "$scheme://127.0.0.1:$port"

    private fun open(port: Int): StubServers {
        http = HttpServer.create(InetSocketAddress(loopback, 0), 50)
        http.executor = pool
        http.createContext("/") { ex -> handle(ex) }
        http.start()
        door = sslContext?.serverSocketFactory?.createServerSocket(port, 50, loopback) ?: ServerSocket(port, 50, loopback)
        pool.execute {
            while (!door.isClosed) {
                val socket = try { door.accept() } catch (e: IOException) { break }
                pool.execute { serveConnection(socket) }
            }
        }
        return this
    }

    fun stop() {
        try { door.close() } catch (e: IOException) { }
        hub.connections.forEach { it.close() }
        http.stop(0)
        pool.shutdownNow()
    }

    // ---- front door ----

    private fun serveConnection(socket: Socket) {
        try {
            val input = socket.getInputStream()
            val head = readHead(input) ?: return socket.close()
            if (SignalRHub.isUpgrade(head)) { hub.accept(socket, input, head); return }
            val inner = Socket(loopback, http.address.port)
            // HttpServer answers 400 to a raw '|' in the request target (the Directions waypoints).
            val requestLine = head.substringBefore("\r\n")
            inner.getOutputStream().write((requestLine.replace("|", "%7C") + head.substring(requestLine.length)).toByteArray(ISO_8859_1))
            pool.execute { pipe(input, inner.getOutputStream(), socket, inner) }
            pipe(inner.getInputStream(), socket.getOutputStream(), socket, inner)
        } catch (e: IOException) {
            try { socket.close() } catch (x: IOException) { }
        }
    }

    private fun readHead(input: InputStream): String? {
        val buf = ByteArrayOutputStream()
        var last4 = 0
        while (true) {
            val b = input.read()
            if (b < 0) return null
            buf.write(b)
            last4 = (last4 shl 8) or b
            if (last4 == 0x0d0a0d0a) return buf.toString(ISO_8859_1)
            if (buf.size() > 65536) return null
        }
    }

    private fun pipe(from: InputStream, to: OutputStream, vararg sockets: Socket) {
        val buf = ByteArray(16384)
        try {
            while (true) {
                val n = from.read(buf)
                if (n < 0) break
                to.write(buf, 0, n); to.flush()
            }
        } catch (e: IOException) {
        } finally {
            sockets.forEach { try { it.close() } catch (e: IOException) { } }
        }
    }

    // ---- routing ----

    private fun handle(ex: HttpExchange) {
        val reply = try {
            val host = ex.requestHeaders.getFirst("Host") ?: "127.0.0.1:$port"
            var path = ex.requestURI.path
            val contentType = ex.requestHeaders.getFirst("Content-Type") ?: ""
            val toStorage = host.startsWith(AssetStorage.ASSET_HOST) || path.startsWith(AssetStorage.PREFIX + "/") ||
                (path.trimEnd('/') == "/api/v1/assets" && contentType.startsWith("multipart/", true))
            path = path.removePrefix(AssetStorage.PREFIX)
            val call = Call(ex, ex.requestMethod.uppercase(), path, parseQuery(ex.requestURI.rawQuery), ex.requestBody.readBytes(), "$scheme://$host", this)
            when {
                toStorage -> assets.routes.dispatch(call)
                path.startsWith("/_") -> admin(call)
                else -> identity.routes.dispatch(call) ?: hub.routes.dispatch(call)
                    ?: if (call.tokenSent && call.claims == null && backend.routes.any { it.match(call.method, path) != null }) Reply.error(401, "Token invalid or expired")
                    else backend.routes.dispatch(call)
            } ?: Reply.notFound("No route for ${call.method} $path")
        } catch (e: Exception) {
            e.printStackTrace()
            Reply.error(500, e.toString())
        }
        reply.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        if (reply.body.isNotEmpty() || reply.status == 200) ex.responseHeaders.add("Content-Type", reply.contentType)
        val noBody = reply.body.isEmpty() || ex.requestMethod == "HEAD"
        ex.sendResponseHeaders(reply.status, if (noBody) -1 else reply.body.size.toLong())
        if (!noBody) ex.responseBody.use { it.write(reply.body) }
        ex.close()
    }

    /**
     * Test and curl access to the store: POST /_store/{collection} puts a record (answers it with its id),
     * GET /_store/{collection} lists, PUT /_docs/{collection}/{key...} puts a document, PUT /_files/{key...}
     * puts a file, POST /_tokens/{userId} issues tokens for a user as the identity stand-in would.
     */
    private fun admin(call: Call): Reply {
        val parts = call.path.trim('/').split('/')
        return when {
            parts[0] == "_store" && parts.size == 2 && call.method == "POST" -> Reply.json(store.put(parts[1], call.jsonObject))
            parts[0] == "_store" && parts.size == 2 && call.method == "GET" -> Reply.json(JsonArray().apply { store.list(parts[1]).forEach { add(it) } })
            parts[0] == "_docs" && parts.size >= 2 && call.method == "PUT" -> { store.putDoc(parts[1], parts.drop(2).joinToString("/"), call.json); Reply.empty(204) }
            parts[0] == "_files" && parts.size >= 2 && call.method == "PUT" -> {
                store.putBlob(parts.drop(1).joinToString("/"), Blob(call.body, call.header("Content-Type") ?: "application/octet-stream", parts.last())); Reply.empty(204)
            }
            parts[0] == "_tokens" && parts.size == 2 && call.method == "POST" -> Reply.json(identity.issueTokens(parts[1], call.q("client_id") ?: "hospice-app"))
            else -> Reply.notFound("No route for ${call.method} ${call.path}")
        }
    }

    companion object {
        /** Starts all stand-ins on 127.0.0.1:[port] (0 = any free port), over TLS when [sslContext] is given. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, sslContext: SSLContext? = null): StubServers = StubServers(sslContext).open(port)

        /** An SSLContext serving the key of a PKCS12 or JKS key store (e.g. made with keytool for the app's host names). */
        @JvmStatic
        fun sslContext(keyStorePath: String, password: String): SSLContext {
            val ks = KeyStore.getInstance(KeyStore.getDefaultType())
            FileInputStream(keyStorePath).use { ks.load(it, password.toCharArray()) }
            val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(ks, password.toCharArray()) }
            return SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
        }

        /** Usage: StubServersKt [port] [--keystore FILE --storepass PASSWORD] */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull { it.all(Char::isDigit) }?.toInt() ?: 0
            val keystore = args.indexOf("--keystore").takeIf { it >= 0 }?.let { args[it + 1] }
            val password = args.indexOf("--storepass").takeIf { it >= 0 }?.let { args[it + 1] } ?: "changeit"
            val servers = start(port, keystore?.let { sslContext(it, password) })
            println(servers.baseUrl)
            System.out.flush()
            Thread.currentThread().join()
        }
    }
}
