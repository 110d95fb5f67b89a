/*
 * An OkHttp interceptor that rewraps a JSON request body so its content type carries no
 * parameters. The body bytes, the length and the request method stay unchanged.
 */
package de.elnonix.flex.models.network

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink

/**
 * Sends request bodies as plain "application/json", without parameters such as a charset.
 */
class ContentTypeFixInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body
        // Requests without a body, or with a subtype other than json, go on untouched. For
        // example, "application/json; charset=utf-8" has the subtype json and is rewrapped.
        if (body == null || body.contentType()?.subtype != "json") return chain.proceed(request)
        val json = object : RequestBody() {
            override fun contentType() = "application/json".toMediaType()
            override fun contentLength() = body.contentLength()
            override fun writeTo(sink: BufferedSink) = body.writeTo(sink)
        }
        return chain.proceed(request.newBuilder().method(request.method, json).build())
    }
}
