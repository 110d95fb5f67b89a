/*
 * Contact input where only phoneNumber is required; the other fields default to Absent, and
 * Optional also allows sending an explicit null.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.Optional

data class DSLLineContactInput(
  val firstName: Optional<String?> = Optional.Absent,
  val lastName: Optional<String?> = Optional.Absent,
  val phoneNumber: String,
  val salutation: Optional<Salutation?> = Optional.Absent
)
