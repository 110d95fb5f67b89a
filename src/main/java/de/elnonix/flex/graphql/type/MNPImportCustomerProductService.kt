/*
 * Describes the GraphQL object type MNPImportCustomerProductService and declares that it
 * implements both CustomerProductService and MobileNumberCPS, using their shared descriptors.
 */
package de.elnonix.flex.graphql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.ObjectType

@StabilityInferred(parameters = 0)
public class MNPImportCustomerProductService {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("MNPImportCustomerProductService").interfaces(
            listOf(CustomerProductService.type, MobileNumberCPS.type)
        ).build()
    }
}
