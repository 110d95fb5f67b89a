/*
 * Lists the fields read for one DeliveryPossibility as Apollo compiled selections: __typename,
 * provider, providerLabel and three date strings. DeliveryDetailsForObservationSelections spreads
 * __root inside an inline fragment for every element of deliveryPossibilities.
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
 * Selections for the DeliveryPossibility fragment, spread under deliveryPossibilities. All six
 * fields, the three date fields included, use GraphQLString wrapped in notNull().
 */
object DeliveryPossibilityFragmentSelections {
  /**
   * Declared above __root because object properties initialize in order. The dates are plain
   * strings here, and no date type is declared at this level.
   */
  private val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "provider", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "providerLabel", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "earliestDeliveryDate", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "deadline", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "laterDeliveryDate", 
      type = GraphQLString.type.notNull()
    ).build()
  )

  
  /**
   * Shared by reference with selections, so editing the list changes what every spreading fragment
   * reads.
   */
  public val __root: List<CompiledSelection> = selections
}
