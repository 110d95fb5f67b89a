package de.elnonix.flex.models.customer.customer_product_services

/**
 * What a DSL line order needs: where the line goes, the installation, and the porting from another
 * provider, if any.
 */
data class DSLOrderData(
    val address: LineAddress,
    val installationInfo: InstallationInfo,
    val portingInfo: PortingInfo?
) {
    val hasPortingInfo get() = portingInfo != null
}
