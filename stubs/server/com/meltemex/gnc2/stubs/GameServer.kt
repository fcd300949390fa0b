/*
 * Stand-in: a small local replacement of the web-game SDK's servers (sg.torneto), under the path prefix /game/.
 * It is not the real game backend. It keeps the registered apps, a game catalogue, the users that signed in with
 * their tokens, and the crash reports it received, and serves:
 *   GET  /game/api/v1/app/config/info?appKey=   the app's game-center config (themes, menus, game-center page)
 *   POST /game/api/v1/user-center/login         user-center login (signed; the user info encrypted with the app key)
 *   POST /game/api/v1/auth/token/refresh        a new access/refresh token pair for a refresh token
 *   POST /game/api/v1/app/crash                 one crash report
 *   GET  /game/center                           the game-center page (HTML whose script calls the SDK's JS bridge)
 *   GET  /game/play/{id}                        a game's page
 * The config and crash endpoints answer 401 to a request that carries an unknown or expired access token (the SDK
 * then refreshes its token and sends the request again). The SDK is pointed at it by the system
 * property tga.server.url = <server url>/game (sg.torneto.common.network.api.SdkApiUrls.SERVER_URL_PROPERTY).
 */
package com.meltemex.gnc2.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class GameServer : ServerPart {
    class App(val appKey: String, val appId: String, val name: String)
    class Game(val id: String, val name: String, val tab: String)
    class User(val id: String, val txnId: String, var nickname: String, var avatar: String)
    private class Session(val txnId: String, val expiresAt: Long)

    val apps = ConcurrentHashMap<String, App>()
    val games = CopyOnWriteArrayList<Game>()
    val users = ConcurrentHashMap<String, User>()
    val crashes = CopyOnWriteArrayList<JsonObject>()
    /** How long an access token is accepted. */
    @Volatile var accessTtlMillis = 2 * 60 * 60 * 1000L
    private val accessTokens = ConcurrentHashMap<String, Session>()
    private val refreshTokens = ConcurrentHashMap<String, String>()
    private val userSeq = AtomicInteger()
    private lateinit var base: String

    val tabs = listOf("games" to "Games", "events" to "Events")

    init {
        addGame("g2048", "2048")
        addGame("quiz", "Bilgi Yarışması", "events")
    }

    fun addApp(appKey: String, appId: String, name: String = appId) = App(appKey, appId, name).also { apps[appKey] = it }

    fun addGame(id: String, name: String, tab: String = "games") = Game(id, name, tab).also { games += it }

    /** The user an access token was issued to, while it is valid. */
    fun userOf(accessToken: String?): User? =
        accessTokens[accessToken ?: ""]?.takeIf { it.expiresAt > System.currentTimeMillis() }?.let { users[it.txnId] }

    override fun install(server: LocalServer) {
        base = server.url + "/game"
        server.route("GET", "/game/api/v1/app/config/info") { call -> authorized(call) { config(call) } }
        server.route("POST", "/game/api/v1/user-center/login") { call -> login(call) }
        server.route("POST", "/game/api/v1/auth/token/refresh") { call -> refresh(call) }
        server.route("POST", "/game/api/v1/app/crash") { call -> authorized(call) { crash(call) } }
        server.route("GET", "/game/center") { call -> centerPage(call) }
        server.route("GET", "/game/play/{id}") { call -> gamePage(call.pathArgs[0]) }
    }

    private fun ok(data: Any?) = Reply.json(mapOf("success" to true, "code" to 200, "msg" to "ok", "data" to data))
    private fun fail(code: Int, msg: String, status: Int = 200) =
        Reply.json(mapOf("success" to false, "code" to code, "msg" to msg, "data" to null), status)

    /** A request with an access token is served only while the token is valid. */
    private fun authorized(call: Call, handler: () -> Reply): Reply {
        val token = call.header("token") ?: call.header("Authorization")
        if (!token.isNullOrEmpty() && userOf(token) == null) return fail(401, "token expired", 401)
        return handler()
    }

    private fun config(call: Call): Reply {
        val app = apps[call.params["appKey"] ?: ""] ?: return fail(404, "unknown app key")
        val data = JsonObject().apply {
            addProperty("appId", app.appId)
            addProperty("appCode", app.appKey)
            addProperty("appName", app.name)
            addProperty("lang", "tr")
            addProperty("defaultTheme", "light")
            addProperty("checkAndroidCrash", true)
            add("theme", JsonArray().apply {
                add(theme("light", "#1E88E5", "#1565C0", "light", "#FFFFFF"))
                add(theme("dark", "#212121", "#000000", "light", "#EEEEEE"))
                add(theme("candlelight", "#FF8F00", "#E65100", "dark", "#3E2723"))
            })
            add("menu", JsonArray().apply {
                add(menu("1", "$base/center?appId=${app.appId}&tab=games", "Oyunlar"))
                add(menu("0", "$base/center?appId=${app.appId}&tab=events&navBar=1", "Etkinlikler"))
            })
            add("gameCenter", JsonObject().apply {
                addProperty("url", "$base/center?appId=${app.appId}")
                add("title", JsonArray().apply { add(title("tr", app.name)) })
            })
        }
        return ok(data)
    }

    private fun theme(name: String, primary: String, statusBar: String, statusTitle: String, text: String) =
        JsonObject().apply {
            addProperty("name", name); addProperty("primaryColor", primary); addProperty("statusBarColor", statusBar)
            addProperty("statusTitleColor", statusTitle); addProperty("textColor", text)
        }

    private fun menu(icon: String, url: String, name: String) = JsonObject().apply {
        addProperty("type", "h5"); addProperty("icon", icon); addProperty("url", url)
        add("title", JsonArray().apply { add(title("tr", name)) })
    }

    private fun title(lang: String, value: String) = JsonObject().apply { addProperty("lang", lang); addProperty("values", value) }

    private fun md5(text: String): ByteArray = MessageDigest.getInstance("MD5").digest(text.toByteArray())

    private fun login(call: Call): Reply {
        val body = call.json
        val app = apps[call.arg("appSdkKey") ?: ""] ?: return fail(404, "unknown app key")
        // the sign is the MD5 of the body's fields in key order, as key=value joined by '&'
        val signed = body.keySet().sorted().joinToString("&") { "$it=${body.get(it).asString}" }
        if (md5(signed).joinToString("") { "%02x".format(it) } != call.header("sign")) return fail(400, "bad sign")
        val info = runCatching {
            val raw = Base64.getDecoder().decode(call.arg("encryptData"))
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(md5(app.appKey), "AES"), IvParameterSpec(raw, 0, 16))
            JsonParser.parseString(String(cipher.doFinal(raw, 16, raw.size - 16))).asJsonObject
        }.getOrNull() ?: return fail(400, "bad user data")
        val txnId = info.get("txnId")?.takeIf { !it.isJsonNull }?.asString
        if (txnId.isNullOrEmpty()) return fail(400, "no user")
        val user = users.getOrPut(txnId) { User("u" + userSeq.incrementAndGet(), txnId, "", "") }
        info.get("nickname")?.takeIf { !it.isJsonNull }?.let { user.nickname = it.asString }
        info.get("avatar")?.takeIf { !it.isJsonNull }?.let { user.avatar = it.asString }
        return ok(issue(user).apply {
            add("user", JsonObject().apply {
                addProperty("id", user.id); addProperty("txnId", user.txnId)
                addProperty("nickname", user.nickname); addProperty("avatar", user.avatar)
            })
        })
    }

    private fun issue(user: User) = JsonObject().apply {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = Session(user.txnId, System.currentTimeMillis() + accessTtlMillis)
        refreshTokens[refresh] = user.txnId
        addProperty("accessToken", access)
        addProperty("refreshToken", refresh)
    }

    private fun refresh(call: Call): Reply {
        // a refresh token is used once: it is replaced together with the access token
        val txnId = refreshTokens.remove(call.arg("refreshToken") ?: "") ?: return fail(401, "refresh token unknown", 401)
        val user = users[txnId] ?: return fail(401, "user unknown", 401)
        return ok(issue(user).toString())
    }

    private fun crash(call: Call): Reply {
        val report = call.json
        val recordId = report.get("recordId")?.takeIf { !it.isJsonNull }?.asString
        if (recordId.isNullOrEmpty() || report.get("crashException") == null) return fail(400, "incomplete crash report")
        crashes += report
        return ok(recordId)
    }

    private fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    private fun centerPage(call: Call): Reply {
        val tab = call.params["tab"]?.takeIf { t -> tabs.any { it.first == t } } ?: tabs[0].first
        val tabBar = tabs.joinToString("") { (id, name) ->
            "<a class=\"tab${if (id == tab) " on" else ""}\" href=\"?appId=${esc(call.params["appId"] ?: "")}&tab=$id\">${esc(name)}</a>"
        }
        val list = games.filter { it.tab == tab }.joinToString("") { g ->
            "<li><button onclick=\"call('system','goPage',{url:'$base/play/${esc(g.id)}?navBar=1',title:'${esc(g.name)}'})\">${esc(g.name)}</button></li>"
        }
        return Reply.html("""<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width,initial-scale=1"><title>Game Center</title>
<style>.tab{padding:8px 16px}.tab.on{font-weight:bold;border-bottom:3px solid}</style></head>
<body>
<nav id="tabs">$tabBar</nav>
<p id="user"></p>
<ul id="games">$list</ul>
<button onclick="call('uc','login',{type:'app'},function(e,u){show(u)})">Login</button>
<button onclick="call('share','shareInside',{title:document.title,url:location.href})">Share</button>
<script>
var seq = 0, pending = {}, listeners = {};
window.Bridge = {Callback: {
  exec: function(id, err, data) { var f = pending[id]; delete pending[id]; if (f) f(err, data); },
  execListen: function(name, data) { (listeners[name] || []).forEach(function(f) { f(data); }); }
}};
function call(cmd, action, params, cb) {
  var id = 'cb' + (++seq);
  if (cb) pending[id] = cb;
  AndroidInterface.exec(JSON.stringify({cmd: cmd, action: action, callbackId: id, params: params || {}}));
}
function show(u) { if (u) document.getElementById('user').textContent = u.nickName || u.nickname || ''; }
listeners.network = [function(s) { document.body.style.opacity = s.state == 'online' ? 1 : 0.5; }];
call('system', 'addEventListener', {eventName: 'network'});
call('system', 'gameCenterUserParam', {}, function(e, p) { show(p); });
</script>
</body></html>""")
    }

    private fun gamePage(id: String): Reply {
        val game = games.firstOrNull { it.id == id } ?: return Reply.html("<h1>Not found</h1>", 404)
        return Reply.html("""<!DOCTYPE html>
<html><head><meta charset="utf-8"><title>${esc(game.name)}</title></head>
<body><h1>${esc(game.name)}</h1>
<button onclick="AndroidInterface.exec(JSON.stringify({cmd:'system',action:'finishPage',callbackId:'',params:{isReLoad:false}}))">Close</button>
</body></html>""")
    }
}
