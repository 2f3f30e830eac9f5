/*
 * Opens a SignalR hub link in two steps: an HTTP GET to the negotiate path returns a connection id
 * and token, and then a WebSocket is opened on the connect path with that token and the client
 * parameters in its query. connect() picks the step according to whether a connection id is held,
 * and runs it on a new thread, so neither the HTTP request nor the socket setup runs on the
 * caller's thread. Socket events go to a single listener. Frames other than keep-alives are split
 * from their M array into HubMessage objects, a close clears the id so the next connect()
 * negotiates again, and failures go to onError.
 */
package com.dalmefen.hospice.util.signalr

import android.net.Uri
import android.util.Log
import com.dalmefen.hospice.util.extensions.Strings
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import javax.net.ssl.SSLSocketFactory
import org.java_websocket.client.WebSocketClient
import org.java_websocket.drafts.Draft_6455
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONException
import org.json.JSONObject

class SignalRHubConnection(hubUrl: String?, private val mConnectionParams: Map<String, String>) : HubConnection {

    /**
     * The base hub address; the negotiate and connect URIs are both built from it by appending a
     * path segment and query parameters.
     */
    private val mParsedUri: Uri = Uri.parse(hubUrl)
    private var mClient: WebSocketClient? = null

    /**
     * Null until negotiation succeeds, and reset by onClose; connect() uses it to decide whether
     * to negotiate first.
     */
    internal var mConnectionId: String? = null
    /**
     * Comes from the negotiate response and is sent as the connectionToken query parameter of the
     * socket URI; a close does not clear it.
     */
    private var mConnectionToken: String? = null

    /**
     * Only one listener is held: addListener replaces it, and removeListener clears it whatever
     * argument is passed.
     */
    internal var mListener: HubConnectionListener? = null

    companion object {

        private val TAG = "SignalRHub"
        private val HTTP = "http"
        private val HTTPS = "https"
        private val WS = "ws"
        private val WSS = "wss"

        private val ERROR_INVALID_URL = "Url must start with http or https"
        private val ERROR_UNAUTHORIZED_REQUEST = "Unauthorized Request"
        private val ERROR_SERVER_ERROR = "Server error"

        private val CLIENT_PARAM_AUTHORIZATION = "Authorization"
        private val CLIENT_PARAM_ACCOUNT_ID = "AccountId"
        private val CLIENT_PARAM_CONNECTION_DATA = "ConnectionData"
        private val TRANSPORT_METHOD = "webSockets"
        private val PROTOCOL_VERSION = "1.5"
        private val REQUEST_METHOD_GET = "GET"

        private val NEGOTIATE_PATH = "negotiate"
        private val CONNECTION_PATH = "connect"
        private val METHOD_ARRAY_KEY = "M"
        private val CONNECTION_ID = "ConnectionId"
        private val CONNECTION_TOKEN = "ConnectionToken"

        private val QUERY_PARAM_ACCOUNT_ID = "AccountId"
        private val QUERY_PARAM_AUTHORIZATION = "Authorization"
        private val QUERY_PARAM_CONNECTION_TOKEN = "connectionToken"
        private val QUERY_PARAM_TRANSPORT = "transport"
        private val QUERY_PARAM_CLIENT_PROTOCOL = "clientProtocol"
        private val QUERY_PARAM_CONNECTION_DATA = "connectionData"
        /**
         * In milliseconds. The negotiate request uses it for its connect timeout, and the
         * WebSocket client receives it as its connect timeout.
         */
        private val CONNECT_TIMEOUT = 15000
        private val READ_TIMEOUT = 15000


        internal val sGson = Gson()

    }

    override fun connect() {
        Log.i(TAG, "Attempting to connect to => $mParsedUri")
        // An open client leaves nothing to do. A client that exists but is closed falls through,
        // and connectClient replaces it with a new one.
        if (mClient != null) {
            if (mClient!!.isOpen) {
                Log.w(TAG, "Silently ignoring attempt to connect as we're already connected")
                return
            }
        }
        // Example: on the first call the id is null, so the thread negotiates and then connects;
        // after onClose clears the id, the next call negotiates again.
        var runnable = if (mConnectionId == null) Runnable { getConnectionId() } else Runnable { connectClient() }
        Thread(runnable).start()
    }

    private fun getClientParam(key: String): String? {
        return mConnectionParams[key]
    }

    private fun getConnectionId() {
        Log.i(TAG, "Requesting connection id...")
        val uriScheme = mParsedUri.scheme
        // Only http and https pass; convertUriSchemeToWebSocket later maps them to ws and wss.
        if (HTTP != uriScheme && HTTPS != uriScheme) {
            throw RuntimeException(ERROR_INVALID_URL)
        }
        var inputStream: InputStream? = null
        var result: String

        val url = negotiateUri.toString()
        try {
            val urlConnection = URL(url).openConnection() as HttpURLConnection

            // The authorization value goes in a header only when it is non-empty, but the
            // negotiate query string always carries it.
            val authorizationParam = getClientParam(CLIENT_PARAM_AUTHORIZATION)
            if (!Strings.isNullOrEmpty(authorizationParam)) {
                urlConnection.addRequestProperty(CLIENT_PARAM_AUTHORIZATION, authorizationParam)
            }

            urlConnection.connectTimeout = CONNECT_TIMEOUT
            urlConnection.readTimeout = READ_TIMEOUT
            urlConnection.requestMethod = REQUEST_METHOD_GET

            val http_code = urlConnection.responseCode

            // On a 200 response the body is parsed as JSON, and getString throws JSONException if
            // ConnectionId or ConnectionToken is absent, which the catch sends to onError. On
            // success this same worker thread goes straight on to connectClient.
            if (http_code == HttpURLConnection.HTTP_OK) {
                inputStream = urlConnection.inputStream
                result = convertInputStreamToString(inputStream)
                inputStream!!.close()
                val jsonObject = JSONObject(result)
                mConnectionId = jsonObject.getString(CONNECTION_ID)
                mConnectionToken = jsonObject.getString(CONNECTION_TOKEN)
                connectClient()
                return
            } else if (http_code == HttpURLConnection.HTTP_FORBIDDEN) {
                throw RuntimeException(ERROR_UNAUTHORIZED_REQUEST)
            } else {
                throw RuntimeException(ERROR_SERVER_ERROR)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }


    }

    /**
     * Rejoins the lines with a newline after each one, so a two-line body comes back ending in a
     * newline. A read failure returns whatever was read before it, and the stream is closed in
     * every case.
     */
    private fun convertInputStreamToString(inputStream: InputStream?): String {
        val bufferedReader = BufferedReader(
                InputStreamReader(inputStream))

        var line: String? = null
        var result = StringBuilder()
        try {
            // The lambda assigns line and returns it, so the loop ends when readLine returns null
            // at the end of the stream.
            while ({ line = bufferedReader.readLine(); line }() != null) {
                result.append(line)
                result.append('\n')
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream!!.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return result.toString()
    }

    /**
     * Negotiation failures and socket errors both arrive here and go to the current listener, if
     * one is set.
     */
    internal fun onError(exception: Exception) {
        if (mListener != null) {
            if (mListener != null) {
                mListener?.onError(exception)
            }
        }
    }

    /**
     * Builds a new WebSocket client from the current token each time it is called. connect() on
     * the client starts the handshake without waiting for it, and the results arrive through the
     * overrides below.
     */
    private fun connectClient() {
        try {
            val uri = connectionUri.toString()
            // The connection uri carries the authorization token, so its query is left out of the log
            Log.i(TAG, "connectClient => " + Uri.parse(uri).buildUpon().clearQuery().build())
            val socketUri = URI(uri)
            val draft = Draft_6455()
            mClient = object : WebSocketClient(socketUri, draft, null, CONNECT_TIMEOUT) {

                override fun onOpen(handshakeData: ServerHandshake) {
                    Log.i(TAG, "Opened => " + handshakeData.httpStatus + ", " + handshakeData.httpStatusMessage)
                    if (mListener != null) {
                        mListener?.onConnected()
                    }
                }

                override fun onMessage(message: String) {
                    Log.i(TAG, message)

                    // Keep alive messages are bare "{}" strings, no need to parse those.
                    if ("{}" != message) {
                        // Invocations arrive under an M array, and each element is serialised
                        // again and parsed by Gson, then passed on in array order. Example: a
                        // frame with M holding one object whose H is h, M is m and A is the list x
                        // gives one HubMessage (h, m, [x]). A frame without M throws JSONException
                        // and is dropped after its stack trace is printed.
                        try {
                            val obj = JSONObject(message)
                            val arrayM = obj.getJSONArray(METHOD_ARRAY_KEY)
                            var jsonToParse: String
                            val arrayLength = arrayM.length()
                            for (i in 0 until arrayLength) {
                                jsonToParse = arrayM.getJSONObject(i).toString()
                                val hubMessage = sGson.fromJson(jsonToParse, HubMessage::class.java)
                                val debugMessage = String.format("Hub => %s, Method => %s, Args => %s",
                                        hubMessage.hubName,
                                        hubMessage.methodName,
                                        hubMessage.arguments)
                                Log.i(TAG, debugMessage)
                                if (mListener != null) {
                                    mListener?.onMessage(hubMessage)
                                }
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }

                }

                override fun onClose(code: Int, reason: String, remote: Boolean) {
                    val debugMessage = String.format("Closed: Code: %s, Reason: %s, Remote: %s", code, reason, remote)
                    Log.i(TAG, debugMessage)
                    if (mListener != null) {
                        mListener?.onDisconnected()
                    }
                    // The id is cleared after the listener returns, so a reconnect that
                    // ManagedSignalRConnection posts from onDisconnected runs later and negotiates
                    // again.
                    mConnectionId = null
                }

                override fun onError(exception: Exception) {
                    Log.i(TAG, "Error " + exception.message)
                    this@SignalRHubConnection.onError(exception)
                }
            }
            // Only an https base gets the default SSL socket factory, to match the wss scheme that
            // the connection URI is given.
            if (HTTPS == mParsedUri.scheme) {
                mClient?.setSocketFactory(SSLSocketFactory.getDefault())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }

        Log.i(TAG, "Connecting...")
        mClient?.connect()
    }

    /**
     * Example: a base with the https scheme and the path signalr becomes wss with the path
     * signalr/connect, and its query holds transport, Authorization, clientProtocol, AccountId,
     * connectionToken and connectionData in that order.
     */
    private val connectionUri: Uri
        get() {
            val builder = mParsedUri.buildUpon()
            builder.appendPath(CONNECTION_PATH)
            builder.appendQueryParameter(QUERY_PARAM_TRANSPORT, TRANSPORT_METHOD)
            builder.appendQueryParameter(QUERY_PARAM_AUTHORIZATION, getClientParam(CLIENT_PARAM_AUTHORIZATION))
            builder.appendQueryParameter(QUERY_PARAM_CLIENT_PROTOCOL, PROTOCOL_VERSION)
            builder.appendQueryParameter(QUERY_PARAM_ACCOUNT_ID, getClientParam(CLIENT_PARAM_ACCOUNT_ID))
            builder.appendQueryParameter(QUERY_PARAM_CONNECTION_TOKEN, mConnectionToken)
            builder.appendQueryParameter(QUERY_PARAM_CONNECTION_DATA, getClientParam(CLIENT_PARAM_CONNECTION_DATA))
            var scheme = mParsedUri.scheme
            builder.scheme(convertUriSchemeToWebSocket(scheme))
            return builder.build()
        }

    /**
     * Example: https gives wss and http gives ws. Any other scheme, and null, is returned
     * unchanged.
     */
    private fun convertUriSchemeToWebSocket(scheme: String?): String? {
        if (scheme != null) {
            if (scheme.contains(HTTPS)) {
                return scheme.replace(HTTPS, WSS)
            } else if (scheme.contains(HTTP)) {
                return scheme.replace(HTTP, WS)
            }
        }
        return scheme
    }


    /**
     * Unlike the connect URI, this one keeps the http or https scheme and carries no transport or
     * token, because this request is what obtains the token.
     */
    private val negotiateUri: Uri
        get() {
            val builder = mParsedUri.buildUpon()
            val uri = builder.appendPath(NEGOTIATE_PATH).appendQueryParameter(QUERY_PARAM_AUTHORIZATION, getClientParam(CLIENT_PARAM_AUTHORIZATION))
                    .appendQueryParameter(QUERY_PARAM_ACCOUNT_ID, getClientParam(CLIENT_PARAM_ACCOUNT_ID))
                    .appendQueryParameter(QUERY_PARAM_CONNECTION_DATA, getClientParam(CLIENT_PARAM_CONNECTION_DATA))
                    .appendQueryParameter(QUERY_PARAM_CLIENT_PROTOCOL, PROTOCOL_VERSION)
                    .build()
            return uri
        }

    /**
     * The close runs on a new thread, and only if the client is neither closed nor closing.
     * onClose then reports onDisconnected and clears the id, while mClient keeps the closed
     * client.
     */
    override fun disconnect() {
        Thread(Runnable {
            if (mClient != null && !mClient!!.isClosed && !mClient!!.isClosing) {
                mClient?.close()
            }
        }).start()
    }

    /**
     * False until connectClient has created a client; after that it follows the client's open
     * state.
     */
    @Synchronized
    override fun isConnected(): Boolean {
        return if (mClient != null) {
            mClient!!.isOpen
        } else false
    }

    override fun addListener(listener: HubConnectionListener) {
        this.mListener = listener
    }

    override fun removeListener(listener: HubConnectionListener) {
        this.mListener = null
    }

}
