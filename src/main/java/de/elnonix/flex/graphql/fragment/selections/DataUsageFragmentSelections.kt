/*
 * Describes what the Usage fragment reads as Apollo compiled selections: a required list of
 * UsedData entries, each with a time window, a period, used bytes and an optional quota.
 * FLEXDataUsageSelections spreads __root inside an inline fragment on Usage, so changes here reach
 * that selection too.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLFloat
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.UsedData

/**
 * These suppressions only silence IDE and compiler warnings about naming and style. They have no
 * effect at run time.
 */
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
 * Two lists nest here: selections holds usedData, and usageSelections describes each element.
 * usageSelections is therefore declared first, so it is already set when selections reads it
 * during initialization.
 */
object DataUsageFragmentSelections {
  /**
   * Selected on each UsedData. quotaInByte passes GraphQLFloat.type bare, while usedInByte and the
   * string fields are wrapped in notNull().
   */
  private val usageSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "from", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "to", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "quotaInByte", 
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "usedInByte", 
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "period", 
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The usedData type nests UsedData inside notNull(), then list(), then
   * notNull() again. usageSelections apply to the UsedData level.
   */
  private val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "usedData", 
      type = UsedData.type.notNull().list().notNull()
    )
    .selections(usageSelections)
    .build()
  )

  
  /**
   * Public entry point. Other code, such as FLEXDataUsageSelections, reads only this, while both
   * lists stay private. In GraphQL notation the usedData field it carries is [UsedData!]!.
   */
  public val __root: List<CompiledSelection> = selections
}
