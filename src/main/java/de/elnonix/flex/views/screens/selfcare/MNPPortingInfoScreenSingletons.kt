/*
 * Holds ready-made composable lambdas for the MNP porting info screen: a title, an app bar that
 * shows that title, a centred headline and subtitle for use as lazy-list items, and a form filled
 * with fixed sample values. Because they are vals on an object, each lambda is created once and
 * the same instance is reused wherever it is passed.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.funk.R

internal object MNPPortingInfoScreenSingletons {

    /**
     * The text comes from a string resource, and appBar passes this same lambda on, so changing it
     * also changes the bar's title.
     */
    val title: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.settings_mnp_porting_info_title))
    }

    /**
     * The caller's padding goes straight through as contentPadding, and title is handed over
     * uncalled so that BackTopAppBar composes it where it needs it.
     */
    val appBar: @Composable (PaddingValues) -> Unit = { paddingValues: PaddingValues ->
        BackTopAppBar(
            titleContents = title,
            contentPadding = paddingValues,
        )
    }

    /**
     * The LazyItemScope receiver means this can only be called inside a lazy list item block;
     * contentPadding from LocalAppDimens is applied on all four sides.
     */
    val headline: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.settings_mnp_porting_info_headline),
            modifier = Modifier.fillMaxWidth().padding(LocalAppDimens.current.contentPadding),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.g(),
        )
    }

    /**
     * The chained bottom paddings add up, so if contentPadding is 16dp and extraPadding is 8dp,
     * the gap below the text is 24dp while each side gets 16dp.
     */
    val subtitle: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.settings_mnp_porting_info_subtitle),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalAppDimens.current.contentPadding)
                .padding(bottom = LocalAppDimens.current.contentPadding)
                .padding(bottom = LocalAppDimens.current.extraPadding),
            style = MaterialTheme.typography.j()
        )
    }

    /**
     * Each pair maps a field label to its shown value; the name and dates are fixed literals,
     * while the provider name, provider id and validity period come from string resources.
     */
    val form: @Composable () -> Unit = {
        ShowScreenContent(fields = listOf(
            Fields.Firstname.label to "Max",
            Fields.Lastname.label to "Mustermann",
            Fields.Birthdate.label to "01.01.2021",
            Fields.ProviderName.label to stringResource(R.string.settings_mnp_porting_info_form_provider_name_value),
            Fields.ProviderId.label to stringResource(R.string.settings_mnp_porting_info_form_provider_id_value),
            Fields.TerminationDate.label to "05.05.2021",
            Fields.PortingValidPeriod.label to stringResource(R.string.settings_mnp_porting_info_form_porting_validity_period_value),
        ))
    }
}
