/*
 * Composes one CardListItem with the text "Hello World!", maxLines set to 1, and the contact-phone
 * icon passed as a lambda.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.runtime.Composable

internal object HelloWorldCardLambda {
    @Composable
    internal fun showHelloWorldCard() {
        CardListItem(
            icon = {
                ContactPhoneIconLambda.showContactPhoneIcon()
            },
            maxLines = 1,
            text = "Hello World!"
        )
    }
}
