/*
 * Captures one GraphQL request and response as a serializable, parcelable record, and moves it to
 * and from JSON files. fromApolloResponse builds an entry from a live request, saveToDirectory
 * writes it to a file named from the operation name and id, and fromFile reads such a file back.
 * Both file paths log an IllegalArgumentException and return null.
 */
package de.elnonix.flex.models.network.log

import android.os.Parcelable
import android.util.Log
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.toJson
import com.apollographql.apollo3.api.variablesJson
import de.elnonix.flex.models.CustomDateTime
import java.io.File
import java.util.UUID
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * A domain class that represents one entry in the [NetworkDebugLogProvider].
 */
@Serializable
@Parcelize
data class NetworkDebugLogEntry(
    val id: String = UUID.randomUUID().toString(),
    val dateMillis: Long = CustomDateTime.now().toEpochMillis(),
    val operationName: String,
    val request: String,
    val response: String? = null,
    val variables: String? = null,
    val errorMessage: String? = null
) : Parcelable {

    fun saveToDirectory(directory: File): File? {
        // The random UUID in the name keeps files apart when the same operation is logged twice,
        // e.g. Login----<uuid>.json.
        val file = File(directory, "$operationName----$id.json")

        try {
            val jsonString = json.encodeToString(this)
            file.writeText(jsonString)
        } catch (e: IllegalArgumentException) {
            Log.e(NetworkDebugLogEntry::class.simpleName, e.toString())
            return null
        }

        return file
    }

    companion object {
        /**
         * Only the response data is serialized, errorMessage stays null, and variables are encoded
         * without custom scalar adapters.
         */
        fun <D : Operation.Data> fromApolloResponse(
            request: ApolloRequest<D>,
            response: ApolloResponse<D>?
        ) = NetworkDebugLogEntry(
            operationName = request.operation.name(),
            request = request.operation.document(),
            response = response?.data?.toJson(),
            variables = request.operation.variablesJson(CustomScalarAdapters.Empty)
        )

        fun fromFile(file: File): NetworkDebugLogEntry? = try {
            val fileContents: String = file.readText()
            Json.decodeFromString<NetworkDebugLogEntry>(fileContents)
        } catch (e: IllegalArgumentException) {
            Log.e(NetworkDebugLogEntry::class.simpleName, e.toString())
            null
        }
    }
}

/**
 * With encodeDefaults, the generated id and timestamp and the null fields are also written, so a
 * saved file holds every property.
 */
private val json = Json {
    encodeDefaults = true
}
