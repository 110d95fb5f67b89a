/*
 * Lists the two contexts, ORDER and TARIFF, with no attached data.
 */
package de.elnonix.flex.models

enum class EECCContext {
    ORDER,
    TARIFF
}
