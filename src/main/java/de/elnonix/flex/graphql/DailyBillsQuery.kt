/*
 * Describes a GraphQL query for Apollo Kotlin that takes one customer product ID and returns that
 * product's id and bills. The client sends OPERATION_DOCUMENT with the variables written by
 * serializeVariables. adapter() then parses the reply into Data, which holds one
 * MobileCustomerProduct with a list of Bill entries. Each Bill carries its fields inside a
 * BillItemFragment, which nests product service data selected by ProductServiceFragment. Queries
 * are data classes, so two queries with the same customerProductID are equal.
 */
package de.elnonix.flex.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.DailyBillsQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.DailyBillsQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.BillItemFragment
import de.elnonix.flex.graphql.selections.DailyBillsQuerySelections

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "UNUSED_VARIABLE", "UNCHECKED_CAST", "DEPRECATION")
@StabilityInferred(parameters = 0)
data class DailyBillsQuery(
  val customerProductID: String,
) : Query<DailyBillsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = DailyBillsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Query.type,
  ).selections(DailyBillsQuerySelections.mobileCustomerProductSelections).build()

  /**
   * Passes this query to DailyBillsQuery_VariablesAdapter, which writes its variables. The
   * document declares $customerProductID as String!, so the request must carry it.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = DailyBillsQuery_VariablesAdapter.toJson(writer,
      customScalarAdapters, this)

  /**
   * The property holds the response key MobileCustomerProduct used in the document, with a
   * lower-case first letter.
   */
  @StabilityInferred(parameters = 0)
  data class Data(
    val mobileCustomerProduct: MobileCustomerProduct,
  ) : Query.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      // Equality goes down through MobileCustomerProduct into its bills list, and from there to
      // each Bill's BillItemFragment by equals.
      if (mobileCustomerProduct != other.mobileCustomerProduct) return false

      return true
    }

    public override fun hashCode(): Int {
      var hash = 0
      hash = 31 * hash + mobileCustomerProduct.hashCode()
      return hash
    }

    public override fun toString(): String = "Data(MobileCustomerProduct=$mobileCustomerProduct)"
  }

  @StabilityInferred(parameters = 0)
  data class MobileCustomerProduct(
    val __typename: String,
    val id: String,
    val bills: List<Bill>,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is MobileCustomerProduct) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      // bills is compared in order, so the same bills listed differently make two products
      // unequal.
      if (bills != other.bills) return false

      return true
    }

    public override fun hashCode(): Int {
      var hash = 0
      // Combines __typename, id and bills in that order as (a*31 + b)*31 + c. For example, parts
      // hashing to 1, 2 and 3 give 33*31 + 3 = 1026.
      hash = 31 * hash + __typename.hashCode()
      hash = 31 * hash + id.hashCode()
      hash = 31 * hash + bills.hashCode()
      return hash
    }

    public override fun toString(): String = "MobileCustomerProduct(__typename=$__typename, id=$id, bills=$bills)"
  }

  /**
   * A bill's own values, such as billed date, paid flag, net amount and product service, are
   * reached through billItemFragment, following the BillItemFragment definition in the document.
   */
  @StabilityInferred(parameters = 0)
  data class Bill(
    val __typename: String,
    val billItemFragment: BillItemFragment,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Bill) return false
      if (__typename != other.__typename) return false
      if (billItemFragment != other.billItemFragment) return false

      return true
    }

    public override fun hashCode(): Int {
      var hash = 0
      hash = 31 * hash + __typename.hashCode()
      hash = 31 * hash + billItemFragment.hashCode()
      return hash
    }

    public override fun toString(): String = "Bill(__typename=$__typename, billItemFragment=$billItemFragment)"
  }

  /**
   * OPERATION_DOCUMENT includes both fragment definitions because BillItemFragment spreads
   * ProductServiceFragment, and GraphQL requires every used fragment to be defined. ${'$'} in the
   * string yields a literal dollar sign instead of starting a Kotlin template.
   */
  companion object {
    const val OPERATION_ID: String =
        "e0630c43abfdb5ad5c95cd773ed4067be79caf874f509d4a6167ee152b7e2df1"

    // The minimized GraphQL document of this operation.
    // Formatted, it reads:
    //
    // query DailyBills($customerProductID: String!) {
    //   MobileCustomerProduct(customerProductId: $customerProductID) {
    //     __typename
    //     id
    //     bills {
    //       __typename
    //       ...BillItemFragment
    //     }
    //   }
    // }
    //
    // fragment ProductServiceFragment on PCATObject {
    //   __typename
    //   id
    //   label
    //   price
    //   marketingInfo {
    //     __typename
    //     name
    //     shortDescription
    //     longDescription
    //     productDataSheetURL
    //     productInformationSheetURL
    //     featureList {
    //       __typename
    //       name
    //       included
    //     }
    //   }
    // }
    //
    // fragment BillItemFragment on CustomerProductBill {
    //   __typename
    //   billedDate
    //   isPayed
    //   netAmount
    //   productService {
    //     __typename
    //     ...ProductServiceFragment
    //   }
    // }
    val OPERATION_DOCUMENT: String
      get() = "query DailyBills(${'$'}customerProductID: String!) { MobileCustomerProduct(customerProductId: ${'$'}customerProductID) { __typename id bills { __typename ...BillItemFragment } } }  fragment ProductServiceFragment on PCATObject { __typename id label price marketingInfo { __typename name shortDescription longDescription productDataSheetURL productInformationSheetURL featureList { __typename name included } } }  fragment BillItemFragment on CustomerProductBill { __typename billedDate isPayed netAmount productService { __typename ...ProductServiceFragment } }"

    const val OPERATION_NAME: String = "DailyBills"
  }
}
