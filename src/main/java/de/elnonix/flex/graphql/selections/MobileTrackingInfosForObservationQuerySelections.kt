/*
 * Describes the fields read for the shipment tracking details of every SIM on one
 * MobileCustomerProduct, selected through the customerProductID variable. Control runs from __root
 * to __MobileCustomerProduct to __sims. At the SIM level only __typename is read directly, and the
 * tracking fields come from SIMTrackingDetailsSelections through a fragment. The lists are
 * declared in reverse nesting order so each is initialized before it is referenced.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.SIMTrackingDetailsSelections
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.MobileCustomerProduct
import de.elnonix.flex.graphql.type.SIMCustomerProductService

object MobileTrackingInfosForObservationQuerySelections {
  /**
   * Unlike some other SIM selections, no id is read at this level; each entry gets __typename and,
   * when that is SIMCustomerProductService, the SIMTrackingDetailsSelections fields.
   */
  private val __sims: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SIMCustomerProductService",
      possibleTypes = listOf("SIMCustomerProductService")
    ).selections(SIMTrackingDetailsSelections.selections).build()
  )

  /**
   * sims is a non-null list whose entries are also non-null. The product's own __typename and id
   * are read alongside it.
   */
  private val __MobileCustomerProduct: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "sims",
      type = SIMCustomerProductService.type.notNull().list().notNull()
    ).selections(__sims).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "MobileCustomerProduct",
      type = MobileCustomerProduct.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("customerProductId", CompiledVariable("customerProductID")).build()
    )).selections(__MobileCustomerProduct).build()
  )
}
