/*
 * Describes a GraphQL query with no variables, sent through Apollo Kotlin. The client sends the
 * operation using id(), name() and document(), calls serializeVariables to write variables, and
 * reads the JSON reply through adapter() into Data. Data holds a list of DslLineOtherProvider
 * rows, each with a type name, code, name and priority. rootField() gives the same selection tree
 * as field metadata rooted at the schema's Query type. The class holds no state, so all instances
 * are interchangeable.
 */
package de.elnonix.flex.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.DSLLineOtherProvidersQuery_ResponseAdapter
import de.elnonix.flex.graphql.selections.DSLLineOtherProvidersQuerySelections

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "UNUSED_VARIABLE", "UNCHECKED_CAST", "DEPRECATION")
class DSLLineOtherProvidersQuery : Query<DSLLineOtherProvidersQuery.Data> {
  /**
   * With no constructor fields, equality depends only on the runtime class, so every instance of
   * this query equals every other one.
   */
  override fun equals(other: Any?): Boolean =
      other != null && other::class == DSLLineOtherProvidersQuery::class

  /**
   * Keeps hashing consistent with equals: every instance returns the class object's hash.
   */
  override fun hashCode(): Int = DSLLineOtherProvidersQuery::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = DSLLineOtherProvidersQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Query.type,
  ).selections(DSLLineOtherProvidersQuerySelections.otherProvidersSelections).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // no-op: this query does not define variables
  }

  @StabilityInferred(parameters = 0)
  data class Data(
    val dslLineOtherProviders: List<DslLineOtherProvider>,
  ) : Query.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      // List equality is element by element and order-sensitive, so the same providers in another
      // order compare unequal.
      if (dslLineOtherProviders != other.dslLineOtherProviders) return false

      return true
    }

    public override fun hashCode(): Int {
      var hash = 0
      // Starting from 0 with a single field, the hash equals the list's own hash code.
      hash = 31 * hash + dslLineOtherProviders.hashCode()
      return hash
    }

    public override fun toString(): String = "Data(dslLineOtherProviders=$dslLineOtherProviders)"
  }

  @StabilityInferred(parameters = 0)
  data class DslLineOtherProvider(
    val __typename: String,
    val code: String,
    val name: String,
    val priority: Int,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DslLineOtherProvider) return false
      if (__typename != other.__typename) return false
      if (code != other.code) return false
      if (name != other.name) return false
      if (priority != other.priority) return false

      return true
    }

    public override fun hashCode(): Int {
      var hash = 0
      // Folds the four fields as ((t*31 + c)*31 + n)*31 + p, wrapping on Int overflow. If each
      // part hashed to 1, the result is 29791 + 961 + 31 + 1 = 30784. priority is an Int, so its
      // hash is its own value.
      hash = 31 * hash + __typename.hashCode()
      hash = 31 * hash + code.hashCode()
      hash = 31 * hash + name.hashCode()
      hash = 31 * hash + priority.hashCode()
      return hash
    }

    public override fun toString(): String = "DslLineOtherProvider(__typename=$__typename, code=$code, name=$name, priority=$priority)"
  }

  companion object {
    const val OPERATION_ID: String =
        "87f81640e60f48d0bea5091c8119af711dfd3f96ef46b8a6a8eb3044ead4b36c"

    // The minimized GraphQL document of this operation.
    // Formatted, it reads:
    //
    // query DSLLineOtherProviders {
    //   dslLineOtherProviders {
    //     __typename
    //     code
    //     name
    //     priority
    //   }
    // }
    val OPERATION_DOCUMENT: String
      get() = "query DSLLineOtherProviders \u007b dslLineOtherProviders \u007b __typename code name " +
          "priority \u007d \u007d"

    const val OPERATION_NAME: String = "DSLLineOtherProviders"
  }
}
