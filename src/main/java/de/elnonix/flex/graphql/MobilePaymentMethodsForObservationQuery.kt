/*
 * Defines the GraphQL query that loads the active payment method of one mobile customer product by
 * its ID, for the Apollo Kotlin client. serializeVariables writes customerProductID into the
 * $customerProductID variable of OPERATION_DOCUMENT. adapter() parses the reply into Data, then
 * MobileCustomerProduct, then an optional ActivePaymentMethod. That method wraps the
 * PaymentMethodFragment, whose fields depend on the concrete payment type named by __typename.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.MobilePaymentMethodsForObservationQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.MobilePaymentMethodsForObservationQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.PaymentMethodFragment
import de.elnonix.flex.graphql.selections.MobilePaymentMethodsForObservationQuerySelections

/**
 * customerProductID is the only variable and fills the required customerProductId argument.
 */
public data class MobilePaymentMethodsForObservationQuery(
  public val customerProductID: String
) : Query<MobilePaymentMethodsForObservationQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "MobilePaymentMethodsForObservation"

  override fun id(): String = "4407524159375bdc6ac7a8522c63f2956f89dc3834d3e278f2e80e11ce734693"

  override fun adapter(): Adapter<Data> =
      MobilePaymentMethodsForObservationQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    MobilePaymentMethodsForObservationQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Query.type
  ).selections(MobilePaymentMethodsForObservationQuerySelections.selections).build()

  public data class Data(
    public val mobileCustomerProduct: MobileCustomerProduct
  ) : Query.Data

  /**
   * activePaymentMethod is a single nullable object rather than a list, so a product without an
   * active method yields null here.
   */
  public data class MobileCustomerProduct(
    public val __typename: String,
    public val id: String,
    public val activePaymentMethod: ActivePaymentMethod?
  )

  public data class ActivePaymentMethod(
    public val __typename: String,
    public val paymentMethodFragment: PaymentMethodFragment
  )

  public companion object {
    /**
     * The fragment is declared on PaymentMethodBase. The agreement with payer email comes back
     * only for PaypalPaymentMethod, and maskedIBAN with bankAccountOwner only for
     * SepaPaymentMethod, so other types carry just id, state and productServiceId.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query MobilePaymentMethodsForObservation(\$customerProductID: String!) { MobileCustomerProduct(customerProductId: \$customerProductID) { __typename id activePaymentMethod { __typename ...PaymentMethodFragment } } }  fragment PaymentMethodFragment on PaymentMethodBase { __typename id state productServiceId ... on PaypalPaymentMethod { agreement { __typename payerInfo { __typename email } } } ... on SepaPaymentMethod { maskedIBAN bankAccountOwner } }"
  }
}
