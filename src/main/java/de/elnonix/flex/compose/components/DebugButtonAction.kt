/*
 * Enumerates the debug actions, each constant passing its fixed label to the text property of
 * DebugAction.
 */
package de.elnonix.flex.compose.components

enum class DebugButtonAction(override val text: String): DebugAction {
    IccIdVoucher("Add unchecked ICCID voucher"),
    DslVoucher("Add unchecked DSL voucher"),
    LteVoucher("Add unchecked LTE voucher")
}
