/*
 * Stand-in: the account part of the app's own API (com.sysabex.data GncService) under /gnc_native/: balance packages,
 * remaining TL, invoices, the profile update, the profile photo (upload and delete), the seamless token of web pages
 * and of the wallet, and logout. The lines' balance lists, remaining TL and invoices come from
 * stubs/server/data/account/lines.json; packages the user bought or activated (server.shared["home.packages"], kept by
 * the home part) join the balance. Profile changes are written to the user that AppServer keeps, so the next user-info
 * read returns them; photos are kept in memory and served under /account/photo/. The CMS content of the account and
 * settings screens (stubs/server/data/account/cms.json) joins AppServer's start-app content. Needs AppServer installed
 * before it.
 */
package com.meltemex.gnc2.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class AccountServer(private val dataDir: File = File(System.getProperty("gnc.stubs.data", "stubs/server/data"), "account")) : ServerPart {
    class Photo(val contentType: String, val bytes: ByteArray, val version: Int)

    /** MSISDN -> the line's stored records: balance (BalanceDto lists), remainingTl, invoices. */
    val lines = ConcurrentHashMap<String, JsonObject>()
    /** MSISDN -> the uploaded profile photo. */
    val photos = ConcurrentHashMap<String, Photo>()
    /** Seamless tokens of web pages: token -> (MSISDN, destination). */
    val webTokens = ConcurrentHashMap<String, Pair<String, String>>()

    private lateinit var server: LocalServer

    private fun read(name: String): JsonObject = JsonParser.parseString(File(dataDir, name).readText()).asJsonObject

    override fun install(server: LocalServer) {
        this.server = server
        val app = server.shared["app.server"] as? AppServer ?: error("AccountServer needs AppServer installed before it")
        val cms = read("cms.json")
        for (map in listOf("labelMap", "propertyMap", "adminCmsMap")) {
            val into = app.startApp.getAsJsonObject(map) ?: JsonObject().also { app.startApp.add(map, it) }
            cms.getAsJsonObject(map)?.entrySet()?.forEach { (k, v) -> into.add(k, v) }
        }
        read("lines.json").getAsJsonObject("lines").entrySet().forEach { lines[it.key] = it.value.asJsonObject }
        server.shared["account.server"] = this
        val api = "/gnc_native"

        server.route("GET", "$api/balance/v1/balance-info") { call ->
            val msisdn = msisdn(call) ?: return@route unauthorized()
            Reply.json(balance(msisdn))
        }

        server.route("GET", "$api/tl-topup/v1/remaing-tl") { call ->
            val msisdn = msisdn(call) ?: return@route unauthorized()
            Reply.json(mapOf("tlAmount" to (line(msisdn)["remainingTl"]?.asDouble ?: 0.0)))
        }

        server.route("GET", "$api/invoice/v1/invoice-list") { call ->
            val msisdn = msisdn(call) ?: return@route unauthorized()
            Reply.json(mapOf("invoicesWithBtfInfoResponseList" to (line(msisdn).getAsJsonArray("invoices") ?: JsonArray())))
        }

        // Only the fields the request carries change; the photo URL is the photo endpoints' to set.
        server.route("PUT", "$api/user/v10/info") { call ->
            val user = server.appUser(call) ?: return@route AppServer.fail(401, "session.expired", "Oturum bulunamadı.")
            val email = call.json["email"]?.takeIf { !it.isJsonNull }?.asString
            if (!email.isNullOrBlank() && !Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email)) {
                return@route AppServer.fail(400, "profile.email.invalid", "Geçerli bir e-posta adresi gir.")
            }
            PROFILE_FIELDS.forEach { field ->
                call.json[field]?.takeIf { !it.isJsonNull }?.let { user.add(field, it) }
            }
            AppServer.ok(user.deepCopy().apply { addProperty("token", AppServer.token(call)) })
        }

        server.route("POST", "$api/user/v10/photo") { call ->
            val user = server.appUser(call) ?: return@route AppServer.fail(401, "session.expired", "Oturum bulunamadı.")
            val msisdn = user["msisdn"].asString
            val part = multipartPart(call, "profile")
                ?: return@route AppServer.fail(400, "profile.photo.missing", "Fotoğraf bulunamadı.")
            val photo = Photo(part.first, part.second, (photos[msisdn]?.version ?: 0) + 1)
            photos[msisdn] = photo
            val url = "http://${call.header("Host") ?: "gnc.test"}/account/photo/$msisdn/${photo.version}"
            user.addProperty("profileImageUrl", url)
            AppServer.ok(mapOf("profilePhotoUrl" to url))
        }

        server.route("GET", "/account/photo/{msisdn}/{version}") { call ->
            val photo = photos[call.pathArgs[0]]?.takeIf { it.version.toString() == call.pathArgs[1] }
                ?: return@route Reply.error(404, "no such photo")
            Reply.bytes(photo.bytes, photo.contentType)
        }

        server.route("DELETE", "$api/user/v10/photo") { call ->
            val user = server.appUser(call) ?: return@route AppServer.fail(401, "session.expired", "Oturum bulunamadı.")
            photos.remove(user["msisdn"].asString)
            user.remove("profileImageUrl")
            Reply(204, "")
        }

        // The session of the token ends: later calls with it are refused.
        server.route("DELETE", "$api/user/v1/logout") { call ->
            val token = AppServer.token(call)
            if (token == null || server.appSessions().remove(token) == null) {
                return@route Reply.json(mapOf("popupDto" to null), 401)
            }
            Reply(204, "")
        }

        // A one-time token for a web page that signs the user in; the wallet's goes to the wallet's server.
        server.route("GET", "$api/seamless/v10/token") { call ->
            val msisdn = msisdn(call) ?: return@route AppServer.fail(401, "session.expired", "Oturum bulunamadı.")
            val destination = call.params["destination"]?.takeIf { it.isNotBlank() }
                ?: return@route AppServer.fail(400, "seamless.destination.missing", "Hedef belirtilmedi.")
            val token = UUID.randomUUID().toString()
            if (destination == "SEAMLESS_GALRATOR") walletTokens()[token] = msisdn else webTokens[token] = msisdn to destination
            AppServer.ok(mapOf("token" to token))
        }

        // The web pages the CMS links to; a seamless token names the user it was issued for.
        server.route("GET", "/account/web/{page}") { call ->
            val who = call.params["token"]?.let { webTokens[it]?.first }
            Reply.html("<html><body><h1>${call.pathArgs[0]}</h1><p>${who?.let { "Hoş geldin $it" } ?: "GNÇ"}</p></body></html>")
        }
    }

    /** The line of the request's session. */
    private fun msisdn(call: Call): String? = AppServer.token(call)?.let { server.appSessions()[it] }

    private fun unauthorized() = Reply.json(mapOf("popupDto" to null), 401)

    private fun line(msisdn: String): JsonObject = lines.getOrPut(msisdn) { JsonObject() }

    /** The stored balance lists of the line plus the packages bought or activated on it. */
    fun balance(msisdn: String): JsonObject {
        val balance = line(msisdn).getAsJsonObject("balance")?.deepCopy() ?: JsonObject()
        @Suppress("UNCHECKED_CAST")
        val bought = (server.shared["home.packages"] as? Map<String, List<JsonObject>>)?.get(msisdn).orEmpty()
        synchronized(bought) { bought.toList() }.forEach { pack ->
            val list = pack["list"]?.asString ?: "otherList"
            val granted = pack["grantedBalance"]?.asDouble ?: 0.0
            val used = pack["usedBalance"]?.asDouble ?: 0.0
            val unit = pack.deepCopy().apply {
                remove("list")
                addProperty("balance", granted - used)
                addProperty("unitType", pack["measuredQuantity"]?.asString)
                addProperty("packageLimited", true)
            }
            (balance.getAsJsonArray(list) ?: JsonArray().also { balance.add(list, it) }).add(unit)
        }
        return balance
    }

    @Suppress("UNCHECKED_CAST")
    private fun walletTokens() =
        server.shared.getOrPut("wallet.seamlessTokens") { ConcurrentHashMap<String, String>() } as MutableMap<String, String>

    companion object {
        val PROFILE_FIELDS = listOf("email", "name", "lastName", "educationStatus", "universityName", "nickname", "birthDate")

        /** The content type and bytes of the multipart/form-data part [name], or null when the body has none. */
        fun multipartPart(call: Call, name: String): Pair<String, ByteArray>? {
            val boundary = call.header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() }
                ?: return null
            val body = call.raw
            val latin = String(body, Charsets.ISO_8859_1)
            for (part in latin.split("--$boundary").drop(1)) {
                val headerEnd = part.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: continue
                val headers = part.substring(0, headerEnd)
                if (!headers.contains("name=\"$name\"")) continue
                val type = Regex("Content-Type:\\s*([^\r\n]+)", RegexOption.IGNORE_CASE).find(headers)?.groupValues?.get(1)
                    ?: "application/octet-stream"
                val content = part.substring(headerEnd + 4).removeSuffix("\r\n")
                return type to content.toByteArray(Charsets.ISO_8859_1)
            }
            return null
        }
    }
}
