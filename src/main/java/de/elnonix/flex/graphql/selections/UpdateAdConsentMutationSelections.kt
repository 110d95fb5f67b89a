/*
 * Describes the response of the customerMarketingConsentUpdate mutation field. It returns a
 * non-null Customer whose id and marketingConsent are read back, and marketingConsent in turn
 * yields its consent value. The lists are declared innermost first, consentFields, then
 * marketingConsentFields, then updateSelections, because each one nests the one before it.
 */
package de.elnonix.flex.graphql.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.Consent
import de.elnonix.flex.graphql.type.Customer
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.MarketingConsent

@StabilityInferred(parameters = 0)
object UpdateAdConsentMutationSelections {

    /**
     * consent is non-null and has no sub-selection here, so Consent is read as a leaf value.
     */
    private val consentFields = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "consent",
            type = Consent.type.notNull()
        )
            .build()
    )

    private val marketingConsentFields = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "marketingConsent",
            type = MarketingConsent.type.notNull()
        )
            .selections(consentFields)
            .build()
    )

    /**
     * newMarketingConsentData is an input object written as a map. Its consent field is bound to
     * the variable consent, which is resolved by name when the operation runs.
     */
    private val updateSelections = listOf(
        CompiledField.Builder(
            name = "customerMarketingConsentUpdate",
            type = Customer.type.notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "newMarketingConsentData",
                        value = mapOf<String, Any?>(
                            "consent" to CompiledVariable("consent")
                        )
                    )
                        .build()
                )
            )
            .selections(marketingConsentFields)
            .build()
    )

    val selections: List<CompiledSelection>
        get() = updateSelections
}
