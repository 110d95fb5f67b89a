/*
 * Input value for a DSL line order; the address, installation details and isPorting are required,
 * while portingInformation may be omitted.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.Optional

data class DSLLineOrderDataInput(val installationInformation:
    DSLLineInstallationInformationInput, val isPorting: Boolean, val lineAddress: DSLLineAddressInput,
    val portingInformation: Optional<DSLLinePortingInformationInput?>)
