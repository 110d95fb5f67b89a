/*
 * Describes the FUNK data usage fragment as Apollo compiled selections: for each mobile number, a
 * required id and a usage object from which only usedDataPercentage is read. Unlike
 * FLEXDataUsageSelections, it spreads no other fragment and declares the usage field directly.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLFloat
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.MobileNumberCPS
import de.elnonix.flex.graphql.type.Usage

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
object FUNKDataUsageSelections {
  /**
   * usedDataPercentage lacks notNull(), so it may be null even when the enclosing usage object is
   * present.
   */
  private val usedDataPercentageSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "usedDataPercentage", 
      type = GraphQLFloat.type
    ).build()
  )

  /**
   * Same id and usage typing as in FLEXDataUsageSelections, but usage points at
   * usedDataPercentageSelections, so only the percentage field is requested from Usage.
   */
  private val usageSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id", 
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "usage", 
      type = Usage.type.notNull()
    )
    .selections(usedDataPercentageSelections)
    .build()
  )

  /**
   * mobileNumbers has the same list() and notNull() typing as in
   * FLEXDataUsageSelections.
   */
  private val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "mobileNumbers", 
      type = MobileNumberCPS.type.notNull().list()
    )
    .selections(usageSelections)
    .build()
  )

  
  /**
   * The same list as selections. It is declared last so that it never reads an unassigned
   * property.
   */
  public val __root: List<CompiledSelection> = selections
}
