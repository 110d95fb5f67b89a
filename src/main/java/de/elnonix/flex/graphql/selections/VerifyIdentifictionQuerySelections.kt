/*
 * Describes the identificationDocumentVerify query. It sends one data input object and gets back a
 * non-null Boolean, so the field has no sub-selections.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.type.GraphQLBoolean

public object VerifyIdentifictionQuerySelections {
  /**
   * The map keys are input-object fields, and documentTypeId is filled from the variable spelled
   * documentTypeID.
   */
  public val identificationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identificationDocumentVerify",
      type = GraphQLBoolean.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder(
          "data",
          mapOf(
            "documentNumber" to CompiledVariable("documentNumber"),
            "documentTypeId" to CompiledVariable("documentTypeID")
          )
        ).build()
      )).build()
  )
}
