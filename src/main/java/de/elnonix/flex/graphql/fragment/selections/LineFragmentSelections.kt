/*
 * Lists the fields a line fragment reads from a customer product service. The common fields apply
 * to any type. Two inline fragments add fields only when the concrete type matches:
 * SIMCustomerProductService adds iccid and shouldBeDelivered, and DSLLineCustomerProductService
 * adds an optional activation time with a confirmed date and time slot. The private lists come
 * before selections, which uses them, because object properties initialise in order.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.DSLLineActivationTime
import de.elnonix.flex.graphql.type.GraphQLBoolean
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.TimeSlot

object LineFragmentSelections {
  /**
   * Inline-fragment lists have no __typename of their own, because the enclosing selections
   * already requests it.
   */
  private val __onSIMCustomerProductService: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "iccid",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "shouldBeDelivered",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * Once activationTime is present, confirmedDate and confirmedTimeSlot are both required.
   */
  private val __activationTime: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "confirmedDate",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "confirmedTimeSlot",
      type = TimeSlot.type.notNull()
    ).build()
  )

  /**
   * activationTime itself is nullable, so a line can be read without one.
   */
  private val __onDSLLineCustomerProductService: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "activationTime",
      type = DSLLineActivationTime.type
    ).selections(__activationTime).build()
  )

  /**
   * id, state, productServiceId and booked are required, while ordered, activationDate and ends
   * can be null.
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
      name = "state",
      type = GraphQLString.type.notNull()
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
      name = "ordered",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "activationDate",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "ends",
      type = GraphQLString.type
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SIMCustomerProductService",
      possibleTypes = listOf("SIMCustomerProductService")
    ).selections(__onSIMCustomerProductService).build(),
    CompiledFragment.Builder(
      typeCondition = "DSLLineCustomerProductService",
      possibleTypes = listOf("DSLLineCustomerProductService")
    ).selections(__onDSLLineCustomerProductService).build()
  )
}
