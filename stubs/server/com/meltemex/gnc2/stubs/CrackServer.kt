/*
 * Stand-in: the crack-egg, referral, monthly-missions ("ekstra") and world-cup wake-up parts of the app's own API
 * (com.sysabex.data GncService) under /gnc_native/: crack/v10|v11 (status, crack days, join, buy, change days,
 * agreements), referral/v10 (state, code, campaigns), extra/v10 (status, history, claim) and world-cup/v10. It is not
 * the real backend: each signed-in user's crack days, cracked dates, paid offers, referral code and gifts, mission
 * progress and claimed rewards, and wake-up calls are kept in memory and the answers are worked out from them and from
 * stubs/server/data/crack (prizes, offers, missions, referral rules). The CMS content of these screens
 * (stubs/server/data/crack/cms.json) joins AppServer's start-app content, so it needs AppServer installed before it.
 * Rules the screens rely on: a crack day is cracked once, a paid offer is bought once, a referral code redeems once
 * per user and never by its owner, a gift and a month's reward are taken once.
 */
package com.meltemex.gnc2.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Period
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/** The status code of a redeemed referral code: the CMS entry of that name is the popup the app shows. */
private const val REDEEMED = "dynamic.referral.code.used"

class CrackServer(private val dataDir: File = File(System.getProperty("gnc.stubs.data", "stubs/server/data"), "crack")) : ServerPart {
    /** A paid extra crack offered after a regular crack: bought once, before it expires. */
    class PaidOffer(val id: Long, val expires: LocalDateTime, var bought: Boolean = false)

    class CrackUser {
        var firstDay: DayOfWeek? = null
        var secondDay: DayOfWeek? = null
        val crackedDays = mutableSetOf<LocalDate>()
        /** Every crack (regular and extra), for the monthly missions. */
        val cracks = mutableListOf<LocalDateTime>()
        var extraCracks = 0
        var offer: PaidOffer? = null
    }

    class Gift(val id: Long, val code: String, val usedMsisdn: String, val useDate: LocalDateTime, val expires: LocalDateTime) {
        var takenCampaignId: Long? = null
    }

    class ReferralUser(val firstSeen: LocalDateTime) {
        var code: String? = null
        var codeCreated: LocalDateTime? = null
        var remainUsage = 0
        /** The friend's code this user redeemed (one per user). */
        var usedCode: String? = null
        val gifts = mutableListOf<Gift>()
        /** When this user's code was redeemed, for the monthly missions. */
        val redemptions = mutableListOf<LocalDateTime>()
    }

    class ExtraUser {
        val proMonths = mutableSetOf<Int>()
        /** Progress given outside the other parts (the data file's seed), by metric. */
        val progress = ConcurrentHashMap<String, Int>()
        val claimed = mutableSetOf<YearMonth>()
        val proShown = mutableSetOf<YearMonth>()
    }

    val crackUsers = ConcurrentHashMap<String, CrackUser>()
    val referralUsers = ConcurrentHashMap<String, ReferralUser>()
    /** Referral code -> owner MSISDN. */
    val codes = ConcurrentHashMap<String, String>()
    val extraUsers = ConcurrentHashMap<String, ExtraUser>()
    /** MSISDN -> the match keys the user asked to be woken up for. */
    val wakeUpCalls = ConcurrentHashMap<String, MutableSet<String>>()

    private lateinit var server: LocalServer
    private lateinit var app: AppServer
    private lateinit var crackData: JsonObject
    private lateinit var referralData: JsonObject
    private lateinit var extraData: JsonObject
    private val ids = AtomicLong(100)

    private fun read(name: String): JsonObject = JsonParser.parseString(File(dataDir, name).readText()).asJsonObject

    override fun install(server: LocalServer) {
        this.server = server
        app = server.shared["app.server"] as? AppServer ?: error("CrackServer needs AppServer installed before it")
        val cms = read("cms.json")
        for (map in listOf("labelMap", "propertyMap", "adminCmsMap")) {
            val into = app.startApp.getAsJsonObject(map) ?: JsonObject().also { app.startApp.add(map, it) }
            cms.getAsJsonObject(map)?.entrySet()?.forEach { (k, v) -> into.add(k, v) }
        }
        crackData = read("crack.json")
        referralData = read("referral.json")
        app.startApp.getAsJsonObject("labelMap").addProperty(REDEEMED, referralData["redeemedPopup"].toString())
        extraData = read("extra.json")
        server.shared["crack.server"] = this
        installCrack()
        installReferral()
        installExtra()
        installWorldCup()
    }

    private fun user(call: Call): JsonObject? = server.appUser(call)
    private fun unauthorized() = AppServer.fail(401, "session.expired", "Oturum bulunamadı.")
    private fun now(): LocalDateTime = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS)
    private fun iso(t: LocalDateTime): String = t.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)

    // ---------------------------------------------------------------- crack egg

    private fun crackUser(msisdn: String) = crackUsers.getOrPut(msisdn) { CrackUser() }

    /** Why a line may not crack eggs (CrackType name), or null when it may. */
    private fun ineligibility(user: JsonObject): String? {
        if (user["isSysabex"]?.takeIf { !it.isJsonNull }?.asBoolean == false) return "NON_SYSABEX"
        if (user["customerType"]?.takeIf { !it.isJsonNull }?.asString == "CORPORATE") return "CORPORATE"
        val birth = user["birthDate"]?.takeIf { !it.isJsonNull }?.asString?.take(10)
            ?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
        if (birth != null && Period.between(birth, LocalDate.now()).years > crackData["maxAge"].asInt) return "INVALID_AGE"
        return null
    }

    private fun isCrackDay(u: CrackUser, day: LocalDate) = day.dayOfWeek == u.firstDay || day.dayOfWeek == u.secondDay
    private fun canCrackToday(u: CrackUser) = LocalDate.now().let { isCrackDay(u, it) && it !in u.crackedDays }
    private fun activeOffer(u: CrackUser) = u.offer?.takeIf { !it.bought && it.expires.isAfter(now()) }

    /** The next day eggs can be cracked: today while it is still uncracked, else the next crack day. */
    private fun nextCrackDay(u: CrackUser): LocalDate? {
        if (u.firstDay == null) return null
        val today = LocalDate.now()
        if (canCrackToday(u)) return today
        return (1..7).map { today.plusDays(it.toLong()) }.first { isCrackDay(u, it) }
    }

    private fun item(type: String, offer: PaidOffer? = null) = mapOf(
        "crackType" to type,
        "crackTitle" to crackData.getAsJsonObject("titles")[type]?.asString.orEmpty(),
        "crackDescription" to if (offer != null) crackData["offerPrizes"].asString else null,
        "paidCrackId" to offer?.id?.toString(),
        "offerExpDate" to offer?.let { iso(it.expires) }
    )

    /** CrackStatusDto: the first item of the list is what the crack page shows. */
    private fun crackStatus(user: JsonObject): Map<String, Any?> {
        val u = crackUser(user["msisdn"].asString)
        val items = mutableListOf<Map<String, Any?>>()
        var popup: JsonObject? = null
        val ineligible = ineligibility(user)
        when {
            ineligible != null -> {
                items += item(ineligible)
                popup = crackData.getAsJsonObject("ineligible").getAsJsonObject(ineligible)
            }
            u.firstDay == null -> items += item("ASSIGN_DAY")
            else -> {
                // What can be cracked now comes first; the early-bird countdown when nothing can.
                if (u.extraCracks > 0) items += item("EXTRA")
                if (canCrackToday(u)) items += item("REGULAR")
                activeOffer(u)?.let { items += item("PAID_OFFER", it) }
                if (!canCrackToday(u)) items += item("EARLY_BIRD")
                items += item("CHANGE_DAY")
            }
        }
        return mapOf(
            "crackStatusList" to items,
            "firstCrackDay" to u.firstDay?.name,
            "secondCrackDay" to u.secondDay?.name,
            "nextCrackDay" to nextCrackDay(u)?.atStartOfDay()?.let(::iso),
            "systemDate" to iso(now()),
            "crackEligible" to (ineligible == null),
            "popupDto" to popup
        )
    }

    private fun installCrack() {
        val api = "/gnc_native/crack"

        server.route("GET", "$api/v11/status") { call ->
            val user = user(call) ?: return@route unauthorized()
            AppServer.ok(crackStatus(user))
        }

        // The egg of the first visit reveals the user's two days: today's weekday and the one a few days later.
        server.route("POST", "$api/v10/crack-day") { call ->
            val user = user(call) ?: return@route unauthorized()
            ineligibility(user)?.let { return@route AppServer.fail(400, "crack.not.eligible", "Bu hat yumurta kıramaz.") }
            val u = crackUser(user["msisdn"].asString)
            if (u.firstDay == null) {
                val today = LocalDate.now()
                u.firstDay = today.dayOfWeek
                u.secondDay = today.plusDays(crackData["secondDayAfter"].asLong).dayOfWeek
            }
            AppServer.ok(mapOf("firstCrackDay" to u.firstDay?.name, "secondCrackDay" to u.secondDay?.name))
        }

        server.route("PUT", "$api/v11/crack-change-day") { call ->
            val user = user(call) ?: return@route unauthorized()
            val u = crackUser(user["msisdn"].asString)
            if (u.firstDay == null) return@route AppServer.fail(400, "crack.days.not.assigned", "Önce yumurta günlerini öğren.")
            val first = call.arg("firstCrackDay")?.let { runCatching { DayOfWeek.valueOf(it) }.getOrNull() }
            val second = call.arg("secondCrackDay")?.let { runCatching { DayOfWeek.valueOf(it) }.getOrNull() }
            if (first == null || second == null || first == second) {
                return@route AppServer.fail(400, "crack.change.day.invalid", "İki farklı gün seçmelisin.")
            }
            u.firstDay = first
            u.secondDay = second
            AppServer.ok(mapOf("crackV2StatusResponseDto" to crackStatus(user), "firstCrackDay" to first.name, "secondCrackDay" to second.name))
        }

        // crackStatus REGULAR cracks today's egg (once a day, on a crack day), EXTRA a bought extra egg.
        server.route("POST", "$api/v11/join-campaign") { call ->
            val user = user(call) ?: return@route unauthorized()
            ineligibility(user)?.let { return@route AppServer.fail(400, "crack.not.eligible", "Bu hat yumurta kıramaz.") }
            val u = crackUser(user["msisdn"].asString)
            val today = LocalDate.now()
            var offer: PaidOffer? = null
            when (call.params["crackStatus"]) {
                "REGULAR" -> {
                    if (!isCrackDay(u, today)) return@route AppServer.fail(400, "crack.not.crack.day", "Bugün yumurta günün değil.")
                    if (today in u.crackedDays) return@route AppServer.fail(400, "crack.already.cracked", "Bugünün yumurtasını zaten kırdın.")
                    u.crackedDays += today
                    offer = PaidOffer(ids.incrementAndGet(), now().plusHours(crackData["offerHours"].asLong)).also { u.offer = it }
                }
                "EXTRA" -> {
                    if (u.extraCracks <= 0) return@route AppServer.fail(400, "crack.no.extra", "Kıracak ekstra yumurtan yok.")
                    u.extraCracks--
                }
                else -> return@route AppServer.fail(400, "crack.invalid.status", "Bu yumurta kırılamaz.")
            }
            val prizes = crackData.getAsJsonArray("prizes")
            val prize = prizes[u.cracks.size % prizes.size()].asString
            u.cracks += now()
            AppServer.ok(mapOf(
                "campaignName" to prize,
                "crackTitle" to crackData.getAsJsonObject("titles")[call.params["crackStatus"]]?.asString,
                "paidOffer" to (offer != null),
                "paidCrackId" to offer?.id,
                "offerExpDate" to offer?.let { iso(it.expires) },
                "crackV2StatusResponseDto" to crackStatus(user)
            ))
        }

        // Buying the paid offer (after its contract was accepted on the phone) gives one extra egg.
        server.route("PUT", "$api/v11/join-campaign") { call ->
            val user = user(call) ?: return@route unauthorized()
            val u = crackUser(user["msisdn"].asString)
            val offer = u.offer?.takeIf { it.id.toString() == call.params["crackId"] }
                ?: return@route AppServer.fail(400, "crack.offer.not.found", "Bu teklif bulunamadı.")
            if (offer.bought) return@route AppServer.fail(400, "crack.offer.bought", "Bu ekstra yumurtayı zaten aldın.")
            if (!offer.expires.isAfter(now())) return@route AppServer.fail(400, "crack.offer.expired", "Teklifin süresi doldu.")
            offer.bought = true
            u.extraCracks++
            AppServer.ok(mapOf("popupDto" to crackData["boughtPopup"], "paidOffer" to false, "crackV2StatusResponseDto" to crackStatus(user)))
        }

        server.route("GET", "$api/v10/agreements") { call ->
            val user = user(call) ?: return@route unauthorized()
            crackUser(user["msisdn"].asString).offer?.takeIf { it.id.toString() == call.params["crackId"] }
                ?: return@route AppServer.fail(404, "crack.agreement.not.found", "Sözleşme bulunamadı.")
            AppServer.ok(mapOf("agreements" to listOf(crackData["agreement"])))
        }
    }

    // ---------------------------------------------------------------- referral

    private fun referralUser(msisdn: String) = referralUsers.getOrPut(msisdn) { ReferralUser(now()) }

    private fun codeExpiry(r: ReferralUser) = r.codeCreated?.plusDays(referralData["codeValidDays"].asLong)
    private fun useCodeExpiry(r: ReferralUser) = r.firstSeen.plusHours(referralData["useWindowHours"].asLong)

    private fun codeDto(msisdn: String, r: ReferralUser) = r.code?.let {
        mapOf("code" to it, "msisdn" to msisdn, "codeUseCount" to r.redemptions.size, "createDate" to r.codeCreated?.let(::iso),
            "expireDate" to codeExpiry(r)?.let(::iso), "remainUsage" to r.remainUsage)
    }

    /** A code of letters and digits made from the owner's line, made longer until no other owner has it. */
    private fun newCode(msisdn: String): String {
        val alphabet = "ABCDEFGHJKLMNPRSTUVYZ23456789"
        var seed = msisdn.fold(7L) { h, c -> h * 31 + c.code }
        var length = referralData["codeLength"].asInt
        while (true) {
            var n = seed and Long.MAX_VALUE
            val code = buildString { repeat(length) { append(alphabet[(n % alphabet.length).toInt()]); n /= alphabet.length } }
            if (codes.putIfAbsent(code, msisdn) == null) return code
            seed = seed * 131 + 17
            length++
        }
    }

    private fun mask(msisdn: String) = msisdn.take(3) + "****" + msisdn.takeLast(3)

    private fun giftDto(g: Gift) = mapOf(
        "id" to g.id, "code" to g.code, "referrerCampaignId" to g.takenCampaignId,
        "referrerCampaignDesc" to referralData["giftDescription"].asString, "referrerCampaignExpireDate" to iso(g.expires),
        "referrerCampaignUseDate" to null, "expired" to !g.expires.isAfter(now()), "usedMsisdn" to mask(g.usedMsisdn),
        "usedCampaignId" to g.id, "usedCampaignDesc" to referralData["giftDescription"].asString, "usedCampaignUseDate" to iso(g.useDate)
    )

    private fun installReferral() {
        val api = "/gnc_native/referral/v10"

        server.route("GET", "$api/state") { call ->
            val user = user(call) ?: return@route unauthorized()
            val msisdn = user["msisdn"].asString
            val r = referralUser(msisdn)
            val canUse = r.usedCode == null && useCodeExpiry(r).isAfter(now())
            AppServer.ok(mapOf(
                "referralCodeDto" to codeDto(msisdn, r),
                "eligibleForUseCodeDto" to mapOf("eligableForUseCode" to canUse, "useCodeExpireDate" to iso(useCodeExpiry(r)), "systemDate" to iso(now()))
            ))
        }

        // The user's own code: made on the first ask, the same code afterwards.
        server.route("GET", "$api/code") { call ->
            val user = user(call) ?: return@route unauthorized()
            val msisdn = user["msisdn"].asString
            val r = referralUser(msisdn)
            if (r.code == null) {
                r.code = newCode(msisdn)
                r.codeCreated = now()
                r.remainUsage = referralData["maxUsage"].asInt
            }
            AppServer.ok(codeDto(msisdn, r))
        }

        server.route("POST", "$api/code") { call ->
            val user = user(call) ?: return@route unauthorized()
            val msisdn = user["msisdn"].asString
            val r = referralUser(msisdn)
            val code = call.arg("code")?.trim()?.uppercase().orEmpty()
            val owner = codes[code] ?: return@route AppServer.fail(400, "referral.code.not.found", "Bu davet kodu geçerli değil.")
            val o = referralUser(owner)
            when {
                owner == msisdn -> return@route AppServer.fail(400, "referral.code.own", "Kendi davet kodunu kullanamazsın.")
                r.usedCode != null -> return@route AppServer.fail(400, "referral.code.used", "Daha önce bir davet kodu kullandın.")
                !useCodeExpiry(r).isAfter(now()) -> return@route AppServer.fail(400, "referral.window.closed", "Davet kodu kullanma süren doldu.")
                codeExpiry(o)?.isAfter(now()) != true -> return@route AppServer.fail(400, "referral.code.expired", "Bu davet kodunun süresi doldu.")
                o.remainUsage <= 0 -> return@route AppServer.fail(400, "referral.code.limit", "Bu davet kodunun kullanım hakkı bitti.")
            }
            r.usedCode = code
            o.remainUsage--
            o.redemptions += now()
            o.gifts += Gift(ids.incrementAndGet(), code, msisdn, now(), now().plusDays(referralData["giftValidDays"].asLong))
            // The app shows a redeem's popup from the CMS entry that a "dynamic." status code names
            AppServer.ok(mapOf("popupDto" to referralData["redeemedPopup"]), REDEEMED)
        }

        server.route("GET", "$api/campaigns") { call ->
            val user = user(call) ?: return@route unauthorized()
            AppServer.ok(mapOf("campaignList" to referralUser(user["msisdn"].asString).gifts.map(::giftDto)))
        }

        server.route("PUT", "$api/campaigns") { call ->
            val user = user(call) ?: return@route unauthorized()
            val id = call.params["campaignId"]?.toLongOrNull()
            val gift = referralUser(user["msisdn"].asString).gifts.firstOrNull { it.id == id }
                ?: return@route AppServer.fail(400, "referral.gift.not.found", "Hediye bulunamadı.")
            if (gift.takenCampaignId != null) return@route AppServer.fail(400, "referral.gift.taken", "Bu hediyeyi zaten aldın.")
            if (!gift.expires.isAfter(now())) return@route AppServer.fail(400, "referral.gift.expired", "Bu hediyenin süresi doldu.")
            gift.takenCampaignId = gift.id
            AppServer.ok(mapOf("popupDto" to referralData["giftTakenPopup"]))
        }
    }

    // ---------------------------------------------------------------- monthly missions (extra)

    fun extraUser(msisdn: String) = extraUsers.getOrPut(msisdn) {
        ExtraUser().apply {
            extraData.getAsJsonObject("users")?.getAsJsonObject(msisdn)?.let { seed ->
                seed.getAsJsonArray("proMonths")?.forEach { proMonths += it.asInt }
                seed.getAsJsonObject("progress")?.entrySet()?.forEach { (k, v) -> progress[k] = v.asInt }
            }
        }
    }

    /** This month's value of a mission's metric: what the user did in the other parts, plus the seeded progress. */
    private fun metric(msisdn: String, name: String, month: YearMonth): Int {
        fun inMonth(t: LocalDateTime) = YearMonth.from(t) == month
        val done = when (name) {
            "crack.cracks" -> crackUsers[msisdn]?.cracks?.count(::inMonth) ?: 0
            "referral.uses" -> referralUsers[msisdn]?.redemptions?.count(::inMonth) ?: 0
            "worldcup.calls" -> wakeUpCalls[msisdn]?.size ?: 0
            else -> 0
        }
        return done + (extraUser(msisdn).progress[name] ?: 0)
    }

    /** The missions with this month's progress; the master mission counts the others that are complete. */
    private fun missions(msisdn: String): List<Map<String, Any?>> {
        val month = YearMonth.now()
        val all = extraData.getAsJsonArray("missions").map { it.asJsonObject }
        val normal = all.filter { it["master"]?.asBoolean != true }
            .associateWith { minOf(metric(msisdn, it["metric"].asString, month), it["target"].asInt) }
        val normalDone = normal.count { (m, done) -> done >= m["target"].asInt }
        return all.map { m ->
            val target = m["target"].asInt
            val completed = if (m["master"]?.asBoolean == true) minOf(normalDone, target) else normal.getValue(m)
            mapOf("title" to m["title"].asString, "desc" to m["desc"].asString, "buttonName" to m["buttonName"].asString,
                "buttonUrl" to m["buttonUrl"].asString, "target" to target, "completed" to completed,
                "master" to (m["master"]?.asBoolean == true))
        }
    }

    private fun allDone(missions: List<Map<String, Any?>>) = missions.all { it["completed"] == it["target"] }

    private fun installExtra() {
        val api = "/gnc_native/extra/v10"

        server.route("GET", "$api/status") { call ->
            val user = user(call) ?: return@route unauthorized()
            val msisdn = user["msisdn"].asString
            val e = extraUser(msisdn)
            val month = YearMonth.now()
            val missions = missions(msisdn)
            val done = allDone(missions)
            // The month the missions are first seen complete is the user's first "pro" moment of that month.
            val first = done && e.proShown.add(month)
            if (done) e.proMonths += month.monthValue
            AppServer.ok(mapOf("monthlyMissionsCompleted" to done, "monthProFirst" to first, "sysdate" to iso(now()),
                "rewardTaken" to (month in e.claimed), "missionDtoList" to missions))
        }

        server.route("GET", "$api/history") { call ->
            val user = user(call) ?: return@route unauthorized()
            val msisdn = user["msisdn"].asString
            val e = extraUser(msisdn)
            val missions = missions(msisdn)
            if (allDone(missions)) e.proMonths += YearMonth.now().monthValue
            AppServer.ok(mapOf("proMonths" to e.proMonths.sorted(), "currentMonth" to YearMonth.now().monthValue,
                "currentTarget" to missions.size, "currentCompleted" to missions.count { it["completed"] == it["target"] }))
        }

        // The month's reward: only once every mission is complete, and only once a month.
        server.route("POST", "$api/claim") { call ->
            val user = user(call) ?: return@route unauthorized()
            val msisdn = user["msisdn"].asString
            val month = YearMonth.now()
            if (!allDone(missions(msisdn))) return@route AppServer.fail(400, "extra.reward.locked", "Ödül için ayın tüm görevlerini tamamla.")
            if (!extraUser(msisdn).claimed.add(month)) return@route AppServer.fail(400, "extra.reward.taken", "Bu ayın ödülünü zaten aldın.")
            Reply(204, "")
        }
    }

    // ---------------------------------------------------------------- world-cup wake-up calls

    /** The matches of the wake-up screen, as the CMS (start-app) describes them: listKey -> match time. */
    private fun matches(): Map<String, Long?> {
        val screen = app.startApp.getAsJsonObject("labelMap")["gnc.worldcup.screen"]?.asString ?: return emptyMap()
        val list = JsonParser.parseString(screen).asJsonObject.getAsJsonObject("wakeUpService")?.getAsJsonArray("matches") ?: JsonArray()
        return list.map { it.asJsonObject }.associate { it["listKey"].asString to it["matchTime"]?.takeIf { t -> !t.isJsonNull }?.asLong }
    }

    private fun installWorldCup() {
        val api = "/gnc_native/world-cup/v10"

        // A call is set up only for a match of the screen that has not started yet.
        server.route("POST", api) { call ->
            val user = user(call) ?: return@route unauthorized()
            val calls = wakeUpCalls.getOrPut(user["msisdn"].asString) { ConcurrentHashMap.newKeySet() }
            val matches = matches()
            val (ok, failed) = keys(call).partition { key ->
                key in matches && (matches[key] ?: Long.MAX_VALUE) > System.currentTimeMillis()
            }
            calls += ok
            AppServer.ok(mapOf("successList" to ok.mapNotNull(String::toIntOrNull), "failList" to failed.mapNotNull(String::toIntOrNull)))
        }

        // Only calls the user has can be removed.
        server.route("POST", "$api/delete") { call ->
            val user = user(call) ?: return@route unauthorized()
            val calls = wakeUpCalls.getOrPut(user["msisdn"].asString) { ConcurrentHashMap.newKeySet() }
            val (ok, failed) = keys(call).partition { calls.remove(it) }
            AppServer.ok(mapOf("successList" to ok.mapNotNull(String::toIntOrNull), "failList" to failed.mapNotNull(String::toIntOrNull)))
        }
    }

    private fun keys(call: Call): List<String> = call.json.getAsJsonArray("listKeys")?.map { it.asString }.orEmpty()
}
