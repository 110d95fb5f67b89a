/*
 * Input value with installation details for a DSL line; only contact is required, and each
 * Optional field may be left out entirely.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.Optional

data class DSLLineInstallationInformationInput(val contact: DSLLineContactInput, val preferredDate:
    Optional<String?>, val preferredTimeSlot: Optional<TimeSlot?>, val previousTenant:
    Optional<DSLLineContactInput?>, val taeLocation: Optional<String?>)
