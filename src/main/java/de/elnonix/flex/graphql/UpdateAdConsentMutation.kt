/*
 * Defines a GraphQL mutation that sends one Consent value to customerMarketingConsentUpdate and
 * reads back the updated record. The caller builds the class with the new consent. The Apollo
 * runtime then takes the text from document(), writes consent through serializeVariables and
 * decodes the reply with adapter() into Data. The reply nests the stored consent under
 * MarketingConsent, next to the record's id.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.UpdateAdConsentMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.UpdateAdConsentMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.UpdateAdConsentMutationSelections
import de.elnonix.flex.graphql.type.Consent

/**
 * Updates the customer's marketing consent.
 */
data class UpdateAdConsentMutation(
  val consent: Consent,
) : Mutation<UpdateAdConsentMutation.Data> {
  override fun document(): String = document

  override fun name(): String = "UpdateAdConsent"

  /**
   * obj() wraps the generated field adapter so that it reads the JSON object enclosing Data's
   * fields.
   */
  override fun adapter(): Adapter<Data> = UpdateAdConsentMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateAdConsentMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Builds the root field description from the generated selections, named data and typed as the
   * schema's Mutation root. Apollo uses it to walk the response tree without parsing the document
   * text.
   */
  override fun rootField(): CompiledField {

    return CompiledField.Builder(
      name = "data",
      type = de.elnonix.flex.graphql.type.Mutation.type
    ).selections(UpdateAdConsentMutationSelections.selections).build()

  }

  override fun id(): String = "3fbfbbffdad50e37ae4e9183ddccf303ebea170e2afea7dc18cb32d1cdad95a2"

  data class Data(
    val customerMarketingConsentUpdate: CustomerMarketingConsentUpdate,
  ) : Mutation.Data

  data class CustomerMarketingConsentUpdate(
    public val __typename: String,
    val id: String,
    val marketingConsent: MarketingConsent,
  )

  /**
   * consent here has the same schema type as the constructor's input, so the value the server
   * returns can be compared directly with the one that was sent.
   */
  data class MarketingConsent(
    public val __typename: String,
    val consent: Consent,
  )

  /**
   * The single $consent variable is not passed as a direct argument. It is placed inside an inline
   * input object, newMarketingConsentData.
   */
  companion object {
    /**
     * The minimized GraphQL document.
     * The un-minimized version is:
     *
     * ```
     * mutation UpdateAdConsent(
     *   $consent: Consent!
     * ) {
     *   customerMarketingConsentUpdate(
     *     newMarketingConsentData: {
     *       consent: $consent
     *     }
     *   ) {
     *     __typename
     *     id
     *     marketingConsent {
     *       __typename
     *       consent
     *     }
     *   }
     * }
     * ```
     */
    val document: String
      get() = "mutation UpdateAdConsent(${'$'}consent: Consent!) { customerMarketingConsentUpdate(newMarketingConsentData: { consent: ${'$'}consent } ) { __typename id marketingConsent { __typename consent } } }"

  }
}
