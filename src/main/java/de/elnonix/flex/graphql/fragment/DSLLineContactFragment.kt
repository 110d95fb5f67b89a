/*
 * Holds a contact's optional first and last name and required phone number.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class DSLLineContactFragment(
  val __typename: String,
  val firstName: String?,
  val lastName: String?,
  val phoneNumber: String,
) : Fragment.Data
