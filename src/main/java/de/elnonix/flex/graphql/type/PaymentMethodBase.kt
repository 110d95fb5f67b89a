/*
 * Holds one shared Apollo InterfaceType descriptor for PaymentMethodBase, declared as extending
 * CustomerProductService; PaypalPaymentMethod and SepaPaymentMethod implement it.
 */
package de.elnonix.flex.graphql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.InterfaceType

@StabilityInferred(parameters = 0)
class PaymentMethodBase {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("PaymentMethodBase").interfaces(listOf(CustomerProductService.type)).build()
  }
}
