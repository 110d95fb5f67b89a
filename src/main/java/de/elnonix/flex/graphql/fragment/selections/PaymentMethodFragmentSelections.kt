/*
 * Lists the fields a payment-method fragment reads: id, state and productServiceId for any method.
 * Inline fragments then add, for PayPal, an optional agreement with the payer's email and, for
 * SEPA, the masked IBAN and the account owner. The nesting runs __payerInfo inside __agreement
 * inside __onPaypalPaymentMethod, so these lists are declared innermost first.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.PaypalAgreementInfo
import de.elnonix.flex.graphql.type.PaypalAgreementPayerInfo

object PaymentMethodFragmentSelections {
  private val __payerInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * payerInfo is required whenever an agreement is present.
   */
  private val __agreement: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "payerInfo",
      type = PaypalAgreementPayerInfo.type.notNull()
    ).selections(__payerInfo).build()
  )

  /**
   * agreement is nullable, so a PayPal method can arrive without one.
   */
  private val __onPaypalPaymentMethod: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "agreement",
      type = PaypalAgreementInfo.type
    ).selections(__agreement).build()
  )

  /**
   * Both SEPA fields are required once the concrete type is SepaPaymentMethod.
   */
  private val __onSepaPaymentMethod: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "maskedIBAN",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "bankAccountOwner",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * A type that matches neither fragment yields only the four common fields.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "state",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "productServiceId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PaypalPaymentMethod",
      possibleTypes = listOf("PaypalPaymentMethod")
    ).selections(__onPaypalPaymentMethod).build(),
    CompiledFragment.Builder(
      typeCondition = "SepaPaymentMethod",
      possibleTypes = listOf("SepaPaymentMethod")
    ).selections(__onSepaPaymentMethod).build()
  )
}
