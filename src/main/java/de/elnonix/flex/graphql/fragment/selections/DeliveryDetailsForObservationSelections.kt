/*
 * Describes, as Apollo compiled selections, what the DeliveryDetailsForObservation fragment reads:
 * a required id and a required delivery object. The delivery object holds an optional provider
 * name and an optional address that lists delivery possibilities. Each possibility's fields come
 * from DeliveryPossibilityFragmentSelections.__root through an inline fragment. The lists are
 * declared innermost first, since object properties initialize from top to bottom and a parent
 * must find its child list already assigned.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.DeliveryAddress
import de.elnonix.flex.graphql.type.DeliveryDetails
import de.elnonix.flex.graphql.type.DeliveryPossibility
import de.elnonix.flex.graphql.type.GraphQLID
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
object DeliveryDetailsForObservationSelections {
  /**
   * Reads __typename beside an inline fragment whose only possible type is DeliveryPossibility, so
   * the six possibility fields apply to elements whose __typename equals that name. The field
   * holding these elements is typed [DeliveryPossibility!]!, so neither the list nor any element
   * is nullable.
   */
  private val deliveryPossibilitiesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "DeliveryPossibility",
      possibleTypes = listOf(
        "DeliveryPossibility"
      )
    ).selections(DeliveryPossibilityFragmentSelections.__root)
    .build()
  )

  /**
   * The DeliveryPossibility type sits inside notNull(), list(),
   * notNull(), and each element gets deliveryPossibilitiesSelections.
   */
  private val addressSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "deliveryPossibilities", 
      type = DeliveryPossibility.type.notNull().list().notNull()
    )
    .selections(deliveryPossibilitiesSelections)
    .build()
  )

  /**
   * deliveryProvider and address pass their types bare, while the enclosing delivery field wraps
   * DeliveryDetails in notNull().
   */
  private val deliverySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "deliveryProvider", 
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "address", 
      type = DeliveryAddress.type
    )
    .selections(addressSelections)
    .build()
  )

  /**
   * Top level of the fragment. delivery is non-null, but address inside it may be null, so the
   * deliveryPossibilities list is read only when an address is present. id is typed GraphQLID, not
   * GraphQLString.
   */
  private val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id", 
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "delivery", 
      type = DeliveryDetails.type.notNull()
    )
    .selections(deliverySelections)
    .build()
  )

  
  /**
   * The same list as selections, exposed for code that spreads this fragment.
   */
  public val __root: List<CompiledSelection> = selections
}
