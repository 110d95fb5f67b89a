/*
 * Two login choices, each carrying the label text that DebugAction requires it to expose.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.compose.components.DebugAction

enum class LoginAction(override val text: String) : DebugAction {
    LoginWithCustomerId("Login with CustomerID"),
    LoginWithCognito("Login with Cognito")
}
