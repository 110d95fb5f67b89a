/*
 * Holds one payment method as read from a GraphQL response. It has the shared fields plus two
 * nullable branches, and the response adapter fills at most one branch, chosen by the __typename
 * value.
 */
package de.elnonix.flex.graphql.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Fragment

@StabilityInferred(parameters = 0)
data class PaymentMethodFragment(
  public val __typename: String,
  public val id: String,
  public val state: String,
  public val productServiceId: String,
  public val onPaypalPaymentMethod: OnPaypalPaymentMethod?,
  public val onSepaPaymentMethod: OnSepaPaymentMethod?,
) : Fragment.Data {
  @StabilityInferred(parameters = 0)
  data class Agreement(
    public val __typename: String,
    public val payerInfo: PayerInfo,
  )
  @StabilityInferred(parameters = 0)
  data class PayerInfo(
    public val __typename: String,
    public val email: String,
  )
  /**
   * agreement can be null even when this branch is set, because the adapter reads it through a
   * nullable wrapper.
   */
  @StabilityInferred(parameters = 0)
  data class OnPaypalPaymentMethod(
    public val agreement: Agreement?,
  )
  @StabilityInferred(parameters = 0)
  data class OnSepaPaymentMethod(
    public val maskedIBAN: String,
    public val bankAccountOwner: String,
  )
}
