// Stand-in for the identity server (https://identity.example/, the app's AUTH_URL and the endpoints
// its auth_config.json names) as AppAuth uses it: discovery, the authorize redirect with a code, the
// token endpoint (authorization_code with PKCE, refresh_token), userinfo and end-session. Tokens are
// unsigned JWTs (alg "none") with the claims the app decodes; the users are the "users" records of
// the store (id, email, firstName, lastName, optional "claims" object).
package stubs.server

import com.google.gson.JsonObject
import java.net.URLEncoder
import java.nio.charset.StandardCharsets.UTF_8
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap

/**
 * Stands in for an OpenID Connect server and keeps authorization codes, refresh tokens and issued
 * access tokens in memory for the life of the object. Unlike a real provider, it signs nothing:
 * jwt emits tokens with alg "none" and an empty signature, and the jwks route offers an empty key
 * set.
 */
class Identity(private val servers: StubServers) {
    private val store get() = servers.store

    /** The "iss" of the tokens; AppAuth wants an https issuer, so the app's identity host by default. */
    var issuer: String = "https://identity.example"
    var accessTokenSeconds: Long = 3600

    private class Grant(val userId: String, val clientId: String, val scope: String?, val nonce: String?,
                        val redirectUri: String?, val challenge: String?, val challengeMethod: String?, val expires: Long)

    private val codes = ConcurrentHashMap<String, Grant>()
    private val refreshTokens = ConcurrentHashMap<String, Grant>()
    private val accessTokens = ConcurrentHashMap<String, String>() // token -> user id

    val routes: List<Route> = listOf(
        Route("GET", "/.well-known/openid-configuration", ::discovery),
        Route("GET", "/.well-known/openid-configuration/jwks", { Reply.json(mapOf("keys" to emptyList<Any>())) }),
        Route("GET", "/connect/authorize", ::authorize),
        Route("POST", "/connect/token", ::token),
        Route("GET", "/connect/userinfo", ::userInfo),
        Route("GET", "/connect/endsession", ::endSession),
    )

    private fun discovery(call: Call): Reply {
        val base = call.baseUrl
        return Reply.json(mapOf(
            "issuer" to issuer,
            "authorization_endpoint" to "$base/connect/authorize",
            "token_endpoint" to "$base/connect/token",
            "userinfo_endpoint" to "$base/connect/userinfo",
            "end_session_endpoint" to "$base/connect/endsession",
            "jwks_uri" to "$base/.well-known/openid-configuration/jwks",
            "response_types_supported" to listOf("code"),
            "grant_types_supported" to listOf("authorization_code", "refresh_token"),
            "subject_types_supported" to listOf("public"),
            "id_token_signing_alg_values_supported" to listOf("none"),
            "code_challenge_methods_supported" to listOf("plain", "S256"),
            "scopes_supported" to listOf("openid", "profile", "email", "offline_access"),
        ))
    }

    private fun findUser(hint: String?): JsonObject? = hint?.takeIf { it.isNotBlank() }?.let { h ->
        store.get("users", h) ?: store.list("users").firstOrNull { it.get("email")?.takeIf { e -> e.isJsonPrimitive }?.asString.equals(h, ignoreCase = true) }
    }

    /**
     * The user is the one named by login_hint (id or email); with no hint and one known user, that
     * user. Otherwise a page lists the users as links, for whoever plays the browser's part.
     */
    private fun authorize(call: Call): Reply {
        val clientId = call.q("client_id") ?: return Reply.error(400, "client_id missing")
        val redirect = call.q("redirect_uri") ?: return Reply.error(400, "redirect_uri missing")
        if (call.q("response_type") != "code") return redirectTo(redirect, mapOf("error" to "unsupported_response_type", "state" to call.q("state")))
        val users = store.list("users")
        // There is no password or consent step. A login_hint or "user" parameter naming an id or
        // email signs that user in at once, and so does a store that holds exactly one user. A
        // real server would authenticate the person first.
        val user = findUser(call.q("login_hint") ?: call.q("user")) ?: users.singleOrNull()
        if (user == null) {
            val links = users.joinToString("") { u ->
                val id = u["id"].asString
                "<li><a href=\"/connect/authorize?${call.exchange.requestURI.rawQuery}&login_hint=${enc(id)}\">${u.get("email")?.takeIf { it.isJsonPrimitive }?.asString ?: id}</a></li>"
            }
            return Reply(200, "<html><body><h1>Sign in</h1><ul>$links</ul></body></html>".toByteArray(UTF_8), "text/html; charset=utf-8")
        }
        val code = JsonStore.newId()
        codes[code] = Grant(user["id"].asString, clientId, call.q("scope"), call.q("nonce"), redirect,
            call.q("code_challenge"), call.q("code_challenge_method"), System.currentTimeMillis() + 300_000)
        return redirectTo(redirect, mapOf("code" to code, "state" to call.q("state"), "scope" to call.q("scope")))
    }

    private fun token(call: Call): Reply {
        val form = call.form()
        val grant = when (form["grant_type"]) {
            "authorization_code" -> {
                val g = codes.remove(form["code"] ?: "") ?: return oauthError("invalid_grant", "Unknown or used code")
                if (g.expires < System.currentTimeMillis()) return oauthError("invalid_grant", "Code expired")
                if (g.redirectUri != null && form["redirect_uri"] != g.redirectUri) return oauthError("invalid_grant", "redirect_uri differs")
                if (form["client_id"] != null && form["client_id"] != g.clientId) return oauthError("invalid_client", "client_id differs")
                if (g.challenge != null) {
                    val verifier = form["code_verifier"] ?: return oauthError("invalid_grant", "code_verifier missing")
                    val computed = if (g.challengeMethod == "S256")
                        Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(UTF_8)))
                    else verifier
                    if (computed != g.challenge) return oauthError("invalid_grant", "PKCE check failed")
                }
                g
            }
            "refresh_token" -> refreshTokens.remove(form["refresh_token"] ?: "") ?: return oauthError("invalid_grant", "Unknown refresh token")
            else -> return oauthError("unsupported_grant_type", "Grant ${form["grant_type"]} not supported")
        }
        if (store.get("users", grant.userId) == null) return oauthError("invalid_grant", "User no longer exists")
        return Reply.json(issueTokens(grant.userId, grant.clientId, grant.scope, if (form["grant_type"] == "authorization_code") grant.nonce else null))
    }

    /** Issues access, id and refresh tokens for a user of the store (also for tests that skip the browser). */
    fun issueTokens(userId: String, clientId: String = "hospice-app", scope: String? = "openid profile email offline_access", nonce: String? = null): Map<String, Any?> {
        val user = store.get("users", userId) ?: throw IllegalArgumentException("No user $userId")
        val now = System.currentTimeMillis() / 1000
        fun claims(aud: String) = JsonObject().apply {
            addProperty("iss", issuer); addProperty("sub", userId); addProperty("aud", aud)
            addProperty("iat", now); addProperty("nbf", now); addProperty("auth_time", now); addProperty("exp", now + accessTokenSeconds)
            addProperty("jti", JsonStore.newId())
            val first = user.get("firstName")?.takeIf { it.isJsonPrimitive }?.asString
            val last = user.get("lastName")?.takeIf { it.isJsonPrimitive }?.asString
            user.get("email")?.let { add("email", it) }
            first?.let { addProperty("given_name", it) }
            last?.let { addProperty("family_name", it) }
            addProperty("name", listOfNotNull(first, last).joinToString(" ").ifEmpty { userId })
            addProperty("preferred_username", user.get("email")?.takeIf { it.isJsonPrimitive }?.asString ?: userId)
            user.getAsJsonObject("claims")?.entrySet()?.forEach { (k, v) -> add(k, v) }
        }
        val access = jwt(claims("hospice-api").apply { addProperty("client_id", clientId); scope?.let { addProperty("scope", it) } })
        val id = jwt(claims(clientId).apply { nonce?.let { addProperty("nonce", it) } })
        val refresh = JsonStore.newId()
        accessTokens[access] = userId
        // A refresh token gets an expiry of Long.MAX_VALUE, so it lasts until it is used once, an
        // end-session for its user, or the end of the object. The refresh_token branch of token
        // also does not compare the sent client_id with the grant's, a check RFC 6749 requires of
        // a real server.
        refreshTokens[refresh] = Grant(userId, clientId, scope, null, null, null, null, Long.MAX_VALUE)
        return mapOf("access_token" to access, "id_token" to id, "refresh_token" to refresh, "token_type" to "Bearer",
            "expires_in" to accessTokenSeconds, "scope" to scope)
    }

    /** Claims of a bearer token this stand-in issued and has not revoked, while it has not expired. */
    fun validClaims(authorization: String?): JsonObject? {
        val token = authorization?.removePrefix("Bearer ")?.trim() ?: return null
        if (!accessTokens.containsKey(token)) return null
        val claims = decode(token) ?: return null
        return if (claims.get("exp").asLong > System.currentTimeMillis() / 1000) claims else null
    }

    private fun userInfo(call: Call): Reply {
        val claims = call.claims ?: return Reply.error(401, "invalid_token")
        return Reply.json(JsonObject().apply {
            listOf("sub", "email", "name", "given_name", "family_name", "preferred_username").forEach { k -> claims.get(k)?.let { add(k, it) } }
        })
    }

    /** Ends the session of the id_token_hint's user (its tokens stop working), then goes back to the app. */
    private fun endSession(call: Call): Reply {
        val userId = call.q("id_token_hint")?.let { decode(it) }?.get("sub")?.asString
        if (userId != null) {
            accessTokens.entries.removeIf { it.value == userId }
            refreshTokens.entries.removeIf { it.value.userId == userId }
        }
        val redirect = call.q("post_logout_redirect_uri")
        return when {
            redirect == null -> Reply.json("Signed out")
            // A browser follows the redirect; an API client (Retrofit) gets the address as a JSON string.
            call.header("Accept")?.contains("text/html") == true -> redirectTo(redirect, mapOf("state" to call.q("state")))
            else -> Reply.json(withParams(redirect, mapOf("state" to call.q("state"))))
        }
    }

    private fun oauthError(error: String, description: String) = Reply.json(mapOf("error" to error, "error_description" to description), 400)

    private fun redirectTo(uri: String, params: Map<String, String?>) = Reply.redirect(withParams(uri, params))

    companion object {
        private fun enc(s: String) = URLEncoder.encode(s, UTF_8)

        fun withParams(uri: String, params: Map<String, String?>): String {
            val q = params.filterValues { it != null }.entries.joinToString("&") { "${enc(it.key)}=${enc(it.value!!)}" }
            return if (q.isEmpty()) uri else uri + (if ('?' in uri) "&" else "?") + q
        }

        private fun b64(s: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(s.toByteArray(UTF_8))

        /** An unsigned JWT: header.payload. with an empty signature. */
        fun jwt(claims: JsonObject): String = b64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + b64(claims.toString()) + "."

        fun decode(token: String): JsonObject? = try {
            com.google.gson.JsonParser.parseString(String(Base64.getUrlDecoder().decode(token.split('.')[1]), UTF_8)).asJsonObject
        } catch (e: Exception) { null }
    }
}
