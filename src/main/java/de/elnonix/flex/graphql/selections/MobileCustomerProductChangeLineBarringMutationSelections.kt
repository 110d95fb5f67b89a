/*
 * Describes the response shape of a mutation that sets the line barring state of one mobile
 * customer product and returns its id and hasBarredLine flag.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.type.GraphQLBoolean
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.MobileCustomerProduct

object MobileCustomerProductChangeLineBarringMutationSelections
{
  private val lineBarringSections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(), CompiledField.Builder(
      name = "hasBarredLine",
      type = GraphQLBoolean.type.notNull()
    ).build())

  // The operation variables map onto differently named arguments: customerProductID feeds
  // customerProductId and isEnabled feeds desiredStateForHasBarredLine, so isEnabled = true is
  // sent as desiredStateForHasBarredLine = true, and both names must be kept in step with the
  // operation's variables.
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "MobileCustomerProductChangeLineBarring",
      type = MobileCustomerProduct.type.notNull()
    ).arguments(listOf(CompiledArgument.Builder(
            name = "customerProductId",
            value = CompiledVariable("customerProductID")
          ).build(), CompiledArgument.Builder(
            name = "desiredStateForHasBarredLine",
            value = CompiledVariable("isEnabled")
          ).build())).selections(lineBarringSections).build()
  )
}
