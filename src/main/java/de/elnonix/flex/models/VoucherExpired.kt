package de.elnonix.flex.models

import de.elnonix.funk.R

/**
 * Readable voucher error carrying the voucher-expired message string resource.
 */
class VoucherExpired : ReadableException(
    stringTextId = R.string.exception_voucher_expired
), VoucherError
