/*
 * Describes a DSL line order as nested read-only values: optional order data plus two required
 * date windows, one for porting and one without. Address and contact parts wrap the shared
 * DSLLineAddressFragment and DSLLineContactFragment, so one fragment type serves several
 * positions.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment
import de.elnonix.flex.graphql.type.TimeSlot

data class DSLLineOrderData(
  val __typename: String,
  val orderData: OrderData?,
  val preferredDatePeriodWithPorting: PreferredDatePeriodWithPorting,
  val preferredDatePeriodWithoutPorting: PreferredDatePeriodWithoutPorting,
) : Fragment.Data {
  /**
   * portingInformation is nullable on its own, and nothing here ties it to isPorting.
   */
  public data class OrderData(
    public val __typename: String,
    public val isPorting: Boolean,
    public val lineAddress: LineAddress,
    public val installationInformation: InstallationInformation,
    public val portingInformation: PortingInformation?,
  )

  /**
   * Has the same fields as PreferredDatePeriodWithoutPorting, but it is a distinct type, so the
   * two cannot be swapped.
   */
  public data class PreferredDatePeriodWithPorting(
    public val __typename: String,
    public val executionPossibleAfter: String,
    public val executionPossibleUntil: String,
  )

  public data class PreferredDatePeriodWithoutPorting(
    public val __typename: String,
    public val executionPossibleAfter: String,
    public val executionPossibleUntil: String,
  )

  public data class LineAddress(
    public val __typename: String,
    public val dSLLineAddressFragment: DSLLineAddressFragment,
  )

  /**
   * Only contact is required; date, time slot, previous tenant and taeLocation may all be null.
   */
  public data class InstallationInformation(
    public val __typename: String,
    public val contact: Contact,
    public val preferredDate: String?,
    public val preferredTimeSlot: TimeSlot?,
    public val previousTenant: PreviousTenant?,
    public val taeLocation: String?,
  )

  public data class Contact(
    public val __typename: String,
    public val dSLLineContactFragment: DSLLineContactFragment,
  )

  /**
   * Uses the same contact fragment as Contact.
   */
  public data class PreviousTenant(
    public val __typename: String,
    public val dSLLineContactFragment: DSLLineContactFragment,
  )

  public data class PortingInformation(
    public val __typename: String,
    public val currentCarrierCode: String,
    public val currentOwner: CurrentOwner?,
  )

  public data class CurrentOwner(
    public val __typename: String,
    public val dSLLineAddressFragment: DSLLineAddressFragment,
  )
}
