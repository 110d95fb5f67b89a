/*
 * Holds one appointment read from a GraphQL response; only ends and confirmed may be null, and
 * every other field is required.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment
import de.elnonix.flex.graphql.type.AppointmentTimeSlot

public data class AppointmentFragment(
  public val __typename: String,
  public val id: String,
  public val productServiceId: String,
  public val booked: String,
  public val ends: String?,
  public val confirmed: Boolean?,
  public val date: String,
  public val timeSlot: AppointmentTimeSlot,
) : Fragment.Data
