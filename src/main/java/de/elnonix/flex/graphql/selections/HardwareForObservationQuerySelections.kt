/*
 * Describes, as Apollo compiled selections, the response shape of a query that loads one customer
 * product and its hardware entries. The root field takes the customerProductID variable and nests
 * id and hardwares, and each hardware element nests the shared hardware fragment. The lists are
 * declared from innermost to outermost because Kotlin initialises object properties top-down and
 * each list refers to the one above it.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.fragment.selections.HardwareFragmentSelections
import de.elnonix.flex.graphql.type.FNETCustomerProduct
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.HardwareCustomerProductService

object HardwareForObservationQuerySelections
{
  // Selecting __typename lets the runtime apply the hardware fragment only when an element is an
  // AdhocPaidHardware; any other element type keeps just __typename.
  private val adhocHardwareSections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(), CompiledFragment.Builder(
      typeCondition = "AdhocPaidHardware",
      possibleTypes = listOf("AdhocPaidHardware")
    ).selections(HardwareFragmentSelections.selections).build())

  // hardwares is a nullable list whose elements are non-null.
  private val __FNETCustomerProduct: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(), CompiledField.Builder(
      name = "hardwares",
      type = HardwareCustomerProductService.type.notNull().list()
    ).selections(adhocHardwareSections).build())

  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "FNETCustomerProduct",
      type = FNETCustomerProduct.type.notNull()
    ).arguments(listOf(CompiledArgument.Builder(
            name = "customerProductId",
            value = CompiledVariable("customerProductID")
          ).build())).selections(__FNETCustomerProduct).build()
  )
}
