/*
 * Fetches the voucher refunds attached to one customer product, identified by customerProductID.
 * The Apollo runtime sends VOUCHERREFUNDSFOROBSERVATION_DOCUMENT with that ID as its only
 * variable. It decodes the reply through adapter() into Data, whose FNETCustomerProduct carries
 * its id and a list of VoucherRefund entries. The fields of each entry are held in a shared
 * VoucherRefundFragment, so code that reads refunds works through that fragment type. rootField()
 * gives the same selection tree for normalized caching.
 */
package de.elnonix.flex.graphql

import androidx.compose.runtime.internal.StabilityInferred

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.adapter.VoucherRefundsForObservationQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.VoucherRefundsForObservationQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.VoucherRefundFragment
import de.elnonix.flex.graphql.selections.VoucherRefundsForObservationQuerySelections

/**
 * Query for voucherrefunds of one customerProductId
 */
@StabilityInferred(parameters = 0)
data class VoucherRefundsForObservationQuery(
  val customerProductID: String,
) : Query<VoucherRefundsForObservationQuery.Data> {
  override fun adapter(): Adapter<VoucherRefundsForObservationQuery.Data> =
      VoucherRefundsForObservationQuery_ResponseAdapter.Data.obj()

  /**
   * Writes only customerProductID, which is sent as the document's $customerProductID and passed
   * to the server's customerProductId argument.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    VoucherRefundsForObservationQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun document(): String = VOUCHERREFUNDSFOROBSERVATION_DOCUMENT

  override fun id(): String = "a1df75918ddb13015900f6056aeab14b93fd1e1f0e03e76ccc18c23e54237e1d"

  override fun name(): String = "VoucherRefundsForObservation"

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = de.elnonix.flex.graphql.type.Query.type
  ).selections(VoucherRefundsForObservationQuerySelections.customerProductSelections).build()

  @StabilityInferred(parameters = 0)
  data class Data(
    val fNETCustomerProduct: FNETCustomerProduct,
  ) : Query.Data

  /**
   * voucherRefunds is non-null, so a product without refunds can only appear here as an empty
   * list.
   */
  @StabilityInferred(parameters = 0)
  data class FNETCustomerProduct(
    val __typename: String,
    val id: String,
    val voucherRefunds: List<VoucherRefund>,
  )

  /**
   * Only __typename sits directly on the entry; every other refund field is reached through
   * voucherRefundFragment, matching the ...VoucherRefundFragment spread in the document.
   */
  @StabilityInferred(parameters = 0)
  data class VoucherRefund(
    val __typename: String,
    val voucherRefundFragment: VoucherRefundFragment,
  )

  companion object {
    /**
     * The document text must define every fragment it spreads. VoucherRefundFragment is used by
     * the query, and ProductServiceFragment is included because VoucherRefundFragment spreads it
     * inside productServiceInfo. If either definition is dropped, the server rejects the operation
     * for naming an unknown fragment.
     */
    val VOUCHERREFUNDSFOROBSERVATION_DOCUMENT: String
      get() =
        "query VoucherRefundsForObservation(${'$'}customerProductID: String!) { FNETCustomerProduct(customerProductId: ${'$'}customerProductID) { __typename id voucherRefunds { __typename ...VoucherRefundFragment } } }  fragment ProductServiceFragment on PCATObject { __typename id label price marketingInfo { __typename name shortDescription longDescription productDataSheetURL productInformationSheetURL featureList { __typename name included } } }  fragment VoucherRefundFragment on VoucherRefund { __typename id state ordered productServiceId productServiceInfo { __typename ...ProductServiceFragment } }"
  }
}
