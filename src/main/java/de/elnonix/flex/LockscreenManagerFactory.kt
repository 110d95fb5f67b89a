/*
 * Binds the LockscreenManager interface for Koin by constructing LockscreenManagerImpl with the
 * Android Context from the calling scope. Callers therefore depend only on the interface.
 */
package de.elnonix.flex

import android.content.Context
import de.elnonix.lockscreen.LockscreenManager
import de.elnonix.lockscreen.LockscreenManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LockscreenManagerFactory : (Scope, ParametersHolder) -> LockscreenManager {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        LockscreenManagerImpl(
            scope.get(Context::class)
        )
}
