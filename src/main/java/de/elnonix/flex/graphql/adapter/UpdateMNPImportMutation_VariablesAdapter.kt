/*
 * Writes the three variables of UpdateMNPImportMutation, importID, mobileNumber and isVerified,
 * into a JSON object the caller has already opened, since no beginObject or endObject is called
 * here. Reading is refused with an IllegalStateException because these values are only sent, never
 * parsed.
 */
package de.elnonix.flex.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.UpdateMNPImportMutation

@StabilityInferred(parameters = 0)
public object UpdateMNPImportMutation_VariablesAdapter : Adapter<UpdateMNPImportMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMNPImportMutation {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * All three values go through non-null adapters, so each key is always written with a concrete
     * string or boolean, in this fixed order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateMNPImportMutation) {
        writer.name("importID")
        StringAdapter.toJson(writer, customScalarAdapters, value.importID)

        writer.name("mobileNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.mobileNumber)

        writer.name("isVerified")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isVerified)
    }
}
