// Stand-in for the asset storage service (https://temp-hospice-asset-storage-api.example, the app's
// ASSET_URL) and for the backend's asset calls: the backend creates an asset and hands out an upload
// token, the storage takes the multipart upload carrying that token, and serves the file back at the
// URL the backend gives the app.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.net.URI
import java.nio.charset.StandardCharsets.ISO_8859_1

class AssetStorage(private val servers: StubServers) {
    private val store get() = servers.store

    /** POST /api/v1/assets on the backend, body AssetFileRaw: answers AssetTokenRaw. */
    fun createAsset(call: Call): Reply {
        val asset = newAsset(call, call.jsonObject)
        return Reply.json(mapOf("assetId" to asset["id"].asString, "token" to asset["token"].asString))
    }

    /** POST /api/v2/assets on the backend, body MessageAssetRequest: answers MessageAssetResponse. */
    fun createMessageAssets(call: Call): Reply {
        val details = JsonArray()
        call.jsonObject.getAsJsonArray("assets")?.forEach { a ->
            val request = a.asJsonObject
            val asset = newAsset(call, request)
            details.add(JsonObject().apply {
                add("token", asset["token"]); add("assetId", asset["id"]); addProperty("isSuccessful", true)
                add("attachmentNumber", request["attachmentNumber"]); addProperty("isUploaded", false); add("filePath", request["filePath"])
            })
        }
        return Reply.json(JsonObject().apply { add("assetDetails", details) })
    }

    private fun newAsset(call: Call, request: JsonObject): JsonObject = store.put("assets", JsonObject().apply {
        add("fileName", request["fileName"]); add("fileSize", request["fileSize"])
        addProperty("token", JsonStore.newId()); addProperty("isUploaded", false)
        call.userId?.let { addProperty("uploaderId", it) }
        addProperty("createdOn", java.time.Instant.now().toString())
    })

    /** GET /api/v1/assets/{id}/url on the backend: answers AssetUrlRaw pointing at this storage. */
    fun assetUrl(call: Call): Reply {
        val id = call.param("id").ifEmpty { call.param("consentId") }
        return if (store.get("assets", id) == null) Reply.notFound("Asset $id not found") else Reply.json(mapOf("url" to urlOf(call, id)))
    }

    /** The storage URL of an asset, on the host the app uses for storage when it came by name. */
    fun urlOf(call: Call, assetId: String): String {
        val name = store.get("assets", assetId)?.get("fileName")?.takeIf { it.isJsonPrimitive }?.asString ?: "file"
        val base = URI(call.baseUrl)
        val root = if (base.host == "127.0.0.1" || base.host == "localhost") "${call.baseUrl}$PREFIX"
            else URI(base.scheme, null, ASSET_HOST, base.port, null, null, null).toString()
        return "$root/files/$assetId/${java.net.URLEncoder.encode(name, "UTF-8").replace("+", "%20")}"
    }

    val routes: List<Route> = listOf(
        Route("POST", "/api/v1/assets", ::upload),
        Route("GET", "/files/{id}", ::serve),
        Route("GET", "/files/{id}/{name}", ::serve),
    )

    /** Multipart upload (part "File") authorised by the asset's upload token. */
    private fun upload(call: Call): Reply {
        val token = (call.header("Authorization") ?: "").removePrefix("Bearer ").trim()
        val asset = store.list("assets").firstOrNull { it.get("token")?.asString == token } ?: return Reply.error(401, "Unknown upload token")
        val type = call.header("Content-Type") ?: ""
        val part = multipart(call.body, type).let { parts -> parts.firstOrNull { it.name.equals("File", true) } ?: parts.firstOrNull() }
            ?: return Reply.error(400, "No file part")
        val id = asset["id"].asString
        store.putBlob(blobKey(id), Blob(part.bytes, part.contentType, part.fileName ?: asset.get("fileName")?.asString ?: "file"))
        store.update("assets", id, JsonObject().apply {
            addProperty("isUploaded", true); addProperty("contentType", part.contentType); addProperty("mimeType", part.contentType)
            addProperty("fileSize", part.bytes.size); if (!asset.has("fileName") || asset["fileName"].isJsonNull) addProperty("fileName", part.fileName)
        })
        return Reply.json(mapOf("id" to id, "assetId" to id, "isSuccessful" to true))
    }

    private fun serve(call: Call): Reply {
        val blob = store.blob(blobKey(call.param("id"))) ?: return Reply.notFound("No file for asset ${call.param("id")}")
        return Reply(200, blob.bytes, blob.contentType, mapOf("Content-Disposition" to "inline; filename=\"${blob.fileName}\""))
    }

    class Part(val name: String?, val fileName: String?, val contentType: String, val bytes: ByteArray)

    companion object {
        const val ASSET_HOST = "temp-hospice-asset-storage-api.example"
        /** Path prefix for reaching the storage on a loopback address. */
        const val PREFIX = "/asset-storage"
        fun blobKey(assetId: String) = "assets/$assetId"

        fun multipart(body: ByteArray, contentType: String): List<Part> {
            val boundary = Regex("boundary=\"?([^\";]+)\"?").find(contentType)?.groupValues?.get(1) ?: return emptyList()
            // ISO-8859-1 maps bytes to chars one to one, so offsets found in the text hold for the bytes.
            val text = String(body, ISO_8859_1)
            val delimiter = "--$boundary"
            val parts = ArrayList<Part>()
            var at = text.indexOf(delimiter)
            while (at >= 0) {
                val start = at + delimiter.length
                if (text.startsWith("--", start)) break
                val next = text.indexOf("\r\n$delimiter", start)
                if (next < 0) break
                val headEnd = text.indexOf("\r\n\r\n", start)
                if (headEnd in 0 until next) {
                    val head = text.substring(start, headEnd)
                    val disposition = head.lines().firstOrNull { it.startsWith("Content-Disposition", true) } ?: ""
                    val ctype = head.lines().firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(':')?.trim() ?: "application/octet-stream"
                    parts.add(Part(Regex("\\bname=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1),
                        Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1), ctype,
                        body.copyOfRange(headEnd + 4, next)))
                }
                at = next + 2
            }
            return parts
        }
    }
}
