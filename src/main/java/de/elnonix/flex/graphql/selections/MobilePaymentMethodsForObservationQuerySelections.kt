/*
 * Describes the fields read for the active payment method of one MobileCustomerProduct, chosen
 * through the customerProductID variable. The product level reads __typename and id and nests
 * __activePaymentMethod, whose content comes from PaymentMethodFragmentSelections for the concrete
 * method types it lists. The nested lists are declared before the public selections so they are
 * initialized when it is built.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.PaymentMethodFragmentSelections
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.MobileCustomerProduct
import de.elnonix.flex.graphql.type.PaymentMethodBase

object MobilePaymentMethodsForObservationQuerySelections {
  /**
   * Only PaypalPaymentMethod and SepaPaymentMethod match the PaymentMethodBase fragment. A method
   * of another concrete type would carry just __typename.
   */
  private val __activePaymentMethod: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PaymentMethodBase",
      possibleTypes = listOf("PaypalPaymentMethod", "SepaPaymentMethod")
    ).selections(PaymentMethodFragmentSelections.selections).build()
  )

  /**
   * activePaymentMethod is nullable, so a product without an active method is represented by null
   * rather than an error for this field.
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
      name = "activePaymentMethod",
      type = PaymentMethodBase.type
    ).selections(__activePaymentMethod).build()
  )

  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "MobileCustomerProduct",
      type = MobileCustomerProduct.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("customerProductId", CompiledVariable("customerProductID")).build()
    )).selections(__MobileCustomerProduct).build()
  )
}
