/*
 * Holds the parsed result of an Apollo GraphQL fragment for an ordered hardware item: order and
 * payment flags, an embedded product-service fragment, and delivery data with address options and
 * tracking. Each nested class mirrors one response object and keeps its own __typename.
 */
package de.elnonix.flex.graphql.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Fragment
import de.elnonix.flex.graphql.type.DeliveryState

/**
 * paymentSuccessful is nullable, so null must be handled separately from false.
 */
@StabilityInferred(parameters = 0)
data class HardwareFragment(
  public val __typename: String,
  public val id: String,
  public val state: String,
  public val ordered: String?,
  public val orderInitiated: Boolean,
  public val paymentPending: Boolean,
  public val paymentSuccessful: Boolean?,
  public val productServiceInfo: ProductServiceInfo,
  public val delivery: Delivery,
) : Fragment.Data {
  @StabilityInferred(parameters = 0)
  data class ProductServiceInfo(
    public val __typename: String,
    public val productServiceFragment: ProductServiceFragment,
  )

  /**
   * Every field except __typename is nullable.
   */
  @StabilityInferred(parameters = 0)
  data class Delivery(
    public val __typename: String,
    public val address: Address?,
    public val deliveryProvider: String?,
    public val state: DeliveryState?,
    public val trackingDetails: TrackingDetails?,
  )

  /**
   * The list itself is non-null but may be empty.
   */
  @StabilityInferred(parameters = 0)
  data class Address(
    public val __typename: String,
    public val deliveryPossibilities: List<DeliveryPossibility>,
  )

  @StabilityInferred(parameters = 0)
  data class DeliveryPossibility(
    public val __typename: String,
    public val deliveryPossibilityFragment: DeliveryPossibilityFragment,
  )

  /**
   * Only trackingURL may be null here.
   */
  @StabilityInferred(parameters = 0)
  data class TrackingDetails(
    public val __typename: String,
    public val stateId: String,
    public val stateLabel: String,
    public val trackingURL: String?,
  )
}
