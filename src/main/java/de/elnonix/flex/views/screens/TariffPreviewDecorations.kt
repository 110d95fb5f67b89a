package de.elnonix.flex.views.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.elnonix.flex.models.customer.product_services.Label
import de.elnonix.flex.models.customer.product_services.TariffProductService
import de.elnonix.funk.R

/**
 * The brand animation between the tariff preview's header and its tariffs, drawn as one image.
 */
@Composable
fun AnimatedFreenetAnimation() {
    Image(
        painter = painterResource(R.drawable.tariff_preview_animation),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().height(120.dp),
        contentScale = ContentScale.Fit
    )
}

/**
 * The grass strip the tariff picker stands on, stretched to the full width.
 */
@Composable
fun BackgroundGrass() {
    Image(
        painter = painterResource(R.drawable.tariff_preview_grass),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().height(32.dp),
        contentScale = ContentScale.FillBounds
    )
}

/**
 * Preview data of the tariff screens.
 */
internal val mockedTariffProductService = TariffProductService(
    id = TariffProductService.Id("id1"),
    label = Label("Unlimited"),
    name = "Unlimited",
    shortDescription = "Unbegrenztes Datenvolumen"
)
