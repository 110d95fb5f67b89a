/*
 * Describes one GraphQL mutation for the Apollo Kotlin client that sets the delivery provider for
 * a SIM product. The constructor holds the two variable values. The companion object supplies the
 * operation text, name and fixed id, and the variables adapter reads this instance when the
 * request is written. The response adapter turns the reply into the nested Data,
 * SimDeliveryProviderUpdate and Delivery classes. rootField pairs the Mutation root type with the
 * prebuilt selection set for the same fields.
 */
package de.elnonix.flex.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.SelectDeliveryProviderMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.SelectDeliveryProviderMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.SelectDeliveryProviderMutationSelections

/**
 * simID is sent as customerProductServiceId and providerID as provider. Both are declared String!
 * in the document, so each must always be supplied.
 */
@StabilityInferred(parameters = 0)
class SelectDeliveryProviderMutation(
        val simID: String,
        val providerID: String
) : Mutation<SelectDeliveryProviderMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = SelectDeliveryProviderMutation_ResponseAdapter.Data.obj()

  /**
   * The variables adapter is handed this instance and reads both properties from it; this class
   * writes no JSON itself.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = SelectDeliveryProviderMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * The root is named "data" and typed as the schema's Mutation type. Its child selections must
   * match the fields in OPERATION_DOCUMENT for the parsed result to line up.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = de.elnonix.flex.graphql.type.Mutation.type
      ).selections(SelectDeliveryProviderMutationSelections.simDeliveryProviderUpdateSelections).build()

  /**
   * Equality depends only on the two variable values, so two instances that would send the same
   * request compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is SelectDeliveryProviderMutation) {
        return false
    }

    if (simID != other.simID) {
      return false
    }

    if (providerID != other.providerID) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    var result = simID.hashCode()
    // Combines both hashes with the usual 31 multiplier to stay consistent with equals. For
    // example, hashes 1 and 2 give 31*1+2 = 33.
    result = 31 * result + providerID.hashCode()
    return result
  }

  override fun toString(): String = "SelectDeliveryProviderMutation(simID=$simID, providerID=$providerID)"

  companion object {
    const val OPERATION_ID: String =
        ("86e992ddff7ed19dc4122eb369cad71a98920e62cc6d13b088efe5da79ccbce5")

    /**
     * This is a getter, so the string is rebuilt on each read. The escaped \$ keeps the GraphQL
     * variable markers from being read as Kotlin templates.
     */
    val OPERATION_DOCUMENT: String
        get() = "mutation SelectDeliveryProvider(\$simID: String!, \$providerID: String!) { simDeliveryProviderUpdate(customerProductServiceId: \$simID, provider: \$providerID) { __typename id state delivery { __typename deliveryProvider } } }"

    const val OPERATION_NAME: String = ("SelectDeliveryProvider")
  }

  /**
   * simDeliveryProviderUpdate is non-null, matching a reply that must contain that field.
   */
  @StabilityInferred(parameters = 0)
  data class Data(
          val simDeliveryProviderUpdate: SimDeliveryProviderUpdate
  ) : Mutation.Data

  @StabilityInferred(parameters = 0)
  data class SimDeliveryProviderUpdate(
          val __typename: String,
          val id: String,
          val state: String,
          val delivery: Delivery
  )

  /**
   * deliveryProvider may be null even though the Delivery object itself is required.
   */
  @StabilityInferred(parameters = 0)
  data class Delivery(
          val __typename: String,
          val deliveryProvider: String?
  )
}
