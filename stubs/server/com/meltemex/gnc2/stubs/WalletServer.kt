/*
 * Stand-in: the wallet module's server (com.galrator GalratorApi calls and the wallet's web pages), under /wallet/.
 * Not the real wallet backend: it keeps accounts, cards, sessions, OTPs, balances and raffles in memory and answers
 * each call from what it is sent and that state. It starts with the registered users (the app's demo line 5551234567),
 * the merchants of QR payments and the raffles of stubs/server/data/wallet/wallet.json. The module is pointed at it by
 * the system properties
 * galrator.url.prod / galrator.url.dev (= <local server url>/wallet/), read by ElteTraApp.init.
 * Seamless tokens come from the app's own server: it puts them in server.shared["wallet.seamlessTokens"]
 * (token -> GSM number), or calls issueSeamlessToken.
 */
package com.meltemex.gnc2.stubs

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

class WalletServer(private val dataDir: File = File(System.getProperty("gnc.stubs.data", "stubs/server/data"), "wallet")) :
    ServerPart {

    class Card(val cardId: String, val number: String, val brand: String, val expMonth: String, val expYear: String,
               var limit: Long)

    class Account(val msisdn: String) {
        /** Set once registerAccount succeeds; before that only the bank's cards of the number are known. */
        var registered = false
        var pin: String? = null
        var pinExpired = false
        var wrongPins = 0
        var suspended = false
        var mainPassword: String? = null
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var tckn: String? = null
        var birthDate: String? = null
        var professionId: Int? = null
        /** Identity checked against the population registry (MERNIS). */
        var verified = false
        /** Digital KYC done ("1") in the wallet app. */
        var kycDone = false
        var adult = true
        var dcbUser = false
        /** The SIM card of the number changed: the account waits for a call to the call centre (IVR). */
        var ivrBlocked = false
        /** The number's SIM changed lately: money moves are refused until the block ends. */
        var simChangeBlocked = false
        var balance = 0L
        val cards = mutableListOf<Card>()
        var cardsDisowned = false
        val tickets = mutableListOf<String>()
        val history = mutableListOf<String>()
        val accountId = "A" + msisdn.takeLast(6)
        /** The user's id at the marketplace (raffle payments name the buyer by it). */
        val externalId = "X" + msisdn.takeLast(6)
        val pinLength get() = pin?.length ?: 6
    }

    class Person(val tckn: String, val firstName: String, val lastName: String, val birthDate: String)

    class Raffle(val drawId: String, val catalogCode: String, val title: String, val description: String,
                 val price: Long, val rewardValue: String, val date: String, val total: Int, var sold: Int)

    class Otp(val code: String, val validationId: String, val expiresAt: Long) {
        var wrong = 0
        var used = false
    }

    class Session(val token: String, val deviceId: String) {
        var msisdn: String? = null
        var state = "NONE"
        var registering = false
        var otp: Otp? = null
        var pinValidationId: String? = null
        var validationId: String? = null
        var cardValidationId: String? = null
        var cardTries = 0
        var connectionType: String? = null
    }

    val accounts = ConcurrentHashMap<String, Account>()
    val population = ConcurrentHashMap<String, Person>()
    val raffles = mutableListOf<Raffle>()
    val merchants = ConcurrentHashMap<String, String>()
    val sessions = ConcurrentHashMap<String, Session>()
    /** deviceId -> GSM number, bound when a seamless token is validated from that device. */
    val devices = ConcurrentHashMap<String, String>()
    /** SMS sent to each number (OTP texts), newest last: the test's window on the user's phone. */
    val sms = ConcurrentHashMap<String, MutableList<String>>()
    private val otpSends = ConcurrentHashMap<String, MutableList<Long>>()
    /** SMS codes one number may get in OTP_WINDOW. */
    var otpSendLimit = 3
    /** Client parameters answered by getClientParams. */
    val clientParams = linkedMapOf(
        "BIP_SDK_REGISTER_SWITCH" to listOf("LOGIN"),
        "EXT_SDK_OTP_SIX_DIGIT" to listOf("false"),
        "EXT_SDK_QR_KYC_CHECK" to listOf("true")
    )
    private lateinit var server: LocalServer

    init {
        // Accounts, balances, cards, merchants and raffle sale counts are read from wallet.json
        // only here, when the server is built, and afterwards live only in these in-memory maps
        // and lists. Nothing is written back, so a new WalletServer starts again from the file. A
        // missing file, or a missing "merchants", "raffles" or "accounts" entry, makes
        // construction throw.
        val data = JsonParser.parseString(File(dataDir, "wallet.json").readText()).asJsonObject
        val gson = Gson()
        data.getAsJsonObject("merchants").entrySet().forEach { merchants[it.key] = it.value.asString }
        data.getAsJsonArray("raffles").forEach { raffles += gson.fromJson(it, Raffle::class.java) }
        // the registered users: PIN, main password, identity (checked), balance and the bank's cards
        data.getAsJsonArray("accounts").map { it.asJsonObject }.forEach { a ->
            account(a.str("msisdn")!!).apply {
                registered = true; pin = a.str("pin"); mainPassword = a.str("mainPassword"); email = a.str("email")
                firstName = a.str("firstName"); lastName = a.str("lastName"); tckn = a.str("tckn"); birthDate = a.str("birthDate")
                verified = a.get("verified")?.asBoolean == true; kycDone = a.get("kycDone")?.asBoolean == true
                balance = a.get("balance")?.asLong ?: 0
                a.getAsJsonArray("cards")?.forEach { cards += gson.fromJson(it, Card::class.java) }
            }
        }
    }

    fun account(msisdn: String): Account = accounts.getOrPut(msisdn) { Account(msisdn) }

    /** Issues a one-time seamless token for [msisdn] (the app server's part of the wallet start). */
    fun issueSeamlessToken(msisdn: String): String =
        UUID.randomUUID().toString().also { tokens()[it] = msisdn }

    /**
     * Reads back the code of the newest OTP text kept in sms. It takes the first run of four to
     * six digits in that text, so "Cüzdan doğrulama kodun: 0473" gives "0473". A number that has
     * had no OTP text gives null.
     */
    fun lastOtp(msisdn: String): String? = sms[msisdn]?.lastOrNull()?.let { Regex("\\d{4,6}").find(it)?.value }

    @Suppress("UNCHECKED_CAST")
    private fun tokens() = server.shared.getOrPut("wallet.seamlessTokens") { ConcurrentHashMap<String, String>() }
            as MutableMap<String, String>

    override fun install(server: LocalServer) {
        this.server = server
        val s = "/wallet/tpay/galrator/services"
        val ss = "$s/sessionextsdkrs/sessionServiceExtSdk"
        val cs = "$s/customerextsdkrs/customerServiceExtSdk"
        val ps = "$s/paymentextsdkrs/paymentServiceExtSdk"
        fun post(path: String, handler: (Call, JsonObject) -> Any) = server.route("POST", path) { call ->
            Reply.json(handler(call, call.json))
        }
        post("$ss/validateSeamlessLoginToken") { _, b -> validateSeamlessToken(b) }
        post("$ss/init") { c, b -> init(c, b) }
        post("$ss/getClientParams") { c, _ -> withSession(c) { header("0") + ("tpayParam" to clientParams.entries.mapIndexed { i, e ->
            mapOf("id" to i + 1, "name" to e.key, "valueList" to e.value) }) } }
        post("$cs/getCategories") { c, _ -> withSession(c) { header("0") + ("categories" to listOf(
            mapOf("id" to 1, "name" to "Fatura Öde", "deeplink" to "gnc://wallet/bill"),
            mapOf("id" to 2, "name" to "İstanbulkart Yükle", "deeplink" to "gnc://wallet/istanbulkart"))) } }
        post("$ss/checkAuthState") { c, b -> withSession(c) { checkAuthState(it, b) } }
        post("$ss/validatePin") { c, b -> withSession(c) { validatePin(it, b) } }
        post("$ss/sendOtp") { c, _ -> withSession(c) { sendOtp(it) } }
        post("$ss/validateOtp") { c, b -> withSession(c) { validateOtp(it, b) } }
        post("$cs/get-pre-account") { c, _ -> withSession(c) { preAccount(it) } }
        post("$ss/getCards") { c, _ -> withSession(c) { s2 -> header("0") + ("card" to cardsOf(s2).map {
            mapOf("cardId" to it.cardId, "cardNumber" to it.number, "isChecked" to false, "cardBrand" to it.brand) }) } }
        post("$ss/validateCard") { c, b -> withSession(c) { validateCard(it, b) } }
        post("$cs/cancelAccount") { c, _ -> withSession(c) { cancelAccount(it) } }
        post("$cs/get-register-agreements") { c, _ -> withSession(c) { header("0") + mapOf("showAgreement" to true,
            "eulaId" to EULA_ID, "agreementList" to agreements(server.url)) } }
        post("$cs/registerAccount") { c, b -> withSession(c) { register(it, b) } }
        post("$ss/createMainPassword") { c, b -> withSession(c) { createMainPassword(it, b) } }
        post("$cs/changePin") { c, b -> withSession(c) { changePin(it, b) } }
        post("$cs/forgotPin") { c, _ -> withSession(c) { forgotPin(it) } }
        post("$cs/getAccount") { c, _ -> withAccount(c) { _, a -> header("0") + accountJson(a) } }
        post("$cs/getAccountDetail/") { c, _ -> withAccount(c) { _, a -> header("0") + mapOf("tckn" to a.tckn,
            "dateOfBirth" to a.birthDate, "email" to a.email, "isEmailVerified" to (a.email != null),
            "msisdn" to a.msisdn, "address" to "", "responseType" to 0) } }
        post("$cs/getProfessionList") { c, _ -> withAccount(c) { _, _ -> header("0") + ("professionList" to PROFESSIONS) } }
        post("$cs/cmmUpdateCustomer") { c, b -> withAccount(c) { _, a -> updateCustomer(a, b) } }
        post("$cs/getEligibleRaffleList") { c, _ -> withAccount(c, moneyMove = true) { _, _ ->
            header("0") + ("eligibleRaffleItems" to raffles.map { raffleJson(it) }) } }
        post("$cs/getDcbInfo") { c, _ -> withAccount(c) { _, a -> header("0") + ("premiumNotification" to if (a.dcbUser) 1 else 0) } }
        post("$cs/getPaymentMethods") { c, _ -> withAccount(c, moneyMove = true) { _, a ->
            header("0") + ("paymentMethod" to paymentMethods(a)) } }
        post("$ps/marketPlaceFee") { c, b -> withAccount(c, moneyMove = true) { _, a -> marketPlaceFee(a, b) } }
        post("$ps/payForMarketPlace") { c, b -> withAccount(c, moneyMove = true) { _, a -> payForMarketPlace(a, b) } }
        post("$ps/getQrPaymentDetail/") { c, b -> withAccount(c, moneyMove = true) { _, a -> qrDetail(a, b, payment = true) } }
        post("$s/paymentapprs/paymentServiceApp/getQrPaymentDetailForMoneyTransfer/") { c, b ->
            withAccount(c, moneyMove = true) { _, a -> qrDetail(a, b, payment = false) } }
        web(server)
    }

    // ---- session and login --------------------------------------------------------------------------------------

    private fun validateSeamlessToken(b: JsonObject): Any {
        // A seamless token comes only from the shared map that the app server or
        // issueSeamlessToken fills, not from a login service. It is removed as it is read, so each
        // token validates once and a second call with it answers 1018.
        val msisdn = tokens().remove(b.str("seamlessToken"))
            ?: return header("1018", "Oturum doğrulanamadı, uygulamaya yeniden gir.")
        devices[deviceId(b)] = msisdn
        return header("0") + ("msisdn" to msisdn)
    }

    private fun init(call: Call, b: JsonObject): Any {
        val old = sessionOf(call)
        val key = old?.token ?: ""
        if (b.str("hashData") != hash(b, key)) return header("1002", "İstek doğrulanamadı.")
        val session = Session(UUID.randomUUID().toString().replace("-", ""), deviceId(b))
        session.msisdn = devices[session.deviceId]
        session.connectionType = b.str("connectionType")
        sessions[session.token] = session
        old?.let { sessions.remove(it.token) }
        return header("0") + mapOf(
            "authToken" to session.token, "msisdn" to session.msisdn, "allowMsisdnChange" to false,
            "url" to "${server.url}/wallet/web/",
            "eula" to mapOf("accountEulaUrl" to "${server.url}/wallet/web/agreement/EULA", "cardEulaUrl" to
                    "${server.url}/wallet/web/agreement/CARD", "eulaId" to EULA_ID),
            "merchant" to mapOf("merchantCode" to "-9999", "terminalCode" to "-9999", "timeoutDuration" to 0),
            "update" to mapOf("majorUpdate" to false, "minorUpdate" to false, "storeUrl" to ""),
            "globalParameter" to TEXTS.map { mapOf("name" to it.key, "value" to it.value) },
            "galratorCardBinList" to emptyList<String>(), "isSelfIbanOnly" to false, "isQrAvailable" to "true",
            "appTemplate" to null)
    }

    private fun checkAuthState(s: Session, b: JsonObject): Any {
        val msisdn = b.str("msisdn")
        if (msisdn == null || msisdn != s.msisdn) return header("1002", "Bu numara ile işlem yapamazsın.")
        val account = accounts[msisdn]
        if (account?.registered == true) {
            s.registering = false
            s.state = "WAITING_PIN_VALIDATION"
            return header("0") + ("authState" to s.state)
        }
        s.registering = true
        return otpChallenge(s) { header("0") + mapOf("authState" to "WAITING_OTP_VALIDATION",
            "validationId" to it.validationId, "sendOtp" to otpDates(it)) }
    }

    private fun validatePin(s: Session, b: JsonObject): Any {
        val a = accounts[s.msisdn ?: ""]?.takeIf { it.registered && s.state == "WAITING_PIN_VALIDATION" }
            ?: return header("1002", "Önce numaranı doğrulamalısın.")
        when {
            a.ivrBlocked -> return header("1011", "SIM kart değişikliği tespit edildi.")
            a.simChangeBlocked -> return header("5213", "SIM kartın yakın zamanda değiştiği için işlem yapamazsın.")
            a.suspended -> return header("3025", "Hesabın askıya alındı.")
        }
        if (b.str("pin") != a.pin) {
            a.wrongPins++
            if (a.wrongPins >= PIN_TRIES) {
                a.suspended = true
                return header("3025", "Şifreni $PIN_TRIES kez hatalı girdiğin için hesabın askıya alındı.")
            }
            return header("3028", "Şifren hatalı. ${PIN_TRIES - a.wrongPins} deneme hakkın kaldı.")
        }
        a.wrongPins = 0
        if (a.pinExpired) return header("4107", "Şifrenin süresi doldu.")
        s.pinValidationId = newId()
        if (a.pinLength == 4) {
            s.state = "WAITING_PIN_UPDATE"
            return header("0") + ("pinValidationId" to s.pinValidationId)
        }
        return otpChallenge(s) { header("0") + mapOf("authState" to "WAITING_OTP_VALIDATION",
            "pinValidationId" to s.pinValidationId, "validationId" to it.validationId, "sendOtp" to otpDates(it)) }
    }

    /** Sends a new OTP by SMS, at most otpSendLimit times in OTP_WINDOW; the state then waits for it. */
    private fun otpChallenge(s: Session, answer: (Otp) -> Map<String, Any?>): Map<String, Any?> {
        val msisdn = s.msisdn ?: return header("1002", "Numara bulunamadı.")
        val now = System.currentTimeMillis()
        val sends = otpSends.getOrPut(msisdn) { mutableListOf() }
        sends.removeAll { it < now - OTP_WINDOW }
        if (sends.size >= otpSendLimit) {
            return header("3024", "Çok fazla kod istedin. Saat [X] sonrasında tekrar dene.") +
                    mapOf("sendOtp" to mapOf("reclaimDate" to DATE.format(Date(sends.first() + OTP_WINDOW))),
                        "reclaimDate" to DATE.format(Date(sends.first() + OTP_WINDOW)))
        }
        sends += now
        val digits = if (clientParams["EXT_SDK_OTP_SIX_DIGIT"]?.firstOrNull() == "true") 6 else 4
        // The code is 4 digits unless the stub's own EXT_SDK_OTP_SIX_DIGIT client parameter is
        // "true". Besides going to server.sendSms, the text is appended to sms so that tests can
        // read it back through lastOtp.
        val code = (1..digits).joinToString("") { Random.nextInt(10).toString() }
        val otp = Otp(code, newId(), now + OTP_LIFETIME)
        s.otp = otp
        s.state = "WAITING_OTP_VALIDATION"
        val text = "Cüzdan doğrulama kodun: $code"
        sms.getOrPut(msisdn) { mutableListOf() } += text
        server.sendSms(msisdn, text)
        return answer(otp)
    }

    private fun otpDates(otp: Otp) = mapOf("expireDate" to DATE.format(Date(otp.expiresAt)),
        "reclaimDate" to DATE.format(Date(otp.expiresAt)))

    private fun sendOtp(s: Session): Any {
        if (s.state != "WAITING_OTP_VALIDATION") return header("1002", "Şu an kod gönderilemez.")
        return otpChallenge(s) { header("0") + mapOf("otpValidationId" to it.validationId) + otpDates(it) }
    }

    private fun validateOtp(s: Session, b: JsonObject): Any {
        val otp = s.otp?.takeIf { !it.used && it.validationId == b.str("otpValidationId") && s.state == "WAITING_OTP_VALIDATION" }
            ?: return header("1002", "Kod doğrulanamadı, yeni kod iste.")
        if (System.currentTimeMillis() > otp.expiresAt) {
            otp.used = true
            return header("3031", "Kodun süresi doldu.") + ("remainingTryCount" to 0)
        }
        if (b.str("otp") != otp.code) {
            otp.wrong++
            val left = OTP_TRIES - otp.wrong
            if (left <= 0) otp.used = true
            return header(if (left > 0) "3027" else "3031", "Kod hatalı, [X] deneme hakkın kaldı.") + ("remainingTryCount" to left)
        }
        otp.used = true
        val a = accounts[s.msisdn ?: ""]
        s.state = when {
            s.registering -> "WAITING_REGISTRATION"
            a?.mainPassword == null -> "WAITING_CREATE_MAIN_PASSWORD"
            else -> "AUTHENTICATED"
        }
        s.validationId = if (s.state == "WAITING_CREATE_MAIN_PASSWORD") newId() else null
        return header("0") + mapOf("authState" to s.state, "validationId" to s.validationId)
    }

    private fun cardsOf(s: Session): List<Card> = accounts[s.msisdn ?: ""]?.takeIf { !it.cardsDisowned }?.cards.orEmpty()

    private fun preAccount(s: Session): Any {
        val a = accounts[s.msisdn ?: ""]
        return header("0") + mapOf("maskedEmail" to a?.email?.replace(Regex("(?<=.).(?=[^@]*@)"), "*"),
            "doCardValidation" to (a?.registered != true && cardsOf(s).isNotEmpty() && s.cardValidationId == null),
            "lastValidPinLength" to (a?.pinLength ?: 6))
    }

    private fun validateCard(s: Session, b: JsonObject): Any {
        if (s.state != "WAITING_REGISTRATION") return header("1002", "Önce numaranı doğrulamalısın.")
        val card = cardsOf(s).firstOrNull { it.cardId == b.str("cardId") } ?: return header("1002", "Kart bulunamadı.")
        if (s.cardTries >= CARD_TRIES) return header("1006", "Kart doğrulama hakkın doldu.")
        if (card.expMonth != b.str("expDateMonth")?.padStart(2, '0') || card.expYear.takeLast(2) != b.str("expDateYear")?.takeLast(2)) {
            s.cardTries++
            val left = CARD_TRIES - s.cardTries
            return header(if (left > 0) "3026" else "1006", "Son kullanma tarihi hatalı.") +
                    mapOf("remainingTryCount" to left, "cardValidationId" to "")
        }
        s.cardValidationId = newId()
        return header("0") + mapOf("cardValidationId" to s.cardValidationId, "remainingTryCount" to CARD_TRIES - s.cardTries)
    }

    private fun cancelAccount(s: Session): Any {
        val a = accounts[s.msisdn ?: ""] ?: return header("1002", "Hesap bulunamadı.")
        if (a.registered) return header("1002", "Kayıtlı hesap buradan kapatılamaz.")
        a.cardsDisowned = true
        s.state = "NONE"
        return header("0")
    }

    private fun register(s: Session, b: JsonObject): Any {
        if (s.state != "WAITING_REGISTRATION") return header("1002", "Önce numaranı doğrulamalısın.")
        val accepted = b.getAsJsonArray("agreements")?.mapNotNull { it.asJsonObject }
            ?.filter { it.get("isAccepted")?.asBoolean == true }?.map { it.str("type") }.orEmpty()
        val pin = b.str("pin").orEmpty()
        val email = b.str("email").orEmpty()
        when {
            b.str("eulaId") != EULA_ID -> return header("1002", "Sözleşme sürümü güncel değil.")
            "EULA" !in accepted -> return header("1002", "Kullanıcı sözleşmesini onaylamalısın.")
            !pinAllowed(pin) -> return header("1002", "Şifren kurallara uymuyor.")
            !Regex("^[^@\\s]+@[^@\\s]+\\.[a-zA-Z]{2,}$").matches(email) -> return header("1002", "E-posta adresi geçersiz.")
            cardsOf(s).isNotEmpty() && (s.cardValidationId == null || b.str("cardValidationId") != s.cardValidationId) ->
                return header("1002", "Kart doğrulaması eksik.")
        }
        val a = account(s.msisdn!!)
        a.registered = true
        a.pin = pin
        a.email = email
        a.mainPassword = null
        s.registering = false
        s.state = "WAITING_CREATE_MAIN_PASSWORD"
        s.validationId = newId()
        return header("0") + mapOf("authState" to s.state, "validationId" to s.validationId)
    }

    private fun createMainPassword(s: Session, b: JsonObject): Any {
        if (s.state != "WAITING_CREATE_MAIN_PASSWORD" || b.str("mainPassValidationId") != s.validationId)
            return header("1002", "Şifre oluşturma süren doldu.")
        val password = b.str("mainPassword").orEmpty()
        when {
            password != b.str("mainPasswordRepeat") -> return header("1002", "Şifreler aynı değil.")
            !pinAllowed(password) || password.startsWith("19") -> return header("1002", "Şifren kurallara uymuyor.")
        }
        account(s.msisdn!!).mainPassword = password
        s.state = "AUTHENTICATED"
        return header("0") + mapOf("authState" to s.state, "isSuccess" to true)
    }

    private fun changePin(s: Session, b: JsonObject): Any {
        val a = accounts[s.msisdn ?: ""]
        if (a == null || s.state != "WAITING_PIN_UPDATE") return header("1002", "Önce şifreni girmelisin.")
        if (b.str("oldPin") != a.pin) return header("3028", "Eski şifren hatalı.")
        val pin = b.str("pin").orEmpty()
        if (!pinAllowed(pin)) return header("1002", "Şifren kurallara uymuyor.")
        a.pin = pin
        a.pinExpired = false
        s.state = "AUTHENTICATED"
        return header("0")
    }

    private fun forgotPin(s: Session): Any {
        val a = accounts[s.msisdn ?: ""]?.takeIf { it.registered } ?: return header("1002", "Hesap bulunamadı.")
        a.history += "pin-reset-mail:${a.email}"
        return header("0")
    }

    // ---- account, MERNIS, raffles, QR ---------------------------------------------------------------------------

    private fun accountJson(a: Account) = mapOf(
        "msisdn" to a.msisdn, "accountId" to a.accountId, "externalId" to a.externalId, "firstName" to a.firstName, "lastName" to a.lastName,
        "tckn" to a.tckn, "maskedEmail" to a.email, "isVerified" to a.verified,
        "customerDijitalKycStatus" to if (a.kycDone) "1" else "0", "isPhysicalKycVerify" to false,
        "doCardValidation" to false, "userAdult" to a.adult, "dcbUser" to a.dcbUser, "eulaId" to EULA_ID,
        "secureQuestionState" to "COMPLETED", "lastValidPinLenght" to a.pinLength, "operatorType" to "")

    private fun updateCustomer(a: Account, b: JsonObject): Any {
        val tckn = b.str("identityNo").orEmpty()
        if (!validTckn(tckn)) return header("1002", "T.C. kimlik numarası geçersiz.")
        // Identity is matched only against the in-memory population map, not against the
        // population registry (MERNIS) itself. A number absent from the map, or any difference in
        // the trimmed, case-insensitive names or in the exact birth-date string, answers
        // mernisVerificated false with resultCode "1" and leaves the account unchanged.
        val person = population[tckn]
        val match = person != null && person.firstName.equals(b.str("firstName")?.trim(), true) &&
                person.lastName.equals(b.str("lastName")?.trim(), true) && person.birthDate == b.str("birthDate")
        if (match) {
            a.verified = true
            a.tckn = tckn
            a.firstName = person!!.firstName
            a.lastName = person.lastName
            a.birthDate = person.birthDate
            a.professionId = b.get("professionId")?.takeIf { !it.isJsonNull }?.asInt
        }
        return header("0") + mapOf("mernisVerificated" to match, "mernisVerificationUpdateResponse" to
                mapOf("resultCode" to if (match) "0" else "1", "resultDescription" to if (match) "Doğrulandı" else "Kimlik bilgileri eşleşmedi"))
    }

    // Raffle prices, fees and spendable limits go in kuruş (the screens format them as such); balances stay in TL.
    private fun raffleJson(r: Raffle): Map<String, Any?> {
        val percent = r.sold * 100 / r.total
        val state = when { r.sold >= r.total -> "SOLD_OUT"; percent >= 80 -> "ALMOST_SOLD_OUT"; else -> "AVAILABLE" }
        return mapOf("drawId" to r.drawId, "catalogCode" to r.catalogCode, "title" to r.title,
            "description" to r.description, "price" to (r.price * 100).toString(), "approximateRewardValue" to r.rewardValue,
            "rewardQuantity" to "1", "raffleDate" to r.date, "percentageSold" to percent.toString(), "state" to state,
            "eligibleRaffleImages" to emptyList<Any>())
    }

    private fun paymentMethods(a: Account) = listOf(mapOf("paymentMethodId" to "W-${a.msisdn}",
        "paymentMethodType" to "WALLET", "paymentMethodNumber" to a.msisdn, "alias" to "Cüzdan",
        "remainingLimit" to (a.balance * 100).toString())) + a.cards.map { mapOf("paymentMethodId" to it.cardId,
        "paymentMethodType" to "CARD", "paymentMethodNumber" to it.number, "alias" to "${it.brand} kart",
        "remainingLimit" to (it.limit * 100).toString()) }

    private fun fee(amount: Long, type: String?) = if (type == "CARD") maxOf(1, (amount * 2 + 99) / 100) else 0

    private fun marketPlaceFee(a: Account, b: JsonObject): Any {
        val amount = b.str("amount")?.toLongOrNull()?.takeIf { it % 100 == 0L }?.div(100)
            ?: return header("1002", "Tutar geçersiz.")
        val type = b.getAsJsonObject("paymentMethod")?.str("paymentMethodType")
        if (type == "DCB" && b.get("isViaWifi")?.asBoolean == true) return header("5214", "Mobil veri ile devam etmelisin.")
        val fee = fee(amount, type)
        return header("0") + mapOf("transactionFee" to (fee * 100).toString(), "totalAmount" to ((amount + fee) * 100).toString(),
            "contractInfoList" to listOf(mapOf("name" to "Ön Bilgilendirme Formu", "showContract" to true,
                "url" to "${server.url}/wallet/web/agreement/RAFFLE")))
    }

    private fun payForMarketPlace(a: Account, b: JsonObject): Any {
        val raffle = raffles.firstOrNull { it.drawId == b.str("drawId") && it.catalogCode == b.str("catalogCode") }
            ?: return header("1002", "Çekiliş bulunamadı.")
        if (b.str("externalId") != a.externalId) return header("1002", "Alıcı bilgisi eşleşmedi.")
        if (raffle.sold >= raffle.total) return header("1002", "Biletler tükendi.")
        if (b.str("amount") != (raffle.price * 100).toString()) return header("1002", "Tutar çekiliş fiyatıyla aynı değil.")
        val methodId = b.str("paymentMethodId")
        val type = b.str("paymentMethodType")
        val total = raffle.price + fee(raffle.price, type)
        if (type == "WALLET" && methodId == "W-${a.msisdn}") {
            if (a.balance < total) return header("4001", "Bakiyen yetersiz.")
            a.balance -= total
        } else {
            val card = a.cards.firstOrNull { it.cardId == methodId } ?: return header("1002", "Ödeme aracı bulunamadı.")
            if (card.limit < total) return header("4001", "Kart limitin yetersiz.")
            card.limit -= total
        }
        raffle.sold++
        a.tickets += raffle.drawId
        a.history += "raffle:${raffle.drawId}:$total"
        return header("0") + mapOf("isTimeOut" to false)
    }

    /** QR texts: "WLT|PAY|<merchant id>|<amount>" (payment) and "WLT|P2P|<GSM number>" (money transfer). */
    private fun qrDetail(a: Account, b: JsonObject, payment: Boolean): Any {
        val parts = b.str("qrContent").orEmpty().split('|')
        if (parts.getOrNull(0) != "WLT") return header("2001", "Karekod okunamadı.")
        return if (payment) {
            val merchant = merchants[parts.getOrNull(2)]
            val amount = parts.getOrNull(3)?.toLongOrNull()
            when {
                parts[1] != "PAY" || merchant == null || amount == null -> header("2001", "Bu karekod ile ödeme yapılamaz.")
                a.balance < amount -> header("1006", "Bakiyen bu ödeme için yetersiz.")
                else -> header("0") + mapOf("merchantName" to merchant, "amount" to amount.toString())
            }
        } else {
            val to = parts.getOrNull(2)
            when {
                parts[1] != "P2P" || to == null -> header("2001", "Bu karekod ile para gönderilemez.")
                to == a.msisdn -> header("1006", "Kendine para gönderemezsin.")
                accounts[to]?.registered != true -> header("1006", "Alıcının cüzdanı yok.")
                else -> header("0") + mapOf("msisdn" to to)
            }
        }
    }

    // ---- web pages ----------------------------------------------------------------------------------------------

    private fun web(server: LocalServer) {
        val w = "/wallet/web"
        server.route("GET", "$w/main") { c -> page("Cüzdan", if (c.params["registerSwitch"] == "REGISTER")
            "<p>Cüzdanını hemen aç.</p>${button("Hesap aç", "openSplash")}" else "<p>Cüzdanına giriş yap.</p>${button("Giriş yap", "openSplash")}") }
        server.route("GET", "$w/login") { c -> withWebAccount(c) { a -> page("Cüzdanım", "<p id='balance'>Bakiye: ${a.balance} TL</p>" +
            button("Para yükle", "uploadMoneyCallBack") + button("Para gönder", "sendMoneyCallBack") +
            button("Karekodla öde", "openQrPayment") + button("IBAN'a gönder", "ibanTransferCallBack")) } }
        server.route("GET", "$w/upload-money") { c -> withWebAccount(c) { a -> page("Para yükle", form("upload-money",
            "<select name='cardId'>${a.cards.joinToString("") { "<option value='${it.cardId}'>${it.number}</option>" }}</select>")) } }
        server.route("POST", "$w/upload-money") { c -> withWebAccount(c) { a ->
            val card = a.cards.firstOrNull { it.cardId == c.arg("cardId") }
            val amount = c.arg("amount")?.toLongOrNull()
            when {
                card == null || amount == null || amount <= 0 -> page("Para yükle", "<p class='error'>Geçersiz istek.</p>")
                card.limit < amount -> page("Para yükle", "<p class='error'>Kart limitin yetersiz.</p>")
                else -> { card.limit -= amount; a.balance += amount; a.history += "upload:$amount"
                    page("Para yükle", "<p class='ok'>$amount TL yüklendi. Bakiye: ${a.balance} TL</p>" + button("Ana sayfa", "mainCallBack")) }
            }
        } }
        server.route("GET", "$w/send-money") { c -> withWebAccount(c) { _ -> page("Para gönder",
            "<p>Alıcı: ${esc(c.params["name"].orEmpty())} ${esc(c.params["msisdn"].orEmpty())}</p>" +
                    form("send-money", hidden("msisdn", c.params["msisdn"]) + hidden("qr", c.params["qr"])) +
                    button("Kişilere dön", "backToContact")) } }
        server.route("GET", "$w/qr-send-money") { c -> withWebAccount(c) { _ -> val to = c.params["qr"].orEmpty().split('|').getOrNull(2)
            page("Para gönder", "<p>Alıcı: ${esc(to.orEmpty())}</p>" + form("send-money", hidden("msisdn", to) +
                    hidden("qr", c.params["qr"])) + button("Karekoda dön", "backToContact")) } }
        server.route("POST", "$w/send-money") { c -> withWebAccount(c) { a -> transfer(a, c.arg("msisdn"), c.arg("amount")) } }
        server.route("GET", "$w/qr-payment") { c -> withWebAccount(c) { _ -> val p = c.params["qr"].orEmpty().split('|')
            page("Karekodla öde", "<p>${esc(merchants[p.getOrNull(2)].orEmpty())}: ${esc(p.getOrNull(3).orEmpty())} TL</p>" +
                    "<form method='post'>${hidden("qr", c.params["qr"])}<button>Öde</button></form>") } }
        server.route("POST", "$w/qr-payment") { c -> withWebAccount(c) { a -> qrPay(a, c.arg("qr").orEmpty()) } }
        server.route("GET", "$w/iban-transfer") { c -> withWebAccount(c) { _ -> page("IBAN'a gönder",
            form("iban-transfer", "<input name='iban' placeholder='TR...'>")) } }
        server.route("POST", "$w/iban-transfer") { c -> withWebAccount(c) { a ->
            val amount = c.arg("amount")?.toLongOrNull()
            val iban = c.arg("iban").orEmpty().replace(" ", "")
            when {
                !Regex("^TR\\d{24}$").matches(iban) || amount == null || amount <= 0 -> page("IBAN'a gönder", "<p class='error'>IBAN ya da tutar geçersiz.</p>")
                a.simChangeBlocked -> page("IBAN'a gönder", "<p class='error'>SIM kartın değiştiği için işlem yapamazsın.</p>")
                a.balance < amount -> page("IBAN'a gönder", "<p class='error'>Bakiyen yetersiz.</p>")
                else -> { a.balance -= amount; a.history += "iban:$iban:$amount"; page("IBAN'a gönder", "<p class='ok'>Gönderildi.</p>") }
            }
        } }
        server.route("GET", "$w/agreement/{type}") { c -> page("Sözleşme", "<p>${esc(c.pathArgs[0])} sözleşme metni.</p>") }
    }

    private fun transfer(a: Account, to: String?, amountText: String?): Reply {
        val amount = amountText?.toLongOrNull()
        val receiver = accounts[to ?: ""]?.takeIf { it.registered }
        val error = when {
            amount == null || amount <= 0 -> "Tutar geçersiz."
            receiver == null -> "Alıcının cüzdanı yok."
            receiver === a -> "Kendine para gönderemezsin."
            a.simChangeBlocked -> "SIM kartın değiştiği için işlem yapamazsın."
            a.balance < amount -> "Bakiyen yetersiz."
            else -> null
        }
        if (error != null) return page("Para gönder", "<p class='error'>$error</p>")
        a.balance -= amount!!
        receiver!!.balance += amount
        a.history += "sent:${receiver.msisdn}:$amount"
        receiver.history += "received:${a.msisdn}:$amount"
        return page("Para gönder", "<p class='ok'>$amount TL gönderildi. Bakiye: ${a.balance} TL</p>" + button("Ana sayfa", "mainCallBack"))
    }

    private fun qrPay(a: Account, qr: String): Reply {
        val p = qr.split('|')
        val merchant = merchants[p.getOrNull(2)]
        val amount = p.getOrNull(3)?.toLongOrNull()
        val error = when {
            p.getOrNull(1) != "PAY" || merchant == null || amount == null -> "Karekod geçersiz."
            a.simChangeBlocked -> "SIM kartın değiştiği için işlem yapamazsın."
            a.balance < amount -> "Bakiyen yetersiz."
            else -> null
        }
        if (error != null) return page("Karekodla öde", "<p class='error'>$error</p>")
        a.balance -= amount!!
        a.history += "qr:${p[2]}:$amount"
        return page("Karekodla öde", "<p class='ok'>$merchant için $amount TL ödendi.</p>" + button("Ana sayfa", "mainCallBack"))
    }

    private fun page(title: String, body: String) = Reply.html("<!doctype html><html><head><meta charset='utf-8'>" +
            "<title>$title</title></head><body><h1>$title</h1>$body</body></html>")

    private fun button(text: String, call: String) =
        "<button onclick='window.GalratorSdk && GalratorSdk.$call(true)'>$text</button>"

    private fun form(action: String, fields: String) =
        "<form method='post' action='$action'>$fields<input name='amount' inputmode='numeric'><button>Gönder</button></form>"

    private fun hidden(name: String, value: String?) = "<input type='hidden' name='$name' value='${esc(value.orEmpty())}'>"

    private fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;")

    // ---- helpers ------------------------------------------------------------------------------------------------

    private fun sessionOf(call: Call): Session? {
        val cookie = call.header("Cookie").orEmpty().split(';').map { it.trim() }
            .firstOrNull { it.startsWith("authToken=") }?.substringAfter('=')
        val token = cookie ?: call.json.getAsJsonObject("requestHeader")?.getAsJsonObject("transactionInfo")?.str("authToken")
        return token?.let { sessions[it] }
    }

    private fun withSession(call: Call, block: (Session) -> Any): Any =
        sessionOf(call)?.let(block) ?: header("1016", "Oturumun sona erdi, yeniden giriş yap.")

    private fun withAccount(call: Call, moneyMove: Boolean = false, block: (Session, Account) -> Any): Any =
        withSession(call) { s ->
            val a = accounts[s.msisdn ?: ""]
            when {
                s.state != "AUTHENTICATED" || a == null -> header("1016", "Oturumun sona erdi, yeniden giriş yap.")
                moneyMove && a.simChangeBlocked -> header("5213", "SIM kartın yakın zamanda değiştiği için işlem yapamazsın.")
                else -> block(s, a)
            }
        }

    private fun withWebAccount(call: Call, block: (Account) -> Reply): Reply {
        val s = sessionOf(call)
        val a = accounts[s?.msisdn ?: ""]
        return if (s?.state == "AUTHENTICATED" && a != null) block(a) else page("Cüzdan", "<p class='error'>Oturum bulunamadı.</p>")
    }

    private fun header(code: String, text: String? = null): Map<String, Any?> = mapOf("responseHeader" to mapOf(
        "transactionId" to newId(), "responseDateTime" to STAMP.format(Date()), "responseCode" to code,
        "responseDescription" to if (code == "0") "SUCCESS" else "FAIL", "displayText" to text))

    private operator fun Map<String, Any?>.plus(other: Map<String, Any?>): Map<String, Any?> = LinkedHashMap(this).apply { putAll(other) }

    private fun JsonObject.str(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.let {
        if (it.isJsonPrimitive) it.asString else it.toString() }

    private fun deviceId(b: JsonObject): String =
        b.getAsJsonObject("requestHeader")?.getAsJsonObject("deviceInfo")?.str("deviceId") ?: "null"

    /** The init request's hashData: SHA-256 over the device and app fields, keyed by the previous session token. */
    private fun hash(b: JsonObject, key: String): String {
        val h = b.getAsJsonObject("requestHeader") ?: JsonObject()
        val d = h.getAsJsonObject("deviceInfo") ?: JsonObject()
        val t = h.getAsJsonObject("transactionInfo") ?: JsonObject()
        fun f(o: JsonObject, n: String) = o.str(n) ?: "null"
        val plain = f(d, "deviceId") + f(d, "deviceModel") + f(d, "deviceManufacturer") + f(d, "deviceOs") +
                f(d, "deviceOsVersion") + f(t, "applicationVersion") + f(t, "application") + (b.str("forwardId") ?: "") +
                f(b, "connectionType")
        return sha256(plain + sha256(key + f(t, "application")))
    }

    private fun sha256(text: String): String = Base64.getEncoder().encodeToString(
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.ISO_8859_1)))

    private fun pinAllowed(pin: String) = Regex("^\\d{6}$").matches(pin) &&
            !Regex("0123|1234|2345|3456|4567|5678|6789|7890|0987|9876|8765|7654|6543|5432|4321|3210|(\\d)\\1{2}").containsMatchIn(pin)

    private fun newId() = UUID.randomUUID().toString().replace("-", "").take(20)

    companion object {
        const val EULA_ID = "EULA-3"
        const val PIN_TRIES = 3
        const val OTP_TRIES = 3
        const val CARD_TRIES = 3
        const val OTP_LIFETIME = 180_000L
        const val OTP_WINDOW = 600_000L
        private val DATE get() = SimpleDateFormat("yyyyMMddHHmmss")
        private val STAMP get() = SimpleDateFormat("yyyyMMddHHmmssSSS")

        /** T.C. identity number: 11 digits, no leading 0, and its two check digits. */
        fun validTckn(t: String): Boolean {
            if (!Regex("^[1-9]\\d{10}$").matches(t)) return false
            val d = t.map { it - '0' }
            val odd = d[0] + d[2] + d[4] + d[6] + d[8]
            val even = d[1] + d[3] + d[5] + d[7]
            return ((odd * 7 - even) % 10 + 10) % 10 == d[9] && d.take(10).sum() % 10 == d[10]
        }

        fun agreements(base: String) = listOf(
            mapOf("isRequired" to true, "contentParts" to listOf(mapOf("type" to "EULA", "title" to "Kullanıcı Sözleşmesi",
                "content" to "<a href=\"$base/wallet/web/agreement/EULA\">Kullanıcı Sözleşmesi</a>'ni okudum, onaylıyorum.", "isChecked" to false))),
            mapOf("isRequired" to false, "contentParts" to listOf(mapOf("type" to "ETK", "title" to "Ticari İleti",
                "content" to "<a href=\"$base/wallet/web/agreement/ETK\">Ticari ileti</a> almak istiyorum.", "isChecked" to false))))

        val PROFESSIONS = listOf(mapOf("id" to 1, "parentId" to 0, "title" to "Öğrenci"),
            mapOf("id" to 2, "parentId" to 0, "title" to "Mühendis"), mapOf("id" to 3, "parentId" to 0, "title" to "Öğretmen"))

        /** The wallet's texts (InitResponse.globalParameter), read through ElteTraApp.getLocalizedText. */
        val TEXTS = linkedMapOf(
            "ext_sdk_tutorial_button_text" to "Hemen başla",
            "ext_sdk_tutorial_title1_text" to "Cüzdanın cebinde", "ext_sdk_tutorial_desc1_text" to "Paranı tek yerden yönet.",
            "ext_sdk_tutorial_title2_text" to "Para gönder", "ext_sdk_tutorial_desc2_text" to "Rehberindeki herkese anında gönder.",
            "ext_sdk_tutorial_title3_text" to "Karekodla öde", "ext_sdk_tutorial_desc3_text" to "Kasada telefonunla öde.",
            "ext_sdk_tutorial_title4_text" to "Para yükle", "ext_sdk_tutorial_desc4_text" to "Kartından cüzdanına yükle.",
            "ext_sdk_tutorial_title5_text" to "Çekilişlere katıl", "ext_sdk_tutorial_desc5_text" to "Bilet al, kazan.",
            "ext_sdk_qr_payment_title" to "Karekodla öde",
            "ext_sdk_qr_payment_subtitle_text" to "Karekodu çerçeveye getir",
            "ext_sdk_dkyc_directive_bottomsheet_title" to "Kimliğini doğrula",
            "ext_sdk_dkyc_directive_bottomsheet_subtext" to "Bu işlem için kimlik doğrulaman gerekiyor.",
            "ext_sdk_dkyc_directive_bottomsheet_button_text" to "Doğrula",
            "ext_sdk_mernis_fail_popup_subtext" to "Kimlik bilgilerin doğrulanamadı.",
            "galrator_sdk_raffle_mernis_bottom_sheet_title" to "Kimlik bilgilerin",
            "galrator_sdk_raffle_mernis_bottom_sheet_description" to "Devam etmek için kimlik bilgilerini gir.",
            "galrator_sdk_raffle_mernis_bottom_sheet_button" to "Doğrula")
    }
}
