// Stand-in for the app's backend (the ApiService endpoints): an in-memory server on 127.0.0.1, seeded from stub-seed.json.
package stub.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lanreren.common.network.HttpStatus
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID

class StubServer private constructor(port: Int) {
    class Named(val id: String = "", val name: String = "")
    class Subject(
        val userId: String = "", val subjectId: Long = 0, val userName: String = "", var phone: String = "",
        val activationCode: String = "", val password: String = "", var activated: Boolean = false,
        val languageType: Int = 0, val treatmentGroupId: String = ""
    )
    class Visit(
        val id: Long = 0, val visitId: String = "", val oid: String = "", val name: String = "", val sort: Int = 0,
        val dayOffset: Long = 0, val windowDays: Long = 0, val crfs: List<Crf> = listOf()
    )
    /** A subject visit CRF. entryStatus as stored: 1 not started, 2 being entered, 3 submitted. */
    class Crf(
        val id: Long = 0, val crfId: String = "", val oid: String = "", val name: String = "", val description: String = "",
        val sort: Int = 0, val formTarget: Int = 1, val pages: Int = 1, val needSign: Boolean = false,
        val revise: Boolean = false, var entryStatus: Int = 1
    ) {
        @Transient var visit: Visit? = null
        @Transient var completed: LocalDateTime? = null
        @Transient var values: String? = null
        @Transient var revised = false
    }
    class Role(val id: String = "", val nameEn: String = "", val nameZh: String = "")
    class Remark(
        var id: Int = 0, val crf: Long = 0, val content: String = "", val operator: String = "",
        val operatorName: String = "", val role: Role = Role(), var createTime: String = ""
    )
    class MessageItem(val type: String = "", val typeName: String = "", val content: String = "")
    class Messages(val count: Int = 0, val items: List<MessageItem> = listOf())
    class Seed(
        val study: Named = Named(), val site: Named = Named(), val subject: Subject = Subject(),
        val visits: List<Visit> = listOf(), val remarks: List<Remark> = listOf(),
        val messages: Messages = Messages(), val trainingManual: Crf? = null
    )
    /** oldPwd is null when the password was set during activation. Values arrive RSA-encrypted. */
    class PasswordChange(val oldPwd: String?, val newPwd: String, val confirmPwd: String)
    private class ApiError(val code: Int, message: String) : Exception(message)
    private class Call(val groups: List<String>, val body: JsonObject, val device: String)

    private val lock = Any()
    private val gson = Gson()
    private val plain = GsonBuilder().disableHtmlEscaping().create()
    private val dateTimeFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    private val isoFmt = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
    private val random = SecureRandom()
    private val seed: Seed = StubServer::class.java.getResourceAsStream("/stub-seed.json")!!
        .reader(Charsets.UTF_8).use { gson.fromJson(it, Seed::class.java) }
    private val subject = seed.subject
    /**
     * Visit dates are not stored: they are counted from the day the server object is created, so a
     * visit with dayOffset 3 is planned three days after that day.
     */
    private val today = LocalDate.now()
    private val started = LocalDateTime.now()
    private val crfs = seed.visits.flatMap { v -> v.crfs.onEach { it.visit = v } }.associateBy { it.id }
    /**
     * All state is kept in memory and starts again from stub-seed.json whenever a server is
     * created; nothing survives stop.
     */
    private val notes = seed.remarks.toMutableList()
    private var nextNoteId = 1
    private val subjectRole = Role("SUBJECT", "Subject", "受试者")
    private val messages = (1..seed.messages.count).map { n ->
        val m = seed.messages.items[n % seed.messages.items.size]
        val t = started.minusHours(n.toLong())
        linkedMapOf("content" to m.content.replace("{n}", "$n"), "createTime" to t.format(dateTimeFormat), "createTimeStamp" to millis(t),
            "id" to "M$n", "type" to m.type, "typeName" to m.typeName)
    }
    /**
     * Access tokens are only added, never removed or aged, so one stays valid for the life of the
     * server even though issue reports an intervalTime of 24.
     */
    private val tokens = mutableSetOf<String>()
    private val refreshTokens = mutableSetOf<String>()
    private val smsCodes = mutableMapOf<String, String>()
    private val lastSms = mutableMapOf<String, String>()
    private val changes = mutableListOf<PasswordChange>()
    /** The training manual the study offers; null when it has none. */
    var trainingManual: Crf? = seed.trainingManual

    init {
        notes.forEach { it.id = nextNoteId++; it.createTime = started.minusDays(1).format(dateTimeFormat) }
        crfs.values.filter { it.entryStatus == 3 }.forEach { it.completed = planned(it.visit!!).atTime(9, 0) }
    }

    private val routes: List<Triple<String, Regex, (Call) -> Any?>> = listOf(
        r("POST", "appuser/login") { login(it.body, it.device) },
        r("POST", "appuser/smsCode") { sms(it.body) },
        r("POST", "appuser/password") { password(it.body) },
        r("POST", "appuser/bindPhone") { changePhone(it.body, true) },
        r("POST", "appuser/editPhone") { changePhone(it.body, false) },
        // The password arrives RSA-encrypted with a key whose private half nobody has: accepted.
        r("POST", "appuser/crfSignature") { it.body.str("password").isNotBlank() },
        r("GET", "appuser/userInfo") { userInfo() },
        r("GET", "app/trainingManual/exists") { trainingManual != null },
        r("GET", "app/trainingManual/detail") { formJson(trainingManual ?: fail("no training manual")) },
        r("GET", "app/subject/waitVisitCrf/list") { todo() },
        r("GET", "app/subject/waitVisitCrf/(\\d+)") { formJson(crf(it.groups[0])) },
        r("GET", "app/subject/waitVisitCrf/(\\d+)/status") { status(crf(it.groups[0])) },
        r("GET", "app/subject/waitVisitCrf/(\\d+)/entering") { enter(crf(it.groups[0])) },
        r("GET", "app/subject/waitVisitCrf/(\\d+)/([^/]*)/reviseAudit") { revisable(crf(it.groups[0])) },
        r("POST", "app/subject/waitVisitCrf/?") { submit(it.body) },
        r("POST", "subject/visitCrf/revise/?") { revise(it.body) },
        r("GET", "app/subject/scheduleVisit/(?:today|all)") { schedule() },
        r("POST", "app/subject/scheduleVisit/visitCrf/list") { details(it.body) },
        r("GET", "app/message/list/(\\d+)/(\\d+)") { page(it.groups[0].toInt(), it.groups[1].toInt()) },
        r("GET", "app/subject/visitCrfNote/(\\d+)") { c -> crf(c.groups[0]).let { f -> notes.filter { it.crf == f.id }.map(::noteJson) } },
        r("POST", "app/subject/visitCrfNote") { addNote(it.body) },
        r("DELETE", "app/subject/visitCrfNote/(\\d+)") { deleteNote(it.groups[0].toInt()) },
    )

    private val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0).apply {
        createContext("/") { handle(it) }
        start()
    }

    val baseUrl: String = "http://127.0.0.1:${http.address.port}/"

    fun stop() = http.stop(0)

    fun lastSmsCode(phone: String): String? = synchronized(lock) { lastSms[phone] }

    /** The CRF's entry status as the app sees it: 0 window not open, 1 not started, 2 being entered, 3 submitted, 4 window closed. */
    fun crfStatus(id: Long): Int = synchronized(lock) { status(crfs.getValue(id)) }

    /** The formValues JSON of the last submit or revise of a CRF. */
    fun submittedValues(id: Long): String? = synchronized(lock) { crfs.getValue(id).values }

    fun remarks(crfId: Long): List<String> = synchronized(lock) { notes.filter { it.crf == crfId }.map { it.content } }

    val passwordChanges: List<PasswordChange> get() = synchronized(lock) { changes.toList() }
    val subjectPhone: String get() = synchronized(lock) { subject.phone }
    val activated: Boolean get() = synchronized(lock) { subject.activated }

    private fun r(method: String, path: String, fn: (Call) -> Any?) = Triple(method, Regex("subject/v1/$path"), fn)

    private fun handle(ex: HttpExchange) {
        try {
            val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val (code, out) = synchronized(lock) { answer(ex.requestMethod, ex.requestURI.path.trimStart('/'), text, ex.requestHeaders) }
            val bytes = out.toByteArray(Charsets.UTF_8)
            ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            ex.sendResponseHeaders(code, bytes.size.toLong())
            ex.responseBody.write(bytes)
        } finally {
            ex.close()
        }
    }

    private fun answer(method: String, path: String, text: String, h: Headers): Pair<Int, String> {
        val device = h.getFirst("device_id").orEmpty()
        if (method == "GET" && path == "subject/v1/appuser/token") {
            // Bare UserInfo, no ApiResponse wrapper: a refresh token buys a fresh pair.
            return if (h.getFirst("refresh_token")?.let(refreshTokens::remove) == true) 200 to gson.toJson(issue(device))
            else 401 to envelope(HttpStatus.REFRESH_TOKEN_INVALID, "refresh token invalid", JsonNull.INSTANCE)
        }
        for ((m, rx, fn) in routes) {
            if (m != method) continue
            val groups = rx.matchEntire(path)?.groupValues?.drop(1) ?: continue
            return 200 to try {
                val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
                // Log-in and the log-in SMS code (type 2) come before any token exists.
                val open = path.endsWith("appuser/login") || path.endsWith("appuser/smsCode") && body.int("smsCodeType") == 2
                // Only the token's presence in the set is checked, because the seed has one
                // subject: any issued token acts for that subject.
                if (!open && h.getFirst("access_token") !in tokens) fail("access token invalid", HttpStatus.ACCESS_TOKEN_INVALID)
                if (method == "POST" && !signed(body, device)) fail("sign does not match the request")
                envelope(HttpStatus.SUCCESS, "success", gson.toJsonTree(fn(Call(groups, body, device))))
            } catch (e: ApiError) {
                envelope(e.code, e.message, JsonNull.INSTANCE)
            } catch (e: RuntimeException) {
                envelope(HttpStatus.API_ERROR, "bad request: ${e.message}", JsonNull.INSTANCE)
            }
        }
        return 404 to envelope(404, "no such endpoint: $method /$path", JsonNull.INSTANCE)
    }

    private fun envelope(code: Int, msg: String?, data: JsonElement) = JsonObject().apply {
        addProperty("code", code); addProperty("msg", msg); addProperty("success", code == HttpStatus.SUCCESS); add("data", data)
    }.toString()

    /**
     * network/RequestSigner: the body's fields but sign, sorted by key, joined as k=v&..., md5'd, then md5'd again with
     * the device id (padded to 16 with '0') and interleaved with it. The body's sign is either that signature or
     * buildSignedQuery's whole output ("k=v&...&sign=<signature>"); both are checked exactly.
     */
    private fun signed(b: JsonObject, device: String): Boolean {
        val query = b.entrySet().filter { it.key != "sign" && it.key.isNotBlank() && !it.value.isJsonNull }.sortedBy { it.key }
            .joinToString("&") { (k, v) -> "$k=${if (v.isJsonPrimitive) v.asString else plain.toJson(v)}" }
        val sent = b.str("sign")
        // An empty device_id header is what the app sends for both an empty and an unset id ("null" in the signature).
        return (if (device.isEmpty()) listOf("", "null") else listOf(device)).any { d ->
            val s = signature(md5(query), d)
            sent == s || sent == "$query&sign=$s"
        }
    }

    private fun signature(data: String, device: String): String {
        val pad = device.padEnd(16, '0')
        val m = md5(data + pad)
        return buildString { for (i in 0 until 16) append(m[2 * i]).append(pad[i]).append(m[2 * i + 1]) }
    }

    private fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun fail(msg: String, code: Int = HttpStatus.API_ERROR): Nothing = throw ApiError(code, msg)
    private fun JsonObject.str(k: String) = get(k)?.takeIf { !it.isJsonNull }?.asString.orEmpty()
    private fun JsonObject.int(k: String) = get(k)?.takeIf { !it.isJsonNull }?.asInt ?: 0
    private fun crf(id: String) = crfs[id.toLong()] ?: fail("form $id not found")
    private fun millis(t: LocalDateTime) = t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    private fun iso(d: LocalDate) = d.atStartOfDay(ZoneId.systemDefault()).format(isoFmt)
    private fun planned(v: Visit) = today.plusDays(v.dayOffset)
    private fun opens(c: Crf) = planned(c.visit!!).minusDays(c.visit!!.windowDays).atStartOfDay()
    private fun closes(c: Crf) = planned(c.visit!!).plusDays(c.visit!!.windowDays + 1).atStartOfDay().minusSeconds(1)
    private fun waitId(c: Crf) = "W${c.id}"

    private fun status(c: Crf): Int {
        val now = LocalDateTime.now()
        return when {
            c.entryStatus == 3 -> 3
            now < opens(c) -> 0
            now > closes(c) -> 4
            else -> c.entryStatus
        }
    }

    /** 0 not yet due, 1 in progress, 2 visited (all forms submitted), 3 window passed with forms left. */
    private fun visitStatus(v: Visit): Int {
        val now = LocalDate.now()
        return when {
            v.crfs.all { status(it) == 3 } -> 2
            now < planned(v).minusDays(v.windowDays) -> 0
            now > planned(v).plusDays(v.windowDays) -> 3
            else -> 1
        }
    }

    private fun visitDate(v: Visit) =
        if (visitStatus(v) == 2) v.crfs.mapNotNull { it.completed }.maxOrNull()?.toLocalDate() else null

    /** Open forms not yet submitted, in visit then form order. */
    private fun pending() = seed.visits.sortedBy { it.sort }.flatMap { v -> v.crfs.sortedBy { it.sort } }.filter { status(it) in 1..2 }

    private fun issue(device: String): Any {
        val access = UUID.randomUUID().toString().replace("-", "")
        val refresh = UUID.randomUUID().toString().replace("-", "")
        tokens += access
        refreshTokens += refresh
        // intervalTime is fixed at 24 and the language comes from the seed, whatever the request
        // asks for.
        return linkedMapOf("accessToken" to access, "activateFlag" to subject.activated, "refreshToken" to refresh,
            "currentTime" to System.currentTimeMillis(), "intervalTime" to 24, "deviceId" to device, "languageType" to subject.languageType)
    }

    /** Sign-in stand-in: the app RSA-encrypts userName and pwd for every type, so only the type is checked. */
    private fun login(b: JsonObject, device: String): Any {
        if (b.int("type") !in 1..3) fail("unknown login type")
        return issue(device)
    }

    private fun sms(b: JsonObject): Any? {
        val phone = b.str("phone")
        val type = b.int("smsCodeType")
        if (phone.isBlank()) fail("phone is empty")
        if (type == 2 && phone != subject.phone) fail("phone $phone is not registered")
        val code = "%06d".format(random.nextInt(1_000_000))
        // Only type 1 (binding or changing a phone) is checked; log-in codes are not.
        if (type == 1) smsCodes[phone] = code
        lastSms[phone] = code
        // The code is only printed and stored in lastSms, where tests read it through lastSmsCode;
        // no message is sent.
        println("[stub-sms] to $phone (type $type): verification code $code")
        return null
    }

    private fun changePhone(b: JsonObject, bind: Boolean): Any? {
        val phone = b.str("phone")
        if (smsCodes[phone] != b.str("smsCode")) fail("verification code is wrong")
        smsCodes.remove(phone)
        subject.phone = phone
        if (bind) subject.activated = true
        return null
    }

    private fun password(b: JsonObject): Any? {
        if (b.str("firstNewPwd").isBlank() || b.str("secondNewPwd").isBlank()) fail("new password is empty")
        // The change is only recorded for tests to read through passwordChanges. The old password
        // is not checked, and since log-in ignores pwd, the new one has no effect.
        changes += PasswordChange(if (b.has("pwd")) b.str("pwd") else null, b.str("firstNewPwd"), b.str("secondNewPwd"))
        return null
    }

    private fun userInfo() = linkedMapOf("id" to subject.userId, "studyName" to seed.study.name, "siteName" to seed.site.name,
        "subjectUser" to linkedMapOf("activate" to (if (subject.activated) 1 else 0), "createTime" to started.format(dateTimeFormat),
            "id" to subject.userId, "phone" to subject.phone, "pwd" to "", "studyId" to seed.study.id,
            "subjectInfoId" to "${subject.subjectId}", "updateTime" to started.format(dateTimeFormat), "userName" to subject.userName))

    private fun formJson(c: Crf) = linkedMapOf(
        "formConfig" to linkedMapOf("active" to true, "allowEdit" to (c.entryStatus != 3), "allowRefill" to c.revise,
            "description" to c.description, "displayQuantityPerPage" to 1, "formRedirect" to "", "formTarget" to c.formTarget,
            "id" to c.crfId, "name" to c.name, "needSign" to c.needSign, "oid" to c.oid, "sort" to c.sort, "studyId" to seed.study.id),
        "totalNumberOfPages" to c.pages)

    private fun todo(): Any {
        val groups = pending().groupBy { it.visit!! }.map { (v, list) ->
            linkedMapOf("subjectWaitVisitCrfVoList" to list.map(::waitJson), "visitId" to v.visitId, "visitName" to v.name)
        }
        return linkedMapOf("subjectWaitVisitCrfVoList" to groups, "todayNum" to pending().size)
    }

    private fun waitJson(c: Crf): Any {
        val v = c.visit!!
        return linkedMapOf("type" to 2, "crfId" to c.crfId, "crfName" to c.name, "crfOid" to c.oid, "entryStatus" to status(c),
            "id" to waitId(c), "showEndDate" to closes(c).format(dateTimeFormat), "showEndTimeStamp" to millis(closes(c)),
            "showStartDate" to opens(c).format(dateTimeFormat), "subjectId" to subject.subjectId, "subjectVisitId" to v.id,
            "subjectVisitCrfId" to c.id, "treatmentGroupId" to subject.treatmentGroupId, "visitId" to v.visitId,
            "visitName" to v.name, "visitOid" to v.oid, "formTarget" to c.formTarget)
    }

    private fun schedule(): Any {
        val dateMap = sortedMapOf<String, Map<String, Any>>()
        val list = seed.visits.sortedBy { it.sort }.map { v ->
            val done = visitDate(v)
            val day = (done ?: planned(v)).toString()
            // Keyed as the calendar's scheme map wants it (yyyyMMdd); the entry's date stays yyyy-MM-dd.
            val key = day.replace("-", "")
            val old = dateMap[key]
            dateMap[key] = linkedMapOf("date" to day, "hasPlanedVisit" to (done == null || old?.get("hasPlanedVisit") == true),
                "hasVisit" to (done != null || old?.get("hasVisit") == true))
            // loopVisitFlag, maxLoop, plusFlag and type are fixed values for every visit.
            linkedMapOf("id" to "${v.id}", "loopVisitFlag" to false, "maxLoop" to 0, "name" to v.name, "oid" to v.oid,
                "plannedEarliestDate" to iso(planned(v).minusDays(v.windowDays)), "plannedLatestDate" to iso(planned(v).plusDays(v.windowDays)),
                "plannedVisitDate" to iso(planned(v)), "plusFlag" to false, "siteId" to seed.site.id, "sort" to v.sort,
                "studyId" to seed.study.id, "subjectId" to "${subject.subjectId}", "treatmentGroupId" to subject.treatmentGroupId,
                "type" to 0, "visitDate" to done?.let(::iso), "visitId" to v.visitId, "visitStatus" to visitStatus(v))
        }
        return linkedMapOf("dateMap" to dateMap, "subjectVisitList" to list, "sum" to md5(gson.toJson(listOf(dateMap, list))))
    }

    private fun details(b: JsonObject): Any {
        val v = seed.visits.find { "${it.id}" == b.str("subjectVisitId") && b.str("studyId") == seed.study.id } ?: fail("visit not found")
        return v.crfs.sortedBy { it.sort }.map { c ->
            val s = status(c)
            // auditStatus is always 0 and formRedirect always empty, whatever the form's state.
            linkedMapOf("allowRefill" to c.revise, "auditStatus" to 0, "availabilityEndDate" to closes(c).format(dateTimeFormat),
                "availabilityStartDate" to opens(c).format(dateTimeFormat), "crfId" to c.crfId, "crfOid" to c.oid,
                "entryCompleteDate" to c.completed?.format(dateTimeFormat), "entryStatus" to s, "formRedirect" to "", "formTarget" to c.formTarget,
                "id" to c.id, "name" to c.name, "revise" to (c.revise && s == 3), "reviseFlag" to c.revised, "siteId" to seed.site.id,
                "sort" to c.sort, "studyId" to seed.study.id, "subjectId" to subject.subjectId, "subjectVisitId" to v.id,
                "treatmentGroupId" to subject.treatmentGroupId, "visitId" to v.visitId, "visitName" to v.name, "visitOid" to v.oid,
                "visitSort" to v.sort)
        }
    }

    private fun enter(c: Crf): Boolean {
        if (status(c) !in 1..2) fail("form ${c.id} cannot be entered now")
        c.entryStatus = 2
        return true
    }

    private fun revisable(c: Crf) = c.revise && status(c) == 3

    /** Submits a form and answers with the next open one, the same visit's first. */
    private fun submit(b: JsonObject): Any {
        val c = crf(b.str("subjectVisitCrfId"))
        if (status(c) !in 1..2) fail("form ${c.id} cannot be submitted now")
        c.entryStatus = 3
        c.completed = LocalDateTime.now()
        c.values = b.get("formValues")?.toString()
        val next = pending().sortedBy { if (it.visit == c.visit) 0 else 1 }.firstOrNull()
        return linkedMapOf("nextSubjectVisitCrfId" to (next?.id ?: 0L), "nextSubjectVisitCrfName" to next?.name.orEmpty(),
            "nextSubjectWaitVisitCrfId" to next?.let(::waitId).orEmpty())
    }

    private fun revise(b: JsonObject): Boolean {
        val c = crf(b.str("subjectVisitCrfId"))
        if (!revisable(c)) fail("form ${c.id} cannot be revised")
        c.values = b.get("formValues")?.toString()
        c.revised = true
        return true
    }

    private fun page(no: Int, size: Int): Any {
        if (no < 1 || size < 1) fail("bad page $no/$size")
        val from = minOf((no - 1L) * size, messages.size.toLong()).toInt()
        return linkedMapOf("current" to no, "pages" to (messages.size + size - 1) / size,
            "records" to messages.subList(from, minOf(messages.size, from + size)), "size" to size, "total" to messages.size)
    }

    private fun noteJson(n: Remark) = linkedMapOf("allowDelete" to (n.operator == subject.userId), "content" to n.content,
        "createTime" to n.createTime, "id" to n.id, "operator" to n.operator, "operatorName" to n.operatorName,
        "operatorRoleList" to listOf(n.role), "subjectVisitCrfId" to n.crf)

    private fun addNote(b: JsonObject): Boolean {
        val c = crf(b.str("subjectVisitCrfId"))
        if (b.str("content").isBlank()) fail("remark is empty")
        notes += Remark(nextNoteId++, c.id, b.str("content"), subject.userId, subject.userName, subjectRole, LocalDateTime.now().format(dateTimeFormat))
        return true
    }

    private fun deleteNote(id: Int): Boolean {
        val n = notes.find { it.id == id } ?: fail("remark $id not found")
        if (n.operator != subject.userId) fail("only your own remarks can be deleted")
        notes.remove(n)
        return true
    }

    companion object {
        @JvmStatic @JvmOverloads
        fun start(port: Int = 0): StubServer = StubServer(port)

        /** Starts the server on the given port (default 8866) and runs until the process is stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 8866)
            Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
            println("Stub backend listening on ${server.baseUrl}")
            Thread.currentThread().join()
        }
    }
}
