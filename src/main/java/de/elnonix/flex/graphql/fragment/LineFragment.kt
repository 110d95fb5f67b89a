/*
 * Holds a line fragment's decoded fields as immutable data: five required strings, three nullable
 * strings, and two type-specific parts. The adapter sets each of the two parts only when
 * __typename names its type.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment
import de.elnonix.flex.graphql.type.TimeSlot

@Suppress("ClassName")
public data class LineFragment(
  public val `__typename`: String,
  public val id: String,
  public val state: String,
  public val productServiceId: String,
  public val booked: String,
  public val ordered: String?,
  public val activationDate: String?,
  public val ends: String?,
  public val onSIMCustomerProductService: OnSIMCustomerProductService?,
  public val onDSLLineCustomerProductService: OnDSLLineCustomerProductService?,
) : Fragment.Data {
  /**
   * iccid and shouldBeDelivered are both nullable, so a SIM part can exist with neither value
   * present.
   */
  public data class OnSIMCustomerProductService(
    public val iccid: String?,
    public val shouldBeDelivered: Boolean?,
  )

  public data class OnDSLLineCustomerProductService(
    public val activationTime: ActivationTime?,
  )

  public data class ActivationTime(
    public val `__typename`: String,
    public val confirmedDate: String,
    public val confirmedTimeSlot: TimeSlot,
  )
}
