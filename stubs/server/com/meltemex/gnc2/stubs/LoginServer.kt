/*
 * Stand-in: a small replacement of the login SDK's server (com.sysabex.dssgate: its DGService calls, its web login
 * page and its screen-view analytics). It is not the real service: it keeps users, sessions (DGSession cookie),
 * remember-me client secrets and login tokens in memory and checks what it is sent (credentials, captcha, cookie,
 * secrets, tokens). The SDK reaches it through the system property gnc.server.url (app.net.ServerUrls), under /login/.
 * The login tokens it issues are put in server.shared["login.tokens"] (token -> GSM number) for the app's own server.
 */
package com.meltemex.gnc2.stubs

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import javax.imageio.ImageIO

class LoginServer : ServerPart {

    class User(val id: Long, var msisdn: String, var email: String?, var password: String)

    class Session(val id: String, val appId: Int, val deviceId: String) {
        /** The user a login type or account was asked for; passwordLogin logs this user in. */
        var user: User? = null
        var loggedIn: User? = null
        var rememberMe = true
        var captcha: String? = null
        var captchaRequired = false
        var failures = 0
        /** A GSM number waiting for the mobile-connect page to confirm it. */
        var pendingMsisdn: String? = null
        var mcConfirmed = false
    }

    /** A remember-me login of one device: the saved account of the active-sessions screen. */
    class Remembered(val accountId: Long, val secret: String, val user: User, val deviceId: String, val appId: Int)

    val users = ConcurrentHashMap<String, User>()
    val sessions = ConcurrentHashMap<String, Session>()
    val remembered = ConcurrentHashMap<String, Remembered>()
    /** Texts the server sent to its users (new passwords, also by SMS; verification mails), newest last. */
    val outbox: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    /** Screen names of the analytics hits. */
    val screenViews: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    private val ids = AtomicLong(1)
    private lateinit var tokens: MutableMap<String, String>

    /** The demo line, and a second line that has never signed in: the app's API first meets it at its first sign-in. */
    init {
        addUser("5551234567", "gnc12345", "kullanici@example.com")
        addUser("5557654321", "ilk12345", null)
    }

    fun addUser(msisdn: String, password: String, email: String?): User =
        User(ids.getAndIncrement(), msisdn, email, password).also { users[msisdn] = it }

    override fun install(server: LocalServer) {
        @Suppress("UNCHECKED_CAST")
        tokens = server.shared.getOrPut("login.tokens") { ConcurrentHashMap<String, String>() } as MutableMap<String, String>

        server.route("GET", "$S/getContextUrl") { call ->
            val appId = appIdOf(call) ?: return@route error("Uygulama tanınmadı.")
            result(extra = mapOf("contextUrlAppIdContextList" to listOf(
                mapOf("appId" to appId, "appName" to "Uygulama $appId", "contextUrl" to base(call) + "/login/fast_static"))))
        }
        server.route("POST", "$S/authorizeClient") { call -> authorize(call) }
        server.route("POST", "$S/authorizeClientResult") { call ->
            withSession(call) { s ->
                val user = s.loggedIn ?: return@withSession error("Giriş tamamlanmadı.")
                login(s, user, "Giriş başarılı.")
            }
        }
        server.route("POST", "$S/logout") { call ->
            val secret = call.arg("clientSecret")
            val r = secret?.let { remembered[it] }
            if (r == null || r.deviceId != call.arg("deviceId") || r.appId.toString() != call.arg("appId")) {
                return@route error("Oturum bulunamadı.")
            }
            remembered.remove(secret)
            tokens.entries.removeIf { it.key.startsWith(r.accountId.toString() + ".") }
            result(message = "Çıkış yapıldı.")
        }
        server.route("GET", "$S/captcha") { call ->
            withSession(call) { s ->
                val code = (10000..99999).random().toString()
                s.captcha = code
                Reply.bytes(captchaPng(code), "image/png")
            }
        }
        server.route("POST", "$S/getLoginType") { call ->
            withSession(call) { s ->
                checkCaptcha(s, call.arg("captcha"), always = false)?.let { return@withSession it }
                val user = findUser(call.arg("msisdn"), call.arg("email"))
                    ?: return@withSession error("Bu bilgilerle kayıtlı bir kullanıcı bulunamadı.")
                s.user = user
                s.rememberMe = call.arg("rememberMe") == "true"
                result("SHOW_PASSWORD_LOGIN", extra = mapOf("url" to webLogin(call)))
            }
        }
        server.route("POST", "$S/passwordLogin") { call ->
            withSession(call) { s ->
                val user = s.user ?: return@withSession error("Önce GSM numaranızı veya e-postanızı girin.")
                checkCaptcha(s, call.arg("captcha"), always = true)?.let { return@withSession it }
                if (call.arg("password") != user.password) {
                    s.failures++
                    if (s.failures >= MAX_FAILURES && !s.captchaRequired) {
                        s.captchaRequired = true
                        return@withSession result(message = "Şifreniz hatalı. Lütfen güvenlik kodunu da girin.",
                            extra = mapOf("showCaptcha" to true))
                    }
                    return@withSession error("Şifreniz hatalı.")
                }
                login(s, user, "Giriş başarılı.")
            }
        }
        server.route("POST", "$S/changePassword") { call ->
            val user = findUser(call.arg("msisdn"), call.arg("email")) ?: return@route error("Kullanıcı bulunamadı.")
            val newPassword = call.arg("newPassword").orEmpty()
            when {
                call.arg("oldPassword") != user.password -> error("Mevcut şifreniz hatalı.")
                newPassword.length < 6 -> error("Yeni şifreniz en az 6 karakter olmalı.")
                else -> { user.password = newPassword; result(message = "Şifreniz değiştirildi.") }
            }
        }
        server.route("POST", "$S/startResetPassword") { call ->
            val user = findUser(call.arg("msisdn"), call.arg("email"))
                ?: return@route result("SHOW_FORGOTPASSWORD_REGISTERREQUIRED", "Bu bilgilerle kayıtlı bir kullanıcı bulunamadı.")
            user.password = UUID.randomUUID().toString().take(8)
            outbox += "${user.msisdn}: Yeni şifreniz ${user.password}"
            server.sendSms(user.msisdn, "Yeni şifreniz ${user.password}")
            result(message = "Yeni şifreniz SMS ile gönderildi.")
        }
        server.route("POST", "$S/mcVerifyResult") { call ->
            withSession(call) { s ->
                if (s.mcConfirmed && s.loggedIn != null) result(message = "Doğrulama tamamlandı.") else error("Doğrulama tamamlanmadı.")
            }
        }
        server.route("POST", "$S/mcLoginResult") { call ->
            withSession(call) { s ->
                val user = s.loggedIn ?: s.user
                if (!s.mcConfirmed || user == null) return@withSession error("Mobil bağlantı ile giriş tamamlanmadı.")
                s.pendingMsisdn?.let { users.remove(user.msisdn); user.msisdn = it; users[it] = user }
                s.pendingMsisdn = null
                s.mcConfirmed = false
                login(s, user, "GSM numaranız doğrulandı.")
            }
        }
        server.route("POST", "$S/registerUserInfo") { call ->
            withSession(call) { s ->
                val msisdn = digits(call.arg("msisdn"))
                val email = call.arg("email")?.takeIf { it.isNotBlank() }
                val password = call.arg("password").orEmpty()
                when {
                    msisdn.length != 10 -> error("GSM numaranızı 10 hane olarak girin.")
                    users.containsKey(msisdn) -> error("Bu GSM numarası zaten kayıtlı.")
                    email != null && !EMAIL.matches(email) -> error("E-posta adresiniz geçerli değil.")
                    password.length < 6 -> error("Şifreniz en az 6 karakter olmalı.")
                    else -> login(s, addUser(msisdn, password, email), "Kaydınız tamamlandı.")
                }
            }
        }
        server.route("POST", "$S/getLoginTypeForAccount") { call ->
            withSession(call) { s ->
                val r = account(s, call) ?: return@withSession error("Hesap bulunamadı.")
                s.user = r.user
                result("SHOW_PASSWORD_LOGIN", extra = mapOf("url" to webLogin(call)))
            }
        }
        server.route("POST", "$S/autoLoginForAccount") { call ->
            withSession(call) { s ->
                val r = account(s, call) ?: return@withSession error("Hesap bulunamadı.")
                login(s, r.user, "Giriş başarılı.")
            }
        }
        server.route("POST", "$S/removeAccount") { call ->
            withSession(call) { s ->
                val r = account(s, call) ?: return@withSession error("Hesap bulunamadı.")
                remembered.remove(r.secret)
                result(message = "Hesap kaldırıldı.")
            }
        }
        server.route("POST", "$S/saveDigitalId") { call ->
            signedIn(call) { s, user ->
                val email = call.arg("email").orEmpty()
                val password = call.arg("password").orEmpty()
                when {
                    !EMAIL.matches(email) -> error("E-posta adresiniz geçerli değil.")
                    password.length < 6 -> error("Şifreniz en az 6 karakter olmalı.")
                    else -> { user.email = email; user.password = password; login(s, user, "Dijital kimliğiniz kaydedildi.") }
                }
            }
        }
        server.route("POST", "$S/updateEmail") { call ->
            signedIn(call) { s, user ->
                val email = call.arg("email").orEmpty()
                if (!EMAIL.matches(email)) return@signedIn error("E-posta adresiniz geçerli değil.")
                user.email = email
                login(s, user, "E-posta adresiniz kaydedildi.")
            }
        }
        server.route("POST", "$S/updateRegisteredEmail") { call ->
            signedIn(call) { _, user ->
                val email = call.arg("email").orEmpty()
                if (!EMAIL.matches(email)) return@signedIn error("E-posta adresiniz geçerli değil.")
                user.email = email
                outbox += "$email: E-posta adresinizi doğrulayın"
                result(message = "Doğrulama e-postası gönderildi.")
            }
        }
        server.route("POST", "$S/updateMsisdn") { call ->
            signedIn(call) { s, user ->
                val msisdn = digits(call.arg("msisdn"))
                when {
                    msisdn.length != 10 -> error("GSM numaranızı 10 hane olarak girin.")
                    users[msisdn].let { it != null && it !== user } -> error("Bu GSM numarası başka bir hesapta kayıtlı.")
                    else -> {
                        s.pendingMsisdn = msisdn
                        result(extra = mapOf("mcUrl" to base(call) + "$W/mcLogin"))
                    }
                }
            }
        }

        // the web pages the SDK's web views load
        server.route("GET", "$W/webLogin") { call -> webPage(call) { s -> loginForm(s, null) } }
        server.route("POST", "$W/webLogin") { call ->
            webPage(call) { s ->
                checkCaptcha(s, call.arg("captcha"), always = true)?.let { return@webPage loginForm(s, it.message()) }
                val user = findUser(call.arg("msisdn"), null)
                if (user == null || user.password != call.arg("password")) {
                    s.failures++
                    if (s.failures >= MAX_FAILURES) s.captchaRequired = true
                    return@webPage loginForm(s, "GSM numaranız veya şifreniz hatalı.")
                }
                s.loggedIn = user
                s.rememberMe = call.arg("rememberMe") != null
                Reply(302, "", "text/html", mapOf("Location" to base(call) + "$W/authorizeClientBlankRedirect"))
            }
        }
        server.route("GET", "$W/authorizeClientBlankRedirect") { Reply.html("<html><body>Giriş tamamlandı.</body></html>") }
        server.route("GET", "$W/mcLogin") { call ->
            webPage(call) { s ->
                Reply.html("<html><body><p>${s.pendingMsisdn ?: s.user?.msisdn ?: ""} numarasını onaylayın.</p>" +
                    "<form method=\"post\"><button type=\"submit\">Onayla</button></form></body></html>")
            }
        }
        server.route("POST", "$W/mcLogin") { call ->
            webPage(call) { s ->
                if (s.pendingMsisdn == null && s.user == null && s.loggedIn == null) return@webPage Reply.html("Onaylanacak numara yok.", 400)
                s.mcConfirmed = true
                Reply(302, "", "text/html", mapOf("Location" to base(call) + "$W/mcBlankRedirect"))
            }
        }
        server.route("GET", "$W/mcBlankRedirect") { Reply.html("<html><body>Onaylandı.</body></html>") }
        server.route("GET", "/login/analytics/collect") { call ->
            if (call.params["t"] != "screenview" || call.params["cid"].isNullOrEmpty()) return@route Reply.error(400, "bad hit")
            screenViews += call.params["cd"].orEmpty()
            Reply(204, "")
        }
    }

    private fun authorize(call: Call): Reply {
        val appId = call.arg("appId")?.toIntOrNull()?.takeIf { it > 0 } ?: return error("Uygulama tanınmadı.")
        val deviceId = call.arg("deviceId")
        if (deviceId.isNullOrBlank() || call.arg("clientVersion").isNullOrBlank() || call.arg("nativeType") == null) {
            return error("İstek eksik.")
        }
        val s = Session(UUID.randomUUID().toString(), appId, deviceId)
        sessions[s.id] = s
        val cookie = mapOf("Set-Cookie" to "DGSession=${s.id}; Path=/")
        val config = mapOf("appConfig" to appConfig())
        val transfer = call.arg("transferToken")
        val secret = call.arg("clientSecret")?.let { remembered[it] }
        val reply = when {
            transfer != null -> {
                val user = tokens[transfer]?.let { users[it] } ?: return error("Oturum aktarılamadı.")
                login(s, user, "Giriş başarılı.", config)
            }
            secret != null && secret.deviceId == deviceId && secret.appId == appId && call.arg("disableAutoLogin") != "true" ->
                login(s, secret.user, "Giriş başarılı.", config)
            call.arg("autoLoginOnly") == "true" -> result("EXIT", "Otomatik giriş yapılamadı.", extra = config)
            else -> result("SHOW_LOGIN_PAGE", extra = config + ("url" to webLogin(call)))
        }
        return Reply(reply.status, reply.body, reply.contentType, cookie)
    }

    /** Logs the user in on this session: a login token, and a remember-me secret when asked for. */
    private fun login(s: Session, user: User, message: String, extra: Map<String, Any?> = emptyMap()): Reply {
        s.loggedIn = user
        s.failures = 0
        s.captchaRequired = false
        val r = if (s.rememberMe) remembered.values.firstOrNull { it.user === user && it.deviceId == s.deviceId && it.appId == s.appId }
            ?: Remembered(ids.getAndIncrement(), UUID.randomUUID().toString(), user, s.deviceId, s.appId).also { remembered[it.secret] = it }
            else null
        val token = (r?.accountId ?: 0).toString() + "." + UUID.randomUUID()
        tokens[token] = user.msisdn
        return result("CONTINUE_LOGIN", message, extra = extra + mapOf("loginToken" to token, "clientSecret" to r?.secret))
    }

    /** A wrong captcha, or none while one is required, ends the call with an error. */
    private fun checkCaptcha(s: Session, given: String?, always: Boolean): Reply? {
        if (!(s.captchaRequired && always) && given == null) return null
        val expected = s.captcha
        s.captcha = null
        return if (expected == null || given != expected) error("Güvenlik kodu hatalı.") else null
    }

    private fun sessionOf(call: Call): Session? =
        call.header("Cookie")?.split(';')?.map { it.trim() }?.firstOrNull { it.startsWith("DGSession=") }
            ?.substringAfter('=')?.let { sessions[it] }

    private fun withSession(call: Call, handler: (Session) -> Reply): Reply =
        sessionOf(call)?.let(handler) ?: Reply.error(401, "Oturum bulunamadı.")

    private fun signedIn(call: Call, handler: (Session, User) -> Reply): Reply =
        withSession(call) { s -> s.loggedIn?.let { handler(s, it) } ?: error("Önce giriş yapın.") }

    private fun webPage(call: Call, handler: (Session) -> Reply): Reply =
        sessionOf(call)?.let(handler) ?: Reply.html("<html><body>Oturumunuz sona erdi.</body></html>", 401)

    private fun account(s: Session, call: Call): Remembered? =
        remembered.values.firstOrNull { it.accountId.toString() == call.arg("id") && it.deviceId == s.deviceId }

    private fun findUser(msisdn: String?, email: String?): User? =
        msisdn?.takeIf { it.isNotBlank() }?.let { users[digits(it)] }
            ?: email?.takeIf { it.isNotBlank() }?.let { e -> users.values.firstOrNull { it.email.equals(e, true) } }

    private fun loginForm(s: Session, message: String?): Reply = Reply.html(buildString {
        append("<html><body><form method=\"post\">")
        if (message != null) append("<p class=\"error\">").append(message).append("</p>")
        append("<input name=\"msisdn\" placeholder=\"GSM numarası\"/><input name=\"password\" type=\"password\" placeholder=\"Şifre\"/>")
        if (s.captchaRequired) append("<img src=\"/login/fast_static//captcha\"/><input name=\"captcha\" placeholder=\"Güvenlik kodu\"/>")
        append("<label><input name=\"rememberMe\" type=\"checkbox\" checked/>Beni hatırla</label><button type=\"submit\">Giriş</button></form></body></html>")
    })

    private fun Reply.message(): String = Regex("\"resultMessage\":\"([^\"]*)\"").find(body)?.groupValues?.get(1).orEmpty()

    private fun appIdOf(call: Call): Int? = call.header("User-Agent")?.let { Regex("AppID\\((\\d+)\\)").find(it) }?.groupValues?.get(1)?.toIntOrNull()

    private fun base(call: Call) = "http://" + call.header("Host")

    private fun webLogin(call: Call) = base(call) + "$W/webLogin"

    private fun digits(value: String?) = value.orEmpty().filter { it.isDigit() }.takeLast(10)

    private fun result(flow: String = "NONE", message: String = "İşlem başarılı.", code: Int = 0, extra: Map<String, Any?> = emptyMap()) =
        Reply.json(mapOf("resultStatus" to mapOf("resultCode" to code, "resultName" to if (code == 0) "SUCCESS" else "ERROR",
            "resultMessage" to message, "flowType" to flow, "detailResult" to "")) + extra)

    private fun error(message: String) = result(message = message, code = 1)

    /** The code drawn as seven-segment digits, dark on white. */
    private fun captchaPng(code: String): ByteArray {
        val segments = listOf(0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F)
        val image = BufferedImage(20 * code.length + 8, 36, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until image.width) for (y in 0 until image.height) image.setRGB(x, y, 0xFFFFFF)
        fun bar(x0: Int, y0: Int, w: Int, h: Int) { for (x in x0 until x0 + w) for (y in y0 until y0 + h) image.setRGB(x, y, 0x131631) }
        code.forEachIndexed { i, c ->
            val m = segments[c - '0']; val x = 6 + 20 * i
            if (m and 1 != 0) bar(x, 4, 12, 2); if (m and 2 != 0) bar(x + 11, 4, 2, 14); if (m and 4 != 0) bar(x + 11, 17, 2, 14)
            if (m and 8 != 0) bar(x, 30, 12, 2); if (m and 16 != 0) bar(x, 17, 2, 14); if (m and 32 != 0) bar(x, 4, 2, 14)
            if (m and 64 != 0) bar(x, 17, 12, 2)
        }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** Settings and Turkish texts of the SDK's native screens (AppConfig.getMessage looks up "tr.<key>"). */
    private fun appConfig() = mapOf(
        "configMap" to TEXTS.mapKeys { "tr." + it.key },
        "regionCodeList" to listOf(
            mapOf("id" to 1, "regionCode" to "+90", "countryName" to "Türkiye", "countryNameEn" to "Turkey", "countryIsoCode" to "TR"),
            mapOf("id" to 2, "regionCode" to "+49", "countryName" to "Almanya", "countryNameEn" to "Germany", "countryIsoCode" to "DE")),
        "defaultRegion" to 1, "rememberMeChecked" to true, "showRegion" to true, "showRegister" to true, "registerEmailOptional" to true)

    companion object {
        /** The SDK puts its static URL (ending in /) before each absolute service path, hence the double slash. */
        private const val S = "/login/fast_static/"
        private const val W = "/login/fastlogin_web_app"
        private const val MAX_FAILURES = 3
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

        private val TEXTS = mapOf(
            "common.error" to "İşleminizi şu anda gerçekleştiremiyoruz.", "common.ok" to "Tamam",
            "popup.error.title" to "Hata", "popup.info.title" to "Bilgi",
            "fields.are.empty" to "Lütfen tüm alanları doldurun.", "email.is.not.valid" to "E-posta adresiniz geçerli değil.",
            "password.fields.are.not.same" to "Şifreler aynı değil.", "password.format.error" to "Şifreniz en az 6 karakter olmalı.",
            "loginpage.title" to "Giriş yap", "loginpage.gsmtext.hint" to "GSM numarası", "loginpage.or.text" to "veya",
            "loginpage.emailtext.hint" to "E-posta", "loginpage.rememberme.text" to "Beni hatırla",
            "loginpage.rememberme.hint" to "Bu cihazda oturumum açık kalsın.", "loginpage.captchatext.hint" to "Güvenlik kodu",
            "loginpage.register.text" to "Üye ol", "loginpage.submit.button.title" to "Devam",
            "loginpage.error.dialog.description" to "Bilgileriniz doğrulanamadı, güvenlik kodunu girin.",
            "loginpage.login.button.title" to "Giriş yap", "loginpage.passwordtext.hint" to "Şifre",
            "loginpage.changepassword.button.title" to "Şifremi değiştir", "loginpage.forgotpassword.button.title" to "Şifremi unuttum",
            "changepassword.title" to "Şifre değiştir", "changepassword.or.text" to "veya", "changepassword.buttontitle" to "Değiştir",
            "changepassword.gsm.hint" to "GSM numarası", "changepassword.email.hint" to "E-posta",
            "changepassword.currentpassword.hint" to "Mevcut şifre", "changepassword.newpassword.hint" to "Yeni şifre",
            "changepassword.newrepeatpassword.hint" to "Yeni şifre (tekrar)", "changepassword.captcha.hint" to "Güvenlik kodu",
            "changepassword.dialog.description" to "Şifrenizin süresi doldu, lütfen yenileyin.",
            "resetpassword.title" to "Şifremi unuttum", "resetpassword.description" to "GSM numaranızı veya e-postanızı girin.",
            "resetpassword.email.hint" to "E-posta", "resetpassword.button.title" to "Gönder",
            "register.title" to "Üye ol", "register.gsm.hint" to "GSM numarası", "register.email.hint" to "E-posta",
            "register.password.hint" to "Şifre", "register.password2.hint" to "Şifre (tekrar)",
            "register.mandatory.text" to "Zorunlu alanlar", "register.button" to "Üye ol",
            "regionselect.search.hint" to "Ülke ara",
            "accountmngpage.title" to "Hesaplarım", "accountmngpage.desc" to "Bu cihazda kayıtlı hesaplar",
            "accountmngpage.noaccount" to "Kayıtlı hesap yok.", "accountmngpage.remove.link.text" to "Başka bir hesapla giriş yap",
            "accountmngpage.popup.remove.title" to "Hesabı kaldır", "accountmngpage.popup.remove.description" to "Hesap bu cihazdan kaldırılsın mı?",
            "accountmngpage.popup.remove.button.accept" to "Kaldır", "accountmngpage.popup.remove.button.decline" to "Vazgeç",
            "login.selecttype.title" to "Giriş yöntemi", "login.selecttype.mc.desc" to "Mobil bağlantı ile şifresiz giriş yapın.",
            "login.selecttype.password.desc" to "Şifrenizle giriş yapın.", "login.selecttype.mc.button.title" to "Mobil bağlantı",
            "login.selecttype.password.button.title" to "Şifre ile giriş",
            "login.registerrequired.title" to "Üyelik gerekli", "login.registerrequired.description" to "Bu bilgilerle bir üyelik yok.",
            "login.registerrequired.positive.button.text" to "Üye ol", "login.registerrequired.negative.button.text" to "Vazgeç",
            "forgotpassword.registerrequired.title" to "Üyelik gerekli", "forgotpassword.registerrequired.description" to "Bu bilgilerle bir üyelik yok.",
            "forgotpassword.registerrequired.positive.button.text" to "Üye ol", "forgotpassword.registerrequired.negative.button.text" to "Vazgeç",
            "digitalid.title" to "Dijital kimlik", "digitalid.description" to "E-posta ve şifrenizi belirleyin.",
            "digitalid.button.positive" to "Kaydet", "digitalid.button.negative" to "Daha sonra hatırlat",
            "digitalid.gsm.hint" to "GSM numarası", "digitalid.email.hint" to "E-posta", "digitalid.password.hint" to "Şifre",
            "digitalid.password2.hint" to "Şifre (tekrar)",
            "digitalid.registerrequired.title" to "Üyelik gerekli", "digitalid.registerrequired.description" to "Dijital kimlik için üye olun.",
            "digitalid.registerrequired.positive.button.text" to "Üye ol", "digitalid.registerrequired.negative.button.text" to "Giriş yap",
            "digitalid.verifyemailwarn.title" to "E-posta doğrulanmadı", "digitalid.verifyemailwarn.description" to "E-posta adresinizi doğrulayın.",
            "digitalid.verifyemailwarn.positive.button.text" to "E-postayı güncelle", "digitalid.verifyemailwarn.negative.button.text" to "Devam et",
            "digitalid.verifyemailerror.title" to "E-posta doğrulanamadı", "digitalid.verifyemailerror.description" to "E-posta adresiniz doğrulanamadı.",
            "digitalid.verifyemailerror.positive.button.text" to "E-postayı güncelle", "digitalid.verifyemailerror.negative.button.text" to "Giriş yap",
            "emailentry.title" to "E-posta", "emailentry.description" to "E-posta adresinizi girin.",
            "emailentry.email.hint" to "E-posta", "emailentry.button.title" to "Devam",
            "gsmentry.title" to "GSM numarası", "gsmentry.description" to "GSM numaranızı girin.",
            "gsmentry.gsm.hint" to "GSM numarası", "gsmentry.button.title" to "Devam",
            "resendmailpage.title" to "E-posta güncelle", "resendmailpage.description" to "Doğrulama e-postası bu adrese gönderilecek.",
            "subtitle.email" to "E-posta", "resendmail.button.text" to "Gönder")
    }
}
