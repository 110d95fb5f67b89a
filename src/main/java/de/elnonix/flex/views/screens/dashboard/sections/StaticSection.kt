/*
 * Builds the dashboard's static menu cards (FAQ, sharing and contact) as a list of composable
 * lambdas that each take a count. rememberStaticElements reads three feature values, wraps each
 * card with conditionalListElement, and listOfNotNull drops any entry that comes back null, so
 * only the contact card depends on a flag here. Each private card composable renders through
 * CardListItemWithCount with an icon, title and subtitle, and forwards onCount to its own onClick.
 * A preview shows all three cards with fixed values.
 */
package de.elnonix.flex.views.screens.dashboard.sections

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.compose.funkComponents.CardListItemWithCount
import de.elnonix.flex.compose.nav.FunkDestination
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.util.rememberFeature
import de.elnonix.flex.viewmodels.main_app.DashboardViewModel
import de.elnonix.flex.views.extensions.shareTextResource
import de.elnonix.flex.views.screens.dashboard.conditionalListElement
import de.elnonix.flex.views.screens.dashboard.rememberOpenCustomTab
import de.elnonix.funk.R
import org.koin.androidx.compose.getViewModel

/**
 * Zusammenstellung statischer Menu-Items
 *
 * @return [List] von Elementen, die je nach Feature-Flag angezeigt werden
 */
@Composable
fun rememberStaticElements(): List<@Composable (Int) -> Unit> {
    val context: Context = LocalContext.current
    val navigationAccess = LocalNavigationAccess.current
    // Koin resolves this view model; it is used only to record a share after the share intent
    // starts.
    val dashboardViewModel: DashboardViewModel = getViewModel()

    // Delegated with by, so each read goes through the state that rememberFeature returns and
    // picks up its current value on recomposition.
    val contactUrl by rememberFeature { whatsappUrl }
    val isContactEnabled by rememberFeature { whatsappEnabled }
    val openingTimes by rememberFeature { whatsappOpenTimes }

    // Built from contactUrl even when the contact card is hidden, so the callback already exists
    // if the flag switches on.
    val openContact = rememberOpenCustomTab(contactUrl)

    // The entries keep this order (FAQ, share, contact); the Int each lambda receives is supplied
    // by whoever invokes it and is passed on as the card's count.
    return listOfNotNull(
        conditionalListElement(true) {
            FAQItem(
                it,
                onClick = {
                    navigationAccess.startFlow(FunkDestination.Faq)
                }
            )
        },
        conditionalListElement(true) {
            // The share text comes from a string resource, and the counter update runs right after
            // the share call in the same click.
            ShareTheFunkItem(
                it,
                onClick = {
                    context.shareTextResource(R.string.dashboard_share_the_funk_url)
                    dashboardViewModel.updateShareCounter()
                }
            )
        },
        conditionalListElement(isContactEnabled) {
            ContactItem(
                count = it,
                openingTimes = openingTimes,
                onClick = openContact
            )
        }
    )
}

@Composable
private fun ContactItem(
    count: Int,
    modifier: Modifier = Modifier,
    openingTimes: String,
    onClick: () -> Unit
) {
    // String.format puts openingTimes into the placeholder of the contact body string; with the
    // preview's "Mo-Fr 9-18h", that text appears at that spot.
    CardListItemWithCount(
        modifier = modifier,
        count = count,
        subtitleContent = {
            Icon(painter = painterResource(id = R.drawable.ic_contact_support), contentDescription = null)
        },
        subtitle = String.format(
            stringResource(R.string.dashboard_contact_body),
            openingTimes
        ),
        title = stringResource(id = R.string.dashboard_contact_title),
        onCount = { onClick() }
    )
}

@Composable
private fun FAQItem(count: Int, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The icon has a null contentDescription, so it is treated as decorative.
    CardListItemWithCount(
        modifier = modifier,
        count = count,
        subtitleContent = {
            Icon(painter = painterResource(id = R.drawable.ic_info), contentDescription = null)
        },
        subtitle = stringResource(R.string.dashboard_faqs_body),
        title = stringResource(R.string.dashboard_faqs_title),
        onCount = { onClick() }
    )
}

@Composable
private fun ShareTheFunkItem(count: Int, modifier: Modifier = Modifier, onClick: () -> Unit) {
    CardListItemWithCount(
        modifier = modifier,
        count = count,
        subtitleContent = {
            Icon(painter = painterResource(id = R.drawable.ic_nav_anmelden), contentDescription = null)
        },
        subtitle = stringResource(R.string.dashboard_share_the_funk_body),
        title = stringResource(R.string.dashboard_share_the_funk_title),
        onCount = { onClick() }
    )
}

@Preview
@Composable
private fun StaticSectionPreview() {
    AppTheme {
        Surface {
            Column {
                // The empty trailing lambdas make the preview cards do nothing when clicked.
                FAQItem(1) {
                }
                ShareTheFunkItem(0) {
                }
                ContactItem(count = 0, openingTimes = "Mo-Fr 9-18h") {
                }
            }
        }
    }
}
