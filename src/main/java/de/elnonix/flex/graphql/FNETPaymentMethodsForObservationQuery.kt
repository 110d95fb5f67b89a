/*
 * Describes a GraphQL query that reads the active payment method of one customer product, chosen
 * by customerProductID, for an Apollo client. The client takes the fixed id, name and document
 * from the companion object and writes the variable through serializeVariables. It parses the
 * reply with the adapter from adapter() into Data, FNETCustomerProduct and ActivePaymentMethod.
 * rootField states the same shape against the schema's Query type using observationSelections, so
 * the document, those selections, the adapters and these classes must stay in step.
 */
package de.elnonix.flex.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.FNETPaymentMethodsForObservationQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.FNETPaymentMethodsForObservationQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.PaymentMethodFragment
import de.elnonix.flex.graphql.selections.FNETPaymentMethodsForObservationQuerySelections

@StabilityInferred(parameters = 0)
public data class FNETPaymentMethodsForObservationQuery(
	public val customerProductID: String,
) : Query<FNETPaymentMethodsForObservationQuery.Data> {
	public override fun id(): String = OPERATION_ID

	public override fun name(): String = OPERATION_NAME

	public override fun document(): String = OPERATION_DOCUMENT

	public override fun adapter(): Adapter<Data> = FNETPaymentMethodsForObservationQuery_ResponseAdapter.Data.obj()

	public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
		FNETPaymentMethodsForObservationQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
	}

	public override fun rootField(): CompiledField {
		return CompiledField.Builder(
			name = "data",
			type = de.elnonix.flex.graphql.type.Query.type
		)
		.selections(FNETPaymentMethodsForObservationQuerySelections.observationSelections)
		.build()
	}

	public companion object {
		/**
		 * Each access joins the query with the PaymentMethodFragment it spreads. PayPal agreement
		 * details are selected only for PaypalPaymentMethod, and the masked IBAN and account owner
		 * only for SepaPaymentMethod.
		 */
		public val OPERATION_DOCUMENT: String
			get() = "query FNETPaymentMethodsForObservation(${'$'}customerProductID: String!) { FNETCustomerProduct(customerProductId: ${'$'}customerProductID) { __typename id activePaymentMethod { __typename ...PaymentMethodFragment } } }" +
				" " +
				" fragment PaymentMethodFragment on PaymentMethodBase { __typename id state productServiceId ... on PaypalPaymentMethod { agreement { __typename payerInfo { __typename email } } } ... on SepaPaymentMethod { maskedIBAN bankAccountOwner } }"

		public const val OPERATION_ID: String =
				"a394adb5b91f7d363d91f52336af46e7441c3cc389ed3bd7bba11e3bad2234f1"

		public const val OPERATION_NAME: String = "FNETPaymentMethodsForObservation"
	}

	/**
	 * customerProduct is required, while its activePaymentMethod may be null, so callers must
	 * handle a product with no active payment method.
	 */
	@StabilityInferred(parameters = 0)
	public data class Data(
		public val customerProduct: FNETCustomerProduct,
	) : Query.Data

	/**
	 * get a single customer product by its id
	 */
	@StabilityInferred(parameters = 0)
	public data class FNETCustomerProduct(
		public val __typename: String,
		public val id: String,
		public val activePaymentMethod: ActivePaymentMethod?,
	)

	/**
	 * The method's fields come only through paymentMethodFragment. This wrapper keeps just
	 * __typename beside it.
	 */
	@StabilityInferred(parameters = 0)
	public data class ActivePaymentMethod(
		public val __typename: String,
		public val paymentMethodFragment: PaymentMethodFragment,
	)
}
