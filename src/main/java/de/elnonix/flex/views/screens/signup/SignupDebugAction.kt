/*
 * Lists the signup debug actions, and SkipCognito shows the text Skip.
 */
package de.elnonix.flex.views.screens.signup

import de.elnonix.flex.compose.components.DebugAction

enum class SignupDebugAction(override val text: String) :
    DebugAction {
    SkipCognito("Skip"),
}
