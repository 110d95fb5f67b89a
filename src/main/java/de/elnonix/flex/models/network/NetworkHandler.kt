/*
 * Wraps an Apollo GraphQL client with a two-level normalized cache: an in-memory layer chained to
 * a SQLite store in the app's files directory. It exposes suspend functions for cached queries,
 * network queries, mutations, PDF downloads and HEAD probes. Whenever the server configuration
 * provider reports a new URL, the client is rebuilt with the same cache factory and interceptors.
 * Queries and mutations share one sequence: transport exceptions and the first GraphQL error
 * become converted exceptions, the optional response callback runs, and absent data raises
 * EmptyResponseException.
 */
package de.elnonix.flex.models.network

import android.content.Context
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Executable
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.apolloStore
import com.apollographql.apollo3.cache.normalized.api.CacheKey
import com.apollographql.apollo3.cache.normalized.api.CacheKeyGenerator
import com.apollographql.apollo3.cache.normalized.api.CacheKeyGeneratorContext
import com.apollographql.apollo3.cache.normalized.api.CacheKeyResolver
import com.apollographql.apollo3.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.cache.normalized.normalizedCache
import com.apollographql.apollo3.cache.normalized.sql.SqlNormalizedCacheFactory
import com.apollographql.apollo3.network.okHttpClient
import com.github.kittinunf.fuel.coroutines.awaitStringResponseResult
import com.github.kittinunf.fuel.httpDownload
import com.github.kittinunf.result.Result
import de.elnonix.flex.models.EmptyResponseException
import de.elnonix.flex.models.ErrorConverter
import de.elnonix.flex.models.network.log.APIDebugInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class NetworkHandler(
    context: Context,
    serverConfigProvider: ServerConfigProvider,
    private val contentTypeFixInterceptor: ContentTypeFixInterceptor,
    private val headerInterceptor: ApolloHeaderInterceptor,
    private val debugInterceptor: APIDebugInterceptor,
    private val errorConverter: ErrorConverter,
) {
    /**
     * The memory layer is capped at 10 * 1024 * 1024 = 10,485,760 bytes, and misses fall through
     * to the SQLite database named "customercache".
     */
    private val cacheFactory = MemoryCacheFactory(10 * 1024 * 1024).chain(
        SqlNormalizedCacheFactory("customercache", context.filesDir.path)
    )

    /**
     * Objects are normalized under typename plus id, so the same entity returned by different
     * queries shares one record. If either field is missing or not a String, null leaves Apollo to
     * key the object by its path.
     */
    private val cacheKeyGenerator = object : CacheKeyGenerator {
        override fun cacheKeyForObject(obj: Map<String, Any?>, context: CacheKeyGeneratorContext): CacheKey? {
            var id = obj["id"] as? String ?: return null
            val typename = obj["__typename"] as? String ?: return null
            return CacheKey(typename, id)
        }
    }

    /**
     * Returning null for every field means no field argument is ever mapped to an existing record,
     * so cache reads follow only the references stored by earlier responses.
     */
    private val cacheKeyResolver = object : CacheKeyResolver() {
        override fun cacheKeyForField(field: CompiledField, variables: Executable.Variables): CacheKey? {
            return null
        }
    }

    /**
     * Runs only after a response without GraphQL errors, before its data is checked and returned.
     * Null skips it.
     */
    private var responseCallback: (suspend ((ApolloResponse<*>) -> Unit))? = null

    private var apolloClient = buildApolloClient(serverConfigProvider.currentConfiguration.url)

    /**
     * Only later calls see the reassigned client. A request already executing keeps the instance
     * it started with.
     */
    init {
        serverConfigProvider.addListener { configuration ->
            apolloClient = buildApolloClient(configuration.url)
        }
    }

    private fun buildApolloClient(url: String): ApolloClient {
        return ApolloClient.builder()
            .serverUrl(url)
            .normalizedCache(
                cacheFactory,
                cacheKeyGenerator,
                cacheKeyResolver,
                false
            ).okHttpClient(buildHttpClient())
            .addInterceptor(headerInterceptor)
            .addInterceptor(debugInterceptor)
            .build()
    }

    /**
     * Each of connect, read and write is limited to 30 seconds. With retries off, a failed
     * connection surfaces at once as an error instead of being silently retried.
     */
    private fun buildHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(contentTypeFixInterceptor)
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .retryOnConnectionFailure(false)
            .build()
    }

    /**
     * Clears only the store of the current client instance.
     */
    fun clearCache() {
        apolloClient.apolloStore.clearAll()
    }

    /**
     * Fetches data from cache only.
     */
    suspend fun <T : Query.Data>fetchFromCache(query: Query<T>): T {
        // Reads straight from the normalized store with no network fallback, and unlike the other
        // fetch methods, it applies no error conversion.
        return apolloClient.apolloStore.readOperation(query)
    }

    /**
     * Tries to fetch data from cache, if not found, loads data from network.
     */
    suspend fun <T : Query.Data> fetchFromCacheOrNetwork(query: Query<T>): T {
        // CacheFirst serves the query from the store when all its fields are cached; otherwise it
        // goes to the network.
        val response = try {
            apolloClient.query(query).fetchPolicy(FetchPolicy.CacheFirst).execute()
        } catch (e: Exception) {
            throw errorConverter.convertError(e)
        }
        response.errors?.firstOrNull()?.let {
            throw errorConverter.convertGraphQlError(it)
        }
        responseCallback?.invoke(response)
        return response.data ?: throw EmptyResponseException()
    }

    /**
     * Loads data from network and ignores existing cache.
     */
    suspend fun <T : Query.Data> fetchFromNetwork(query: Query<T>): T {
        val response = try {
            apolloClient.query(query).fetchPolicy(FetchPolicy.NetworkOnly).execute()
        } catch (e: Exception) {
            throw errorConverter.convertError(e)
        }
        // The GraphQL error, a failing callback and EmptyResponseException are all passed through
        // convertError once more, so callers receive the converter's result for an
        // already-converted exception.
        try {
            response.errors?.firstOrNull()?.let {
                throw errorConverter.convertGraphQlError(it)
            }
            responseCallback?.invoke(response)
            return response.data ?: throw EmptyResponseException()
        } catch (e: Exception) {
            throw errorConverter.convertError(e)
        }
    }

    /**
     * Loads a PDF from the given url and saves it to the given file.
     * Returns the path to the PDF file.
     */
    suspend fun loadPdf(url: String, destinationFile: File): String {
        // The callback ignores the response and URL arguments, so the body is always written to
        // destinationFile.
        val fileRequest = url.httpDownload().fileDestination { _, _ ->
            destinationFile
        }
        // The third element of the Triple is the Result. On success the string body is discarded
        // and only the file path is returned.
        val result = fileRequest.awaitStringResponseResult().third
        return when (result) {
            is Result.Success -> destinationFile.absolutePath
            is Result.Failure -> throw errorConverter.convertError(result.error)
        }

    }

    /**
     * The same error and callback sequence as fetchFromCacheOrNetwork applies, with no fetch
     * policy set.
     */
    suspend fun <D : Mutation.Data> perform(mutation: Mutation<D>): D {
        val response = try {
            apolloClient.mutation(mutation).execute()
        } catch (e: Exception) {
            throw errorConverter.convertError(e)
        }
        response.errors?.firstOrNull()?.let {
            throw errorConverter.convertGraphQlError(it)
        }
        responseCallback?.invoke(response)
        return response.data ?: throw EmptyResponseException()
    }

    suspend fun probeFileExists(url: String): Boolean {
        // The blocking execute runs on the IO dispatcher. A fresh default OkHttpClient is used, so
        // none of the configured interceptors or timeouts apply. Any 2xx status gives true and any
        // other status gives false, while IO exceptions propagate unconverted.
        return withContext(Dispatchers.IO) {
            OkHttpClient().newCall(
                Request.Builder()
                    .url(url)
                    .head()
                    .build()
            ).execute().use { it.isSuccessful }
        }
    }

    /**
     * Replaces any earlier callback, and passing null removes it.
     */
    fun setResponseCallback(callback: (suspend ((ApolloResponse<*>) -> Unit))?) {
        this.responseCallback = callback
    }

}
