package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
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
/**
 * Same mobileNumbers, usage shape as FLEXDataUsageSelections. Instead of spreading the Usage
 * fragment, it selects only usedDataPercentage directly.
 */
object FUNKDataUsageSelections {
  /**
   * usedDataPercentage passes GraphQLFloat.type bare, unlike the wrapped __typename.
   */
  private val usedDataPercentageSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = CompiledGraphQL.b(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "usedDataPercentage", 
      type = GraphQLFloat.type
    ).build()
  )

  private val usageSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = CompiledGraphQL.b(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "id", 
      type = CompiledGraphQL.b(GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "usage", 
      type = CompiledGraphQL.b(Usage.type)
    )
    .selections(usedDataPercentageSelections)
    .build()
  )

  /**
   * mobileNumbers has the same CompiledGraphQL.a and CompiledGraphQL.b typing as in
   * FLEXDataUsageSelections.
   */
  private val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = CompiledGraphQL.b(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "mobileNumbers", 
      type = CompiledGraphQL.a(CompiledGraphQL.b(MobileNumberCPS.type))
    )
    .selections(usageSelections)
    .build()
  )

  
  public val __root: List<CompiledSelection> = selections
}
