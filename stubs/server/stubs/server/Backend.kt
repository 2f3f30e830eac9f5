// Stand-in for the hospice REST backend (https://hospice.example, the app's BASE_URL). Each endpoint
// of the app's service/api/webservices is one line of the route table below, mapped onto a generic
// operation of the JSON store: list (paged, cursor-paged or plain, with the app's query filters),
// get, create, update, delete, set fields, and documents (form models, schemas, settings) by key.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.Instant
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Answers each backend route with a (Call) -> Reply closure from the route table. The generic
 * factories (list, get, current, create, update, upsertBy, delete, doc, putDoc, file) each read or
 * write servers.store, and special handlers cover tasks, validation, providers and messages.
 * Listing runs select, which turns path params, non-control query keys and search-body fields into
 * criteria, then applies the term, date window and sort; list then applies view, keep, limit and a
 * Paging mode: a bare array, a page object, or a page object with an offset cursor. Message
 * handlers also use servers.assets for storage URLs and servers.hub for Notify pushes.
 */
enum class Paging { NONE, PAGED, CURSOR }

/** Query keys that steer paging, sorting and search rather than match a field. */
private val CONTROL = setOf("page", "pageLength", "pageNumber", "pageSize", "sortBy", "order", "cursor", "limit",
    "term", "searchTerm", "startDate", "endDate", "startDateTime", "endDateTime", "date", "Authorization")

/**
 * An ISO-8601 UTC instant string; createdOn values made here are compared as plain strings by
 * newestFirst in list and by the chunk route.
 */
private fun now() = Instant.now().toString()

/**
 * Reduces a value to one comparable string. A primitive gives its text, an object with an id gives
 * that id (recursing, so {"id":{"id":"7"}} gives "7"), and arrays, JSON null or objects without an
 * id give null. This lets a userId filter match both "u1" and {"id":"u1",...}.
 */
private fun JsonElement.str(): String? = if (isJsonPrimitive) asString else if (isJsonObject && asJsonObject.has("id")) asJsonObject["id"].str() else null

/** statuses -> status, levelsOfCare -> levelOfCare, providerIds -> providerId, ProviderIds -> providerId. */
private fun singular(k: String): String {
    // Lowering only the first letter makes a capitalised key reduce the same way as its lower-case
    // form; field tries the result only after the key as sent.
    val key = k.replaceFirstChar { it.lowercase() }
    return when {
        // Checked before the plural endings, because such a key need not end in s and would
        // otherwise pass through unchanged; every "sOf" in the key is replaced.
        key.endsWith("sOf") || key.contains("sOf") -> key.replace("sOf", "Of")
        // Checked before the plain s rule, which would turn statuses into statuse.
        key.endsWith("ses") -> key.dropLast(2)
        // Any other trailing s is dropped, so status becomes statu; field still tries status
        // first, so that record field is found.
        key.endsWith("s") -> key.dropLast(1)
        else -> key
    }
}

/**
 * Tries the key as sent, then its singular form, each compared to the record's keys with case
 * ignored, and returns the first entry that matches. A query key statuses therefore reaches a
 * record field Status. Null means neither name is present.
 */
private fun field(record: JsonObject, key: String): JsonElement? {
    for (name in listOf(key, singular(key))) {
        record.entrySet().firstOrNull { it.key.equals(name, ignoreCase = true) }?.let { return it.value }
    }
    return null
}

/** A record is kept when it has no such field, or the field (or one of its elements) equals one of the values. */
private fun matches(record: JsonObject, key: String, values: List<String>): Boolean {
    // Blank values are dropped first, so a query such as status= with nothing after it filters
    // nothing rather than matching only empty fields.
    val wanted = values.filter { it.isNotEmpty() }
    if (wanted.isEmpty()) return true
    // A missing field keeps the record. Routes use this through rename to "-": no record has a
    // field of that name, so that criterion never excludes anything.
    val v = field(record, key) ?: return true
    // A field that is present but JSON null fails every non-blank filter.
    if (v.isJsonNull) return false
    // Arrays are reduced element by element through str, so a record with userIds ["a","b"] passes
    // a userIds criterion of ["b"]; object values reduce to their id.
    val have = if (v.isJsonArray) v.asJsonArray.mapNotNull { it.str() } else listOfNotNull(v.str())
    // One shared value is enough, compared with case ignored; the record need not hold every
    // wanted value.
    return have.any { h -> wanted.any { it.equals(h, ignoreCase = true) } }
}

/**
 * Collects the strings a free-text term is searched in, at most two levels below the record:
 * top-level fields, elements of top-level arrays and fields of nested objects are searched, and
 * anything deeper is not. Keys named id are skipped at every object level, and numbers and
 * booleans never yield text.
 */
private fun strings(e: JsonElement, depth: Int = 2): Sequence<String> = when {
    e.isJsonPrimitive && e.asJsonPrimitive.isString -> sequenceOf(e.asString)
    depth == 0 -> emptySequence()
    e.isJsonObject -> e.asJsonObject.entrySet().asSequence().filter { it.key != "id" }.flatMap { strings(it.value, depth - 1) }
    e.isJsonArray -> e.asJsonArray.asSequence().flatMap { strings(it, depth - 1) }
    else -> emptySequence()
}

/**
 * Tried in this order for each cut of the string: the ISO day first, then two-digit
 * month/day/year, then the single-digit pattern.
 */
private val DATE_FORMATS = listOf(DateTimeFormatter.ISO_LOCAL_DATE, DateTimeFormatter.ofPattern("MM/dd/yyyy"), DateTimeFormatter.ofPattern("M/d/yyyy"))

/**
 * Reads the day from a date or date-time by trying three cuts of the string with each format: the
 * first ten characters, the text before a space, and the text before a T. An ISO date-time parses
 * through its first ten characters, and a month/day/year followed by a space and a clock time
 * parses through the text before the space. The first cut that parses wins.
 */
private fun day(s: String?): LocalDate? {
    if (s.isNullOrBlank()) return null
    for (f in DATE_FORMATS) {
        for (candidate in listOf(s.take(10), s.substringBefore(' '), s.substringBefore('T'))) {
            // A failed parse is not an error here; the next cut or format is tried.
            try { return LocalDate.parse(candidate, f) } catch (e: Exception) { }
        }
    }
    // Null when nothing parses; select's date window keeps such a record rather than dropping it.
    return null
}

/**
 * The first of these that the record holds as a primitive supplies its day. Later names are not
 * consulted, even when that first value does not parse as a date.
 */
private val DATE_FIELDS = listOf("startDate", "date", "scheduledDate", "visitDate", "createdOn")

/** Filters, sorts and pages [all] by what the call sends in its path, query and (for searches) body. */
fun select(call: Call, all: List<JsonObject>, rename: Map<String, String>, extra: Map<String, List<String>> = emptyMap()): List<JsonObject> {
    // Criteria keep insertion order, but each key appears once, so a later source with the same
    // (renamed) key replaces the earlier one.
    val criteria = LinkedHashMap<String, List<String>>()
    // Each path parameter becomes a one-value criterion under its renamed key. On
    // /patients/{patientId}/contacts, only contacts whose patientId equals the path value, or
    // which lack the field, remain.
    for ((k, v) in call.params) criteria[rename[k] ?: k] = listOf(v)
    // Query keys in CONTROL steer the listing below and never become field filters. Every other
    // key keeps all its repeated values, and any one of them may match.
    for ((k, v) in call.query) if (k !in CONTROL) criteria[rename[k] ?: k] = v
    // Extra criteria (a search body's fields and the route's extra) replace a path or query
    // criterion of the same key.
    criteria.putAll(extra)
    // A record must pass every criterion.
    var items = all.filter { r -> criteria.all { (k, v) -> matches(r, k, v) } }
    // The term is taken first from a criterion named term (a field some routes rename to term,
    // such as name), then from the term or searchTerm query, then from a term in the body. Only
    // the first value is used.
    val term = (criteria["term"] ?: call.query["term"] ?: call.query["searchTerm"])?.firstOrNull()
        ?: call.jsonObject.get("term")?.takeIf { it.isJsonPrimitive }?.asString
    // A case-ignoring substring test against the strings gathered by strings; a blank or absent
    // term leaves the items as they are.
    if (!term.isNullOrBlank()) items = items.filter { r -> strings(r).any { it.contains(term, ignoreCase = true) } }
    // A lone date query sets both bounds to the same day, so only that day's records remain.
    val from = day(call.q("startDate") ?: call.q("startDateTime") ?: call.q("date"))
    val to = day(call.q("endDate") ?: call.q("endDateTime") ?: call.q("date"))
    // The window applies only when at least one bound parsed; a bound that does not parse leaves
    // that side open.
    if (from != null || to != null) items = items.filter { r ->
        val d = DATE_FIELDS.firstNotNullOfOrNull { f -> r.get(f)?.takeIf { it.isJsonPrimitive }?.asString }?.let { day(it) }
        // Inclusive on both ends: a record dated exactly on from or to is kept, and one without a
        // readable day is always kept.
        d == null || ((from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to)))
    }
    // sortBy goes through field, so its singular form and any letter case reach the record's
    // field.
    val sortBy = call.q("sortBy")
    if (!sortBy.isNullOrBlank()) {
        // Keys compare as strings, so numbers are zero-padded to twenty characters to make text
        // order follow numeric order. 9 becomes 0000000000009.000000 and 10 becomes
        // 0000000000010.000000, which puts 9 first, where "10" and "9" as plain text would put 10
        // first. Records without the field get an empty key and lead the ascending order.
        items = items.sortedWith(compareBy<JsonObject> { r -> field(r, sortBy)?.let { v -> if (v.isJsonPrimitive && v.asJsonPrimitive.isNumber) "%020.6f".format(v.asDouble) else v.str() } ?: "" })
        // Descending is the ascending result reversed, so records without the field move to the
        // end and equal keys come out in reverse of their listed order.
        if (call.q("order").equals("desc", ignoreCase = true)) items = items.reversed()
    }
    return items
}

/**
 * Keeps no state of its own besides the lazily built route list. Handlers read and write
 * servers.store, and the message handlers also use servers.assets and servers.hub.
 */
class Backend(private val servers: StubServers) {
    /**
     * A getter, so each handler uses the store servers holds when the call arrives rather than one
     * captured at construction.
     */
    private val store get() = servers.store

    // ---- generic operations ----

    fun list(coll: String, paging: Paging = Paging.NONE, rename: Map<String, String> = emptyMap(), search: Boolean = false,
             extra: (Call) -> Map<String, List<String>> = { emptyMap() }, newestFirst: Boolean = false,
             view: (Call, JsonObject) -> JsonObject = { _, r -> r }, keep: (JsonObject) -> Boolean = { true }): (Call) -> Reply = { call ->
        val body = if (search) call.jsonObject else JsonObject()
        val fromBody = body.entrySet()
            .filter { (k, v) -> k !in CONTROL && (v.isJsonPrimitive || v.isJsonArray) }
            .associate { (k, v) -> (rename[k] ?: k) to (if (v.isJsonArray) v.asJsonArray.mapNotNull { it.str() } else listOf(v.asString)) }
        val source = store.list(coll).let { all -> if (newestFirst) all.sortedByDescending { it.get("createdOn")?.str() ?: "" } else all }
        var items = select(call, source, rename, fromBody + extra(call)).map { view(call, it.deepCopy()) }.filter(keep)
        fun num(name: String) = call.q(name)?.toIntOrNull() ?: body.get(name)?.takeIf { it.isJsonPrimitive }?.asString?.toIntOrNull()
        body.get("limit")?.takeIf { it.isJsonPrimitive && it.asInt > 0 }?.let { items = items.take(it.asInt) }
        when (paging) {
            // By this point the items have passed, in order, through: the newestFirst sort by
            // createdOn text; select, whose sortBy replaces that order when given; view on a deep
            // copy of each record, so fields it adds never reach the listed objects; keep, which
            // therefore sees view's fields, as unread needs; and the body limit, which only search
            // routes can send because otherwise the body is empty. NONE answers the items as a
            // bare array.
            Paging.NONE -> Reply.json(JsonArray().apply { items.forEach { add(it) } })
            Paging.PAGED -> {
                // The length comes from pageLength or pageSize, in the query or (for searches) the
                // body. Missing or non-positive means one page holding everything, at least 1, so
                // pageOf never divides by zero.
                val length = (num("pageLength") ?: num("pageSize"))?.takeIf { it > 0 } ?: maxOf(items.size, 1)
                val page = (num("page") ?: num("pageNumber"))?.takeIf { it > 0 } ?: 1
                // Pages count from 1. With 25 items, pageLength 10 and page 3, items 21 to 25 come
                // back with itemCount 25 and pageCount 3. A page past the end gives empty items
                // with the same counts.
                Reply.json(pageOf(items.drop((page - 1) * length).take(length), items.size, length, page))
            }
            Paging.CURSOR -> {
                // Unlike PAGED, only the query is read here, and pageSize is not accepted in place
                // of pageLength.
                val length = call.q("pageLength")?.toIntOrNull()?.takeIf { it > 0 } ?: maxOf(items.size, 1)
                // The cursor is an item offset, not a page number; a missing or non-numeric cursor
                // starts at 0.
                val start = call.q("cursor")?.toIntOrNull() ?: 0
                val next = start + length
                // With 25 items, pageLength 10 and cursor 20, items 21 to 25 come back,
                // currentPage is 20 / 10 + 1 = 3, and next is 30.
                Reply.json(pageOf(items.drop(start).take(length), items.size, length, start / length + 1).apply {
                    // nextCursor is the next offset as a string while items remain (cursor 10
                    // gives "20") and JSON null once next reaches the end, as 30 does for 25
                    // items.
                    if (next < items.size) addProperty("nextCursor", next.toString()) else add("nextCursor", null)
                    addProperty("isAtEnd", next >= items.size)
                })
            }
        }
    }

    /**
     * Shared by PAGED and CURSOR. items is only the slice, while total counts every matching item,
     * so itemCount and pageCount describe the whole result.
     */
    private fun pageOf(items: List<JsonObject>, total: Int, length: Int, page: Int) = JsonObject().apply {
        add("items", JsonArray().apply { items.forEach { add(it) } })
        addProperty("itemCount", total)
        // Ceiling division: 25 items at length 10 give (25 + 9) / 10 = 3 pages; no items give 0
        // pages, though currentPage still reads 1.
        addProperty("pageCount", (total + length - 1) / length)
        addProperty("currentPage", page)
        addProperty("pageLength", length)
    }

    /**
     * Looks up one record by the value of the path parameter named param and answers it as stored,
     * or 404 naming the collection and id.
     */
    fun get(coll: String, param: String): (Call) -> Reply = { call ->
        store.get(coll, call.param(param))?.let { Reply.json(it) } ?: Reply.notFound("$coll ${call.param(param)} not found")
    }

    /** The record of the signed-in user (the bearer token's subject). */
    fun current(coll: String, view: (JsonElement) -> JsonElement = { it }): (Call) -> Reply = { call ->
        val id = call.userId
        when {
            // Without a bearer subject there is nothing to look up, so 401. A collection named
            // doc:x reads the document kept under the user's id in x instead of a record.
            id == null -> Reply.error(401, "Not signed in")
            else -> (if (coll.startsWith("doc:")) store.doc(coll.removePrefix("doc:"), id) else store.get(coll, id))
                ?.let { Reply.json(view(it)) } ?: Reply.notFound("$coll $id not found")
        }
    }

    /** Stores the body (with the path params as fields) as a new record; answers with [reply]. */
    fun create(coll: String, rename: Map<String, String> = emptyMap(), set: (Call) -> Map<String, Any?> = { emptyMap() },
               reply: (Call, JsonObject) -> Any? = { _, r -> r }): (Call) -> Reply = { call ->
        val record = if (call.json.isJsonObject) call.jsonObject else JsonObject().apply { if (!call.json.isJsonNull) add("value", call.json) }
        record.remove("id")
        for ((k, v) in call.params) record.addProperty(rename[k] ?: k, v)
        for ((k, v) in set(call)) record.add(k, JsonStore.gson.toJsonTree(v))
        if (!record.has("createdOn")) record.addProperty("createdOn", now())
        call.userId?.let { if (!record.has("createdById")) record.addProperty("createdById", it) }
        Reply.json(reply(call, store.put(coll, record)))
    }

    /** Merges the body and [set] into the record named by [param]; [upsert] makes it when missing. */
    fun update(coll: String, param: String, upsert: Boolean = true, useBody: Boolean = true, rename: Map<String, String> = emptyMap(),
               set: (Call) -> Map<String, Any?> = { emptyMap() }, reply: (Call, JsonObject) -> Any? = { _, r -> r }): (Call) -> Reply = { call ->
        val patch = if (useBody && call.json.isJsonObject) call.jsonObject else JsonObject()
        for ((k, v) in call.params) if (k != param) patch.addProperty(rename[k] ?: k, v)
        for ((k, v) in set(call)) patch.add(k, JsonStore.gson.toJsonTree(v))
        patch.addProperty("modifiedOn", now())
        store.update(coll, call.param(param), patch, upsert)?.let { Reply.json(reply(call, it)) }
            ?: Reply.notFound("$coll ${call.param(param)} not found")
    }

    /** Finds the record whose fields equal the path params, makes it if missing, and merges the body and [set]. */
    fun upsertBy(coll: String, set: (Call) -> Map<String, Any?>, reply: (Call, JsonObject) -> Any? = { _, r -> r }): (Call) -> Reply = { call ->
        val found = store.list(coll).firstOrNull { r -> call.params.all { (k, v) -> r.get(k)?.str() == v } }
        val record = found ?: JsonObject().also { r -> call.params.forEach { (k, v) -> r.addProperty(k, v) } }
        if (call.json.isJsonObject) call.jsonObject.entrySet().forEach { (k, v) -> if (k != "id") record.add(k, v) }
        for ((k, v) in set(call)) record.add(k, JsonStore.gson.toJsonTree(v))
        record.addProperty("modifiedOn", now())
        Reply.json(reply(call, store.put(coll, record)))
    }

    /**
     * Answers an empty 200 when store.delete reports a removal, and 404 otherwise.
     */
    fun delete(coll: String, param: String): (Call) -> Reply = { call ->
        if (store.delete(coll, call.param(param))) Reply.empty(200) else Reply.notFound("$coll ${call.param(param)} not found")
    }

    /**
     * Joins the values of the named path parameters with "/" in the order given. With path params
     * {a} and {b}, naming only a keys the document by a's value alone. The doc, putDoc and file
     * factories name all path parameters, in call.params order, when a route gives none.
     */
    private fun key(call: Call, keys: List<String>) = keys.joinToString("/") { call.param(it) }

    /** A document by key: the path params named (or, when none named, all of them). */
    fun doc(coll: String, vararg keys: String, view: (Call, JsonElement) -> JsonElement = { _, d -> d }): (Call) -> Reply = { call ->
        val k = key(call, keys.toList().ifEmpty { call.params.keys.toList() })
        store.doc(coll, k)?.let { Reply.json(view(call, it)) } ?: Reply.notFound("$coll '$k' not found")
    }

    /** Form answers: the app sends only the changed ones, so an object is merged into the one kept under the key. */
    fun putDoc(coll: String, vararg keys: String, reply: (Call, JsonElement) -> Any? = { _, _ -> null }): (Call) -> Reply = { call ->
        val k = key(call, keys.toList().ifEmpty { call.params.keys.toList() })
        store.mergeDoc(coll, k, call.json)
        reply(call, call.json)?.let { Reply.json(it) } ?: Reply.empty(200)
    }

    /** A printed file (PDF) kept under "coll/key", or the asset a document of that key names. */
    fun file(coll: String, vararg keys: String): (Call) -> Reply = { call ->
        val k = key(call, keys.toList().ifEmpty { call.params.keys.toList() })
        val blob = store.blob("$coll/$k") ?: store.doc(coll, k)?.takeIf { it.isJsonObject }?.asJsonObject?.get("assetId")?.str()?.let { store.blob(AssetStorage.blobKey(it)) }
        blob?.let { Reply(200, it.bytes, it.contentType) } ?: Reply.notFound("$coll '$k' not found")
    }

    // ---- reply shapes ----

    private fun idAs(vararg names: String): (Call, JsonObject) -> Any? = { _, r ->
        r.deepCopy().apply { names.forEach { addProperty(it, r["id"].asString) } }
    }
    /**
     * Answers a one-field object: field("patientId", "id") turns the stored record into
     * {"patientId": <its id>}, the value reduced through str.
     */
    private fun field(name: String, from: String): (Call, JsonObject) -> Any? = { _, r -> mapOf(name to r[from]?.str()) }
    /**
     * An empty JSON object, not an empty body: routes using it still answer 200 with {}.
     */
    private val nothing: (Call, JsonObject) -> Any? = { _, _ -> emptyMap<String, Any>() }
    /**
     * Only a 200 becomes an empty 204; a 404 or other error passes through unchanged.
     */
    private fun noContent(op: (Call) -> Reply): (Call) -> Reply = { c -> op(c).let { if (it.status == 200) Reply.empty(204) else it } }

    // ---- special operations ----

    private fun enumsByNames(call: Call): Reply {
        // The body is a JSON array of enum names; a body of any other shape answers an empty
        // object.
        val out = JsonObject()
        // Each name maps to the enums document of that name, or to an empty array when none is
        // stored, so every requested name appears in the reply.
        if (call.json.isJsonArray) call.json.asJsonArray.forEach { n -> out.add(n.asString, store.doc("enums", n.asString) ?: JsonArray()) }
        return Reply.json(out)
    }

    /** Checks the saved answers against the "required" lists (or required validations) of the model schema. */
    private fun validate(answersColl: String, schemaColl: String): (Call) -> Reply = { call ->
        val key = call.param("taskId")
        val answers = store.doc(answersColl, key)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        val errors = JsonArray()
        fun walk(schema: JsonObject, values: JsonObject, prefix: String) {
            // Walks one schema level against the matching answers object: names in its required
            // list, then properties given as a list with validations, then properties given as an
            // object, which recurse with a dotted prefix. For the schema {required:[name],
            // properties:{address:{required:[city]}}} and the answers {address:{}}, errors for
            // name and address.city appear.
            schema.getAsJsonArray("required")?.forEach { req ->
                val v = values.get(req.asString)
                // Missing, JSON null and blank strings count as unanswered; false, zero or an
                // empty array count as answered.
                if (v == null || v.isJsonNull || (v.isJsonPrimitive && v.asString.isBlank()))
                    errors.add(JsonObject().apply { addProperty("propertyName", prefix + req.asString); addProperty("message", "'${req.asString}' is required.") })
            }
            // The app's model schema: "properties" as a list, each with its "validations".
            schema.get("properties")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }?.forEach { p ->
                val v = values.get(p["name"].asString)
                // Only the first validation of type required is looked at, and its message is used
                // when present; other validation types are not checked.
                p.getAsJsonArray("validations")?.map { it.asJsonObject }?.firstOrNull { it["validationType"]?.asString == "required" }?.let { r ->
                    if (v == null || v.isJsonNull || (v.isJsonPrimitive && v.asString.isBlank()))
                        errors.add(JsonObject().apply { addProperty("propertyName", prefix + p["name"].asString); addProperty("message", r["message"]?.asString ?: "'${p["name"].asString}' is required.") })
                }
            }
            schema.get("properties")?.takeIf { it.isJsonObject }?.asJsonObject?.entrySet()?.forEach { (name, sub) ->
                val v = values.get(name)
                // A nested level is checked only when the answers hold an object there, so answers
                // without address report nothing for city.
                if (sub.isJsonObject && v != null && v.isJsonObject) walk(sub.asJsonObject, v.asJsonObject, "$prefix$name.")
            }
        }
        store.doc(schemaColl, key)?.takeIf { it.isJsonObject }?.let { walk(it.asJsonObject, answers, "") }
        Reply.json(JsonObject().apply {
            // When the task has no schema document nothing is walked and the answers pass.
            // errorMessage is JSON null on success, and warnings are always an empty array.
            if (errors.size() > 0) addProperty("errorMessage", "Validation failed") else add("errorMessage", null)
            add("errors", errors); add("warnings", JsonArray())
        })
    }

    /** A day sent as MM/dd/yyyy, kept as the API answers dates (yyyy-MM-ddT00:00:00); other forms as sent. */
    private fun apiDate(e: JsonElement): JsonElement = e.str()?.takeIf { '/' in it }?.let { day(it) }?.let { JsonPrimitive("${it}T00:00:00") } ?: e

    /** One task per start date (NewTaskScheduleRaw / NewNonPatientTaskScheduleRaw); answers TaskIdsRaw. */
    private fun scheduleTasks(nonPatient: Boolean): (Call) -> Reply = { call ->
        val body = call.jsonObject
        val starts = body.getAsJsonArray("startDates") ?: JsonArray()
        val ends = body.getAsJsonArray("endDates") ?: JsonArray()
        val ids = JsonArray()
        for (i in 0 until starts.size()) {
            // Each task starts as a copy of the whole body, so every shared field is repeated on
            // every task and only the per-index dates differ.
            val task = body.deepCopy().apply {
                remove("startDates"); remove("endDates")
                // The schedule's taskId names the kind of task (a custom task), as customTaskId does in UpdateTaskRaw.
                remove("taskId")?.let { add("customTaskId", it) }
                // Dates pair up by index: with three startDates and two endDates, the third task
                // has no endDate. A date written with slashes is stored by apiDate as the ISO day
                // plus T00:00:00; other forms stay as sent.
                add("startDate", apiDate(starts[i])); if (i < ends.size()) add("endDate", apiDate(ends[i]))
                // The users/{id}/non-patient-activities listing filters on this flag through its
                // extra criterion "true".
                addProperty("isNonPatientActivity", nonPatient)
                addProperty("createdOn", now())
                // A status sent in the body wins over Scheduled.
                if (!has("status")) addProperty("status", "Scheduled")
            }
            // Ids come back in startDates order; an empty or missing startDates stores nothing and
            // answers an empty ids list.
            ids.add(store.put("tasks", task)["id"])
        }
        Reply.json(JsonObject().apply { add("ids", ids); add("message", null) })
    }

    /** PUT /tasks: each UpdateTaskRaw is merged into the task its taskId names. */
    private fun updateTasks(call: Call): Reply {
        // A body that is not an array is treated as empty, and the reply is 200 either way.
        val list = if (call.json.isJsonArray) call.json.asJsonArray else JsonArray()
        // Entries that are not objects, or that carry no taskId, are skipped. taskId is removed
        // from the copy, so it names the task without being written into it.
        for (t in list) if (t.isJsonObject) t.asJsonObject.get("taskId")?.str()?.let { id -> store.update("tasks", id, t.asJsonObject.deepCopy().apply { remove("taskId") }, true) }
        return Reply.empty(200)
    }

    /** Bodies holding lists of records with ids (e.g. diagnoses): each record is merged by id. */
    private fun updateMany(coll: String, parent: String): (Call) -> Reply = { call ->
        val body = call.jsonObject
        val lists = body.entrySet().filter { it.value.isJsonArray }.map { it.value.asJsonArray }
        for (e in lists.flatten()) if (e.isJsonObject) {
            // Arrays under any top-level key of the body are taken, and each object in them is
            // stamped with the parent path value, such as patientId.
            val r = e.asJsonObject.deepCopy().apply { addProperty(parent, call.param(parent)) }
            val id = r.get("id")?.str()
            // Entries without an id go to store.put as new records; entries that are not objects
            // are ignored.
            if (id != null) store.update(coll, id, r, true) else store.put(coll, r)
        }
        Reply.empty(200)
    }

    /** PUT /patients/{id}/physicians: the patient's physician list becomes the one sent. */
    private fun replacePatientPhysicians(call: Call): Reply {
        val patientId = call.param("id")
        // Deleting first makes the request a full replacement: a physician left out of
        // updatedPatientPhysicians is gone afterwards, and sending no list leaves the patient with
        // none.
        store.list("patientPhysicians").filter { it.get("patientId")?.str() == patientId }.forEach { store.delete("patientPhysicians", it["id"].asString) }
        call.jsonObject.getAsJsonArray("updatedPatientPhysicians")?.forEach { p ->
            if (p.isJsonObject) store.put("patientPhysicians", p.asJsonObject.deepCopy().apply { addProperty("patientId", patientId) })
        }
        return Reply.json(mapOf("patientId" to patientId))
    }

    /** PUT /provider/default: the providers sent (ids, or records flagged isDefault) become the defaults. */
    private fun setDefaultProviders(call: Call): Reply {
        // A bare id counts as chosen, and an object counts unless its isDefault is false, so an
        // object without isDefault is chosen too. Objects reduce to their id, and entries that
        // give no id drop out.
        val ids = call.jsonObject.getAsJsonArray("defaultProviders")
            ?.filter { !it.isJsonObject || it.asJsonObject.get("isDefault")?.asBoolean != false }?.mapNotNull { it.str() }?.toSet() ?: emptySet()
        // Every stored provider is rewritten, so providers not sent lose their default flag.
        for (p in store.list("providers")) store.update("providers", p["id"].asString, JsonObject().apply { addProperty("isDefault", p["id"].asString in ids) })
        // The chosen ids are also kept as a document under the caller's id; without a signed-in
        // user only the flags change.
        call.userId?.let { store.putDoc("defaultProviders", it, JsonArray().apply { ids.forEach { add(it) } }) }
        return Reply.empty(200)
    }

    /** A photo: the asset named by the record's photoAssetId, in ProfilePictureRaw / PhotoRaw shape. */
    private fun photo(coll: String, param: String): (Call) -> Reply = { call ->
        val assetId = store.get(coll, call.param(param))?.get("photoAssetId")?.str()
        val asset = assetId?.let { store.get("assets", it) }
        if (asset == null) Reply.notFound("No photo")
        else Reply.json(JsonObject().apply {
            // mimeType is null until the file is uploaded, because the asset gains its contentType
            // only at upload; photoName is the asset's fileName.
            addProperty("assetId", assetId); addProperty("mimeType", asset.get("contentType")?.str())
            addProperty("photoName", asset.get("fileName")?.str())
            // The same storage URL goes under both photoUrl and url, so either reply shape finds
            // it; urlOf picks the host from how this call reached the server.
            val url = servers.assets.urlOf(call, assetId)
            addProperty("photoUrl", url); addProperty("url", url)
        })
    }

    /** A message as the signed-in user sees it: isFromSelf, and isRead once they wrote or fetched it. */
    private fun isFromSelf(call: Call, m: JsonObject): JsonObject = m.apply {
        // The author is the id inside the embedded user summary, with createdById as a fallback;
        // addMessage writes both.
        val author = get("user")?.takeIf { it.isJsonObject }?.asJsonObject?.get("id")?.str() ?: get("createdById")?.str()
        val me = call.userId
        // A message with no known author, or a call without a user, is never from self.
        addProperty("isFromSelf", author != null && author == me)
        // Own messages always count as read; other messages count as read once the caller's id is
        // in readBy, which markRead adds after a fetch.
        addProperty("isRead", me != null && (author == me || getAsJsonArray("readBy")?.any { it.str() == me } == true))
        // readBy never leaves in a reply. This function changes m itself, so callers pass a copy:
        // list's deep copy or an explicit deepCopy.
        remove("readBy")
        withAssets(call, this)
    }

    /** A message's assets as the storage has them now (type once uploaded), each with its storage URL. */
    private fun withAssets(call: Call, m: JsonObject): JsonObject = m.apply {
        // Messages without an assets array come back unchanged.
        val assets = m.getAsJsonArray("assets") ?: return@apply
        // Each embedded asset is replaced by a copy of the stored asset, so isUploaded,
        // contentType and fileSize reflect an upload made after the message was sent.
        add("assets", JsonArray().apply { assets.forEach { a -> val id = a.asJsonObject.get("id")?.str(); val now = id?.let { store.get("assets", it) }
            // The upload token is stripped and a storage URL added. An asset whose id is not in
            // the store stays exactly as embedded, without a URL.
            add(now?.deepCopy()?.apply { remove("token"); addProperty("url", servers.assets.urlOf(call, id)) } ?: a) } })
    }

    /** Marks the messages of a conversation as read by the signed-in user, as fetching them does. */
    private fun markRead(call: Call) {
        // Without a signed-in user there is nobody to mark messages for.
        val me = call.userId ?: return
        // Every message of the conversation is marked, not only the page just returned.
        for (m in store.list("messages").filter { it.get("conversationId")?.str() == call.param("conversationId") }) {
            val readBy = m.getAsJsonArray("readBy") ?: JsonArray()
            // Only messages not yet read by the caller are written, so repeated fetches do not
            // grow readBy; the written array is a copy with the caller appended.
            if (readBy.none { it.str() == me }) store.update("messages", m["id"].asString, JsonObject().apply { add("readBy", readBy.deepCopy().apply { add(me) }) })
        }
    }

    /**
     * The signed-in user's conversations that hold unread messages (from others, not yet fetched by
     * them), each with its count under "unread", as UnreadMessageRaw reads them.
     */
    private fun unread(call: Call): Reply {
        // Unread is per user, so a call without one gets 401 before anything is listed.
        val me = call.userId ?: return Reply.error(401, "Not signed in")
        // Counts a conversation's messages that isFromSelf marks unread. The deep copy keeps
        // isFromSelf from stripping readBy off the listed messages.
        val unreadIn = { c: JsonObject -> store.list("messages").count { m -> m.get("conversationId")?.str() == c["id"].asString && !isFromSelf(call, m.deepCopy())["isRead"].asBoolean } }
        // Reuses list: extra limits it to conversations whose userIds include the caller, view
        // adds the count, and keep drops conversations with none, so itemCount and pageCount cover
        // only conversations with unread messages.
        return list("conversations", Paging.PAGED, newestFirst = true, extra = { _ -> mapOf("userIds" to listOf(me)) },
            view = { _, c -> c.apply { addProperty("unread", unreadIn(c)) } }, keep = { it["unread"].asInt > 0 })(call)
    }

    /**
     * Holds the caller's id with first and last name copied from their user record. Without a
     * record only the id appears, and without a user id that id is JSON null.
     */
    private fun userSummary(call: Call): JsonObject = JsonObject().apply {
        val u = call.userId?.let { store.get("users", it) }
        addProperty("id", call.userId)
        u?.get("firstName")?.let { add("firstName", it) }
        u?.get("lastName")?.let { add("lastName", it) }
    }

    /** Stores a message of a conversation and pushes Notify(conversationId) through the hub. */
    private fun addMessage(call: Call, conversationId: String, body: JsonObject): JsonObject {
        val message = JsonObject().apply {
            addProperty("conversationId", conversationId)
            // Takes the text from message, falling back to text, so both request shapes work.
            add("text", body.get("message") ?: body.get("text"))
            addProperty("isImportant", body.get("isImportant")?.asBoolean ?: false)
            add("user", userSummary(call))
            call.userId?.let { addProperty("createdById", it) }
            val assets = JsonArray()
            // Asset ids with no stored asset are skipped silently. The rest are embedded as copies
            // tagged with the conversation, which the conversation assets route reads back.
            body.getAsJsonArray("assetIds")?.forEach { id -> store.get("assets", id.asString)?.let { a -> assets.add(a.deepCopy().apply { addProperty("conversationId", conversationId) }) } }
            add("assets", assets)
            // The type is Attachment only when at least one asset was found, not merely when ids
            // were sent.
            addProperty("messageType", if (assets.size() > 0) "Attachment" else "Text")
            addProperty("createdOn", now()); addProperty("modifiedOn", now())
            // Each message gets a fresh token, which the PUT message route returns with the id.
            addProperty("token", JsonStore.newId())
        }
        store.put("messages", message)
        // The conversation takes the latest text and a new modifiedOn.
        store.update("conversations", conversationId, JsonObject().apply { add("text", message["text"]); addProperty("modifiedOn", now()) })
        // The hub is told only after the message and the conversation are written, so a client
        // that reloads on Notify finds the new message.
        servers.hub.notify(conversationId, call.userId)
        return message
    }

    private fun postConversation(call: Call): Reply {
        val body = call.jsonObject
        // The caller comes first, then each sent userId not already present, so listing the caller
        // in userIds does not add them twice. Without a signed-in user only the sent ids remain.
        val users = JsonArray().apply { call.userId?.let { add(it) }; body.getAsJsonArray("userIds")?.forEach { if (!contains(it)) add(it) } }
        val conversation = store.put("conversations", JsonObject().apply {
            add("userIds", users)
            // One summary per member carries userId and, when a user record exists, its first and
            // last name.
            add("users", JsonArray().apply { users.forEach { id -> val u = store.get("users", id.asString)
                add(JsonObject().apply { add("userId", id); u?.get("firstName")?.let { add("firstName", it) }; u?.get("lastName")?.let { add("lastName", it) } }) } })
            addProperty("isImportant", body.get("isImportant")?.asBoolean ?: false)
            call.userId?.let { addProperty("createdById", it) }
            addProperty("createdOn", now())
        })
        // The same body also supplies the first message (message or text, assetIds, isImportant),
        // so creating a conversation always posts one message and pushes Notify.
        addMessage(call, conversation["id"].asString, body)
        return Reply.json(mapOf("id" to conversation["id"].asString))
    }

    private fun toggleDownloads(call: Call): Reply {
        val id = call.userId ?: return Reply.error(401, "Not signed in")
        // The whole body is kept under the caller's id in visitDownloadToggle, where the
        // user-visits-download-toggle route reads it back through
        // current("doc:visitDownloadToggle").
        store.putDoc("visitDownloadToggle", id, call.jsonObject)
        return Reply.json(mapOf("isSuccessful" to true, "message" to ""))
    }

    private fun byConversation(call: Call) = mapOf("conversationId" to listOf(call.param("conversationId")))
    /**
     * Adds no ordering of its own, since list's newestFirst does that; it only adds isFromSelf,
     * isRead and current assets to each copy.
     */
    private val messageOrder: (Call, JsonObject) -> JsonObject = { call, m -> isFromSelf(call, m) }

    /** Messages of one conversation, newest first, as a chat loads backwards. */
    private fun messages(paging: Paging): (Call) -> Reply = { call ->
        list("messages", paging, newestFirst = true, view = messageOrder)(call).also { markRead(call) }
    }

    /**
     * table() runs on the first read of routes, not while Backend is being constructed.
     */
    val routes: List<Route> by lazy { table() }

    /**
     * Path placeholders are the params that list, create and update turn into criteria or fields,
     * so several routes rename them: to the field the records hold (id to patientId), or to "-"
     * when the value should filter nothing.
     */
    private fun table(): List<Route> = listOf(
        // AccountWebServices
        Route("GET", "/api/v1/accounts/meta", doc("accountMeta")),
        Route("GET", "/api/v1/accounts", list("accounts", Paging.PAGED)),
        // AllergyWebServices
        Route("POST", "/api/v1/allergies", create("allergies")),
        Route("GET", "/api/v1/allergies", list("allergies")),
        // edit and discontinue answer 204 No Content, as the app checks
        Route("PUT", "/api/v1/allergies/{allergyId}", noContent(update("allergies", "allergyId", upsert = false))),
        Route("PUT", "/api/v1/allergies/{allergyId}/discontinue", noContent(update("allergies", "allergyId", upsert = false, useBody = false,
            set = { c -> mapOf("endDate" to c.jsonObject.get("discontinueDate")?.str(), "discontinuedById" to (c.userId ?: "")) }))),
        Route("PUT", "/api/v1/allergies/{allergyId}/restore", update("allergies", "allergyId", upsert = false,
            set = { _ -> mapOf("endDate" to null, "discontinuedById" to null) })),
        // AssetsWebServices (the backend half; uploads go to the asset storage stand-in)
        Route("POST", "/api/v1/assets", servers.assets::createAsset),
        Route("POST", "/api/v2/assets", servers.assets::createMessageAssets),
        Route("GET", "/api/v1/assets/{id}/url", servers.assets::assetUrl),
        // BereavementWebServices, BranchWebServices
        Route("GET", "/api/v1/bereavement/contacts", list("bereavementContacts")),
        Route("GET", "/api/v1/branches", list("branches")),
        // ConsentsWebServices
        Route("GET", "/api/v1/consents/patient/{patientId}", list("patientConsents", Paging.PAGED)),
        Route("GET", "/api/v1/consents/{consentId}/patient/{patientId}", { c ->
            store.list("patientConsents").firstOrNull { it.get("consentId")?.str() == c.param("consentId") && it.get("patientId")?.str() == c.param("patientId") }
                ?.let { Reply.json(it) } ?: Reply.notFound("Consent not found") }),
        Route("GET", "/api/v1/consents/{consentId}/patient/{patientId}/print", file("consentPrints", "consentId")),
        Route("PUT", "/api/v1/form/consents/patient/{patientConsentId}", putDoc("consentAnswers")),
        Route("GET", "/api/v1/form/consents/patient/{patientConsentId}/model", doc("consentAnswers")),
        Route("GET", "/api/v1/form/consents/{consentId}/patient/{patientId}/formschema", doc("consentFormSchemas", "consentId")),
        Route("PUT", "/api/v1/consents/patient/update-status/{patientConsentId}", update("patientConsents", "patientConsentId", upsert = false, reply = nothing)),
        Route("GET", "/api/v1/consents/patient/{patientConsentId}/print", file("patientConsentPrints")),
        Route("DELETE", "/api/v1/consents/patient/{patientConsentId}", delete("patientConsents", "patientConsentId")),
        Route("PUT", "/api/v1/consents/{consentId}/refuse-consent/{patientId}", upsertBy("patientConsents", { mapOf("status" to 1) }, idAs("patientConsentId"))),
        Route("PUT", "/api/v1/consents/{consentId}/sign-consent/{patientId}", upsertBy("patientConsents", { mapOf("status" to 2) }, idAs("patientConsentId"))),
        Route("PUT", "/api/v1/form/consents/patient/{patientConsentId}/complete", update("patientConsents", "patientConsentId", upsert = false,
            set = { _ -> mapOf("status" to 2, "completedOn" to now()) }, reply = nothing)),
        Route("GET", "/api/v1/form/consents/{consentId}/modelschema", doc("consentModelSchemas")),
        // VitalSignWebServices, SymptomRatingWebService: a patient's readings between two dates
        Route("GET", "/api/v1/patients/{patientId}/vital-signs", list("vitalSigns", Paging.PAGED)),
        Route("GET", "/api/v1/patients/{patientId}/additional-measures", list("additionalMeasures", Paging.PAGED)),
        Route("GET", "/api/v1/patients/{patientId}/symptom-ratings", list("symptomRatings", Paging.PAGED)),
        // CustomTaskWebServices, DmeWebServices, DocumentWebServices
        Route("POST", "/api/v1/customtasks/non-patient-activities", list("customTasks", search = true)),
        Route("GET", "/api/v1/agencydmes/search", list("agencyDmes")),
        Route("DELETE", "/api/v1/patients/{patientId}/documents/{id}", delete("documents", "id")),
        Route("DELETE", "/api/v1/tasks/{taskId}/task-details-attachments/{id}", delete("taskAttachments", "id")),
        // EnumWebServices
        Route("GET", "/api/v1/enums/{enumName}", doc("enums")),
        Route("POST", "/api/v1/enums/getEnumByNames", ::enumsByNames),
        // FormWebServices: documents of a task
        Route("GET", "/api/v1/form/document/{taskId}/formSchema", doc("documentFormSchemas")),
        Route("GET", "/api/v1/form/document/{taskId}/model", doc("documentAnswers")),
        Route("PUT", "/api/v1/form/document/{taskId}", putDoc("documentAnswers")),
        Route("GET", "/api/v1/form/document/{taskId}/modelSchema", doc("documentModelSchemas")),
        Route("POST", "/api/v1/form/document/{taskId}/validate", validate("documentAnswers", "documentModelSchemas")),
        Route("POST", "/api/v1/form/document/{taskId}/complete", update("tasks", "taskId", set = { _ -> mapOf("status" to "Completed", "completedOn" to now()) }, reply = nothing)),
        Route("GET", "/api/v1/form/document/{taskId}/print", file("documentPrints")),
        // problem areas, screenings, plan of care, infection reports
        Route("POST", "/api/v1/form/problemArea/{areaId}/complete", update("problemAreas", "areaId", set = { _ -> mapOf("isCompleted" to true) }, reply = nothing)),
        Route("GET", "/api/v1/form/problemArea/{areaId}/formSchema", doc("problemAreaFormSchemas", "areaId")),
        Route("GET", "/api/v1/form/problemArea/{areaId}/model", doc("problemAreaAnswers", "areaId", "patientId")),
        Route("GET", "/api/v1/form/problemArea/{areaId}/modelSchema", doc("problemAreaModelSchemas")),
        Route("GET", "/api/v1/form/screening/{screeningId}/model", doc("screeningAnswers")),
        Route("GET", "/api/v1/form/screening/{screeningId}/formSchema", doc("screeningFormSchemas")),
        Route("GET", "/api/v1/form/screening/{screeningId}/modelSchema", doc("screeningModelSchemas")),
        Route("PUT", "/api/v1/form/screening/{screeningId}", putDoc("screeningAnswers")),
        Route("GET", "/api/v1/form/comprehensivepoc/formschema", doc("pocFormSchemas")),
        Route("GET", "/api/v1/form/comprehensivepoc/{patientId}/model", doc("pocAnswers")),
        Route("GET", "/api/v1/form/comprehensivepoc/modelSchema", doc("pocModelSchemas")),
        Route("GET", "/api/v1/infection/{taskId}/print", file("infectionPrints")),
        Route("GET", "/api/v1/form/infection/{taskId}/model", doc("infectionAnswers")),
        Route("GET", "/api/v1/form/infection/{taskId}/formSchema", doc("infectionFormSchemas")),
        Route("GET", "/api/v1/form/infection/{taskId}/modelSchema", doc("infectionModelSchemas")),
        Route("PUT", "/api/v1/form/infection/{taskId}", putDoc("infectionAnswers")),
        Route("POST", "/api/v1/form/infection/{taskId}/complete", update("infections", "taskId", set = { _ -> mapOf("status" to "Completed", "completedOn" to now()) }, reply = nothing)),
        // FrequencyWebServices, InfectionWebService
        Route("GET", "/api/v1/frequency/active", list("frequencies")),
        Route("POST", "/api/v1/frequency", create("frequencies")),
        Route("GET", "/api/v1/infection/{id}", get("infections", "id")),
        Route("POST", "/api/v1/infection", create("infections", set = { c -> mapOf("userId" to c.userId) }, reply = field("id", "id"))),
        // LookupWebServices
        Route("GET", "/api/v1/lookup/permissiongroups", list("permissionGroups")),
        Route("GET", "/api/v1/lookup/permissiondependencies", doc("permissionDependencies")),
        Route("GET", "/api/v1/lookup/countries", list("countries")),
        Route("GET", "/api/v1/lookup/classifications", doc("classifications", "genericDrugId")),
        Route("GET", "/api/v1/lookup/icd10codes", list("icd10Codes")),
        Route("GET", "/api/v1/lookup/americanstates", list("americanStates")),
        Route("GET", "/api/v1/lookup/anatomic-locations", list("anatomicLocations")),
        Route("GET", "/api/v1/lookup/country-phone-codes", list("countryPhoneCodes")),
        // MedicationWebServices
        Route("GET", "/api/v1/medications", list("medications")),
        Route("PUT", "/api/v1/medications/{id}", update("medications", "id", upsert = false, reply = { _, r -> JsonPrimitive(r["id"].asString) })),
        // A blank discontinue date (the form's empty end date) is kept as none, as the API's date fields hold a date or nothing.
        Route("POST", "/api/v1/medications", create("medications", set = { c -> if (c.jsonObject.get("discontinueDate")?.takeIf { it.isJsonPrimitive }?.asString.isNullOrBlank()) mapOf("discontinueDate" to null) else emptyMap() }, reply = field("id", "id"))),
        Route("POST", "/api/v1/medications/search", list("medicationCatalog", search = true, rename = mapOf("patientId" to "-"))),
        Route("POST", "/api/v1/medications/refill", create("medicationRefills", reply = nothing)),
        Route("GET", "/api/v1/medications/frequencies/search", list("medicationFrequencies")),
        Route("GET", "/api/v1/medications/order-set/{id}/medication", list("orderSetMedications", rename = mapOf("id" to "orderSetId", "patientId" to "-"))),
        Route("GET", "/api/v1/medications/order-set/slim", list("orderSets")),
        Route("POST", "/api/v1/medications/order-set/patient", create("patientOrderSets", reply = nothing)),
        // MessageWebService (a new message pushes Notify through the SignalR stand-in)
        Route("GET", "/api/v1/conversations/{conversationId}/cmessages", messages(Paging.CURSOR)),
        Route("PUT", "/api/v2/conversations/{conversationId}/message", { c ->
            if (store.get("conversations", c.param("conversationId")) == null) Reply.notFound("Conversation not found")
            else addMessage(c, c.param("conversationId"), c.jsonObject).let { Reply.json(mapOf("id" to it["id"].asString, "token" to it["token"].asString)) } }),
        Route("POST", "/api/v2/conversations", ::postConversation),
        Route("GET", "/api/v1/conversations", list("conversations", Paging.PAGED, extra = { c -> c.userId?.let { mapOf("userIds" to listOf(it)) } ?: emptyMap() })),
        Route("GET", "/api/v2/conversations/{conversationId}/assets", { c ->
            val assets = store.list("messages").filter { it.get("conversationId")?.str() == c.param("conversationId") }
                .flatMap { m -> withAssets(c, m.deepCopy()).getAsJsonArray("assets")?.map { it.asJsonObject.apply { add("conversationId", m["conversationId"]) } } ?: emptyList() }
            // Collects the current assets of every message in the conversation, each tagged with
            // conversationId, then lets select filter them by the path parameter and any query
            // fields, term or date window. The result is a bare, unpaged array.
            Reply.json(JsonArray().apply { select(c, assets, emptyMap()).forEach { add(it) } }) }),
        Route("GET", "/api/v1/conversations/unread", ::unread),
        Route("GET", "/api/v1/conversations/{conversationId}/chunk", { c -> val from = c.q("startDateTime") ?: ""
            // Keeps messages whose createdOn text is not less than startDateTime in plain string
            // order; without startDateTime every message passes. select also reads startDateTime
            // as a date window, and the conversationId path parameter limits the list to this
            // conversation. Unlike the other message routes, this one does not sort newest first
            // and marks nothing read.
            list("messages", view = messageOrder, keep = { (it.get("createdOn")?.str() ?: "") >= from })(c) }),
        Route("GET", "/api/v2/conversations/{conversationId}/messages", messages(Paging.PAGED)),
        Route("POST", "/api/v1/notification/registerDevice", create("devices")),
        Route("GET", "/api/v1/users/{id}/title", doc("userTitles", view = { _, d -> JsonObject().apply { add("response", d) } })),
        Route("GET", "/api/v1/users/lean", list("users", Paging.PAGED)),
        // PatientDmeListWebServices, PatientScreeningsWebServices
        Route("GET", "/api/v1/patients/{id}/dmes", list("dmes", rename = mapOf("id" to "patientId"))),
        Route("POST", "/api/v1/patientscreenings", create("patientScreenings", reply = field("id", "id"))),
        Route("GET", "/api/v1/patientscreenings", list("patientScreenings", Paging.PAGED, rename = mapOf("isPatientScreenings" to "-"))),
        // PatientWebServices
        Route("GET", "/api/v1/patients/slim") { call -> list("patients", Paging.PAGED)(call).let { r ->
            // The backend names its release on this list; the app flushes its enums when it changes.
            store.doc("releaseVersion", "")?.let { Reply(r.status, r.body, r.contentType, mapOf("X-Hospice-ReleaseVersion" to it.asString)) } ?: r } },
        // Each location comes as a bare name (@QueryName) "locationIds[]=<id>".
        Route("GET", "/api/v1/patients/slimformobile", list("patients", Paging.PAGED, rename = mapOf("" to "-"),
            extra = { c -> mapOf("locationIds" to c.query[""].orEmpty().map { it.substringAfter('=') }) })),
        Route("GET", "/api/v1/patients/{id}", get("patients", "id")),
        Route("GET", "/api/v1/patients/{id}/slim", get("patients", "id")),
        Route("GET", "/api/v1/patients/{id}/benefitperiods", list("benefitPeriods", rename = mapOf("id" to "patientId"))),
        Route("GET", "/api/v1/patients/{id}/physicians", list("patientPhysicians", rename = mapOf("id" to "patientId"))),
        Route("GET", "/api/v1/patients/{id}/pharmacies", list("pharmacies", rename = mapOf("id" to "patientId"))),
        Route("GET", "/api/v1/patients/{id}/benefitperiods/{taskId}/forrecert", list("benefitPeriods", rename = mapOf("id" to "patientId", "taskId" to "-"))),
        Route("GET", "/api/v1/patients/{id}/admissionperiods", list("admissionPeriods", rename = mapOf("id" to "patientId"))),
        Route("GET", "/api/v1/patients/{patientId}/payers/by-date", list("payers", rename = mapOf("includeCharityPayer" to "-"))),
        Route("GET", "/api/v1/patients/{patientId}/admissions/level-of-care", list("levelOfCareHistory")),
        Route("GET", "/api/v1/patients/{id}/photo", photo("patients", "id")),
        Route("PUT", "/api/v1/patients/{orderId}/dme-mobile", create("dmes", reply = nothing)),
        Route("GET", "/api/v1/patients/{patientId}/diagnosis/{diagnosisId}", { c -> // DiagnosisResponseRaw: the record under "model"
            store.get("diagnoses", c.param("diagnosisId"))?.let { Reply.json(JsonObject().apply { add("model", it) }) } ?: Reply.notFound("Diagnosis not found") }),
        Route("POST", "/api/v1/patients/{patientId}/diagnosis", create("diagnoses", reply = nothing)),
        Route("GET", "/api/v1/patients/{id}/schedule", list("tasks", rename = mapOf("id" to "patientId"))),
        Route("POST", "/api/v1/patients/{patientId}/documents", create("documents", reply = field("id", "id"))),
        Route("GET", "/api/v1/patients/{patientId}/documents", list("documents")),
        Route("PUT", "/api/v1/patients/{patientId}/diagnosis/{diagnosisId}", update("diagnoses", "diagnosisId", upsert = false, reply = nothing,
            set = { c -> mapOf("isRelated" to c.jsonObject.get("related")) })), // SaveRelatednessRequest "related" is the record's "isRelated"
        Route("PUT", "/api/v1/patients/{id}/physicians", ::replacePatientPhysicians),
        Route("PUT", "/api/v1/patients/{patientId}/diagnosis", updateMany("diagnoses", "patientId")),
        Route("PUT", "/api/v1/patients/{patientId}/documents/{documentId}", update("documents", "documentId", upsert = false, reply = field("id", "id"))),
        Route("GET", "/api/v1/patients/{patientId}/currentpayers", list("payers", Paging.PAGED)),
        Route("POST", "/api/v1/document-types/slim", list("documentTypes", search = true)),
        Route("GET", "/api/v1/patients/{patientId}/contacts", list("contacts")),
        Route("GET", "/api/v1/patients/{patientId}/contacts-fe", list("contacts")),
        Route("GET", "/api/v1/patients/{patientId}/clinical-info", doc("clinicalInfo")),
        Route("GET", "/api/v1/patients/{patientId}/openorders", list("physicianOrders")),
        Route("GET", "/api/v1/patients/{patientId}/print/facesheet", file("faceSheets")),
        Route("PUT", "/api/v1/patients/{patientId}/mobile", update("patients", "patientId", upsert = false, reply = field("patientId", "id"))),
        Route("PUT", "/api/v1/patients/{patientId}/update-patient-evacuation", update("patients", "patientId", upsert = false, reply = nothing)),
        Route("PUT", "/api/v1/patients/{id}/admit", update("patients", "id", upsert = false, set = { _ -> mapOf("isAdmitted" to true) }, reply = nothing)),
        Route("PUT", "/api/v1/patients/{id}/photo", update("patients", "id", upsert = false, useBody = false,
            set = { c -> mapOf("photoAssetId" to c.json.str()) }, reply = nothing)),
        Route("POST", "/api/v1/patients/{patientId}/authorized-contact", create("contacts", set = { _ -> mapOf("isAuthorized" to true) }, reply = idAs("contactId"))),
        Route("POST", "/api/v1/patients/{patientId}/supply", updateMany("supplies", "patientId")),
        // PharmacyIntegrationWebServices, PhysiciansWebServices
        Route("GET", "/api/v1/pharmacyintegrations/integration-status", doc("pharmacyIntegrationStatus", "locationId")),
        Route("GET", "/api/v1/physicians/lean", list("physicians", Paging.PAGED)),
        Route("POST", "/api/v1/physicians/searchByName", list("physicians", Paging.PAGED, search = true, rename = mapOf("name" to "term"))),
        Route("GET", "/api/v1/physicians/{physicianId}", get("physicians", "physicianId")),
        Route("POST", "/api/v1/tasks/order", create("physicianOrders", reply = field("id", "id"))),
        // PlanOfCareWebServices
        Route("GET", "/api/v1/poc/{id}/areas", list("pocAreas", rename = mapOf("id" to "-"))),
        Route("GET", "/api/v1/poc/{id}/history", list("planOfCare", rename = mapOf("id" to "-"))),
        Route("GET", "/api/v1/poc/{id}", list("pocProblemStatements", rename = mapOf("id" to "planOfCareId"))),
        Route("GET", "/api/v1/poc/{patientId}/discipline/{discipline}", list("pocProblemStatements")),
        Route("PUT", "/api/v1/poc/{patientId}", { c ->
            val body = c.jsonObject.apply { addProperty("patientId", c.param("patientId")) }
            // The body is the problem statement, and the path's patientId overrides any patientId
            // sent in it.
            val id = body.get("id")?.str()
            // A known id updates that statement; an unknown or missing id stores the body as a new
            // one.
            if (id != null && store.get("pocProblemStatements", id) != null) store.update("pocProblemStatements", id, body) else store.put("pocProblemStatements", body)
            // Answers an empty 200, not the stored record.
            Reply.empty(200) }),
        // ProviderWebServices, ReturnCommentWebServices, SupplyWebServices
        Route("GET", "/api/v1/provider/default", list("providers")),
        Route("PUT", "/api/v1/provider/default", ::setDefaultProviders),
        Route("GET", "/api/v1/provider/{id}/clinicalsettings", doc("clinicalSettings")),
        Route("GET", "/api/v1/return-comments/{taskId}", list("returnComments")),
        Route("POST", "/api/v1/return-comments/{taskId}", create("returnComments", set = { c -> userSummary(c).let { u -> mapOf("userId" to c.userId,
            "userFirstName" to u.get("firstName")?.asString, "userLastName" to u.get("lastName")?.asString, "postedOn" to now()) } }, reply = nothing)),
        Route("GET", "/api/v1/patients/{patientId}/supplies", list("supplies")),
        Route("GET", "/api/v1/supplies/searchByName", list("agencySupplies")),
        // TaskWebServices
        Route("GET", "/api/v1/patients/{patientId}/available-tasks", list("taskTypes", rename = mapOf("startDates" to "-", "userId" to "-"))),
        Route("GET", "/api/v1/customtasks/{taskId}/available-users", list("users", rename = mapOf("taskId" to "-"))),
        Route("GET", "/api/v1/customtasks/lean", list("taskTypes")),
        Route("POST", "/api/v1/tasks/non-patient-activity", scheduleTasks(true)),
        Route("POST", "/api/v1/tasks", scheduleTasks(false)),
        Route("GET", "/api/v1/tasks/{taskId}/mobile", get("tasks", "taskId")),
        Route("GET", "/api/v1/tasks/{taskId}/non-patient-activity/mobile", get("tasks", "taskId")),
        Route("PUT", "/api/v1/tasks/{taskId}/markasmissed", update("tasks", "taskId", upsert = false, set = { _ -> mapOf("status" to "Missed") }, reply = nothing)),
        Route("GET", "/api/v1/tasks/day-route", doc("dayRoutes", "date")),
        // Google Directions, which the route map asks for the day's polyline (Directions.kt)
        Route("GET", "/maps/api/directions/json", ::directions),
        // The app fills {id} with the patient id; the body names the task to lock or unlock.
        Route("POST", "/api/v1/tasks/{id}/checkout-note", { c ->
            store.update("tasks", c.jsonObject.get("taskId")?.str() ?: "", c.jsonObject, create = false)
                ?.let { Reply.json(mapOf("message" to if (it.get("lock")?.asBoolean == true) "Note checked out" else "Note released")) }
                ?: Reply.notFound("Task not found") }),
        Route("GET", "/api/v1/tasks/{taskId}/signatureAssetId", { c ->
            store.get("tasks", c.param("taskId"))?.let { Reply.json(mapOf("assetId" to it.get("assetId")?.str())) } ?: Reply.notFound("Task not found") }),
        Route("GET", "/api/v1/tasks/{taskId}/task-details-attachments", list("taskAttachments")),
        Route("GET", "/api/v1/tasks/{taskId}", get("tasks", "taskId")),
        Route("POST", "/api/v1/tasks/{taskId}/task-details-attachments", create("taskAttachments", reply = nothing)),
        Route("PUT", "/api/v1/tasks", ::updateTasks),
        // TemplatesWebServices, UserScreeningsWebServices
        Route("GET", "/api/v1/templates", list("templates", Paging.PAGED)),
        Route("GET", "/api/v1/userscreenings", list("userScreenings", Paging.PAGED)),
        Route("POST", "/api/v1/userscreenings", create("userScreenings", reply = field("id", "id"))),
        // UserWebServices
        Route("GET", "/api/v1/users/current", current("users")),
        Route("GET", "/api/v1/users/{id}/slim", get("users", "id")),
        Route("GET", "/api/v1/users/{id}/schedule/mobile", list("tasks", rename = mapOf("id" to "userId"))),
        Route("GET", "/api/v1/users/{id}/non-patient-activities", list("tasks", rename = mapOf("id" to "userId", "scheduleState" to "status"),
            extra = { _ -> mapOf("isNonPatientActivity" to listOf("true")) })),
        Route("GET", "/api/v1/users/{id}/infectionreports", list("infections", rename = mapOf("id" to "userId", "scheduleState" to "status"))),
        Route("GET", "/api/v1/users/{userId}/photo", photo("users", "userId")),
        Route("GET", "/api/v1/users", list("users", Paging.PAGED)),
        Route("GET", "/api/v1/users/permissions", { c -> c.userId?.let { id -> list("permissions", extra = { _ -> mapOf("userId" to listOf(id)) })(c) } ?: Reply.error(401, "Not signed in") }),
        Route("GET", "/api/v1/users/{id}", get("users", "id")),
        Route("GET", "/api/v1/users/user-visits-download-toggle", current("doc:visitDownloadToggle")),
        Route("POST", "/api/v1/users/toggle-user-visits-download", ::toggleDownloads),
        // VendorsWebServices
        Route("GET", "/api/v1/vendors", list("vendors", Paging.PAGED)),
        Route("GET", "/api/v1/vendors/{Id}", get("vendors", "Id")),
        Route("GET", "/api/v1/vendors/slim", list("vendors", rename = mapOf("name" to "term"))),
    )
}
