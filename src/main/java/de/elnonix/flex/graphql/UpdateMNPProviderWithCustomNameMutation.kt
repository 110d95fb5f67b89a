/*
 * Builds an Apollo GraphQL mutation that saves a custom provider name and a contract type on the
 * number-porting record picked by mnpImportID, and returns that record's new state.
 * serializeVariables writes the three constructor values into the request as the variables that
 * DOCUMENT declares. The response JSON is then read through adapter() into Data. rootField() gives
 * Apollo the selection tree, starting at the Mutation type, that matches the same document.
 */
package de.elnonix.flex.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.UpdateMNPProviderWithCustomNameMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.UpdateMNPProviderWithCustomNameMutation_VariablesAdapter
import de.elnonix.flex.graphql.fragment.MNPInfosFragment
import de.elnonix.flex.graphql.selections.UpdateMNPProviderWithCustomNameMutationSelections

@StabilityInferred(parameters = 0)
public data class UpdateMNPProviderWithCustomNameMutation(
  public val mnpImportID: String,
  public val customProviderName: String,
  public val contractType: String,
) : Mutation<UpdateMNPProviderWithCustomNameMutation.Data> {
  /**
   * obj() wraps the Data response adapter so it reads Data from a JSON object.
   */
  override fun adapter(): Adapter<Data> = UpdateMNPProviderWithCustomNameMutation_ResponseAdapter.Data.obj()

  /**
   * The variables adapter writes this instance's fields under the names $mnpImportID,
   * $customProviderName and $contractType. DOCUMENT declares all three as non-null String!, so the
   * names on both sides must stay in step.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = UpdateMNPProviderWithCustomNameMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
      this)

  override fun document(): String = DOCUMENT

  /**
   * The root is named "data" and typed as the schema's Mutation type, and rootSelections must
   * mirror the fields that DOCUMENT selects.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Mutation.type
  )
      .selections(UpdateMNPProviderWithCustomNameMutationSelections.rootSelections)
      .build()

  override fun id(): String = ID

  override fun name(): String = OPERATION_NAME

  @StabilityInferred(parameters = 0)
  public data class Data(
    public val mnpImportUpdate: MnpImportUpdate,
  ) : Mutation.Data

  /**
   * The top-level scalars __typename, id and state are read directly, while the fields of the
   * fragment are grouped in mNPInfosFragment.
   */
  @StabilityInferred(parameters = 0)
  public data class MnpImportUpdate(
    public val __typename: String,
    public val id: String,
    public val state: String,
    public val mNPInfosFragment: MNPInfosFragment,
  )

  public companion object {
    public const val OPERATION_NAME: String = "UpdateMNPProviderWithCustomName"

    /**
     * The dollar signs are escaped so that Kotlin keeps them out of string templates.
     * customProviderName fills otherProviderCustomName, and contractType sits nested under
     * otherContract. The MNPInfosFragment definition is appended because the operation spreads it.
     */
    public val DOCUMENT: String
      get() = "mutation UpdateMNPProviderWithCustomName(\$mnpImportID: String!, \$customProviderName: String!, \$contractType: String!) { mnpImportUpdate(customerProductServiceId: \$mnpImportID, data: { otherProviderCustomName: \$customProviderName otherContract: { contractType: \$contractType }  } ) { __typename id state ...MNPInfosFragment } }  fragment MNPInfosFragment on MNPImportCustomerProductService { __typename id otherProviderShortcut otherProviderCustomName otherContract { __typename contractType mobileNumber mobileNumberIsVerified } mnpInfos { __typename confirmedPortingDate lastPortingResult problemCode problemReason } }"

    public const val ID: String = "ce5e09e10b64c8adb9ceb287ce73333a71af3fa8ca6f3d84776ba453026aabdf"
  }
}
