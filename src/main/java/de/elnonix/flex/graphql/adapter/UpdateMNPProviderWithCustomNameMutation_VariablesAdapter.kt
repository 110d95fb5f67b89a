/*
 * Writes the three variables of UpdateMNPProviderWithCustomNameMutation, mnpImportID,
 * customProviderName and contractType, as string fields into a JSON object the caller has already
 * opened. fromJson always throws IllegalStateException because these values are only serialized
 * for sending.
 */
package de.elnonix.flex.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.UpdateMNPProviderWithCustomNameMutation

@StabilityInferred(parameters = 0)
public object UpdateMNPProviderWithCustomNameMutation_VariablesAdapter : Adapter<UpdateMNPProviderWithCustomNameMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMNPProviderWithCustomNameMutation {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Each value goes through the non-null StringAdapter, so all three keys are always written, in
     * this fixed order and with a concrete string.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateMNPProviderWithCustomNameMutation) {
        writer.name("mnpImportID")
        StringAdapter.toJson(writer, customScalarAdapters, value.mnpImportID)

        writer.name("customProviderName")
        StringAdapter.toJson(writer, customScalarAdapters, value.customProviderName)

        writer.name("contractType")
        StringAdapter.toJson(writer, customScalarAdapters, value.contractType)
    }
}
