/*
 * Builds the selections for reading a single invoice of one MobileCustomerProduct. The root field
 * takes customerProductId from the customerProductID variable, and the nested invoice field takes
 * name from the name variable, so both variables must be present for the arguments to resolve. The
 * nested lists are declared innermost-first so each one exists when the list that references it is
 * built.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.InvoiceDataSelections
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.Invoice
import de.elnonix.flex.graphql.type.MobileCustomerProduct

object MobileInvoiceQuerySelections {
  /**
   * Invoice data comes only from InvoiceDataSelections.selections, applied when __typename is
   * Invoice. Any other typename keeps just __typename.
   */
  private val __invoice: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Invoice",
      possibleTypes = listOf("Invoice")
    ).selections(InvoiceDataSelections.selections).build()
  )

  /**
   * invoice is typed without notNull, so null is an allowed value for it, while __typename and id
   * of the product stay required.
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
      name = "invoice",
      type = Invoice.type
    ).arguments(listOf(
      CompiledArgument.Builder("name", CompiledVariable("name")).build()
    )).selections(__invoice).build()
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
