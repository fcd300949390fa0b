/*
 * Stand-in: a small local replacement of the app's AI API (GncService's "AI feature" block), under
 * /gnc_native/ai/v10/. Per signed-in user it keeps the accepted AI agreements and the history of picture
 * jobs (text-to-image and photo-to-style), and from that history it answers the chat status, the job
 * checks and the remaining weekly rights. It makes the pictures itself: a text prompt becomes a plain
 * picture coloured by the prompt with the prompt written on it, a photo gets its chosen style's effect
 * (grey, sepia, negative or a tint); both are served under images/{id}. A job stays pending for
 * processingMillis. Texts, styles and limits come from stubs/server/data/ai/ai.json. The app reaches it
 * through the same setting as AppServer (the API base URL); the user is the one AppServer signed in.
 */
package com.meltemex.gnc2.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Instant
import java.time.ZoneId
import java.time.temporal.IsoFields
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

class AiServer(private val dataDir: File = File(System.getProperty("gnc.stubs.data", "stubs/server/data"), "ai")) : ServerPart {

    /** One picture job; its status is "pending" until readyAt, then its result. */
    class Job(val id: String, val kind: String, val createdAt: Long, val readyAt: Long, val result: String,
              val prompt: String? = null, val templateId: Int? = null, val gender: Int? = null) {
        fun status(now: Long) = if (now < readyAt) PENDING else result
    }

    class UserState {
        val agreements: MutableSet<String> = ConcurrentHashMap.newKeySet()
        val history: MutableList<Job> = java.util.Collections.synchronizedList(mutableListOf())
    }

    lateinit var data: JsonObject
    /** How long a job stays pending; a test may change it. */
    var processingMillis = 0L
    var clock: () -> Long = System::currentTimeMillis
    val users = ConcurrentHashMap<String, UserState>()
    val images = ConcurrentHashMap<String, ByteArray>()

    private val messages get() = data.getAsJsonObject("messages")
    private fun message(key: String) = messages[key].asString

    override fun install(server: LocalServer) {
        data = JsonParser.parseString(File(dataDir, "ai.json").readText()).asJsonObject
        processingMillis = data["processingMillis"].asLong
        val base = "/gnc_native/ai/v10"

        fun userRoute(method: String, path: String, handler: (Call, UserState) -> Reply) =
            server.route(method, base + path) { call ->
                val user = server.appUser(call) ?: return@route AppServer.fail(401, "session.expired", "Oturum bulunamadı.")
                handler(call, users.getOrPut(user["msisdn"].asString) { UserState() })
            }

        userRoute("GET", "/agreement") { _, user -> AppServer.ok(mapOf("agreementExist" to hasAgreed(user))) }

        userRoute("POST", "/agreement") { call, user ->
            val types = call.json.getAsJsonArray("agreementTypes")?.map { it.asString }.orEmpty()
            if (types.isEmpty()) return@userRoute AppServer.fail(400, "ai.agreement.empty", "Onaylanacak sözleşme yok.")
            val unknown = types.filterNot { data.getAsJsonObject("agreements").has(it) }
            if (unknown.isNotEmpty()) return@userRoute AppServer.fail(400, "ai.agreement.unknown", "Bilinmeyen sözleşme: $unknown")
            user.agreements += types
            Reply(204, "")
        }

        userRoute("GET", "/agreements") { call, _ ->
            val type = call.params["agreementType"].orEmpty()
            val texts = data.getAsJsonObject("agreements").getAsJsonArray(type)
                ?: return@userRoute AppServer.fail(400, "ai.agreement.unknown", "Bilinmeyen sözleşme: $type")
            AppServer.ok(JsonObject().apply { add("agreements", texts) })
        }

        userRoute("GET", "/photo-generation/status") { _, user ->
            val categories = JsonArray()
            data.getAsJsonArray("filterCategories").forEach { c ->
                val category = c.asJsonObject.deepCopy()
                category.getAsJsonArray("filters").forEach { f ->
                    f.asJsonObject.apply { remove("effect"); add("categoryId", category["id"]) }
                }
                categories.add(category)
            }
            AppServer.ok(JsonObject().apply {
                add("text2img", Reply.gson.toJsonTree(rights(user, TEXT)))
                add("filter", Reply.gson.toJsonTree(rights(user, FILTER)))
                add("filterCategories", categories)
            })
        }

        userRoute("GET", "/status") { call, user ->
            if (!hasAgreed(user)) return@userRoute AppServer.fail(400, "ai.agreement.required", "Önce sözleşmeleri onayla.")
            val now = clock()
            val job = last(user, TEXT)
            val status = job?.status(now)
            val text = when (status) {
                null -> message("welcome")
                PENDING -> message("textPending")
                BAD_PROMPT -> message("badPrompt")
                else -> message("textReady")
            }
            val chatActive = status != PENDING && remaining(user, TEXT, now) > 0 && generalOpen(now)
            AppServer.ok(mapOf("message" to text, "imageUrl" to job?.takeIf { status == SUCCESS }?.let { imageUrl(call, it) },
                "chatActive" to chatActive))
        }

        userRoute("POST", "/text-to-image") { call, user ->
            val prompt = call.arg("prompt")?.trim().orEmpty()
            if (prompt.isEmpty()) return@userRoute AppServer.fail(400, "ai.prompt.empty", "Ne çizeyim? Bir şeyler yaz.")
            refuse(user, TEXT)?.let { return@userRoute it }
            val banned = data.getAsJsonArray("bannedWords").any { prompt.contains(it.asString, ignoreCase = true) }
            val job = newJob(TEXT, if (banned) BAD_PROMPT else SUCCESS, prompt = prompt)
            if (!banned) images[job.id] = png(textPicture(prompt))
            user.history += job
            AppServer.ok(mapOf("message" to message("textAccepted")))
        }

        userRoute("POST", "/image-to-image") { call, user ->
            val templateId = call.arg("templateId")?.toIntOrNull()
            val effect = filters().firstOrNull { it["id"].asInt == templateId }?.get("effect")?.asString
                ?: return@userRoute AppServer.fail(400, "ai.template.unknown", "Bir stil seç.")
            val gender = call.arg("gender")?.toIntOrNull()
            if (gender != 0 && gender != 1) return@userRoute AppServer.fail(400, "ai.gender.invalid", "Bir cinsiyet seç.")
            val bytes = call.arg("initImage")?.substringAfter("base64,")?.let {
                runCatching { Base64.getMimeDecoder().decode(it) }.getOrNull()
            }?.takeIf { it.isNotEmpty() } ?: return@userRoute AppServer.fail(400, "ai.image.invalid", "Fotoğraf okunamadı.")
            refuse(user, FILTER)?.let { return@userRoute it }
            val photo = runCatching { ImageIO.read(ByteArrayInputStream(bytes)) }.getOrNull()
            val job = newJob(FILTER, if (photo == null) BAD_PROMPT else SUCCESS, templateId = templateId, gender = gender)
            if (photo != null) images[job.id] = png(styled(photo, effect))
            user.history += job
            AppServer.ok(mapOf("message" to message("imageAccepted")))
        }

        userRoute("GET", "/check-image") { call, user ->
            val kind = when (call.params["aiType"]) {
                "text2img" -> TEXT
                "filter" -> FILTER
                else -> return@userRoute AppServer.fail(400, "ai.type.unknown", "Bilinmeyen işlem.")
            }
            val job = last(user, kind)
            val status = job?.status(clock()) ?: FIRST_TIME
            AppServer.ok(mapOf("status" to status, "message" to null,
                "imageUrl" to job?.takeIf { status == SUCCESS }?.let { imageUrl(call, it) }))
        }

        server.route("GET", "$base/images/{id}") { call ->
            images[call.pathArgs[0]]?.let { Reply.bytes(it, "image/png") } ?: Reply.error(404, "no such image")
        }
    }

    private fun hasAgreed(user: UserState) =
        user.agreements.containsAll(data.getAsJsonArray("requiredAgreements").map { it.asString })

    private fun filters() = data.getAsJsonArray("filterCategories")
        .flatMap { it.asJsonObject.getAsJsonArray("filters").map { f -> f.asJsonObject } }

    private fun last(user: UserState, kind: String) = synchronized(user.history) { user.history.lastOrNull { it.kind == kind } }

    private fun week(millis: Long) = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate()
        .let { it.get(IsoFields.WEEK_BASED_YEAR) * 100 + it.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) }

    private fun day(millis: Long) = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate()

    /** The user's rights of this kind left this week (a refused prompt uses none). */
    fun remaining(user: UserState, kind: String, now: Long = clock()): Int {
        val weekly = data.getAsJsonObject("limits")[if (kind == TEXT) "text2imgWeekly" else "filterWeekly"].asInt
        val used = synchronized(user.history) {
            user.history.count { it.kind == kind && it.result != BAD_PROMPT && week(it.createdAt) == week(now) }
        }
        return (weekly - used).coerceAtLeast(0)
    }

    /** Whether today's jobs of all users are still under the daily total. */
    private fun generalOpen(now: Long) =
        users.values.sumOf { u -> synchronized(u.history) { u.history.count { day(it.createdAt) == day(now) } } } <
            data.getAsJsonObject("limits")["generalDaily"].asInt

    private fun rights(user: UserState, kind: String) = mapOf(
        "generalLimit" to generalOpen(clock()), "userLimit" to remaining(user, kind),
        "buttonDeeplink" to message("buttonDeeplink"), "buttonName" to message("buttonName"))

    /** Why a new job of this kind is refused, or null when it may start. */
    private fun refuse(user: UserState, kind: String): Reply? {
        val now = clock()
        return when {
            !hasAgreed(user) -> AppServer.fail(400, "ai.agreement.required", "Önce sözleşmeleri onayla.")
            last(user, kind)?.status(now) == PENDING -> AppServer.fail(400, "ai.job.pending", message("textPending"))
            remaining(user, kind, now) == 0 -> AppServer.fail(400, "ai.limit.personal", message("limitReached"))
            !generalOpen(now) -> AppServer.fail(400, "ai.limit.general", message("limitReached"))
            else -> null
        }
    }

    private fun newJob(kind: String, result: String, prompt: String? = null, templateId: Int? = null, gender: Int? = null): Job {
        val now = clock()
        return Job(UUID.randomUUID().toString(), kind, now, now + processingMillis, result, prompt, templateId, gender)
    }

    /** The picture's address on the host the app called (the API's own host). */
    private fun imageUrl(call: Call, job: Job) = "http://${call.header("Host")}/gnc_native/ai/v10/images/${job.id}"

    private fun textPicture(prompt: String): BufferedImage {
        val image = BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color.getHSBColor((prompt.lowercase().hashCode() and 0xffff) / 65536f, 0.55f, 0.85f)
        g.fillRect(0, 0, 256, 256)
        g.color = Color.WHITE
        g.font = Font(Font.SANS_SERIF, Font.BOLD, 18)
        prompt.chunked(20).take(8).forEachIndexed { i, line -> g.drawString(line, 12, 40 + i * 24) }
        g.dispose()
        return image
    }

    private fun styled(photo: BufferedImage, effect: String): BufferedImage {
        val out = BufferedImage(photo.width, photo.height, BufferedImage.TYPE_INT_RGB)
        val tint = effect.removePrefix("tint:").takeIf { effect.startsWith("tint:") }?.let { Color.decode(it) }
        for (y in 0 until photo.height) for (x in 0 until photo.width) {
            val c = Color(photo.getRGB(x, y))
            val grey = (c.red * 0.299 + c.green * 0.587 + c.blue * 0.114).toInt()
            val rgb = when {
                effect == "grayscale" -> Color(grey, grey, grey)
                effect == "sepia" -> Color((grey * 1.07 + 20).toInt().coerceAtMost(255), grey, (grey * 0.8).toInt())
                effect == "invert" -> Color(255 - c.red, 255 - c.green, 255 - c.blue)
                tint != null -> Color((c.red + tint.red) / 2, (c.green + tint.green) / 2, (c.blue + tint.blue) / 2)
                else -> c
            }
            out.setRGB(x, y, rgb.rgb)
        }
        return out
    }

    private fun png(image: BufferedImage) = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()

    companion object {
        const val TEXT = "text2img"
        const val FILTER = "filter"
        const val PENDING = "pending"
        const val SUCCESS = "success"
        const val BAD_PROMPT = "bad_prompt"
        const val FIRST_TIME = "first_time"
    }
}
