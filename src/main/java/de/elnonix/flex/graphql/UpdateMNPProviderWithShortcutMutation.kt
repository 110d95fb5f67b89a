/*
 * Builds an Apollo GraphQL mutation that sets the provider shortcut and contract type on the
 * number-porting record picked by mnpImportID. It has the same shape as the custom-name mutation
 * and returns the same MnpImportUpdate fields. Variables go out through the variables adapter in
 * serializeVariables, and the reply is parsed through adapter() into Data. rootField() gives
 * Apollo the selection tree that matches DOCUMENT.
 */
package de.elnonix.flex.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.UpdateMNPProviderWithShortcutMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.UpdateMNPProviderWithShortcutMutation_VariablesAdapter
import de.elnonix.flex.graphql.fragment.MNPInfosFragment
import de.elnonix.flex.graphql.selections.UpdateMNPProviderWithShortcutMutationSelections

@StabilityInferred(parameters = 0)
public data class UpdateMNPProviderWithShortcutMutation(
  public val mnpImportID: String,
  public val shortcut: String,
  public val contractType: String,
) : Mutation<UpdateMNPProviderWithShortcutMutation.Data> {
  override fun adapter(): Adapter<Data> = UpdateMNPProviderWithShortcutMutation_ResponseAdapter.Data.obj()

  /**
   * The variables adapter writes mnpImportID, shortcut and contractType, and each name must match
   * a $-variable that DOCUMENT declares as String!.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = UpdateMNPProviderWithShortcutMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
      this)

  override fun document(): String = DOCUMENT

  /**
   * mutationSelections describes the "data" root of the Mutation type and must mirror the
   * selections in DOCUMENT.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Mutation.type
  )
      .selections(UpdateMNPProviderWithShortcutMutationSelections.mutationSelections)
      .build()

  override fun id(): String = ID

  override fun name(): String = OPERATION_NAME

  @StabilityInferred(parameters = 0)
  public data class Data(
    public val mnpImportUpdate: MnpImportUpdate,
  ) : Mutation.Data

  /**
   * __typename, id and state come straight from mnpImportUpdate, and the fields of
   * MNPInfosFragment are held in mNPInfosFragment.
   */
  @StabilityInferred(parameters = 0)
  public data class MnpImportUpdate(
    public val __typename: String,
    public val id: String,
    public val state: String,
    public val mNPInfosFragment: MNPInfosFragment,
  )

  public companion object {
    public const val OPERATION_NAME: String = "UpdateMNPProviderWithShortcut"

    /**
     * The shortcut is written to otherProviderShortcut instead of otherProviderCustomName. The
     * fragment selects both provider fields, so the reply reports whichever one is set. The
     * fragment text is appended because the operation spreads it.
     */
    public val DOCUMENT: String
      get() = "mutation UpdateMNPProviderWithShortcut(\$mnpImportID: String!, \$shortcut: String!, \$contractType: String!) { mnpImportUpdate(customerProductServiceId: \$mnpImportID, data: { otherProviderShortcut: \$shortcut otherContract: { contractType: \$contractType }  } ) { __typename id state ...MNPInfosFragment } }  fragment MNPInfosFragment on MNPImportCustomerProductService { __typename id otherProviderShortcut otherProviderCustomName otherContract { __typename contractType mobileNumber mobileNumberIsVerified } mnpInfos { __typename confirmedPortingDate lastPortingResult problemCode problemReason } }"

    public const val ID: String = "c753ccf3f1cb6cac9d36b470afa985e6aac8cfae16e5741a2636777755bdda59"
  }
}
