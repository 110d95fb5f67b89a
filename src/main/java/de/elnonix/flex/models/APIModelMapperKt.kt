/*
 * Converts GraphQL query and fragment results into app models, filling gaps in optional marketing
 * data with fallbacks.
 */
package de.elnonix.flex.models

import de.elnonix.flex.graphql.MNPProvidersQuery
import de.elnonix.flex.graphql.fragment.ProductServiceFragment
import de.elnonix.flex.models.customer.customer_product_services.MNPProvider
import de.elnonix.flex.models.customer.customer_product_services.MNPProviderType
import de.elnonix.flex.models.customer.Product
import de.elnonix.flex.models.customer.product_services.Feature
import de.elnonix.flex.models.customer.product_services.Label
import de.elnonix.flex.models.customer.product_services.TariffProductService

/**
 * Every provider from this query is marked as verified; name and shortcut pass through unchanged.
 */
fun MNPProvidersQuery.MnpOtherProvider.toMnpProvider() =
    MNPProvider(name, shortcut, MNPProviderType.VERIFIED_PROVIDER)

/**
 * The caller supplies the product id. Without marketing info, the name falls back to the label,
 * descriptions and URLs stay null, and features are empty. Only included features are kept, and
 * duplicates collapse in the set.
 */
fun ProductServiceFragment.toTariffProductService(productId: Product.Id) =
    TariffProductService(
        id = TariffProductService.Id(id),
        productId = productId,
        label = Label(label),
        name = marketingInfo?.name ?: label,
        price = Price(price),
        shortDescription = marketingInfo?.shortDescription,
        longDescription = marketingInfo?.longDescription,
        features = marketingInfo?.featureList
            ?.filter { it.included }
            ?.map { Feature(it.name) }
            ?.toSet()
            ?: emptySet(),
        productDataSheetURL = marketingInfo?.productDataSheetURL,
        productInformationSheetURL = marketingInfo?.productInformationSheetURL
    )
