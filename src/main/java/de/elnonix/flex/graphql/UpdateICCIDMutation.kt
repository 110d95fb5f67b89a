/*
 * Sends a GraphQL mutation that stores an ICCID for a SIM and reads back the SIM's id, state and
 * ICCID. The client sends the constants from the companion object and writes simID and iccid as
 * variables. It then decodes the reply into Data, whose single field holds the updated SIM.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.UpdateICCIDMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.UpdateICCIDMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.UpdateICCIDMutationSelections

/**
 * simID is sent as customerProductServiceId and iccid as iccid; the document declares both as
 * non-null String variables.
 */
data class UpdateICCIDMutation(
  val simID: String,
  val iccid: String,
) : Mutation<UpdateICCIDMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Suppress("UNCHECKED_CAST")
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateICCIDMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateICCIDMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Mutation.type
  )
  .selections(UpdateICCIDMutationSelections.rootSelections)
  .build()

  data class Data(
    val simICCIDUpdate: SimICCIDUpdate,
  ) : Mutation.Data

  /**
   * iccid may come back null even though a non-null value was sent, so readers must handle its
   * absence.
   */
  data class SimICCIDUpdate(
    val __typename: String,
    val id: String,
    val state: String,
    val iccid: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SimICCIDUpdate) return false
      return __typename == other.__typename &&
          id == other.id &&
          state == other.state &&
          iccid == other.iccid
    }

    /**
     * Each field is folded in with multiplier 31 in the order equals compares them, with a null
     * iccid adding 0; for example, field hashes 1, 2, 3 and no iccid give ((1*31+2)*31+3)*31 =
     * 29884.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + state.hashCode()
      result = 31 * result + (iccid?.hashCode() ?: 0)
      return result
    }
  }

  companion object {
    /**
     * id() returns this value as the identifier of the operation, so it must be kept in step with
     * the document text.
     */
    const val OPERATION_ID: String =
        "9a3e13bff961d4424d3ecfe86970ce0604a2b1d39da8bb9687058e60fe5d5a65"

    // Minified GraphQL document
    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateICCID(${'$'}simID: String!, ${'$'}iccid: String!) { simICCIDUpdate(customerProductServiceId: ${'$'}simID, iccid: ${'$'}iccid) { __typename id state iccid } }"

    const val OPERATION_NAME: String = "UpdateICCID"
  }
}
