/*
 * Describes a GraphQL mutation for the Apollo Kotlin client that starts line activation for a
 * customer product, optionally naming a refund product service. It follows the usual operation
 * shape: the companion object gives the text, name and id, a variables adapter writes the two
 * properties, and a response adapter builds the Data tree. The reply carries the product id and an
 * activation state whose nested problem tells whether the user can fix it. rootField binds the
 * Mutation root type to the matching prebuilt selections.
 */
package de.elnonix.flex.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.StartLineActivationMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.StartLineActivationMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.StartLineActivationMutationSelections

/**
 * customerProductID maps to the required customerProductId argument. refundID maps to the nullable
 * refundCPSId argument and is wrapped in Optional, so the caller decides whether the variable is
 * given at all.
 */
@StabilityInferred(parameters = 0)
class StartLineActivationMutation(
        val customerProductID: String,
        val refundID: Optional<String?>
) : Mutation<StartLineActivationMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = StartLineActivationMutation_ResponseAdapter.Data.obj()

  /**
   * The adapter reads customerProductID and refundID from this instance, including how refundID's
   * Optional wrapper is set.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = StartLineActivationMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * startLineActivationSelections must mirror the CustomerProductStartLineActivation field and its
   * nested selections in the document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = de.elnonix.flex.graphql.type.Mutation.type
      ).selections(StartLineActivationMutationSelections.startLineActivationSelections).build()

  override fun equals(other: Any?): Boolean {
      if (this === other) {
          return true
      }

      if (other !is StartLineActivationMutation) {
          return false
      }

      if (customerProductID != other.customerProductID) {
          return false
      }

      // Compares the Optional wrappers rather than bare strings, so equality also depends on
      // whether refundID was given at all, not only on its value.
      if (refundID != other.refundID) {
          return false
      }

      return true
  }

  override fun hashCode(): Int {
      var result = customerProductID.hashCode()
      // Uses the Optional's own hash so the result agrees with equals. With hashes 5 and 7, the
      // result is 31*5+7 = 162.
      result = 31 * result + refundID.hashCode()
      return result
  }

  override fun toString(): String = "StartLineActivationMutation(customerProductID=$customerProductID, refundID=$refundID)"

  companion object {
      const val OPERATION_ID: String =
        "5484c0f252f05e371bb05a222f444ed9d07da933fd00ce9a7b6b001ca996da38"

    /**
     * $refundID has no "!", which matches the nullable String inside Optional. The started and
     * finished states are selected as plain fields next to the nested problem object.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation StartLineActivation(\$customerProductID: String!, \$refundID: String) { CustomerProductStartLineActivation(customerProductId: \$customerProductID, refundCPSId: \$refundID) { __typename id lineActivationState { __typename started problem { __typename isFixableByUser message description } finished } } }"

    const val OPERATION_NAME: String = ("StartLineActivation")
  }

  /**
   * The property holds the server field CustomerProductStartLineActivation requested in the
   * document, with a lower-case first letter.
   */
  @StabilityInferred(parameters = 0)
  data class Data(
      val customerProductStartLineActivation: CustomerProductStartLineActivation
  ) : Mutation.Data

  /**
   * lineActivationState is nullable, so a reply may omit the state even when the id is present.
   * Callers must check for null before reading started, problem or finished.
   */
  @StabilityInferred(parameters = 0)
  data class CustomerProductStartLineActivation(
      val __typename: String,
      val id: String,
      val lineActivationState: LineActivationState?
  )

  /**
   * LineActivationState reports if activation has started, optionally any errors, and if finished
   */
  @StabilityInferred(parameters = 0)
  data class LineActivationState(
      val __typename: String,
      val started: String?,
      val problem: Problem?,
      val finished: String?
  )

  /**
   * Problem describes any issues encountered during line activation
   */
  @StabilityInferred(parameters = 0)
  data class Problem(
      val __typename: String,
      val isFixableByUser: Boolean,
      val message: String,
      val description: String?
  )
}
