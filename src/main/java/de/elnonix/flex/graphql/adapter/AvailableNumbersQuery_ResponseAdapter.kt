/*
 * Reads and writes the AvailableNumbersQuery response, whose data holds a single field,
 * availableNumbers: a list of strings decoded element by element with the list-wrapped
 * StringAdapter.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import de.elnonix.flex.graphql.AvailableNumbersQuery

object AvailableNumbersQuery_ResponseAdapter {

    object Data : Adapter<AvailableNumbersQuery.Data> {

        private val availableNumbersDataResponseNames = listOf("availableNumbers")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvailableNumbersQuery.Data {
            var availableNumbers: List<String>? = null

            // Loops while the next field is availableNumbers; any other result from selectName
            // ends the data object, and a repeated key keeps the last list.
            while (reader.selectName(availableNumbersDataResponseNames) == 0) {
                availableNumbers = StringAdapter.list().fromJson(reader, customScalarAdapters)
            }

            // A missing availableNumbers leaves null, so the !! throws; an empty JSON array gives
            // an empty list and passes.
            return AvailableNumbersQuery.Data(
                availableNumbers = availableNumbers!!,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AvailableNumbersQuery.Data) {
            writer.name("availableNumbers")
            StringAdapter.list().toJson(writer, customScalarAdapters, value.availableNumbers)
        }
    }
}
