/*
 * Describes the customer query's selection tree. The me field returns the customer with id,
 * marketing consent, optional identification, details and address, and a list of customer product
 * infos. Identification, details and address each read __typename and then a fragment whose type
 * condition equals the field's own type, taking their fields from the matching Customer*Selections
 * object. Every nested list is declared above __me, and __me above meSelections, because each list
 * is built from those before it. meSelections is the only public member and the root of the tree.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.CustomerAddressSelections
import de.elnonix.flex.graphql.fragment.selections.CustomerDetailsSelections
import de.elnonix.flex.graphql.fragment.selections.CustomerIdentificationSelections
import de.elnonix.flex.graphql.type.Address
import de.elnonix.flex.graphql.type.Consent
import de.elnonix.flex.graphql.type.Customer
import de.elnonix.flex.graphql.type.CustomerProductInfo
import de.elnonix.flex.graphql.type.Details
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.Identification
import de.elnonix.flex.graphql.type.LineActivationStateInfo
import de.elnonix.flex.graphql.type.MarketingConsent

object CustomerQuerySelections {
  /**
   * Sub-selection of marketingConsent; its single field consent is non-null and has no
   * sub-selections.
   */
  private val __adConsent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "consent",
      type = Consent.type.notNull()
    ).build()
  )

  /**
   * possibleTypes lists only Identification, so the fragment applies whenever the object is
   * present; the same pattern repeats for details and address below.
   */
  private val __identification: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Identification",
      possibleTypes = listOf("Identification")
    ).selections(CustomerIdentificationSelections.selections).build()
  )

  private val __details: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Details",
      possibleTypes = listOf("Details")
    ).selections(CustomerDetailsSelections.selections).build()
  )

  private val __address: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Address",
      possibleTypes = listOf("Address")
    ).selections(CustomerAddressSelections.selections).build()
  )

  /**
   * Each product info carries id, state, productId and a booked string as required values, with
   * customLabel and lineActivationStateInfo optional; lineActivationStateInfo has no
   * sub-selection, so it is read as a leaf value.
   */
  private val __customerProductInfos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "state",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "customLabel",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "productId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "booked",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lineActivationStateInfo",
      type = LineActivationStateInfo.type
    ).build()
  )

  /**
   * marketingConsent carries the alias adConsent, so responses hold it under the key adConsent
   * while the schema field keeps its name. customerProductInfos is [CustomerProductInfo!]!, so a
   * customer with no products yields an empty list, never null. identification, details and
   * address are nullable, and their nested fragments are read only when an object comes back.
   */
  private val __me: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "marketingConsent",
      type = MarketingConsent.type.notNull()
    ).alias("adConsent").selections(__adConsent).build(),
    CompiledField.Builder(
      name = "identification",
      type = Identification.type
    ).selections(__identification).build(),
    CompiledField.Builder(
      name = "details",
      type = Details.type
    ).selections(__details).build(),
    CompiledField.Builder(
      name = "address",
      type = Address.type
    ).selections(__address).build(),
    CompiledField.Builder(
      name = "customerProductInfos",
      type = CustomerProductInfo.type.notNull().list().notNull()
    ).selections(__customerProductInfos).build()
  )

  /**
   * me takes no arguments, and its non-null type means a null customer does not satisfy this
   * selection.
   */
  val meSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "me",
      type = Customer.type.notNull()
    ).selections(__me).build()
  )
}
