/*
 * Lists the fields a mobile-number fragment reads for any type: id, number, state, ordered and
 * productServiceId. When the object is an MNPImportCustomerProductService, it also reads the other
 * contract's number and verification flag. The private lists come before selections, innermost
 * first, because object properties initialise in order.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLBoolean
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.MNPImportOtherContract

object MobileNumberFragmentSelections {
  /**
   * Unlike the otherContract list in MNPInfosFragmentSelections, this one has no contractType.
   */
  private val __otherContract: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "mobileNumber",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "mobileNumberIsVerified",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * Has no __typename, because the enclosing selections already requests it.
   */
  private val __onMNPImportCustomerProductService: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "otherContract",
      type = MNPImportOtherContract.type
    ).selections(__otherContract).build()
  )

  /**
   * number and ordered can be null, while id, state and productServiceId are required.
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
      name = "number",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "state",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "ordered",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "productServiceId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MNPImportCustomerProductService",
      possibleTypes = listOf("MNPImportCustomerProductService")
    ).selections(__onMNPImportCustomerProductService).build()
  )
}
