/*
 * Describes the FLEX data usage fragment as Apollo compiled selections: an optional list of mobile
 * numbers, each with a required id and a required usage object. The usage fields come from
 * DataUsageFragmentSelections.__root, spread through an inline fragment on Usage. Together, this
 * object and that one fix the full shape down to each UsedData entry.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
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
object FLEXDataUsageSelections {
  /**
   * __typename is read next to the inline fragment. The fragment's fields apply when that name is
   * Usage, the only entry in possibleTypes.
   */
  private val usageFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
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
   * Selection for each MobileNumberCPS element. usage is non-null, and its children come from
   * usageFragmentSelections, declared just above.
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
    .selections(usageFragmentSelections)
    .build()
  )

  /**
   * mobileNumbers is typed as list() around notNull(), without an outer
   * notNull(), unlike usedData.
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
   * The same list as selections. It is declared last so that it is assigned after every list it
   * depends on.
   */
  public val __root: List<CompiledSelection> = selections
}
