/*
 * Describes the selection set of the mutation that adds a SEPA payment method: a non-null root
 * field with three arguments, one an input object holding account data. Its nested list holds
 * typename, id and the shared payment-method fragment. The nested list is declared above the root
 * list, which reads it during object initialization.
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
import de.elnonix.flex.graphql.type.SepaPaymentMethod

public object AddSepaMutationSelections {
  /**
   * The fragment's possible types list both the PayPal and SEPA payment methods, so the same
   * fragment fields apply to the SEPA result returned here.
   */
  private val sepa_nestedSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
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
   * The data argument is an input object built as a map, with bankAccountOwner reading the
   * variable owner and iban reading iban. customerProductId and productServiceId read
   * customerProductID and productServiceId.
   */
  public val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "SepaPaymentMethodAdd",
          type = SepaPaymentMethod.type.notNull()
        )

        .arguments(listOf(
            CompiledArgument.Builder(
                name = "customerProductId",
                value = CompiledVariable("customerProductID")
              ).build(),
            CompiledArgument.Builder(
                name = "data",
                value = mapOf<String, Any?>("bankAccountOwner" to CompiledVariable("owner"), "iban" to CompiledVariable("iban"))
              ).build(),
            CompiledArgument.Builder(
                name = "productServiceId",
                value = CompiledVariable("productServiceId")
              ).build()
        ))
        .selections(sepa_nestedSelections)

        .build()
  )
}
