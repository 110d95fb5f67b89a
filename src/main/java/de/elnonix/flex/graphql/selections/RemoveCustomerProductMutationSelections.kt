/*
 * Describes the FNETCustomerProductRemove mutation. The customer product id comes from the
 * variable customerProductID, and the answer is a single non-null string, so the field has no
 * nested selections.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLString

object RemoveCustomerProductMutationSelections {
  val removeCustomerProductSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "FNETCustomerProductRemove",
      type = GraphQLString.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("customerProductId", CompiledVariable("customerProductID")).build()
    )).build()
  )
}
