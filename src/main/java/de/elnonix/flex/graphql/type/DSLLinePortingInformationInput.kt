/*
 * Input value for porting a DSL line: the carrier code is required, and currentOwner may be
 * omitted.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.Optional

data class DSLLinePortingInformationInput(val currentCarrierCode: String,
    val currentOwner: Optional<DSLLineAddressInput?>)
