/*
 * Describes one GraphQL mutation that sets whether a SIM product service should be delivered, and
 * gives Apollo what it needs to run it. The constructor holds the two variables, and
 * serializeVariables writes them through the variables adapter. document() supplies the text sent
 * to the server, and adapter() turns the JSON reply into Data. rootField() ties the Mutation root
 * type to the generated selection set, which has to follow the same fields as the document.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.UpdateSIMShouldBeDeliveredMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.UpdateSIMShouldBeDeliveredMutation_VariablesAdapter
import de.elnonix.flex.graphql.fragment.LineFragment
import de.elnonix.flex.graphql.selections.UpdateSIMShouldBeDeliveredMutationSelections

class UpdateSIMShouldBeDeliveredMutation(val simID: String, val shouldBeDelivered: Boolean) :
    Mutation<UpdateSIMShouldBeDeliveredMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Writes simID and shouldBeDelivered as JSON. In the document, simID is bound to the
     * customerProductServiceId argument, so the Kotlin name and the server argument name differ.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        UpdateSIMShouldBeDeliveredMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = UpdateSIMShouldBeDeliveredMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = de.elnonix.flex.graphql.type.Mutation.type,
    )
        .selections(selections = UpdateSIMShouldBeDeliveredMutationSelections.mutationSelections)
        .build()

    data class Data(
        val simShouldBeDeliveredUpdate: SimShouldBeDeliveredUpdate,
    ) : Mutation.Data

    /**
     * __typename is kept next to the fragment because LineFragment branches on concrete types. The
     * document asks for iccid and shouldBeDelivered only on SIMCustomerProductService, and for
     * activationTime only on DSLLineCustomerProductService.
     */
    data class SimShouldBeDeliveredUpdate(
        val __typename: String,
        val lineFragment: LineFragment,
    )

    companion object {
        const val OPERATION_ID: String =
            "a141d423e81a34070d18d967f6af75bef6e45f4ff11cd0d792a70c5dd6d80c9e"

        /**
         * Both variables are declared non-null (String!, Boolean!). The fragment definition has to
         * stay in this string because the operation spreads ...LineFragment.
         */
        val OPERATION_DOCUMENT: String =
            "mutation UpdateSIMShouldBeDelivered(\$simID: String!, \$shouldBeDelivered: Boolean!) { simShouldBeDeliveredUpdate(customerProductServiceId: \$simID, shouldBeDelivered: \$shouldBeDelivered) { __typename ...LineFragment } }  fragment LineFragment on LineCustomerProductService { __typename id state productServiceId booked ordered activationDate ends ... on SIMCustomerProductService { iccid shouldBeDelivered } ... on DSLLineCustomerProductService { activationTime { __typename confirmedDate confirmedTimeSlot } } }"

        const val OPERATION_NAME: String = "UpdateSIMShouldBeDelivered"
    }
}
