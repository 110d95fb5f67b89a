/*
 * Lists the fields read for a DSLLineContact as Apollo compiled selections: __typename, an
 * optional first and last name, and a required phone number. DSLLineOrderDataSelections spreads
 * __root under both contact and previousTenant.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLString

@Suppress(
  "RedundantVisibilityModifier",
  "unused",
  "RemoveRedundantQualifierName",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "CanBeVal",
  "PropertyName",
  "EnumEntryName",
  "ClassName",
  "FunctionName",
  "RemoveExplicitTypeArguments",
  "NestedLambdaShadowedImplicitParameter",
  "PropertyWrapper", "ObjectPropertyName", "RemoveEmptyParenthesesFromLambdaCall", "PrivatePropertyName"
, "WRONG_MODIFIER_TARGET")
object DSLLineContactFragmentSelections {
  /**
   * Only firstName and lastName lack notNull(), so they are the two fields here that may come back
   * null.
   */
  private val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "firstName", 
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "lastName", 
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "phoneNumber", 
      type = GraphQLString.type.notNull()
    ).build()
  )

  
  /**
   * The same list as selections. It must stay below it so that it does not read the property
   * before assignment.
   */
  public val __root: List<CompiledSelection> = selections
}
