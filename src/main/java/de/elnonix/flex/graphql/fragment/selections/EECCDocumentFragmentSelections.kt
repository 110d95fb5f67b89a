/*
 * Lists the fields read for an EECC document as Apollo compiled selections, renames two of them
 * through aliases, and exposes them through __root.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLBoolean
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
object EECCDocumentFragmentSelections {
  /**
   * alias() sets the key under which a field appears in the response. The schema's type value
   * therefore arrives as id, and pending arrives as isPending, while url and __typename keep their
   * names. Code reading the response must use the alias, not the schema name.
   */
  private val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type", 
      type = GraphQLString.type.notNull()
    ).alias("id")
    .build(),
    CompiledField.Builder(
      name = "pending", 
      type = GraphQLBoolean.type.notNull()
    ).alias("isPending")
    .build(),
    CompiledField.Builder(
      name = "url", 
      type = GraphQLString.type.notNull()
    ).build()
  )

  
  public val __root: List<CompiledSelection> = selections
}
