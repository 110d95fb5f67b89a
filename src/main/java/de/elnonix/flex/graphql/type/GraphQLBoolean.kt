/*
 * Maps the built-in GraphQL scalar Boolean to the Kotlin class name kotlin.Boolean through one
 * shared CustomScalarType descriptor.
 */
package de.elnonix.flex.graphql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CustomScalarType

@StabilityInferred(parameters = 0)
public class GraphQLBoolean {
    public companion object {
        public val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
    }
}
