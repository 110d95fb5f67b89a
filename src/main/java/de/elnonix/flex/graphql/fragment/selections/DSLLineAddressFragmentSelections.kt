/*
 * Describes, as Apollo compiled selections, the seven fields read for a DSLLineAddress: __typename
 * plus six string fields naming the person and the postal address. The private list is built once,
 * when the object is first accessed, and is exposed unchanged through __root, the only member
 * other code can reach.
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
/**
 * Selections for the DSLLineAddress fragment. Every field, __typename included, is wrapped in
 * notNull(). DSLLineOrderDataSelections spreads this list under both lineAddress and
 * currentOwner, so a change here alters both.
 */
object DSLLineAddressFragmentSelections {
  /**
   * Declared above __root because object properties initialize from top to bottom. Moved below it,
   * this list would still be unassigned when __root reads it.
   */
  private val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "firstName", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lastName", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "street", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "houseNumber", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "postalCode", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "city", 
      type = GraphQLString.type.notNull()
    ).build()
  )

  
  /**
   * The same list instance as selections, not a copy, so both names always refer to one value.
   */
  public val __root: List<CompiledSelection> = selections
}
