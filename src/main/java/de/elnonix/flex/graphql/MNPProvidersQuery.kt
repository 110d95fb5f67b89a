/*
 * Defines a GraphQL query with no variables that fetches the list in mnpOtherProviders, each entry
 * with a name and a shortcut. The query carries no constructor values, so it is a plain class that
 * supplies its own equals and hashCode. adapter() parses the reply into Data, and rootField()
 * gives the compiled selections rooted at the schema Query type.
 */
package de.elnonix.flex.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.MNPProvidersQuery_ResponseAdapter
import de.elnonix.flex.graphql.selections.MNPProvidersQuerySelections

@StabilityInferred(parameters = 0)
class MNPProvidersQuery : Query<MNPProvidersQuery.Data> {
  @StabilityInferred(parameters = 0)
  data class Data(
    val mnpOtherProviders: List<MnpOtherProvider>,
  ) : Query.Data

  @StabilityInferred(parameters = 0)
  data class MnpOtherProvider(
    val __typename: String,
    val name: String,
    val shortcut: String,
  )

  override fun adapter(): Adapter<Data> = MNPProvidersQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = de.elnonix.flex.graphql.type.Query.type
      )
      .selections(MNPProvidersQuerySelections.selections)
      .build()

  /**
   * Left empty because the document declares no variables to write.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
  }

  override fun id(): String = "0223d03bb028f269f907429d4db91f3ae829cff7ff48204d25e9923a3b84917b"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "MNPProviders"

  /**
   * Any two instances are equal, so a fresh instance can stand in for another wherever queries are
   * compared, for example as map keys.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == MNPProvidersQuery::class

  /**
   * Returns the class's hash so that equal instances always share one hash code, as equals
   * requires.
   */
  override fun hashCode(): Int = MNPProvidersQuery::class.hashCode()

  companion object {
    val OPERATION_DOCUMENT: String
      get() = "query MNPProviders { mnpOtherProviders { __typename name shortcut } }"
  }
}
