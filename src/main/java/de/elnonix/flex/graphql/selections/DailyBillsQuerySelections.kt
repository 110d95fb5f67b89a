/*
 * Describes the query that reads a mobile customer product by id, together with its bills. Each
 * bill is read through BillItemFragmentSelections. The bill list is declared before the product
 * list and that before the root field, since each embeds the previous one and object properties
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
import de.elnonix.flex.graphql.fragment.selections.BillItemFragmentSelections
import de.elnonix.flex.graphql.type.CustomerProductBill
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.MobileCustomerProduct

object DailyBillsQuerySelections {
  /**
   * The fragment's type condition equals the bill type, so every bill reads the
   * BillItemFragmentSelections fields.
   */
  private val __bills: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CustomerProductBill",
      possibleTypes = listOf("CustomerProductBill")
    ).selections(BillItemFragmentSelections.selections).build()
  )

  /**
   * bills is [CustomerProductBill!]!: a product without bills yields an empty list.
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
      name = "bills",
      type = CustomerProductBill.type.notNull().list().notNull()
    ).selections(__bills).build()
  )

  /**
   * customerProductId is bound to the customerProductID variable when the query runs; a differing
   * id means a separate cache entry for this field.
   */
  val mobileCustomerProductSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "MobileCustomerProduct",
      type = MobileCustomerProduct.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("customerProductId", CompiledVariable("customerProductID")).build()
    )).selections(__MobileCustomerProduct).build()
  )
}
