/*
 * Holds stored consent state and converts it to and from JSON, with dates going through
 * DateSerializer and entries stored under "trackers".
 */
package de.elnonix.consent.domain

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.json.Json
import java.util.Date

@Serializable
internal data class ConsentStoreModel(
    @Serializable(with = DateSerializer::class)
    val lastUpdate: Date? = null,
    @Serializable(with = DateSerializer::class)
    val updateAfter: Date = Date(0),
    @SerialName("trackers")
    val entries: List<ConsentStoreEntry> = emptyList(),
) {
    /**
     * The first entry with a matching id decides the result, and an id with no entry counts as
     * disabled.
     */
    fun isEnabled(itemId: ConsentItem.Id) = entries.firstOrNull { it.itemId == itemId }?.enabled ?: false

    companion object {
        /**
         * Any decoding failure returns a default model instead of throwing.
         */
        fun parse(data: String): ConsentStoreModel = try {
            Json.decodeFromString(serializer(), data)
        } catch (exception: Exception) {
            ConsentStoreModel()
        }

        fun stringify(item: ConsentStoreModel) = Json.encodeToString(serializer(), item)
    }
}
