/*
 * Describes one GraphQL mutation that adds a PayPal payment method to a customer product and reads
 * back the new method's id together with its approval challenge. An Apollo client takes the
 * operation text, name and id from the companion constants. It writes the four constructor values
 * as variables through serializeVariables and parses the reply into Data with the adapter from
 * adapter(). rootField describes the same selection tree for code that walks the response by
 * field.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.AddPayPalMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.AddPayPalMutation_VariablesAdapter
import de.elnonix.flex.graphql.fragment.PayPalApprovalChallengeFragment
import de.elnonix.flex.graphql.selections.AddPayPalMutationSelections

data class AddPayPalMutation(
  val customerProductID: String,
  val productServiceId: String,
  val successURL: String,
  val cancelURL: String,
) : Mutation<AddPayPalMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Each property is written under the matching variable name declared in OPERATION_DOCUMENT;
   * successURL and cancelURL are then nested by the query as returnURL and cancelURL inside
   * customCallbackURLs.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = AddPayPalMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = AddPayPalMutation_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as the schema's Mutation type, matching the top-level
   * object of a GraphQL response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Mutation.type
  ).selections(AddPayPalMutationSelections.rootSelections).build()

  companion object {
    const val OPERATION_ID: String =
        "e40835754d9e9689e7f4bd5618f7d2b32744105ce13344e2eb451db6247fecff"

    // ${'$'} yields a literal dollar sign, so the text contains GraphQL variables such as
    // $successURL rather than Kotlin templates; the fragment definition is appended because the
    // operation spreads it.
    val OPERATION_DOCUMENT: String =
        "mutation AddPayPal(${'$'}customerProductID: String!, ${'$'}productServiceId: String!, ${'$'}successURL: String!, ${'$'}cancelURL: String!) { PaypalPaymentMethodAdd(customerProductId: ${'$'}customerProductID, productServiceId: ${'$'}productServiceId, customCallbackURLs: { returnURL: ${'$'}successURL cancelURL: ${'$'}cancelURL } ) { __typename id ...PayPalApprovalChallengeFragment } }  fragment PayPalApprovalChallengeFragment on PaypalPaymentMethod { __typename id approvalChallenge { __typename approvalURL expireDate } }"

    const val OPERATION_NAME: String = "AddPayPal"
  }

  data class Data(
    val paypalPaymentMethodAdd: PaypalPaymentMethodAdd
  ) : Mutation.Data

  /**
   * The fragment's fields (approval URL and expire date under approvalChallenge) are held in a
   * separate fragment object rather than flattened into this class.
   */
  data class PaypalPaymentMethodAdd(
    val __typename: String,
    val id: String,
    val payPalApprovalChallengeFragment: PayPalApprovalChallengeFragment,
  )
}
