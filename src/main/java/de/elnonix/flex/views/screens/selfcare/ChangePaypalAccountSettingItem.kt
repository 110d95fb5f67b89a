/*
 * Renders a settings card whose title and icon come from the given setting and whose subtitle is
 * the customer's stored PayPal email, and requests PayPal approval when the card is tapped. If the
 * PayPal access object holds an error with a message, that text is shown in a padded box under the
 * card.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import de.elnonix.flex.compose.components.rememberPaypalAccess
import de.elnonix.flex.compose.funkComponents.CardListItem
import de.elnonix.flex.compose.funkComponents.ErrorTextBox
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.theme.white
import de.elnonix.flex.compose.util.rememberCustomerState

@Composable
fun ChangePayPalAccountSettingItem(
    modifier: Modifier = Modifier,
    setting: Setting,
) {
    // This one access object supplies both the card's click handler and the error read below.
    val access = rememberPaypalAccess()
    // The subtitle is null when the customer has no payment method or that method has no email.
    val paypalEmail by rememberCustomerState { paymentMethod?.email }

    CardListItem(
        modifier = modifier,
        title = stringResource(setting.headlineRes),
        subtitleContent = {
            Icon(
                painter = painterResource(id = setting.iconRes),
                contentDescription = null,
                tint = white,
            )
        },
        onClick = access::requestApproval,
        subtitle = paypalEmail,
    )

    // Show the last PayPal error below the item, if any
    val message = access.error?.message
    // Nothing is drawn when there is no error, or when the error has no message.
    if (message != null) {
        ErrorTextBox(
            modifier = Modifier
                .padding(horizontal = LocalAppDimens.current.spacing)
                .padding(top = LocalAppDimens.current.spacing),
            text = message,
        )
    }
}
