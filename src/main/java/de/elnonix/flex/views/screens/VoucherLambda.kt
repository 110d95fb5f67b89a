package de.elnonix.flex.views.screens

import de.elnonix.flex.models.app.LocalAppState

/**
 * Lambda that checks if a voucher exists in the local app state.
 */
object VoucherLambda : Function1<LocalAppState, Boolean> {
    /**
     * Only checks whether a voucher is present; its content is never inspected.
     */
    override fun invoke(localState: LocalAppState): Boolean = localState.voucher != null
}
