package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import de.elnonix.flex.graphql.fragment.selections.VoucherRefundFragmentSelections
import de.elnonix.flex.graphql.type.FNETCustomerProduct
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.VoucherRefund

public object VoucherRefundsForObservationQuerySelections {
  /**
   * Declared first because observationSelections reads it during initialization, and object
   * properties initialize in order.
   */
  private val voucherRefundSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledFragment.Builder(
      typeCondition = "VoucherRefund",
      possibleTypes = listOf("VoucherRefund")
    ).c(VoucherRefundFragmentSelections.selections).a()
  )

  /**
   * voucherRefunds is a list, and voucherRefundSelections applies to each element. Every element
   * is a VoucherRefund, the fragment's only possible type, so each element matches it.
   */
  private val observationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledField.Builder(
      name = "id",
      type = CompiledGraphQL.b(GraphQLID.type)
    ).c(),
    CompiledField.Builder(
      name = "voucherRefunds",
      type = CompiledGraphQL.b(CompiledGraphQL.a(CompiledGraphQL.b(VoucherRefund.type)))
    ).e(voucherRefundSelections).c()
  )

  /**
   * The variable customerProductID feeds the argument customerProductId; the case differs, so keep
   * both spellings exactly.
   */
  public val customerProductSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "FNETCustomerProduct",
      type = CompiledGraphQL.b(FNETCustomerProduct.type)
    )
      .b(listOf(
        CompiledArgument.Builder("customerProductId", CompiledVariable("customerProductID")).a()
      ))
      .e(observationSelections).c()
  )
}
