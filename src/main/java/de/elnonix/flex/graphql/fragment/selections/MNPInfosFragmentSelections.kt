/*
 * Lists the fields an MNPInfos fragment reads: the id, the other provider's shortcut and custom
 * name, an optional otherContract and a required mnpInfos object. Each nested object has its own
 * private selection list, declared before selections because object properties initialise
 * top-down.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLBoolean
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.MNPImportOtherContract
import de.elnonix.flex.graphql.type.MNPInfos
import de.elnonix.flex.graphql.type.OtherContractType

object MNPInfosFragmentSelections {
  /**
   * Unlike the otherContract list in MobileNumberFragmentSelections, this one also selects
   * contractType. Every field except __typename is nullable.
   */
  private val __otherContract: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "contractType",
      type = OtherContractType.type
    ).build(),
    CompiledField.Builder(
      name = "mobileNumber",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "mobileNumberIsVerified",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * All four detail fields are nullable, so mnpInfos can arrive present but with everything empty.
   */
  private val __mnpInfos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "confirmedPortingDate",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "lastPortingResult",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "problemCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "problemReason",
      type = GraphQLString.type
    ).build()
  )

  /**
   * otherContract can be null, but mnpInfos is always present.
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
      name = "otherProviderShortcut",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "otherProviderCustomName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "otherContract",
      type = MNPImportOtherContract.type
    ).selections(__otherContract).build(),
    CompiledField.Builder(
      name = "mnpInfos",
      type = MNPInfos.type.notNull()
    ).selections(__mnpInfos).build()
  )
}
