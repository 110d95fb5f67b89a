/*
 * Describes the selection set of the mutation that adds a PayPal payment method: a non-null root
 * field with three arguments, one of them an input object. Its nested list carries typename, id
 * and the PayPal approval challenge fragment. The nested list is built before the root list that
 * embeds it, matching Kotlin's top-down object initialization.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.fragment.selections.PayPalApprovalChallengeFragmentSelections
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.PaypalPaymentMethod

public object AddPayPalMutationSelections {
  /**
   * The fragment's type condition and its single possible type are both PaypalPaymentMethod, so
   * its fields are read only when the returned typename matches.
   */
  private val paypalPaymentMethod_nestedSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        ).build(),
      CompiledFragment.Builder(
          typeCondition = "PaypalPaymentMethod",
          possibleTypes = listOf(
              "PaypalPaymentMethod"
          )
        )

        .selections(PayPalApprovalChallengeFragmentSelections.selections)
        .build()
  )

  /**
   * customCallbackURLs is an input object given as a map: its returnURL field reads the variable
   * successURL and its cancelURL field reads cancelURL. productServiceId reads a variable spelled
   * productServiceId, with a lowercase d.
   */
  public val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "PaypalPaymentMethodAdd",
          type = PaypalPaymentMethod.type.notNull()
        )

        .arguments(listOf(
            CompiledArgument.Builder(
                name = "customCallbackURLs",
                value = mapOf<String, Any?>("returnURL" to CompiledVariable("successURL"), "cancelURL" to CompiledVariable("cancelURL"))
              ).build(),
            CompiledArgument.Builder(
                name = "customerProductId",
                value = CompiledVariable("customerProductID")
              ).build(),
            CompiledArgument.Builder(
                name = "productServiceId",
                value = CompiledVariable("productServiceId")
              ).build()
        ))
        .selections(paypalPaymentMethod_nestedSelections)

        .build()
  )
}
