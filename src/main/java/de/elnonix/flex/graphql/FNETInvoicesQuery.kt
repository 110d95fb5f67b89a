/*
 * Describes a GraphQL query that fetches the invoice list of one customer product, identified by
 * customerProductID, for an Apollo client. The query object gives the client its fixed id, name
 * and document text. It writes its single variable through the variables adapter and returns the
 * response adapter that parses the reply into the nested Data, FNETCustomerProduct and Invoice
 * classes. rootField ties the same result shape to the schema's Query type through the prebuilt
 * selections, so the document, the selections and these classes must change together.
 */
package de.elnonix.flex.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.FNETInvoicesQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.FNETInvoicesQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.InvoiceReference
import de.elnonix.flex.graphql.selections.FNETInvoicesQuerySelections

@StabilityInferred(parameters = 0)
public data class FNETInvoicesQuery(
	public val customerProductID: String,
) : Query<FNETInvoicesQuery.Data> {
	public override fun id(): String = OPERATION_ID

	public override fun name(): String = OPERATION_NAME

	public override fun document(): String = OPERATION_DOCUMENT

	public override fun adapter(): Adapter<Data> = FNETInvoicesQuery_ResponseAdapter.Data.obj()

	/**
	 * Writes only customerProductID. The document declares it as String!, which matches the
	 * non-null Kotlin property.
	 */
	public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
		FNETInvoicesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
	}

	public override fun rootField(): CompiledField {
		return CompiledField.Builder(
			name = "data",
			type = de.elnonix.flex.graphql.type.Query.type
		)
		.selections(FNETInvoicesQuerySelections.customerProductSelections)
		.build()
	}

	public companion object {
		/**
		 * Rebuilt on every access by joining the query with the InvoiceReference fragment it
		 * spreads. The ${'$'} escapes put a literal dollar sign before the variable name.
		 */
		public val OPERATION_DOCUMENT: String
			get() = "query FNETInvoices(${'$'}customerProductID: String!) { FNETCustomerProduct(customerProductId: ${'$'}customerProductID) { __typename id invoices { __typename ...InvoiceReference } } }" +
				" " +
				" fragment InvoiceReference on InvoiceListItem { __typename name invoiceDate year month amount }"

		public const val OPERATION_ID: String =
				"1d3a91296b4a0b7bc3698ccb091071cc68e2a89d23c18305978ba19f08807ba0"

		public const val OPERATION_NAME: String = "FNETInvoices"
	}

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
		public val invoices: List<Invoice>?,
	)

	/**
	 * The invoice's own fields live only in invoiceReference. This wrapper keeps just __typename
	 * beside it, and the enclosing invoices list may be null.
	 */
	@StabilityInferred(parameters = 0)
	public data class Invoice(
		public val __typename: String,
		public val invoiceReference: InvoiceReference,
	)
}
