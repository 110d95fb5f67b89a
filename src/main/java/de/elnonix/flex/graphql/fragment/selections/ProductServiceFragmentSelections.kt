/*
 * Describes, as Apollo compiled selections, which fields are read for a product service: id,
 * label, price and an optional marketing block that nests a list of features. The three lists
 * build on each other. The feature list is embedded in the marketing list, and the marketing list
 * in the public selections. Each list must therefore be declared above the one that uses it,
 * because an object's properties initialize in declaration order. Tariff and voucher refund
 * selections reuse the public list through a fragment on PCATObject.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.FeatureListItem
import de.elnonix.flex.graphql.type.GraphQLBoolean
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.MarketingInfo

object ProductServiceFragmentSelections {
  /**
   * Per-feature fields, each declared non-null; __typename comes first, as in every list here, so
   * the client can tell which concrete type an object has.
   */
  private val __featureList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "included",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * featureList is typed [FeatureListItem!]!: notNull() before list() makes every item required,
   * and the trailing notNull() makes the list itself required, so an empty list is valid but null
   * is not; the four text fields are nullable.
   */
  private val __marketingInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "shortDescription",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "longDescription",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "productDataSheetURL",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "productInformationSheetURL",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "featureList",
      type = FeatureListItem.type.notNull().list().notNull()
    ).selections(__featureList).build()
  )

  /**
   * marketingInfo is nullable, so its nested fields are read only when the server returns an
   * object for it.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "price",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "marketingInfo",
      type = MarketingInfo.type
    ).selections(__marketingInfo).build()
  )
}
