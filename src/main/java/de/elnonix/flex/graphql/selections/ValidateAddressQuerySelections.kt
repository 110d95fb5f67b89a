/*
 * Describes the address validation query as a three-level Apollo selection tree. The AddressCheck
 * root field holds validate, which takes four address variables and returns a ValidationResult
 * whose only data field is isValid. Lists are declared innermost first, so each level can embed an
 * already built list.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.type.AddressCheck
import de.elnonix.flex.graphql.type.GraphQLBoolean
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.ValidationResult

public object ValidateAddressQuerySelections {
  /**
   * isValid is non-null, so a response with a null verdict does not fit this shape.
   */
  private val validationResultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isValid",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Each argument reads the operation variable of the same name, so renaming a variable in the
   * operation means changing the matching CompiledVariable here.
   */
  private val validateSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "validate",
      type = ValidationResult.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder("city", CompiledVariable("city")).build(),
        CompiledArgument.Builder("houseNumber", CompiledVariable("houseNumber")).build(),
        CompiledArgument.Builder("postalCode", CompiledVariable("postalCode")).build(),
        CompiledArgument.Builder("street", CompiledVariable("street")).build()
      ))
      .selections(validationResultSelections).build()
  )

  public val addressCheckSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "AddressCheck",
      type = AddressCheck.type.notNull()
    ).selections(validateSelections).build()
  )
}
