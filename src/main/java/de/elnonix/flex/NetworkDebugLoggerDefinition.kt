/*
 * Creates a NetworkDebugLogger from a Context and a CoroutineScope taken from the Koin scope.
 */
package de.elnonix.flex

import android.content.Context
import de.elnonix.flex.models.network.log.NetworkDebugLogger
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object NetworkDebugLoggerDefinition : Function2<Scope, ParametersHolder, NetworkDebugLogger> {
    /**
     * The CoroutineScope is looked up under the qualifier "AppIoScope", so it must be registered
     * with that exact name; an unqualified CoroutineScope definition would not match.
     */
    override fun invoke(koinScope: Scope, parameterList: ParametersHolder): NetworkDebugLogger =
        NetworkDebugLogger(
            context = koinScope.get<Context>(),
            ioCoroutineScope = koinScope.get<CoroutineScope>(qualifier = named("AppIoScope"))
        )
}
