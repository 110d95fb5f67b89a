/*
 * Describes the response shape of a query that loads one mobile customer product, chosen by the
 * customerProductID variable, together with its mobile numbers. Each mobile number selects
 * __typename and id, plus the shared MNP info fragment when its type is
 * MNPImportCustomerProductService. The private lists run from innermost to outermost so each is
 * initialised before the list that nests it.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.fragment.selections.MNPInfosFragmentSelections
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.MobileCustomerProduct
import de.elnonix.flex.graphql.type.MobileNumberCPS

object MNPInfosForObservationQuerySelections
{
  // id is selected outside the fragment as well, so every mobile number entry has an id even when
  // the fragment does not apply.
  private val mnpImportSections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MNPImportCustomerProductService",
      possibleTypes = listOf("MNPImportCustomerProductService")
    ).selections(MNPInfosFragmentSelections.selections).build())

  // mobileNumbers may itself be null, but any element in it is non-null.
  private val __MobileCustomerProduct: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(), CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(), CompiledField.Builder(
      name = "mobileNumbers",
      type = MobileNumberCPS.type.notNull().list()
    ).selections(mnpImportSections).build())

  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "MobileCustomerProduct",
      type = MobileCustomerProduct.type.notNull()
    ).arguments(listOf(CompiledArgument.Builder(
            name = "customerProductId",
            value = CompiledVariable("customerProductID")
          ).build())).selections(__MobileCustomerProduct).build()
  )
}
