/*
 * Holds the five string fields of the CustomerDetails fragment as an immutable value, with
 * field-by-field equality, a matching hash and a readable toString.
 */
package de.elnonix.flex.graphql.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Fragment

@StabilityInferred(parameters = 0)
class CustomerDetails(
  val __typename: String,
  val firstName: String,
  val lastName: String,
  val dateOfBirth: String,
  val contactEmail: String
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CustomerDetails) return false
    if (__typename != other.__typename) return false
    if (firstName != other.firstName) return false
    if (lastName != other.lastName) return false
    if (dateOfBirth != other.dateOfBirth) return false
    if (contactEmail != other.contactEmail) return false
    return true
  }

  /**
   * Every field compared in equals is folded in here, in declaration order, with the usual 31
   * multiplier, so equal objects always hash alike. A field hashed here must also be compared in
   * equals.
   */
  override fun hashCode(): Int {
    var __result = __typename.hashCode()
    __result = 31 * __result + firstName.hashCode()
    __result = 31 * __result + lastName.hashCode()
    __result = 31 * __result + dateOfBirth.hashCode()
    __result = 31 * __result + contactEmail.hashCode()
    return __result
  }

  override fun toString(): String = "CustomerDetails(__typename=$__typename, firstName=$firstName, lastName=$lastName, dateOfBirth=$dateOfBirth, contactEmail=$contactEmail)"
}
