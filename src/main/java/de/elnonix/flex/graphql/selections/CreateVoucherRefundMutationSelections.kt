/*
 * Describes the mutation that creates a voucher refund. createVoucherRefund takes six arguments
 * from operation variables and returns a VoucherRefund, from which only __typename and id are
 * read. idSelections is declared first because mutationSelections nests it, and the selections
 * property returns the root list.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.VoucherRefund

object CreateVoucherRefundMutationSelections {
    /**
     * This is the leaf list. The non-null id is the only data the caller receives about the
     * created refund.
     */
    private val idSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
            .build()
    )

    /**
     * Two arguments take variables whose names differ from the argument names:
     * belongsToCustomerProductServiceId is fed from feeID, and voucherUseCase from useCase.
     * customerProductId, productId, voucherCode and voucherType take customerProductID, productID,
     * voucherCode and voucherType. A variable renamed here must be renamed wherever the variables
     * are built, or the argument is bound to a variable that is never sent.
     */
    private val mutationSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "createVoucherRefund",
            type = VoucherRefund.type.notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "belongsToCustomerProductServiceId",
                        value = CompiledVariable("feeID")
                    )
                        .build(),
                    CompiledArgument.Builder(
                        name = "customerProductId",
                        value = CompiledVariable("customerProductID")
                    )
                        .build(),
                    CompiledArgument.Builder(
                        name = "productId",
                        value = CompiledVariable("productID")
                    )
                        .build(),
                    CompiledArgument.Builder(
                        name = "voucherCode",
                        value = CompiledVariable("voucherCode")
                    )
                        .build(),
                    CompiledArgument.Builder(
                        name = "voucherType",
                        value = CompiledVariable("voucherType")
                    )
                        .build(),
                    CompiledArgument.Builder(
                        name = "voucherUseCase",
                        value = CompiledVariable("useCase")
                    )
                        .build()
                )
            )
            .selections(idSelections)
            .build()
    )

    /**
     * Returns the root list.
     */
    val selections: List<CompiledSelection>
        get() = mutationSelections
}
