/*
 * Builds the selection tree for the DSLLineOrderData fragment as nested Apollo compiled
 * selections. The root holds orderData and two execution periods, and orderData in turn holds the
 * line address, installation details and optional porting details. Child lists are private vals
 * attached to their parent field through selections(). Address and contact data come from
 * spreading DSLLineAddressFragmentSelections.__root and DSLLineContactFragmentSelections.__root
 * inside inline fragments. Object properties initialize in declaration order, so every child list
 * is declared above the list that refers to it, ending with selections and then __root.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.DSLLineAddress
import de.elnonix.flex.graphql.type.DSLLineContact
import de.elnonix.flex.graphql.type.DSLLineInstallationInformation
import de.elnonix.flex.graphql.type.DSLLineOrderData
import de.elnonix.flex.graphql.type.DSLLinePortingInformation
import de.elnonix.flex.graphql.type.ExecutionPeriod
import de.elnonix.flex.graphql.type.GraphQLBoolean
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.TimeSlot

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
object DSLLineOrderDataSelections {
  /**
   * Under lineAddress, __typename is read beside an inline fragment on DSLLineAddress. Because
   * possibleTypes holds only that name, the address fields apply when the returned __typename is
   * DSLLineAddress.
   */
  private val lineAddressSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "DSLLineAddress",
      possibleTypes = listOf(
        "DSLLineAddress"
      )
    ).selections(DSLLineAddressFragmentSelections.__root)
    .build()
  )

  /**
   * contactFragmentSelections and previousTenantSelections have equal content but are two separate
   * lists, so editing one leaves the other field's selection unchanged.
   */
  private val contactFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "DSLLineContact",
      possibleTypes = listOf(
        "DSLLineContact"
      )
    ).selections(DSLLineContactFragmentSelections.__root)
    .build()
  )

  /**
   * Spreads the same contact fragment as contactFragmentSelections. A change to the contact fields
   * themselves belongs in DSLLineContactFragmentSelections, where it reaches both fields at once.
   */
  private val previousTenantSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "DSLLineContact",
      possibleTypes = listOf(
        "DSLLineContact"
      )
    ).selections(DSLLineContactFragmentSelections.__root)
    .build()
  )

  /**
   * contact is typed with notNull() around DSLLineContact, while previousTenant passes
   * DSLLineContact.type bare. Both still select the same fragment.
   */
  private val installationInformationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "contact", 
      type = DSLLineContact.type.notNull()
    )
    .selections(contactFragmentSelections)
    .build(),
    CompiledField.Builder(
      name = "preferredDate", 
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "preferredTimeSlot", 
      type = TimeSlot.type
    ).build(),
    CompiledField.Builder(
      name = "previousTenant", 
      type = DSLLineContact.type
    )
    .selections(previousTenantSelections)
    .build(),
    CompiledField.Builder(
      name = "taeLocation", 
      type = GraphQLString.type
    ).build()
  )

  /**
   * Children of currentOwner. They are read only when portingInformation and currentOwner are both
   * non-null, since either of them may be null.
   */
  private val currentOwnerSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "DSLLineAddress",
      possibleTypes = listOf(
        "DSLLineAddress"
      )
    ).selections(DSLLineAddressFragmentSelections.__root)
    .build()
  )

  /**
   * currentCarrierCode is the only required field besides __typename. currentOwner is typed
   * DSLLineAddress without notNull().
   */
  private val portingInformationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "currentCarrierCode", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "currentOwner", 
      type = DSLLineAddress.type
    )
    .selections(currentOwnerSelections)
    .build()
  )

  /**
   * Children of orderData. isPorting, lineAddress and installationInformation are wrapped in
   * notNull() and portingInformation is not, so only the porting block may be null here while the
   * other three are typed as present.
   */
  private val orderDataSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isPorting", 
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lineAddress", 
      type = DSLLineAddress.type.notNull()
    )
    .selections(lineAddressSelections)
    .build(),
    CompiledField.Builder(
      name = "installationInformation", 
      type = DSLLineInstallationInformation.type.notNull()
    )
    .selections(installationInformationSelections)
    .build(),
    CompiledField.Builder(
      name = "portingInformation", 
      type = DSLLinePortingInformation.type
    )
    .selections(portingInformationSelections)
    .build()
  )

  /**
   * The period with porting and the period without porting select identical fields but are
   * separate lists, so one can change without affecting the other.
   */
  private val preferredDatePeriodWithPortingSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "executionPossibleAfter", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "executionPossibleUntil", 
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Both executionPossible bounds are non-null strings. Nothing in this object parses them as
   * dates.
   */
  private val preferredDatePeriodWithoutPortingSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "executionPossibleAfter", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "executionPossibleUntil", 
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * orderData passes DSLLineOrderData.type bare, while both period fields wrap ExecutionPeriod in
   * notNull().
   */
  private val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "orderData", 
      type = DSLLineOrderData.type
    )
    .selections(orderDataSelections)
    .build(),
    CompiledField.Builder(
      name = "preferredDatePeriodWithPorting", 
      type = ExecutionPeriod.type.notNull()
    )
    .selections(preferredDatePeriodWithPortingSelections)
    .build(),
    CompiledField.Builder(
      name = "preferredDatePeriodWithoutPorting", 
      type = ExecutionPeriod.type.notNull()
    )
    .selections(preferredDatePeriodWithoutPortingSelections)
    .build()
  )

  
  /**
   * Declared last, so that selections and every list beneath it are already assigned when __root
   * takes the reference.
   */
  public val __root: List<CompiledSelection> = selections
}
