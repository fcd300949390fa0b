/*
 * Stand-in: the home and privileges part of the app's own API (com.sysabex.data GncService) under /gnc_native/:
 * home page, highlights, privilege list, search, detail, favourites, offer (promo) codes and their history, SMS
 * dispatch, package purchase, data (GB) activation, game list and the web-link lookup. The privileges, the home page,
 * the games and the web links come from the JSON files in stubs/server/data/home; what users do (favourites, issued
 * codes, code stock, sent SMS, bought and activated packages) is kept in memory per user.
 * Bought and activated packages are shared with the balance endpoint under server.shared["home.packages"]:
 * MSISDN -> list of JsonObject, each a balance unit (balancePackageName, grantedBalance, usedBalance,
 * measuredQuantity, startDate, endDate, productType) plus "list", the name of the BalanceDto list it belongs to
 * (e.g. "dataList").
 */
package com.meltemex.gnc2.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.URI
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class HomeServer(private val dataDir: File = File(System.getProperty("gnc.stubs.data", "stubs/server/data"), "home")) : ServerPart {
    lateinit var privileges: List<JsonObject>
    lateinit var homePage: JsonObject
    lateinit var games: List<JsonObject>
    lateinit var links: List<JsonObject>

    /** MSISDN -> favourites ({favouriteUrlPostfix, favouriteUniqueId, createDate}), in the order they were added. */
    val favourites = ConcurrentHashMap<String, MutableList<JsonObject>>()
    /** MSISDN -> codes issued to that user (the penna history entries). */
    val codes = ConcurrentHashMap<String, MutableList<JsonObject>>()
    /** campaignId -> codes still to give out. */
    val stock = ConcurrentHashMap<String, Int>()
    /** MSISDN -> SMS texts sent to that user. */
    val sms = ConcurrentHashMap<String, MutableList<String>>()
    /** offer ids of highlights reported as opened, in order. */
    val highlightReports: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    private lateinit var server: LocalServer

    private fun read(name: String) = JsonParser.parseString(File(dataDir, name).readText()).asJsonObject

    override fun install(server: LocalServer) {
        this.server = server
        privileges = read("privileges.json").getAsJsonArray("privileges").map { it.asJsonObject }
        homePage = read("home-page.json")
        games = read("games.json").getAsJsonArray("games").map { it.asJsonObject }
        links = read("deeplinks.json").getAsJsonArray("links").map { it.asJsonObject }
        privileges.forEach { p -> p.obj("campaign")?.let { stock[it.str("campaignId")!!] = it["stock"].asInt } }
        // A gift's success popup is a CMS label of start-app, named by the "dynamic." status code of its activation
        val labels = (server.shared["app.server"] as AppServer).startApp.getAsJsonObject("labelMap")
        privileges.forEach { p -> p.obj("gift")?.obj("popup")?.let { labels.addProperty(giftPopup(p.str("offerId")), it.toString()) } }
        server.shared["home.server"] = this
        val api = "/gnc_native"

        server.route("GET", "$api/home-page/guest/v10/home-page") { call ->
            // Sections whose items name a privilege (a privilegeDetail link) keep only those of the user's segment.
            val segment = call.params["segmentType"]
            val sections = JsonArray()
            homePage.getAsJsonArray("sections").forEach { s ->
                val section = s.asJsonObject.deepCopy()
                section.getAsJsonArray("items")?.let { items ->
                    val kept = JsonArray()
                    items.filter { item -> links(item.asJsonObject).all { inSegment(it, segment) } }.forEach { kept.add(it) }
                    section.add("items", kept)
                }
                sections.add(section)
            }
            AppServer.ok(JsonObject().apply { add("sections", sections) })
        }

        server.route("GET", "$api/highlights/v10/list") { call ->
            server.appUser(call) ?: return@route unauthorized()
            val items = JsonArray()
            privileges.filter { it.bool("highlight") }.chunked(2).forEach { pair ->
                items.add(JsonObject().apply {
                    pair.forEachIndexed { i, p ->
                        val side = if (i == 0) "left" else "right"
                        addProperty("${side}Title", p.str("title"))
                        addProperty("${side}Deeplink", detailLink(p))
                        addProperty("${side}OfferId", p.str("offerId"))
                        addProperty("${side}TimeUntilFinish", p.str("timeUntilFinish"))
                    }
                })
            }
            AppServer.ok(JsonObject().apply { add("items", items) })
        }

        server.route("GET", "$api/highlights/v10/select") { call ->
            server.appUser(call) ?: return@route unauthorized()
            val offerId = call.params["offerid"]
            privileges.firstOrNull { it.str("offerId") == offerId } ?: return@route notFound("highlight.not.found", "Fırsat bulunamadı.")
            highlightReports += offerId!!
            AppServer.ok(JsonObject().apply { addProperty("offerId", offerId) })
        }

        server.route("GET", "$api/privilege/guest/v10/list") { call ->
            AppServer.ok(tuples(privileges.filter { inSegment(it, call.params["segmentType"]) }.map { summary(it) }))
        }

        // Raw SearchDto: the privileges of the segment whose title or short description holds every word of the
        // query; with no match, no privileges but the suggested privileges of the segment instead.
        server.route("GET", "$api/search/guest/v1/search") { call ->
            val words = call.params["query"].orEmpty().lower().split(Regex("\\s+")).filter { it.isNotEmpty() }
            val inSegment = privileges.filter { inSegment(it, call.params["segmentType"]) }
            val found = inSegment.filter { p ->
                val text = (p.str("title").orEmpty() + " " + p.str("shortDescription").orEmpty()).lower()
                words.isNotEmpty() && words.all { it in text }
            }
            Reply.json(JsonObject().apply {
                if (found.isNotEmpty()) add("privileges", JsonArray().apply { found.forEach { add(summary(it)) } })
                else add("suggestions", JsonArray().apply { inSegment.filter { it.bool("suggested") }.forEach { add(summary(it)) } })
            })
        }

        // Raw PrivilegeDetailDto; a failure answers FailDto {popupDto}.
        server.route("GET", "$api/privilege/v2/detail") { call ->
            val user = server.appUser(call) ?: return@route Reply.json(JsonObject(), 401)
            val p = privileges.firstOrNull { it.str("urlPostfix") == call.params["urlPostfix"] }
                ?: return@route Reply.json(JsonObject().apply { add("popupDto", popup("Fırsat bulunamadı", "Bu fırsat artık yok.")) }, 404)
            Reply.json(detail(p, user))
        }

        server.route("GET", "$api/privilege/v10/detail") { call ->
            val user = server.appUser(call) ?: return@route unauthorized()
            val p = privileges.firstOrNull { it.str("offerId") == call.params["offerId"] }
                ?: return@route notFound("privilege.not.found", "Fırsat bulunamadı.")
            AppServer.ok(detail(p, user))
        }

        server.route("POST", "$api/privilege/v10/favourites") { call ->
            val user = server.appUser(call) ?: return@route unauthorized()
            val postfix = call.arg("favouriteUrlPostfix")
            val p = privileges.firstOrNull { it.str("urlPostfix") == postfix && it.str("uniqueId") == call.arg("favouriteUniqueId") }
                ?: return@route notFound("favourite.not.found", "Fırsat bulunamadı.")
            val list = favourites.getOrPut(msisdn(user)) { java.util.Collections.synchronizedList(mutableListOf()) }
            if (list.none { it.str("favouriteUrlPostfix") == postfix }) list += JsonObject().apply {
                addProperty("favouriteUrlPostfix", postfix)
                addProperty("favouriteUniqueId", p.str("uniqueId"))
                addProperty("createDate", LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString())
            }
            AppServer.ok(JsonObject())
        }

        server.route("DELETE", "$api/privilege/v10/favourites") { call ->
            val user = server.appUser(call) ?: return@route unauthorized()
            val removed = favourites[msisdn(user)]?.removeIf { it.str("favouriteUrlPostfix") == call.params["urlPostfix"] } == true
            if (!removed) return@route notFound("favourite.not.found", "Bu fırsat favorilerinizde değil.")
            AppServer.ok(JsonObject())
        }

        server.route("GET", "$api/privilege/v10/favourites") { call ->
            val user = server.appUser(call) ?: return@route unauthorized()
            val list = JsonArray().apply { favourites[msisdn(user)]?.toList()?.forEach { add(it) } }
            AppServer.ok(JsonObject().apply { add("privilegeFavouriteDataList", list) })
        }

        // One code per user and campaign: asking again gives the same code; a new one takes one from the stock.
        server.route("GET", "$api/penna/v10/offer-code") { call ->
            val user = server.appUser(call) ?: return@route unauthorized()
            val campaignId = call.params["campaignId"]
            val p = privileges.firstOrNull { it.obj("campaign")?.str("campaignId") == campaignId && it.str("urlPostfix") == call.params["urlPostfix"] }
                ?: return@route notFound("penna.campaign.not.found", "Kampanya bulunamadı.")
            val campaign = p.obj("campaign")!!
            val mine = codes.getOrPut(msisdn(user)) { java.util.Collections.synchronizedList(mutableListOf()) }
            val code = synchronized(mine) {
                mine.firstOrNull { it.str("campaignId") == campaignId }?.str("promoCode") ?: run {
                    val left = stock.getOrDefault(campaignId!!, 0)
                    if (left <= 0) return@route AppServer.fail(400, "penna.stock.empty", "Bu kampanyanın kodları tükendi.")
                    stock[campaignId] = left - 1
                    val issued = campaign["stock"].asInt - left + 1
                    val promo = "%s-%s-%03d".format(campaign.str("codePrefix"), msisdn(user).takeLast(4), issued)
                    val now = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS)
                    mine += JsonObject().apply {
                        addProperty("campaignId", campaignId)
                        addProperty("offerId", p.str("offerId")!!.toInt())
                        addProperty("offerName", p.str("title"))
                        addProperty("promoCode", promo)
                        addProperty("issuedAt", now.toString())
                        addProperty("expiresAt", now.plusDays(campaign["validDays"].asLong).toString())
                        addProperty("status", "UNUSED")
                    }
                    promo
                }
            }
            AppServer.ok(JsonObject().apply {
                addProperty("rewardCoupon", code)
                addProperty("returnType", campaign.str("returnType"))
            })
        }

        server.route("GET", "$api/penna/v10/history") { call ->
            val user = server.appUser(call) ?: return@route unauthorized()
            val history = JsonArray()
            codes[msisdn(user)]?.toList()?.reversed()?.forEach { c ->
                history.add(c.deepCopy().apply { remove("campaignId") })
            }
            AppServer.ok(JsonObject().apply { add("history", history) })
        }

        // Raw Response<Void>: 200 with no body once the SMS is sent; a failure answers FailDto {popupDto}.
        server.route("GET", "$api/dispatch-sms/v1/dispatch-sms") { call ->
            val user = server.appUser(call) ?: return@route Reply.json(JsonObject(), 401)
            val p = privileges.firstOrNull { it.str("urlPostfix") == call.params["urlPostfix"] && it.has("sms") }
                ?: return@route Reply.json(JsonObject().apply { add("popupDto", popup("SMS gönderilemedi", "Bu fırsat SMS ile gönderilmiyor.")) }, 400)
            val sent = sms.getOrPut(msisdn(user)) { java.util.Collections.synchronizedList(mutableListOf()) }
            sent += p.str("sms")!!.replace("{code}", "%04d".format(sent.size + 1))
            server.sendSms(msisdn(user), sent.last())
            Reply(200, "")
        }

        // A bought package is added to the user's balance each time it is bought.
        server.route("GET", "$api/package-sales/v10/buy") { call ->
            val user = server.appUser(call) ?: return@route unauthorized()
            val offerId = call.params["offerId"]
            val pack = privileges.firstOrNull { it.str("offerId") == offerId }?.obj("package")
                ?: return@route notFound("package.not.found", "Paket bulunamadı.")
            addPackage(msisdn(user), pack.deepCopy().apply { addProperty("offerId", offerId) })
            AppServer.ok(JsonObject().apply { addProperty("offerId", offerId) })
        }

        // A gift package can be activated once per user.
        server.route("POST", "$api/activate-gb/v10/{offerId}") { call ->
            val user = server.appUser(call) ?: return@route unauthorized()
            val offerId = call.pathArgs[0]
            val gift = privileges.firstOrNull { it.str("offerId") == offerId }?.obj("gift")
                ?: return@route notFound("gb.offer.not.found", "Kampanya bulunamadı.")
            val mine = packages(msisdn(user))
            synchronized(mine) {
                if (mine.any { it.str("offerId") == offerId }) return@route AppServer.fail(400, "gb.already.active", "Bu hediye zaten tanımlandı.")
                addPackage(msisdn(user), gift.deepCopy().apply { addProperty("offerId", offerId) })
            }
            AppServer.ok(JsonObject(), giftPopup(offerId))
        }

        server.route("GET", "$api/game/guest/v10/list") { call ->
            AppServer.ok(tuples(games.filter { inSegment(it, call.params["segmentType"]) }.map { g ->
                JsonObject().apply { listOf("uniqueId", "title", "deeplink").forEach { k -> addProperty(k, g.str(k)) } }
            }))
        }

        // An https app link of the app's own site is looked up by its path.
        server.route("GET", "$api/deep-link/guest/v10/deep-link") { call ->
            val path = runCatching { URI(call.params["webLink"].orEmpty()).path }.getOrNull()
            val link = links.firstOrNull { it.str("webPath") == path?.trimEnd('/') }
                ?: return@route notFound("deeplink.not.found", "Bağlantı bulunamadı.")
            AppServer.ok(JsonObject().apply { addProperty("deepLink", link.str("deepLink")) })
        }
    }

    /** The user's packages in the shared balance store (see the top of this file). */
    @Suppress("UNCHECKED_CAST")
    fun packages(msisdn: String): MutableList<JsonObject> {
        val all = server.shared.getOrPut("home.packages") { ConcurrentHashMap<String, MutableList<JsonObject>>() }
                as MutableMap<String, MutableList<JsonObject>>
        return all.getOrPut(msisdn) { java.util.Collections.synchronizedList(mutableListOf()) }
    }

    private fun addPackage(msisdn: String, pack: JsonObject) {
        val today = LocalDate.now()
        packages(msisdn) += JsonObject().apply {
            addProperty("list", pack.str("list"))
            addProperty("offerId", pack.str("offerId"))
            addProperty("balancePackageName", pack.str("name"))
            addProperty("grantedBalance", pack["amount"].asDouble)
            addProperty("usedBalance", 0.0)
            addProperty("measuredQuantity", pack.str("unit"))
            addProperty("startDate", today.toString())
            addProperty("endDate", today.plusDays(pack["days"].asLong).toString())
            addProperty("productType", pack.str("list")!!.removeSuffix("List").uppercase(Locale.ROOT))
        }
    }

    private fun detail(p: JsonObject, user: JsonObject) = JsonObject().apply {
        listOf("uniqueId", "title", "shortDescription", "detailDescription", "adjustToken").forEach { addProperty(it, p.str(it)) }
        addProperty("key", p.str("urlPostfix"))
        addProperty("imageUrl", p.str("largeImage"))
        addProperty("listImageLarge", p.str("largeImage"))
        addProperty("listImageSmall", p.str("smallImage"))
        addProperty("isFavourite", favourites[msisdn(user)]?.any { it.str("favouriteUniqueId") == p.str("uniqueId") } == true)
        p.obj("firstButton")?.let { add("firstButton", it) }
        p.obj("secondButton")?.let { add("secondButton", it) }
    }

    private fun summary(p: JsonObject) = JsonObject().apply {
        listOf("title", "smallImage", "largeImage", "urlPostfix", "uniqueId", "timeUntilFinish").forEach { addProperty(it, p.str(it)) }
        addProperty("deeplink", p.str("deeplink") ?: detailLink(p))
    }

    /** Two items a row, as PrivilegeListDto {privilegeTuples: [{leftPrivilege, rightPrivilege}]}. */
    private fun tuples(items: List<JsonObject>) = JsonObject().apply {
        add("privilegeTuples", JsonArray().apply {
            items.chunked(2).forEach { pair ->
                add(JsonObject().apply {
                    add("leftPrivilege", pair[0])
                    if (pair.size > 1) add("rightPrivilege", pair[1])
                })
            }
        })
    }

    private fun giftPopup(offerId: String?) = "dynamic.gb.activated.$offerId"

    private fun detailLink(p: JsonObject) = "tcellgnc://privilegeDetail?urlPostfix=${p.str("urlPostfix")}"

    /** The privileges an item's links open. */
    private fun links(item: JsonObject) = item.entrySet().filter { it.key.endsWith("eeplink") }
        .mapNotNull { e -> privileges.firstOrNull { e.value.asString == detailLink(it) } }

    private fun inSegment(item: JsonObject, segment: String?) =
        item.getAsJsonArray("segments")?.any { it.asString == segment } ?: true

    private fun msisdn(user: JsonObject) = user["msisdn"].asString

    private fun popup(title: String, description: String) = JsonObject().apply {
        addProperty("title", title)
        addProperty("description", description)
        addProperty("type", "FAIL")
    }

    private fun unauthorized() = AppServer.fail(401, "session.expired", "Oturum bulunamadı.")
    private fun notFound(code: String, description: String) = AppServer.fail(404, code, description)

    private fun String.lower() = lowercase(Locale.forLanguageTag("tr"))
}

private fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString
private fun JsonObject.bool(key: String): Boolean = get(key)?.takeIf { !it.isJsonNull }?.asBoolean == true
private fun JsonObject.obj(key: String): JsonObject? = get(key)?.takeIf { it.isJsonObject }?.asJsonObject
