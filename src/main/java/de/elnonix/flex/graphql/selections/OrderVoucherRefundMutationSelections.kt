/*
 * Describes the orderVoucherRefund mutation's result for parsing and caching. The root field takes
 * the refund's service id from the variable refundId and nests the returned VoucherRefund's
 * __typename, id and ordered.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.VoucherRefund

object OrderVoucherRefundMutationSelections {
  /**
   * No state is selected here; ordered is nullable and may come back null.
   */
  private val __orderVoucherRefund: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "ordered",
      type = GraphQLString.type
    ).build()
  )

  val orderVoucherRefundSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "orderVoucherRefund",
      type = VoucherRefund.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("customerProductServiceId", CompiledVariable("refundId")).build()
    )).selections(__orderVoucherRefund).build()
  )
}
