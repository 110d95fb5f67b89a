/*
 * Describes a query that looks up one FNETCustomerProduct by $customerProductID and reads its id
 * and its voucherRefunds. Each refund carries __typename plus the VoucherRefund fragment, whose
 * fields come from VoucherRefundFragmentSelections. Lists are declared innermost first so each
 * outer field can embed the inner list during initialisation.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.fragment.selections.VoucherRefundFragmentSelections
import de.elnonix.flex.graphql.type.FNETCustomerProduct
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.VoucherRefund

public object VoucherRefundsForObservationQuerySelections {
  /**
   * The fragment applies only when __typename is VoucherRefund, the sole listed possible type.
   */
  private val voucherRefundSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VoucherRefund",
      possibleTypes = listOf("VoucherRefund")
    ).selections(VoucherRefundFragmentSelections.selections).build()
  )

  /**
   * voucherRefunds is typed as a non-null list of non-null VoucherRefund, so an empty list fits
   * this shape, but a null list or a null element does not.
   */
  private val observationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "voucherRefunds",
      type = VoucherRefund.type.notNull().list().notNull()
    ).selections(voucherRefundSelections).build()
  )

  public val customerProductSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "FNETCustomerProduct",
      type = FNETCustomerProduct.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder("customerProductId", CompiledVariable("customerProductID")).build()
      ))
      .selections(observationSelections).build()
  )
}
