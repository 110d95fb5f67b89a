/*
 * Compiled Apollo selections for a query that reads every tariff service of one
 * FNETCustomerProduct identified by the customerProductID variable, using the shared
 * TariffFragmentSelections. tariffsObservationSelections nests __FNETCustomerProduct, which nests
 * __tariffs. Each list is declared before the list that uses it, because the object's properties
 * initialize in declaration order.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.TariffFragmentSelections
import de.elnonix.flex.graphql.type.FNETCustomerProduct
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.TariffCustomerProductService

object FNETTariffsForObservationQuerySelections {
  /**
   * The fragment's type condition matches the field type TariffCustomerProductService, so every
   * tariff entry receives the fragment fields in addition to __typename and id.
   */
  private val __tariffs: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TariffCustomerProductService",
      possibleTypes = listOf("TariffCustomerProductService")
    ).selections(TariffFragmentSelections.selections).build()
  )

  /**
   * tariffs is [TariffCustomerProductService!]!, a required list with no null entries. A product
   * without tariffs comes back as an empty list.
   */
  private val __FNETCustomerProduct: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "tariffs",
      type = TariffCustomerProductService.type.notNull().list().notNull()
    ).selections(__tariffs).build()
  )

  /**
   * The argument customerProductId is resolved from the variable customerProductID.
   */
  val tariffsObservationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "FNETCustomerProduct",
      type = FNETCustomerProduct.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("customerProductId", CompiledVariable("customerProductID")).build()
    )).selections(__FNETCustomerProduct).build()
  )
}
