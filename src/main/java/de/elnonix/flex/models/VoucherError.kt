package de.elnonix.flex.models

/**
 * Marker interface tagging voucher errors such as consumed, expired and invalid.
 */
interface VoucherError
