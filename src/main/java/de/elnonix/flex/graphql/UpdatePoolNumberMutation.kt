/*
 * Builds an Apollo GraphQL mutation that assigns a phone number to the product service picked by
 * poolNumberID. It returns the service's id, state and current number. serializeVariables sends
 * the two constructor values as the variables that DOCUMENT declares. adapter() parses the reply
 * into Data, and rootField() gives Apollo the matching selection tree.
 */
package de.elnonix.flex.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.UpdatePoolNumberMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.UpdatePoolNumberMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.UpdatePoolNumberMutationSelections

@StabilityInferred(parameters = 0)
public data class UpdatePoolNumberMutation(
  public val phoneNumber: String,
  public val poolNumberID: String,
) : Mutation<UpdatePoolNumberMutation.Data> {
  override fun adapter(): Adapter<Data> = UpdatePoolNumberMutation_ResponseAdapter.Data.obj()

  /**
   * The variables adapter writes phoneNumber and poolNumberID, and both are declared in DOCUMENT
   * as non-null String!.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = UpdatePoolNumberMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun document(): String = DOCUMENT

  /**
   * mutationSelections describes the "data" root of the Mutation type and must list the same
   * fields as DOCUMENT.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Mutation.type
  )
      .selections(UpdatePoolNumberMutationSelections.mutationSelections)
      .build()

  override fun id(): String = ID

  override fun name(): String = OPERATION_NAME

  @StabilityInferred(parameters = 0)
  public data class Data(
    public val mobileNumberUpdate: MobileNumberUpdate,
  ) : Mutation.Data

  /**
   * number is the only nullable field, so a reply may carry null there even after the mutation
   * succeeds.
   */
  @StabilityInferred(parameters = 0)
  public data class MobileNumberUpdate(
    public val __typename: String,
    public val id: String,
    public val state: String,
    public val number: String?,
  )

  public companion object {
    public const val OPERATION_NAME: String = "UpdatePoolNumber"

    /**
     * The names are mapped across, so phoneNumber is sent as the mobileNumber argument and
     * poolNumberID as customerProductServiceId. Dollar signs are escaped to keep them out of
     * Kotlin string templates.
     */
    public val DOCUMENT: String
      get() = "mutation UpdatePoolNumber(\$phoneNumber: String!, \$poolNumberID: String!) { mobileNumberUpdate(mobileNumber: \$phoneNumber, customerProductServiceId: \$poolNumberID) { __typename id state number } }"

    public const val ID: String = "3f531c910879ce2dabaa9eed7eb01fc0fef27436b840b39f33b1ce5346b38e9c"
  }
}
