/*
 * Stand-in: a small local replacement of the servers the app talks to (its own API, the login SDK's, the wallet's,
 * the push SDK's, the game SDK's). It is not the real backend: each part of the app adds its endpoints in its own
 * file beside this one (a ServerPart), doing the work from what it is sent and from its stored state.
 * Tests and the start command start it on 127.0.0.1 with a free port; the app is pointed at it by a setting.
 */
package com.meltemex.gnc2.stubs

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap

/** One part of the local server: registers its routes and keeps its own state. */
interface ServerPart {
    fun install(server: LocalServer)
}

class Call(val method: String, val path: String, val params: Map<String, String>, val headers: Map<String, String>,
           val body: String, val pathArgs: List<String>, val raw: ByteArray = body.toByteArray()) {
    /** The body as JSON, or an empty object when the body is empty or a form. */
    val json: JsonObject by lazy {
        runCatching { JsonParser.parseString(body).asJsonObject }.getOrElse { JsonObject() }
    }
    /** Form fields (application/x-www-form-urlencoded body). */
    val form: Map<String, String> by lazy { parseQuery(body) }
    fun header(name: String): String? = headers.entries.firstOrNull { it.key.equals(name, true) }?.value
    /** A value from the JSON body, the form or the query, in that order. */
    fun arg(name: String): String? = json.get(name)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
        ?: form[name] ?: params[name]
}

class Reply(val status: Int, val body: String, val contentType: String = "application/json; charset=utf-8",
            val headers: Map<String, String> = emptyMap(), val bytes: ByteArray? = null) {
    companion object {
        val gson: Gson = GsonBuilder().serializeNulls().create()
        fun json(value: Any?, status: Int = 200) = Reply(status, if (value is JsonElement) value.toString() else gson.toJson(value))
        fun html(text: String, status: Int = 200) = Reply(status, text, "text/html; charset=utf-8")
        fun error(status: Int, message: String) = json(mapOf("error" to message, "message" to message), status)
        /** A binary body, e.g. an image. */
        fun bytes(data: ByteArray, contentType: String) = Reply(200, "", contentType, bytes = data)
    }
}

class LocalServer(vararg parts: ServerPart) : AutoCloseable {
    private class Route(val method: String, val pattern: Regex, val handler: (Call) -> Reply)
    private val routes = mutableListOf<Route>()
    private val http: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /** Every request received, as "METHOD /path", for tests that check what the app sent. */
    val log: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
    /** Shared state between parts (e.g. the signed-in user), keyed by name. */
    val shared = ConcurrentHashMap<String, Any>()

    /** The SMS that the parts sent to users' numbers, as (number, text), oldest first: the phone shows them. */
    val texts: MutableList<Pair<String, String>> = java.util.concurrent.CopyOnWriteArrayList()

    val url: String get() = "http://127.0.0.1:${http.address.port}"

    /** Sends an SMS to [number] (a line's number as the part keeps it). */
    fun sendSms(number: String, text: String) {
        texts += number to text
    }

    init {
        http.createContext("/") { ex -> handle(ex) }
        http.executor = java.util.concurrent.Executors.newCachedThreadPool { r -> Thread(r, "local-server").apply { isDaemon = true } }
        parts.forEach { it.install(this) }
        http.start()
    }

    /** Registers a route; `{x}` in the path matches one segment and is handed over in Call.pathArgs. */
    fun route(method: String, path: String, handler: (Call) -> Reply) {
        val regex = Regex("^" + path.trimEnd('/').split('/').joinToString("/") { seg ->
            if (seg.startsWith("{") && seg.endsWith("}")) "([^/]+)" else Regex.escape(seg)
        } + "/?$")
        routes += Route(method.uppercase(), regex, handler)
    }

    private fun handle(ex: HttpExchange) {
        val reply = try {
            val path = ex.requestURI.rawPath
            val headers = ex.requestHeaders.entries.associate { it.key to it.value.joinToString(",") }
            val raw = ex.requestBody.readBytes()
            val body = raw.toString(Charsets.UTF_8)
            log += "${ex.requestMethod} $path"
            val match = routes.firstNotNullOfOrNull { r ->
                if (r.method != ex.requestMethod.uppercase() && r.method != "*") null
                else r.pattern.find(path)?.let { r to it.groupValues.drop(1).map { v -> URLDecoder.decode(v, "UTF-8") } }
            }
            if (match == null) Reply.error(404, "no such endpoint: ${ex.requestMethod} $path")
            else match.first.handler(Call(ex.requestMethod, path, parseQuery(ex.requestURI.rawQuery), headers, body, match.second, raw))
        } catch (e: Exception) {
            Reply.error(500, e.toString())
        }
        val bytes = reply.bytes ?: reply.body.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", reply.contentType)
        reply.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        ex.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) } else ex.close()
    }

    override fun close() = http.stop(0)
}

fun parseQuery(q: String?): Map<String, String> =
    q.orEmpty().split('&').filter { '=' in it }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }
