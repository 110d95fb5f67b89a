/*
 * Holds the compiled selections for reading the term information of one MobileCustomerProduct
 * chosen by the customerProductID variable. The product level reads __typename, id and a non-null
 * termInformation object. That object reads __typename and the TermInformationFragmentSelections
 * fields, applied when its type is CustomerProductTermInformation. Nested lists are declared first
 * so they exist when __root is initialized.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.TermInformationFragmentSelections
import de.elnonix.flex.graphql.type.CustomerProductTermInformation
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.MobileCustomerProduct

object MobileTermInformationQuerySelections {
  /**
   * The fragment's type condition and its single possible type are both
   * CustomerProductTermInformation, so another typename would leave only __typename.
   */
  private val __termInformation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CustomerProductTermInformation",
      possibleTypes = listOf("CustomerProductTermInformation")
    ).selections(TermInformationFragmentSelections.selections).build()
  )

  /**
   * termInformation is marked notNull, so a response for this product must include it. This
   * differs from the nullable objects selected in some neighbouring queries.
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
      name = "termInformation",
      type = CustomerProductTermInformation.type.notNull()
    ).selections(__termInformation).build()
  )

  /**
   * The root field's argument customerProductId is bound to the customerProductID variable, so
   * that exact variable name must be supplied.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "MobileCustomerProduct",
      type = MobileCustomerProduct.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("customerProductId", CompiledVariable("customerProductID")).build()
    )).selections(__MobileCustomerProduct).build()
  )
}
