/*
 * Describes a GraphQL mutation that attaches a SEPA payment method, made of an account owner and
 * an IBAN, to a customer product's service, along with the typed result it returns. The Apollo
 * runtime writes the four constructor values as JSON variables through serializeVariables, sends
 * the text from document(), and parses the reply with adapter() into Data. Data holds one
 * SepaPaymentMethodAdd object that carries the shared payment-method fragment. id() and name()
 * return the companion constants, and rootField() supplies the selection tree for the response.
 * Requests and results compare by value, field by field.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.adapter.AddSepaMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.AddSepaMutation_VariablesAdapter
import de.elnonix.flex.graphql.fragment.PaymentMethodFragment
import de.elnonix.flex.graphql.selections.AddSepaMutationSelections

class AddSepaMutation(
  val customerProductID: String,
  val productServiceId: String,
  val owner: String,
  val iban: String,
) : Mutation<AddSepaMutation.Data> {

  /**
   * @param sepaPaymentMethodAdd
   */
  class Data(
    val sepaPaymentMethodAdd: SepaPaymentMethodAdd,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (sepaPaymentMethodAdd != other.sepaPaymentMethodAdd) return false

      return true
    }

    override fun hashCode(): Int = sepaPaymentMethodAdd.hashCode()

    override fun toString(): String = "Data(SepaPaymentMethodAdd=${sepaPaymentMethodAdd})"
  }

  /**
   * @param __typename
   * @param id
   * @param paymentMethodFragment
   */
  class SepaPaymentMethodAdd(
    val __typename: String,
    val id: String,
    val paymentMethodFragment: PaymentMethodFragment,
  ) {
    /**
     * Includes __typename, so two results with the same id but a different concrete type from the
     * server count as unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SepaPaymentMethodAdd) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (paymentMethodFragment != other.paymentMethodFragment) return false

      return true
    }

    /**
     * Combines the field hashes with the multiplier 31 in declaration order: with hashes 1, 2 and
     * 3 the result is (1*31+2)*31+3 = 1026, and larger values wrap on Int overflow.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + paymentMethodFragment.hashCode()
      return result
    }

    override fun toString(): String = "SepaPaymentMethodAdd(__typename=${__typename}, id=${id}, paymentMethodFragment=${paymentMethodFragment})"
  }

  override fun adapter(): Adapter<Data> = AddSepaMutation_ResponseAdapter.Data.obj()

  /**
   * The variables adapter reads the four properties from this instance, and their JSON names must
   * match the $-variables declared in document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AddSepaMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun document(): String = document

  /**
   * The root field is named data and typed as the schema's Mutation type, with the selection set
   * that mirrors the fields requested in document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
        de.elnonix.flex.graphql.type.Mutation.type
    ).selections(AddSepaMutationSelections.rootSelections).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AddSepaMutation) return false
    if (customerProductID != other.customerProductID) return false
    if (productServiceId != other.productServiceId) return false
    if (owner != other.owner) return false
    if (iban != other.iban) return false

    return true
  }

  override fun hashCode(): Int {
    var result = customerProductID.hashCode()
    result = 31 * result + productServiceId.hashCode()
    result = 31 * result + owner.hashCode()
    result = 31 * result + iban.hashCode()
    return result
  }

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun toString(): String = "AddSepaMutation(customerProductID=${customerProductID}, productServiceId=${productServiceId}, owner=${owner}, iban=${iban})"

  companion object {
    const val OPERATION_ID: String =
        "c31a168770268761f0455e01da832cd9b696a700e383a06398e29375d606b039"

    const val OPERATION_NAME: String = "AddSepa"

    /**
     * The fragment definition is appended after the mutation because the selection spreads
     * ...PaymentMethodFragment. Owner and iban go inside a nested data input object, and the
     * variable $customerProductID feeds the argument spelled customerProductId.
     */
    val document: String
      get() = "mutation AddSepa(\$customerProductID: String!, \$productServiceId: String!, \$owner: String!, \$iban: String!) { SepaPaymentMethodAdd(customerProductId: \$customerProductID, productServiceId: \$productServiceId, data: { bankAccountOwner: \$owner iban: \$iban } ) { __typename id ...PaymentMethodFragment } }  fragment PaymentMethodFragment on PaymentMethodBase { __typename id state productServiceId ... on PaypalPaymentMethod { agreement { __typename payerInfo { __typename email } } } ... on SepaPaymentMethod { maskedIBAN bankAccountOwner } }"
  }
}
