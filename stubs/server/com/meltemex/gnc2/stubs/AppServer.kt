/*
 * Stand-in: a small local replacement of the app's own API (com.sysabex.data GncService) for the start of the program:
 * the control call (update and maintenance switches), start-app (the CMS labels, properties and admin texts) and the
 * user info of the signed-in user and its acceptance of the agreement. Its data comes from the JSON files in stubs/server/data/app and is kept in memory, so a test
 * can change it (e.g. set a forced update). The app reaches it through the native constants setting (base URL
 * http://gnc.test, control URL http://gnc.test/control) and the JVM proxy setting that routes gnc.test to this server.
 * Later parts add their endpoints in their own files and find the signed-in user with appUser(call).
 */
package com.meltemex.gnc2.stubs

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class AppServer(private val dataDir: File = File(System.getProperty("gnc.stubs.data", "stubs/server/data"), "app")) : ServerPart {
    /** The control answer: android {isUnderConstruction, isForceUpdate, isNormalUpdate, forceUpdateParameters, popups}. */
    lateinit var control: JsonObject
    /** start-app: labelMap, propertyMap, adminCmsMap. */
    lateinit var startApp: JsonObject
    /** Users by MSISDN. */
    val users = ConcurrentHashMap<String, JsonObject>()

    fun read(name: String): JsonObject = JsonParser.parseString(File(dataDir, name).readText()).asJsonObject

    override fun install(server: LocalServer) {
        control = read("control.json")
        startApp = read("start-app.json")
        read("users.json").getAsJsonArray("users").forEach { val u = it.asJsonObject; users[u["msisdn"].asString] = u }
        server.shared["app.server"] = this
        val sessions = server.appSessions()

        server.route("POST", "/control") { Reply.json(control) }

        server.route("GET", "/gnc_native/start-app/v10/start-app") { ok(startApp) }

        // The login SDK's token (LoginServer keeps token -> MSISDN) is exchanged for the app's own session token.
        server.route("GET", "/gnc_native/user/v10/info") { call ->
            val sent = token(call) ?: return@route fail(401, "session.expired", "Oturum bulunamadı.")
            @Suppress("UNCHECKED_CAST")
            val loginTokens = server.shared["login.tokens"] as? Map<String, String>
            val msisdn = sessions[sent] ?: loginTokens?.get(sent)
                ?: return@route fail(401, "session.expired", "Oturum bulunamadı.")
            val user = users.getOrPut(msisdn) { newUser(msisdn) }
            val session = UUID.randomUUID().toString()
            sessions[session] = msisdn
            ok(user.deepCopy().apply { addProperty("token", session) })
        }

        // The signed-in user accepts the agreement that user info named: it is not asked for again.
        server.route("POST", "/gnc_native/account-agreement/v10/account-agreement") { call ->
            val user = server.appUser(call) ?: return@route fail(401, "session.expired", "Oturum bulunamadı.")
            if (call.params["eulaId"] != user["eulaId"]?.asString) return@route fail(400, "eula.unknown", "Sözleşme bulunamadı.")
            user.addProperty("showEula", false)
            Reply(204, "")
        }
    }

    private fun newUser(msisdn: String) = read("users.json").getAsJsonObject("newUser").deepCopy().apply {
        addProperty("msisdn", msisdn)
        addProperty("userId", "u" + msisdn.takeLast(6))
    }

    companion object {
        /** The bearer token of a request: the app sends it as User-Token and as Authorization: Bearer. */
        fun token(call: Call): String? =
            (call.header("User-Token") ?: call.header("Authorization")?.removePrefix("Bearer "))?.takeIf { it.isNotBlank() && it != "null" }

        /** The base answer of the app's API: {status: {code, description}, data}. */
        fun ok(data: Any?, code: String = "0000") =
            Reply.json(mapOf("status" to mapOf("code" to code, "description" to ""), "data" to data))

        fun fail(status: Int, code: String, description: String) =
            Reply.json(mapOf("status" to mapOf("code" to code, "description" to description), "data" to null), status)
    }
}

/** The app sessions the user-info call opened: session token -> MSISDN. */
@Suppress("UNCHECKED_CAST")
fun LocalServer.appSessions(): MutableMap<String, String> =
    shared.getOrPut("app.sessions") { ConcurrentHashMap<String, String>() } as MutableMap<String, String>

/** The signed-in user of a request to the app's API, or null when its token opens no session. */
fun LocalServer.appUser(call: Call): JsonObject? {
    val server = shared["app.server"] as AppServer
    return AppServer.token(call)?.let { appSessions()[it] }?.let { server.users[it] }
}
