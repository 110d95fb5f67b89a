/*
 * Creates a ContentTypeFixInterceptor, which needs nothing from Koin, so both the scope and the
 * parameters go unused.
 */
package de.elnonix.flex

import de.elnonix.flex.models.network.ContentTypeFixInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ContentTypeFixInterceptorFactory: Function2<Scope, ParametersHolder, ContentTypeFixInterceptor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ContentTypeFixInterceptor()
    companion object {
        // A single shared instance is handed out as the creator.
        val contentTypeFixInterceptorCreator = ContentTypeFixInterceptorFactory()
    }
}
