/*
 * Writes the variables of the tariff product services query as a single productID string entry.
 * Reading variables back is not supported, and fromJson throws IllegalStateException.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.TariffProductServicesQuery

internal object TariffProductServicesQuery_VariablesAdapter : Adapter<TariffProductServicesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : TariffProductServicesQuery = throw IllegalStateException("Input type used in output position")

  /**
   * Emits only a name-value pair, so writer must already be inside an open JSON object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffProductServicesQuery) {
    writer.name("productID")
    StringAdapter.toJson(writer, customScalarAdapters, value.productID)
  }
}
