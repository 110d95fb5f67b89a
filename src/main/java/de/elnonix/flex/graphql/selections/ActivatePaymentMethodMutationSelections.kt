/*
 * Describes, for Apollo's runtime, what the PayPal activation mutation selects: one non-null root
 * field that takes an operation variable as its argument and returns a typename plus the shared
 * payment-method fragment fields. The nested list is built first and passed into the root field.
 * Kotlin runs an object's initializers top to bottom, so the two properties must keep this order
 * for the root builder to receive a filled list.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.fragment.selections.PaymentMethodFragmentSelections
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.PaypalPaymentMethod

public object ActivatePaymentMethodMutationSelections {
  /**
   * Typename is selected so a response object can be matched against the fragment's possible types
   * before the fragment's fields are read.
   */
  private val paypalPaymentMethodActivate_nestedSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
      CompiledFragment.Builder(
          typeCondition = "PaymentMethodBase",
          possibleTypes = listOf(
              "PaypalPaymentMethod",
            "SepaPaymentMethod"
          )
        )

        .selections(PaymentMethodFragmentSelections.selections)
        .build()
  )

  /**
   * The schema argument customerProductServiceId takes its value at runtime from the variable
   * named paymentMethodID.
   */
  public val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "PaypalPaymentMethodActivate",
          type = PaypalPaymentMethod.type.notNull()
        )

        .arguments(listOf(
            CompiledArgument.Builder(
                name = "customerProductServiceId",
                value = CompiledVariable("paymentMethodID")
              ).build()
        ))
        .selections(paypalPaymentMethodActivate_nestedSelections)

        .build()
  )
}
