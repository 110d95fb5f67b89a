/*
 * Maps the built-in GraphQL scalar Float to the Kotlin class name kotlin.Float through one shared
 * descriptor.
 */
package de.elnonix.flex.graphql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CustomScalarType

@StabilityInferred(parameters = 0)
public class GraphQLFloat {
    public companion object {
        public val type: CustomScalarType = CustomScalarType("Float", "kotlin.Float")
    }
}
