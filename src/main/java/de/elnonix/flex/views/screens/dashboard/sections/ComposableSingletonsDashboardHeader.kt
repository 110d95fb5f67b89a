/*
 * Holds composable lambdas as fixed values of one object, so each is built once and the same
 * instance is reused wherever it is passed. lambda-1 draws the settings icon. The even lambdas
 * from lambda-2 to lambda-8 call showDashboardHeaderContent with two sample tariffs and no-op
 * click handlers, and each differs in which of arePlansActive, phone number, greeting and active
 * plan it sets. Each odd lambda from lambda-3 to lambda-9 passes the lambda numbered just below it
 * as the content of a Surface, so that header is drawn on MaterialTheme.colors.surface.
 */
package de.elnonix.flex.views.screens.dashboard.sections

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.compose.theme.white
import de.elnonix.flex.models.customer.product_services.TariffProductService
import de.elnonix.funk.R

internal object ComposableSingletonsDashboardHeader {
    /**
     * The content description comes from a string resource, so accessibility services read a
     * localised label, and the tint is fixed to white whatever the theme's colours are.
     */
    val `lambda-1`: @Composable () -> Unit = {
        // Icon
        Icon(
            contentDescription = stringResource(R.string.settings_button_description),
            painter = painterResource(R.drawable.ic_settings),
            tint = white,
        )
    }

    /**
     * The list is built first and activePlan is tariffs.first(), so the active plan is the same
     * object as the first list entry; first() throws on an empty list, so this list must keep at
     * least one tariff.
     */
    @Suppress("MagicNumber")
    val `lambda-2`: @Composable () -> Unit = {
        // HeaderWithTariffs
        val tariffs = listOf(
            TariffProductService(name = "Unlimited"),
            TariffProductService(name = "1Gb"),
        )
        showDashboardHeaderContent(
            arePlansActive = true,
            onAddPlanClick = {},
            onSettingsClick = {},
            phoneNumber = "+49 666 555 444",
            greetingsText = "Hello Manny!",
            activePlan = tariffs.first(),
            isLoading = false,
            tariffs = tariffs,
        )
    }

    @Suppress("MagicNumber")
    val `lambda-3`: @Composable () -> Unit = {
        // Surface
        Surface(
            color = MaterialTheme.colors.surface,
            content = `lambda-2`,
        )
    }

    /**
     * Plans are inactive, and only the phone number is set: the greeting and active plan are null,
     * while the tariffs list is still passed.
     */
    @Suppress("MagicNumber")
    val `lambda-4`: @Composable () -> Unit = {
        // HeaderPlansInactive
        showDashboardHeaderContent(
            arePlansActive = false,
            onAddPlanClick = {},
            onSettingsClick = {},
            phoneNumber = "+49 666 555 444",
            greetingsText = null,
            activePlan = null,
            isLoading = false,
            tariffs = listOf(
                TariffProductService(name = "Unlimited"),
                TariffProductService(name = "1Gb"),
            ),
        )
    }

    @Suppress("MagicNumber")
    val `lambda-5`: @Composable () -> Unit = {
        // Surface
        Surface(
            color = MaterialTheme.colors.surface,
            content = `lambda-4`,
        )
    }

    /**
     * Only the greeting is set: the phone number and active plan are null and plans are inactive.
     */
    @Suppress("MagicNumber")
    val `lambda-6`: @Composable () -> Unit = {
        // HeaderGreeting
        showDashboardHeaderContent(
            arePlansActive = false,
            onAddPlanClick = {},
            onSettingsClick = {},
            phoneNumber = null,
            greetingsText = "Hello Manny!",
            activePlan = null,
            isLoading = false,
            tariffs = listOf(
                TariffProductService(name = "Unlimited"),
                TariffProductService(name = "1Gb"),
            ),
        )
    }

    @Suppress("MagicNumber")
    val `lambda-7`: @Composable () -> Unit = {
        // Surface
        Surface(
            color = MaterialTheme.colors.surface,
            content = `lambda-6`,
        )
    }

    /**
     * Passes arePlansActive as true with a null activePlan, phone number and greeting, so this
     * call does not depend on any of those texts.
     */
    @Suppress("MagicNumber")
    val `lambda-8`: @Composable () -> Unit = {
        // HeaderActive
        showDashboardHeaderContent(
            arePlansActive = true,
            onAddPlanClick = {},
            onSettingsClick = {},
            phoneNumber = null,
            greetingsText = null,
            activePlan = null,
            isLoading = false,
            tariffs = listOf(
                TariffProductService(name = "Unlimited"),
                TariffProductService(name = "1Gb"),
            ),
        )
    }

    @Suppress("MagicNumber")
    val `lambda-9`: @Composable () -> Unit = {
        // Surface
        Surface(
            color = MaterialTheme.colors.surface,
            content = `lambda-8`,
        )
    }
}
