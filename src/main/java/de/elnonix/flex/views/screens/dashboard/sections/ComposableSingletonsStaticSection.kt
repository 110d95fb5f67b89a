/*
 * Holds composable lambdas as fixed values for the dashboard's static list. lambda-1 to lambda-3
 * each draw a white icon with a localised content description, for the FAQ, share and contact rows
 * in that order. lambda-4 stacks FAQItem, ShareTheFunkItem and ContactItem in a Column, each with
 * a no-op click. lambda-5 wraps that Column in a Surface that uses the theme's surface colour.
 */
package de.elnonix.flex.views.screens.dashboard.sections

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.compose.theme.white
import de.elnonix.funk.R

internal object ComposableSingletonsStaticSection {
    val `lambda-1`: @Composable () -> Unit = {
        // Icon
        Icon(
            contentDescription = stringResource(R.string.dashboard_faqs_icon_description),
            painter = painterResource(R.drawable.ic_faq_list),
            tint = white,
        )
    }

    val `lambda-2`: @Composable () -> Unit = {
        // Icon
        Icon(
            contentDescription = stringResource(R.string.dashboard_share_icon_description),
            painter = painterResource(R.drawable.ic_share_list),
            tint = white,
        )
    }

    val `lambda-3`: @Composable () -> Unit = {
        // Icon
        Icon(
            contentDescription = stringResource(R.string.dashboard_contact_icon_description),
            painter = painterResource(R.drawable.ic_whatsapp_list),
            tint = white,
        )
    }

    /**
     * The titleStringResource values 0, 1 and 2 are plain integers, not R.string ids. Only
     * ContactItem takes a description. The call order inside the Column sets the rows from top to
     * bottom: FAQ, then share, then contact.
     */
    @Suppress("MagicNumber")
    val `lambda-4`: @Composable () -> Unit = {
        // Column
        Column {
            // FAQItem
            FAQItem(
                titleStringResource = 0,
                onClick = {},
            )
            // ShareTheFunkItem
            ShareTheFunkItem(
                titleStringResource = 1,
                onClick = {},
            )
            // ContactItem
            ContactItem(
                titleStringResource = 2,
                description = "All the time",
                onClick = {},
            )
        }
    }

    @Suppress("MagicNumber")
    val `lambda-5`: @Composable () -> Unit = {
        // Surface
        Surface(
            color = MaterialTheme.colors.surface,
            content = `lambda-4`,
        )
    }
}
