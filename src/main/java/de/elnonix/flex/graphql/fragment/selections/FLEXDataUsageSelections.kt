package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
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
 * Selection path is mobileNumbers, then usage, then the Usage fragment from
 * DataUsageFragmentSelections. Changing that fragment changes what is fetched here.
 */
object FLEXDataUsageSelections {
  /**
   * Only __typename plus the Usage fragment spread; the usage fields come from
   * DataUsageFragmentSelections.__root.
   */
  private val usageFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = CompiledGraphQL.b(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Usage",
      possibleTypes = listOf(
        "Usage"
      )
    ).selections(DataUsageFragmentSelections.__root)
    .build()
  )

  /**
   * Each mobile number selects its id next to usage.
   */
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
    .selections(usageFragmentSelections)
    .build()
  )

  /**
   * mobileNumbers is typed as CompiledGraphQL.a around CompiledGraphQL.b, without an outer
   * CompiledGraphQL.b, unlike usedData.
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
