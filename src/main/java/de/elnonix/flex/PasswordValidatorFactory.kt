/*
 * Returns a new PasswordValidator for Koin. It takes no dependencies, so scope and parameters go
 * unused.
 */
package de.elnonix.flex

import de.elnonix.flex.viewmodels.utils.PasswordValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PasswordValidatorFactory : (Scope, ParametersHolder) -> PasswordValidator {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = PasswordValidator()
}
