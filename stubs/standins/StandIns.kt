// Starts the stand-ins for the hosts the app reaches (none can be had here) on one HTTP server on the loopback address,
// on a free port, and points the app at them through the JVM system properties its clients read:
//  - funk.graphql.url  -> the GraphQL API stand-in (GraphQLStandIn, POST /graphql);
//  - funk.push.url     -> the push service's REST API (register a device, update its subscriptions; /push/..., any POST/PUT);
//  - funk.features.url -> the feature-flag host's /android/features.json (the catalogue's "features");
// and serves the documents, pages and images the API's data points at (/documents/*.pdf, /pages/*.html, /images/*.png,
// placeholders made here) and the payer's PayPal approval page (/paypal/approve/<id>, which sends the browser on to the
// app's return link). Sign-in needs no server: the Cognito stand-in runs in the app (CognitoUsers).
// Start by hand (README): StandIns.main; tests: StandIns.start() ... StandIns.stop().
package standins

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

object StandIns {
    /** The base URLs the app is pointed at, also set as the system properties named above. */
    data class Urls(val base: String, val graphql: String, val push: String, val features: String)

    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private val devices = mutableListOf<Device>()
    private class Device(val ids: MutableSet<String>, val subscriptions: MutableList<Map<String, Any?>> = mutableListOf())

    /** The running GraphQL API stand-in (its state is new on each start). */
    lateinit var graphQL: GraphQLStandIn
        private set
    var urls: Urls? = null
        private set
    /** A GraphQL operation answered with a server error (HTTP 500) while set, as by an API that is down. */
    @Volatile var failing: String? = null

    /** Starts the stand-ins with empty state (no users, customers or devices) and sets the system properties. */
    @Synchronized fun start(): Urls {
        stop()
        failing = null
        CognitoUsers.clear()
        devices.clear()
        val address = InetAddress.getLoopbackAddress()
        val http = HttpServer.create(InetSocketAddress(address, 0), 0)
        val host = address.hostAddress.let { if (':' in it) "[$it]" else it }
        val base = "http://$host:${http.address.port}"
        graphQL = GraphQLStandIn(base)
        http.createContext("/") { exchange -> try { handle(exchange) } finally { exchange.close() } }
        http.executor = Executors.newCachedThreadPool().also { executor = it }
        http.start()
        server = http
        return Urls(base, "$base/graphql", "$base/push/", "$base/android/features.json").also { urls = it
            System.setProperty("funk.graphql.url", it.graphql)
            System.setProperty("funk.push.url", it.push)
            System.setProperty("funk.features.url", it.features)
        }
    }

    @Synchronized fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        urls = null
        listOf("funk.graphql.url", "funk.push.url", "funk.features.url").forEach { System.clearProperty(it) }
    }

    /**
     * Starts the stand-ins until the process ends and prints their URLs. With `NAME EMAIL PASSWORD`, it also signs up and
     * confirms that user (NAME is the customer id) and prints an access token for the GraphQL API's Authorization header.
     */
    @JvmStatic fun main(args: Array<String>) {
        println("Stand-ins: ${start()}")
        if (args.size == 3) {
            val user = CognitoUsers.signUp(args[0], args[2], args[1])
            CognitoUsers.confirm(user.name, CognitoUsers.lastCode(user.name)!!)
            println("Access token of ${user.name}: ${CognitoUsers.token(user, "access")}")
        }
        println("Confirmation codes and SMS TANs are printed here.")
        Thread.currentThread().join()
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val name = path.substringAfterLast('/').substringBeforeLast('.')
        val (status, type, bytes) = when {
            path == "/graphql" && failing != null && parse(body)["operationName"] == failing -> Triple(500, "text/plain", "server error".toByteArray())
            path == "/graphql" -> json(graphQL.execute(parse(body), exchange.requestHeaders.getFirst("Authorization")))
            path == "/android/features.json" -> json(graphQL.features)
            exchange.requestMethod !in setOf("GET", "HEAD") -> push(exchange, parse(body)) // under /push/, or any path the push API names
            path.startsWith("/documents/") && path.endsWith(".pdf") ->
                Triple(200, "application/pdf", pdf(listOf("Platzhalter-Dokument", name)))
            path.startsWith("/pages/") -> Triple(200, "text/html; charset=utf-8",
                "<html><body><h1>$name</h1><p>Platzhalterseite</p></body></html>".toByteArray())
            path.startsWith("/images/") && path.endsWith(".png") -> Triple(200, "image/png", png(name.hashCode() and 0xFFFFFF))
            path.startsWith("/paypal/approve/") -> graphQL.approvePaypal(name)?.let {
                exchange.responseHeaders.add("Location", it); Triple(302, "text/plain", ByteArray(0)) }
            else -> null
        } ?: Triple(404, "text/plain", "not found".toByteArray())
        exchange.responseHeaders.add("Content-Type", type)
        // A HEAD (the app probes a document before it opens it) gets the GET's status and headers, without the body.
        exchange.sendResponseHeaders(status, if (bytes.isEmpty() || exchange.requestMethod == "HEAD") -1 else bytes.size.toLong())
        if (exchange.requestMethod != "HEAD") exchange.responseBody.write(bytes)
    }

    /**
     * The push service's two calls, told apart by their bodies: a registration ({token, deviceToken, appIdentifier}) adds
     * or renews a device and answers its subscriptions; an update ({activate, deactivate}) finds the registered device
     * named in its path, query or headers, changes its subscriptions and answers them.
     */
    @Synchronized private fun push(exchange: HttpExchange, body: Map<String, Any?>): Triple<Int, String, ByteArray> {
        fun identifiers(key: String) = (body[key] as List<Map<String, Any?>>?).orEmpty()
        if ("activate" in body || "deactivate" in body) {
            val uri = exchange.requestURI
            val words = uri.path.split('/') + uri.query.orEmpty().split('&', '=') + exchange.requestHeaders.values.flatten()
            val device = devices.firstOrNull { d -> d.ids.any { it in words } } ?: return Triple(404, "text/plain", "unknown device".toByteArray())
            val changed = (identifiers("activate") + identifiers("deactivate")).map { it["identifier"] }
            device.subscriptions.removeAll { it["identifier"] in changed }
            device.subscriptions += identifiers("activate")
            return json(device.subscriptions)
        }
        val ids = listOf("token", "deviceToken").mapNotNull { body[it] as String? }
        if (ids.isEmpty()) return Triple(400, "text/plain", "no device".toByteArray())
        val device = devices.firstOrNull { d -> ids.any { it in d.ids } } ?: Device(mutableSetOf()).also { devices += it }
        device.ids += ids
        return json(device.subscriptions)
    }

    /** The subscriptions of the push device registered under [token] (device id or push token), if there is one. */
    @Synchronized fun pushDevice(token: String): List<Map<String, Any?>>? = devices.firstOrNull { token in it.ids }?.subscriptions?.toList()

    private fun parse(body: String) = (gson.fromJson(body.ifBlank { "{}" }, Map::class.java) ?: emptyMap<String, Any?>()) as Map<String, Any?>

    private fun json(value: Any?) = Triple(200, "application/json", gson.toJson(value).toByteArray())
}

/** A one-page PDF showing [lines] (the placeholder for every document the stand-ins hand out). */
fun pdf(lines: List<String>): ByteArray {
    val text = lines.mapIndexed { i, line -> "BT /F1 12 Tf 50 ${780 - 18 * i} Td (${line.replace(Regex("[\\\\()]"), "\\\\$0")}) Tj ET" }
        .joinToString("\n")
    val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
        "<< /Length ${text.toByteArray(Charsets.ISO_8859_1).size} >>\nstream\n$text\nendstream")
    val out = ByteArrayOutputStream()
    fun write(s: String) = out.write(s.toByteArray(Charsets.ISO_8859_1))
    write("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, o -> out.size().also { write("${i + 1} 0 obj\n$o\nendobj\n") } }
    val xref = out.size()
    write("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n" + offsets.joinToString("") { "%010d 00000 n \n".format(it) } +
        "trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toByteArray()
}

/** A 48 x 48 PNG of one colour (the placeholder for every image the stand-ins hand out). */
fun png(rgb: Int): ByteArray {
    val size = 48
    val raw = ByteArrayOutputStream().apply { repeat(size) { write(0); repeat(size) { write(rgb shr 16); write(rgb shr 8); write(rgb) } } }
    fun chunk(type: String, data: ByteArray) = ByteBuffer.allocate(12 + data.size).putInt(data.size).put(type.toByteArray()).put(data)
        .putInt(CRC32().apply { update(type.toByteArray()); update(data) }.value.toInt()).array()
    val header = ByteBuffer.allocate(13).putInt(size).putInt(size).put(8).put(2).put(0).put(0).put(0).array()
    val data = ByteArrayOutputStream().also { DeflaterOutputStream(it).use { z -> z.write(raw.toByteArray()) } }.toByteArray()
    return byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10) + chunk("IHDR", header) + chunk("IDAT", data) + chunk("IEND", ByteArray(0))
}
