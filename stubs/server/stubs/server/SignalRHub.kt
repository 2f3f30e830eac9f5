// Stand-in for the SignalR hub of the backend (https://hospice.example/signalr, hub "notificationhub"),
// speaking the classic ASP.NET SignalR 1.5 protocol the app's util/signalr client uses: negotiate over
// HTTP, then a WebSocket on /signalr/connect carrying {"C":..,"M":[{"H":hub,"M":method,"A":[args]}]}
// frames. The backend pushes Notify(conversationId) when a message is posted to a conversation.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.net.URLDecoder
import java.nio.charset.StandardCharsets.UTF_8
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

/**
 * Stands in for an ASP.NET SignalR 1.x hub, over WebSocket only. negotiate hands out a connection
 * token that works once, accept upgrades the socket and registers a Connection, and readFrames
 * then loops on it. broadcast and notify push invocation frames to registered connections. Unlike
 * the real server, it offers no server-sent events or long-polling transport.
 */
class SignalRHub(private val servers: StubServers) {

    private class Pending(val connectionId: String, val userId: String?, val accountId: String?)

    /** One open WebSocket connection of a client. */
    inner class Connection(val id: String, val userId: String?, val hub: String, private val socket: Socket, private val out: OutputStream) {
        @Synchronized
        fun send(text: String) {
            val payload = text.toByteArray(UTF_8)
            writeFrame(out, 0x1, payload)
        }
        @Synchronized
        fun sendControl(opcode: Int, payload: ByteArray) = writeFrame(out, opcode, payload)
        fun close() = try { socket.close() } catch (e: IOException) { }
    }

    private val pending = ConcurrentHashMap<String, Pending>() // connection token -> negotiated connection
    val connections = CopyOnWriteArrayList<Connection>()
    private val messageId = AtomicLong()

    val routes: List<Route> = listOf(
        Route("GET", "/signalr/negotiate", ::negotiate),
        Route("GET", "/signalr/start", { Reply.json(mapOf("Response" to "started")) }),
        Route("GET", "/signalr/ping", { Reply.json(mapOf("Response" to "pong")) }),
        Route("POST", "/signalr/abort", { c -> connections.filter { it.id == pending[c.q("connectionToken")]?.connectionId }.forEach { it.close() }; Reply.empty() }),
    )

    private fun negotiate(call: Call): Reply {
        if (call.tokenSent && call.claims == null) return Reply.error(403, "Unauthorized")
        val token = JsonStore.newId()
        val id = JsonStore.newId()
        pending[token] = Pending(id, call.userId, call.q("AccountId"))
        return Reply.json(mapOf("Url" to "/signalr", "ConnectionToken" to token, "ConnectionId" to id,
            "KeepAliveTimeout" to 20.0, "DisconnectTimeout" to 30.0, "ConnectionTimeout" to 110.0, "TryWebSockets" to true,
            "ProtocolVersion" to "1.5", "TransportConnectTimeout" to 5.0, "LongPollDelay" to 0.0))
    }

    /** Pushes Notify(conversationId) to every connected client but those of [except] (the message's author). */
    fun notify(conversationId: String, except: String? = null) = broadcast("Notify", listOf(conversationId)) { it.userId == null || it.userId != except }

    fun broadcast(method: String, args: List<String>, to: (Connection) -> Boolean = { true }) {
        for (c in connections.filter(to)) {
            val frame = JsonObject().apply {
                addProperty("C", "d-${messageId.incrementAndGet()}")
                add("M", JsonArray().apply { add(JsonObject().apply {
                    addProperty("H", c.hub); addProperty("M", method)
                    add("A", JsonArray().apply { args.forEach { add(it) } })
                }) })
            }
            try { c.send(frame.toString()) } catch (e: IOException) { connections.remove(c); c.close() }
        }
    }

    /** Takes over a socket whose request head asks for a WebSocket on /signalr/connect. */
    fun accept(socket: Socket, input: InputStream, head: String) {
        val out = socket.getOutputStream()
        val target = head.substringBefore("\r\n").split(' ').getOrElse(1) { "/" }
        val query = parseQuery(target.substringAfter('?', ""))
        val key = head.lines().firstOrNull { it.startsWith("Sec-WebSocket-Key:", true) }?.substringAfter(':')?.trim()
        val negotiated = query["connectionToken"]?.firstOrNull()?.let { pending.remove(it) }
        if (key == null || negotiated == null || !target.substringBefore('?').trimEnd('/').endsWith("/signalr/connect")) {
            out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray(UTF_8)); out.flush()
            socket.close(); return
        }
        val accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest((key + WS_GUID).toByteArray(UTF_8)))
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
            "Sec-WebSocket-Accept: $accept\r\n\r\n").toByteArray(UTF_8)); out.flush()
        val hub = query["connectionData"]?.firstOrNull()?.let {
            try { JsonParser.parseString(it).asJsonArray[0].asJsonObject["Name"].asString } catch (e: Exception) { null }
        } ?: "notificationhub"
        val connection = Connection(negotiated.connectionId, negotiated.userId, hub, socket, out)
        connections.add(connection)
        try {
            // The init message tells the client the transport is up.
            connection.send("{\"C\":\"d-${messageId.incrementAndGet()}\",\"S\":1,\"M\":[]}")
            readFrames(input, connection)
        } catch (e: IOException) {
        } finally {
            connections.remove(connection)
            connection.close()
        }
    }

    /** Reads the client's (masked) frames: text is an invocation, ping gets a pong, close ends the connection. */
    private fun readFrames(input: InputStream, connection: Connection) {
        val message = ByteArrayOutputStream()
        while (true) {
            val head = readN(input, 2)
            val fin = head[0].toInt() and 0x80 != 0
            val opcode = head[0].toInt() and 0x0f
            val masked = head[1].toInt() and 0x80 != 0
            var length = (head[1].toInt() and 0x7f).toLong()
            if (length == 126L) length = readN(input, 2).fold(0L) { acc, b -> (acc shl 8) or (b.toLong() and 0xff) }
            else if (length == 127L) length = readN(input, 8).fold(0L) { acc, b -> (acc shl 8) or (b.toLong() and 0xff) }
            val mask = if (masked) readN(input, 4) else null
            val payload = readN(input, length.toInt())
            // RFC 6455 requires a server to close the connection when a client frame is unmasked;
            // this loop takes unmasked frames as they are.
            if (mask != null) for (i in payload.indices) payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte()
            when (opcode) {
                0x0, 0x1 -> {
                    message.write(payload)
                    if (fin) { invoke(connection, String(message.toByteArray(), UTF_8)); message.reset() }
                }
                0x8 -> { connection.sendControl(0x8, payload.take(2).toByteArray()); return }
                0x9 -> connection.sendControl(0xA, payload)
            }
        }
    }

    /** A client invocation {"H":hub,"M":method,"A":[..],"I":n}: Notify is passed on to all clients, then the call is answered. */
    private fun invoke(connection: Connection, text: String) {
        val call = try { JsonParser.parseString(text).asJsonObject } catch (e: Exception) { return }
        val method = call.get("M")?.asString ?: return
        if (method.equals("Notify", ignoreCase = true)) broadcast("Notify", call.getAsJsonArray("A")?.map { if (it.isJsonPrimitive) it.asString else it.toString() } ?: emptyList())
        // Any method name gets a success answer with no result. The real hub answers a method it
        // cannot resolve with an error ("E") instead.
        call.get("I")?.let { connection.send("{\"I\":\"${it.asString}\"}") }
    }

    companion object {
        private const val WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"

        fun isUpgrade(head: String) = head.lines().any { it.startsWith("Upgrade:", true) && it.contains("websocket", true) }

        private fun readN(input: InputStream, n: Int): ByteArray {
            val buf = ByteArray(n)
            var got = 0
            while (got < n) { val r = input.read(buf, got, n - got); if (r < 0) throw IOException("closed"); got += r }
            return buf
        }

        fun writeFrame(out: OutputStream, opcode: Int, payload: ByteArray) {
            val head = ByteArrayOutputStream()
            head.write(0x80 or opcode)
            when {
                payload.size < 126 -> head.write(payload.size)
                payload.size < 65536 -> { head.write(126); head.write(payload.size shr 8); head.write(payload.size and 0xff) }
                else -> { head.write(127); for (i in 7 downTo 0) head.write(((payload.size.toLong() shr (8 * i)) and 0xff).toInt()) }
            }
            out.write(head.toByteArray()); out.write(payload); out.flush()
        }
    }
}
