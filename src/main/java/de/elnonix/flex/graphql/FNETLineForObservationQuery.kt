/*
 * Describes a GraphQL query that loads the lines of one customer product, chosen by
 * customerProductID, for an Apollo client. The client takes the fixed id, name and document from
 * the companion object and calls serializeVariables to write the variable. It then uses the
 * adapter from adapter() to turn the reply into Data, FNETCustomerProduct and Line objects.
 * rootField describes the same shape against the schema's Query type through prebuilt selections,
 * so editing the document means updating those selections, the adapters and these classes in step.
 */
package de.elnonix.flex.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.FNETLineForObservationQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.FNETLineForObservationQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.LineFragment
import de.elnonix.flex.graphql.selections.FNETLineForObservationQuerySelections

@StabilityInferred(parameters = 0)
public data class FNETLineForObservationQuery(
	public val customerProductID: String,
) : Query<FNETLineForObservationQuery.Data> {
	public override fun id(): String = OPERATION_ID

	public override fun name(): String = OPERATION_NAME

	public override fun document(): String = OPERATION_DOCUMENT

	public override fun adapter(): Adapter<Data> = FNETLineForObservationQuery_ResponseAdapter.Data.obj()

	public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
		FNETLineForObservationQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
	}

	public override fun rootField(): CompiledField {
		return CompiledField.Builder(
			name = "data",
			type = de.elnonix.flex.graphql.type.Query.type
		)
		.selections(FNETLineForObservationQuerySelections.customerProductSelections)
		.build()
	}

	public companion object {
		/**
		 * Each access joins the query with the LineFragment definition it spreads. The fragment
		 * adds iccid and shouldBeDelivered only for SIMCustomerProductService, and activationTime
		 * only for DSLLineCustomerProductService.
		 */
		public val OPERATION_DOCUMENT: String
			get() = "query FNETLineForObservation(${'$'}customerProductID: String!) { FNETCustomerProduct(customerProductId: ${'$'}customerProductID) { __typename id lines { __typename id ...LineFragment } } }" +
				" " +
				" fragment LineFragment on LineCustomerProductService { __typename id state productServiceId booked ordered activationDate ends ... on SIMCustomerProductService { iccid shouldBeDelivered } ... on DSLLineCustomerProductService { activationTime { __typename confirmedDate confirmedTimeSlot } } }"

		public const val OPERATION_ID: String =
				"a0f76afe10259998ac2d667ee23c74e5f37fb3cd22cdf3230c292efdaf504a79"

		public const val OPERATION_NAME: String = "FNETLineForObservation"
	}

	/**
	 * Every level of this result is non-null, including the lines list, unlike the optional
	 * invoices list of the invoice query.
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
		public val lines: List<Line>,
	)

	/**
	 * id is held both here and inside lineFragment, because the document selects it on the line
	 * and again within the fragment.
	 */
	@StabilityInferred(parameters = 0)
	public data class Line(
		public val __typename: String,
		public val id: String,
		public val lineFragment: LineFragment,
	)
}
