/*
 * Describes a GraphQL query that asks the server whether an ICCID is valid for a given SIM product
 * service, answered by a single boolean. The Apollo runtime writes the two constructor values as
 * variables through serializeVariables and sends the document or its identifier. It then parses
 * the reply into Data through adapter(), while rootField() supplies the compiled selection tree
 * rooted at the schema Query type.
 */
package de.elnonix.flex.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.IsValidICCIDQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.IsValidICCIDQuery_VariablesAdapter
import de.elnonix.flex.graphql.selections.IsValidICCIDQuerySelections

@StabilityInferred(parameters = 0)
data class IsValidICCIDQuery(
  val iccid: String,
  val simProductServiceID: String,
) : Query<IsValidICCIDQuery.Data> {

  @StabilityInferred(parameters = 0)
  data class Data(
    val iccidIsValid: Boolean,
  ) : Query.Data

  override fun adapter(): Adapter<Data> = IsValidICCIDQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = de.elnonix.flex.graphql.type.Query.type
      )
      .selections(IsValidICCIDQuerySelections.selections)
      .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes iccid and simProductServiceID as JSON variables, so their names must keep matching
    // the variables declared in OPERATION_DOCUMENT.
    IsValidICCIDQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun id(): String = "20e21f78be73d1e00c2839dea92a0adbe39e9710a624c059fec00184e2fe2992"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "IsValidICCID"

  companion object {
    val OPERATION_DOCUMENT: String
      get() = "query IsValidICCID(\$iccid: String!, \$simProductServiceID: String!) { iccidIsValid(iccid: \$iccid, simProductServiceId: \$simProductServiceID) }"
  }
}
