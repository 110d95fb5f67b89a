/*
 * Describes the mobileNumberReserve mutation, which answers with a non-null string and thus has no
 * nested selections. It takes two arguments: mobileNumber from the variable phoneNumber, and
 * customerId from customerID.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLString

object ReserveMobileNumberMutationSelections {
  val reserveMobileNumberSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mobileNumberReserve",
      type = GraphQLString.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("mobileNumber", CompiledVariable("phoneNumber")).build(),
      CompiledArgument.Builder("customerId", CompiledVariable("customerID")).build()
    )).build()
  )
}
