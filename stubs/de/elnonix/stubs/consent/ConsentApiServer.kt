// Stands in for the consent library's server (https://consent.example, de.elnonix.consent.domain.ApiService):
// GET /vendors serves the vendor list it keeps, PUT /device/{id} stores that device's consent.
// Point the library at it with the JVM system property funk.consent.url = url.
package de.elnonix.stubs.consent

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import de.elnonix.consent.domain.VendorList
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

class ConsentApiServer(var vendorList: String = VendorList.fallback.toJsonString()) {
    private val consents = ConcurrentHashMap<String, String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/vendors") { it.reply(if (it.requestMethod == "GET") 200 else 405, vendorList) }
        createContext("/device/") {
            val id = it.requestURI.path.removePrefix("/device/")
            if (it.requestMethod != "PUT" || id.isEmpty()) return@createContext it.reply(405, "")
            consents[id] = it.requestBody.readBytes().decodeToString()
            it.reply(200, "{}")
        }
    }

    val url get() = "http://127.0.0.1:${server.address.port}"

    /** The body of the last PUT /device/{id}, or null when that device sent none. */
    fun consentOf(deviceId: String): String? = consents[deviceId]

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun HttpExchange.reply(code: Int, body: String) {
        val bytes = body.toByteArray()
        responseHeaders.add("Content-Type", "application/json")
        sendResponseHeaders(code, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }
}
