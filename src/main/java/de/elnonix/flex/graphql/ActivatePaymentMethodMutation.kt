/*
 * Describes the ActivatePaymentMethod GraphQL mutation for Apollo Kotlin: the client sends the
 * document together with the paymentMethodID variable and decodes the reply into Data. The
 * variable goes out through the variables adapter in serializeVariables. The response comes back
 * through the response adapter, whose root field wraps a PaymentMethodFragment. The companion
 * document and the compiled selections describe the same response shape, so they must change
 * together.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.ActivatePaymentMethodMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.ActivatePaymentMethodMutation_VariablesAdapter
import de.elnonix.flex.graphql.fragment.PaymentMethodFragment
import de.elnonix.flex.graphql.selections.ActivatePaymentMethodMutationSelections

class ActivatePaymentMethodMutation(
 val paymentMethodID: String,
) : Mutation<ActivatePaymentMethodMutation.Data> {
  override fun id(): String = "3b1d40dfd79d7c14f8d9572def231fb470bd3d02f3f94cca1ec11e57e6040a8e"

  override fun document(): String = Companion.document()

  override fun name(): String = "ActivatePaymentMethod"

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Mutation.type
  ).selections(ActivatePaymentMethodMutationSelections.rootSelections).build()

  override fun adapter(): Adapter<Data> = ActivatePaymentMethodMutation_ResponseAdapter.Data.obj()

  /**
   * Writes this instance's paymentMethodID as the JSON variables object that is sent with the
   * document.
   */
  override fun serializeVariables(writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters): Unit {
    ActivatePaymentMethodMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Equality and hashing depend only on paymentMethodID, so two instances built for the same ID
   * compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActivatePaymentMethodMutation) return false
    return paymentMethodID == other.paymentMethodID
  }

  override fun hashCode(): Int = this.paymentMethodID.hashCode()

  override fun toString(): String = "ActivatePaymentMethodMutation(paymentMethodID=$paymentMethodID)"

  class Data(
    val paypalPaymentMethodActivate: PaypalPaymentMethodActivate
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return paypalPaymentMethodActivate == other.paypalPaymentMethodActivate 
    }

    override fun hashCode(): Int = paypalPaymentMethodActivate.hashCode()

    override fun toString(): String = "Data(paypalPaymentMethodActivate=$paypalPaymentMethodActivate)"
  }

  /**
   * __typename names the concrete server type, and that type decides whether the fragment carries
   * Paypal agreement data or Sepa account data.
   */
  class PaypalPaymentMethodActivate(
    public val __typename: String,
    public val paymentMethodFragment: PaymentMethodFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PaypalPaymentMethodActivate) return false
      return __typename == other.__typename && 
    paymentMethodFragment == other.paymentMethodFragment
    }

    override fun hashCode(): Int = __typename.hashCode() * 31 + 
    paymentMethodFragment.hashCode()

    override fun toString(): String = "PaypalPaymentMethodActivate(__typename=$__typename, paymentMethodFragment=$paymentMethodFragment)"
  }

  companion object {
    /**
     * The $paymentMethodID variable is passed as the customerProductServiceId argument. Besides
     * the shared id, state and productServiceId, the inline fragments select the payer e-mail for
     * PaypalPaymentMethod, and the masked IBAN and account owner for SepaPaymentMethod.
     */
    public fun document(): String = "mutation ActivatePaymentMethod(${'$'}paymentMethodID: String!) { " +
        "PaypalPaymentMethodActivate(customerProductServiceId: ${'$'}paymentMethodID) { " +
        "__typename ...PaymentMethodFragment } }  " +
        "fragment PaymentMethodFragment on PaymentMethodBase { " +
        "__typename id state productServiceId " +
        "... on PaypalPaymentMethod { agreement { __typename payerInfo { __typename email } } } " +
        "... on SepaPaymentMethod { maskedIBAN bankAccountOwner } }"
  }
}
