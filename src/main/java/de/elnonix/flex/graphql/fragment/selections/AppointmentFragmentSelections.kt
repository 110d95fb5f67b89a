/*
 * Lists the fields an appointment query selects, with their GraphQL types. notNull marks required
 * fields, so ends and confirmed are the only nullable ones.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.AppointmentTimeSlot
import de.elnonix.flex.graphql.type.GraphQLBoolean
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString

object AppointmentFragmentSelections {
  /**
   * The server field confirmedByProvider is requested under the alias confirmed, so the response
   * carries the key confirmed instead.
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
      name = "productServiceId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "booked",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "ends",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "confirmedByProvider",
      type = GraphQLBoolean.type
    ).alias("confirmed").build(),
    CompiledField.Builder(
      name = "date",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "timeSlot",
      type = AppointmentTimeSlot.type.notNull()
    ).build()
  )
}
