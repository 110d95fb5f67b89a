/*
 * Builds an APIDebugInterceptor by resolving its APIDebugLogger from the Koin scope and ignoring
 * any passed parameters.
 */
package de.elnonix.flex

import de.elnonix.flex.models.network.log.APIDebugInterceptor
import de.elnonix.flex.models.network.log.APIDebugLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class APIDebugInterceptorFactory: Function2<Scope, ParametersHolder, APIDebugInterceptor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = APIDebugInterceptor(
        scope.get<APIDebugLogger>()
        )
    companion object {
        // One shared instance is reused for every resolution, since the class holds no fields.
        val apiDebugInterceptorCreator = APIDebugInterceptorFactory()
    }
}
