/*
 * Describes the fields read when listing invoice references for one MobileCustomerProduct chosen
 * by the customerProductID variable. Each list item carries __typename plus the
 * InvoiceReferenceSelections fields, which apply to InvoiceListItem entries. The public entry
 * point here is named selections, not __root, and it depends on the private lists above it being
 * initialized first.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.InvoiceReferenceSelections
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.InvoiceListItem
import de.elnonix.flex.graphql.type.MobileCustomerProduct

object MobileInvoicesQuerySelections {
  private val __invoices: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "InvoiceListItem",
      possibleTypes = listOf("InvoiceListItem")
    ).selections(InvoiceReferenceSelections.selections).build()
  )

  /**
   * invoices is a nullable list with non-null items: the whole list may be absent, but no entry
   * inside it may be null.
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
      name = "invoices",
      type = InvoiceListItem.type.notNull().list()
    ).selections(__invoices).build()
  )

  /**
   * With customerProductID set to 42, the variable binding makes this field read as
   * MobileCustomerProduct(customerProductId: 42), and its children come from
   * __MobileCustomerProduct.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "MobileCustomerProduct",
      type = MobileCustomerProduct.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("customerProductId", CompiledVariable("customerProductID")).build()
    )).selections(__MobileCustomerProduct).build()
  )
}
