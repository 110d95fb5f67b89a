package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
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
   * The type field is aliased to id and pending to isPending, so responses carry id and isPending
   * as keys. Code reading this data must use the aliases, not the schema field names.
   */
  private val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = CompiledGraphQL.b(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "type", 
      type = CompiledGraphQL.b(GraphQLString.type)
    ).alias("id")
    .build(),
    CompiledField.Builder(
      name = "pending", 
      type = CompiledGraphQL.b(GraphQLBoolean.type)
    ).alias("isPending")
    .build(),
    CompiledField.Builder(
      name = "url", 
      type = CompiledGraphQL.b(GraphQLString.type)
    ).build()
  )

  
  /**
   * Entry point for the document fragment's selections.
   */
  public val __root: List<CompiledSelection> = selections
}
