/*
 * Stand-in: a small local replacement of the push SDK's backend (com.obsalio), under /push/. It keeps
 * what the SDK sends per installation (X-Obsalio-Installation-Id): push token and switch, events,
 * user attributes, advertising id, removed legacy ids, test-device requests, and each installation's
 * inbox. Pushes are created with POST /push/admin/send: they go into the inbox of every registered
 * installation with push on, and the answer holds the push data Firebase would deliver to each (FCM
 * itself is a host and is not rebuilt). The SDK is pointed here by the gnc.server.url setting
 * (its base URL is that value plus "/push").
 */
package com.meltemex.gnc2.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class PushServer : ServerPart {

    class Device(val installationId: String) {
        var apiKey: String? = null
        var token: String? = null
        var pushEnabled = true
        var adId: String? = null
        var testDeviceParams: String? = null
        val user = JsonObject()
        var userId: String? = null
        val events: MutableList<JsonObject> = java.util.Collections.synchronizedList(mutableListOf())
        /** Inbox in arrival order; each message carries its own status ("st"). */
        val inbox: MutableList<JsonObject> = java.util.Collections.synchronizedList(mutableListOf())
        val removedLegacyIds = mutableListOf<String>()
    }

    val devices = ConcurrentHashMap<String, Device>()
    /** The app configuration the SDK fetches ("loc", "geo"). */
    @Volatile var appConfig = JsonObject()
    val remoteConfig = ConcurrentHashMap<String, String>()
    @Volatile var remoteConfigVersion = 0
    /** Web content templates: "{{name}}" in the HTML is replaced by the query parameter of that name. */
    val templates = ConcurrentHashMap<String, String>()

    private fun device(call: Call): Device {
        val id = call.header("X-Obsalio-Installation-Id") ?: throw IllegalArgumentException("no installation id")
        return devices.getOrPut(id) { Device(id) }.also { d -> call.header("X-Obsalio-Api-Key")?.let { d.apiKey = it } }
    }

    override fun install(server: LocalServer) {
        server.route("POST", "/push/push/register") { call ->
            val token = call.arg("token") ?: return@route Reply.error(400, "token is missing")
            device(call).token = token
            Reply.json(JsonObject())
        }
        server.route("POST", "/push/push/enable") { call -> device(call).pushEnabled = true; Reply.json(JsonObject()) }
        server.route("POST", "/push/push/disable") { call -> device(call).pushEnabled = false; Reply.json(JsonObject()) }
        server.route("POST", "/push/push/test") { call ->
            val params = call.arg("prms")
            if (params.isNullOrEmpty()) return@route Reply.error(400, "prms is missing")
            device(call).testDeviceParams = params
            Reply.json(JsonObject())
        }
        server.route("POST", "/push/event/send") { call ->
            val events = call.json.getAsJsonArray("evts") ?: return@route Reply.error(400, "evts is missing")
            val device = device(call)
            events.forEach { if (it.isJsonObject) device.events += it.asJsonObject }
            Reply.json(JsonObject().apply { addProperty("cnt", events.size()) })
        }
        server.route("POST", "/push/user/identify") { call ->
            val device = device(call)
            updateUser(device, call.json)
            if (device.userId == null) device.userId = UUID.randomUUID().toString()
            Reply.json(JsonObject().apply { addProperty("uid", device.userId) })
        }
        server.route("POST", "/push/user/update") { call ->
            updateUser(device(call), call.json)
            Reply.json(JsonObject())
        }
        server.route("POST", "/push/inbox/fetch") { call -> Reply.json(fetchInbox(device(call), call.json)) }
        server.route("POST", "/push/inbox/set") { call ->
            val ids = call.json.getAsJsonArray("piids")?.map { it.asString }?.toSet()
            val status = call.json.get("st")?.asInt
            if (ids.isNullOrEmpty() || status == null) return@route Reply.error(400, "piids and st are needed")
            val device = device(call)
            val changed = synchronized(device.inbox) {
                device.inbox.filter { it.get("piid").asString in ids }.onEach { it.addProperty("st", status) }.size
            }
            if (changed == 0) Reply.error(404, "no such inbox items") else Reply.json(JsonObject().apply { addProperty("cnt", changed) })
        }
        server.route("POST", "/push/app/config") { call -> device(call); Reply.json(JsonObject().apply { add("cfg", appConfig) }) }
        server.route("POST", "/push/remote-config/get") { call ->
            device(call)
            val known = call.arg("rcv")?.toIntOrNull()
            Reply.json(JsonObject().apply {
                addProperty("rcv", remoteConfigVersion.toString())
                add("rc", JsonObject().apply {
                    if (known == null || known < remoteConfigVersion) {
                        remoteConfig.forEach { (k, v) -> add(k, JsonObject().apply { addProperty("v", v) }) }
                    }
                })
            })
        }
        server.route("POST", "/push/device/update") { call ->
            val adId = call.json.get("adid")
            device(call).adId = if (adId == null || adId.isJsonNull) null else adId.asString
            Reply.json(JsonObject())
        }
        server.route("POST", "/push/device/remove") { call ->
            val device = device(call)
            listOf("otkn", "oiid").mapNotNull { call.arg(it) }.forEach { device.removedLegacyIds += it }
            Reply.json(JsonObject())
        }
        server.route("GET", "/push/web/template/{id}") { call ->
            val template = templates[call.pathArgs[0]] ?: return@route Reply.error(404, "no such template")
            Reply.html(call.params.entries.fold(template) { html, (k, v) -> html.replace("{{$k}}", v) })
        }
        server.route("POST", "/push/admin/send") { call ->
            Reply.json(JsonObject().apply { add("deliveries", send(call.json)) })
        }
    }

    private fun updateUser(device: Device, attributes: JsonObject) {
        for ((key, value) in attributes.entrySet()) {
            if (value is JsonNull) device.user.remove(key) else device.user.add(key, value)
        }
    }

    /**
     * Puts a push (the SDK's push JSON without ids) into the inbox of every registered installation
     * with push on, each with its own instance id; returns per installation the data Firebase would
     * deliver ({"iid", "token", "data": {"obsalio": push JSON}}).
     */
    fun send(message: JsonObject): JsonArray {
        val pushId = message.get("pid")?.asString ?: UUID.randomUUID().toString()
        val deliveries = JsonArray()
        for (device in devices.values) {
            if (device.token == null || !device.pushEnabled) continue
            val push = message.deepCopy().apply {
                addProperty("pid", pushId)
                addProperty("piid", UUID.randomUUID().toString())
                if (!has("sd")) addProperty("sd", System.currentTimeMillis())
                addProperty("st", 2)
            }
            device.inbox += push
            deliveries.add(JsonObject().apply {
                addProperty("iid", device.installationId)
                addProperty("token", device.token)
                add("data", JsonObject().apply { addProperty("obsalio", push.toString()) })
            })
        }
        return deliveries
    }

    /**
     * Inbox page: messages whose status shares a bit with "st", of the categories "cats" (when
     * given), unexpired unless "ie"; "ps" per page, "prms" {"off"} continues. Counts per status cover
     * the matching messages from this page on (the SDK adds the ones it already holds).
     */
    private fun fetchInbox(device: Device, filter: JsonObject): JsonObject {
        val status = filter.get("st")?.asInt ?: 3
        val pageSize = (filter.get("ps")?.asInt ?: Int.MAX_VALUE).coerceAtLeast(1)
        val categories = filter.getAsJsonArray("cats")?.map { it.asString }?.toSet()
        val includeExpired = filter.get("ie")?.asBoolean ?: false
        val offset = filter.getAsJsonObject("prms")?.get("off")?.asInt ?: 0
        val now = System.currentTimeMillis()
        val matching = synchronized(device.inbox) {
            device.inbox.reversed().filter { msg ->
                (msg.get("st").asInt and status) != 0 &&
                    (categories == null || msg.get("cat")?.asString in categories) &&
                    (includeExpired || msg.get("ets")?.asLong?.let { it > now } ?: true)
            }
        }
        val page = matching.drop(offset).take(pageSize)
        val counts = JsonObject()
        matching.drop(offset).groupingBy { it.get("st").asInt }.eachCount().forEach { (st, n) -> counts.addProperty(st.toString(), n) }
        return JsonObject().apply {
            add("msgs", JsonArray().apply { page.forEach { add(it.deepCopy()) } })
            add("cnts", counts)
            if (offset + page.size < matching.size) add("prms", JsonObject().apply { addProperty("off", offset + page.size) })
        }
    }
}
