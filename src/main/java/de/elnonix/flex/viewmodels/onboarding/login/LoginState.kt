/*
 * Holds login form state; submitting is allowed only when idle and both fields hold non-whitespace
 * text.
 */
package de.elnonix.flex.viewmodels.onboarding.login

data class LoginState(
    val email: String = "",
    val password: String = "",
    val error: Exception? = null,
    val isBusy: Boolean = false
) {
    val isSubmittable: Boolean
        get() = !isBusy && email.isNotBlank() && password.isNotBlank()
}
