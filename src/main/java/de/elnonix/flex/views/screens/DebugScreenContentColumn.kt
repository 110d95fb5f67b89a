/*
 * Renders the content of a debug screen as one sequence of Compose children emitted into a
 * caller-supplied Column. The caller passes all displayed values and all callbacks into
 * DebugScreenContentColumn, and taps and switch changes are reported back only through those
 * callbacks. The environment picker is the one stateful part: the caller owns viewportSize and
 * expandedState as MutableState, and the picker shares them with its anchor button, the
 * DropdownMenu and the menu items. Several entries appear only for AppFlavor.Internet, so the
 * layout differs by flavor.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import de.elnonix.flex.compose.components.DebugLabelSwitch
import de.elnonix.flex.compose.components.DebugMenuButton
import de.elnonix.flex.compose.theme.Dimensions
import de.elnonix.flex.viewmodels.main_app.APIEnvironment
import de.elnonix.flex.viewmodels.main_app.AppFlavor
import de.elnonix.funk.R

/**
 * Holds the screen's inputs as constructor values, with no logic of its own besides layout.
 * Booleans decide visibility or enabled state, nullable strings fall back to placeholder labels,
 * and the two MutableState fields are read and written during composition.
 */
@Suppress("FunctionNaming", "FunctionName", "WrongIndent", "FunctionWithLambdaExpressionBody")
internal class DebugScreenContentColumn(
    val debugInfo: String?,
    val isEnvironmentSwitchAllowed: Boolean,
    val onNetworkLogClick: () -> Unit,
    val dimensions: Dimensions,
    val isLoggedIn: Boolean,
    val onLogoutClick: () -> Unit,
    val onClearDatabaseClick: () -> Unit,
    val onRefreshCustomerClick: () -> Unit,
    val flavor: AppFlavor,
    val onRefreshTeaserClick: () -> Unit,
    val isTeaserEnabled: Boolean,
    val onCopyIccidClick: () -> Unit,
    val isCopyIccidEnabled: Boolean,
    val hasLocalVoucher: Boolean,
    val onRemoveVoucherClick: () -> Unit,
    val isRouterConfigChecked: Boolean,
    val onRouterConfigChanged: (Boolean) -> Unit,
    val isSkipAvailabilityChecked: Boolean,
    val onSkipAvailabilityChanged: (Boolean) -> Unit,
    val isFakeBlocklistError: Boolean,
    val onFakeBlocklistErrorChanged: (Boolean) -> Unit,
    val isFakeActivationFeeError: Boolean,
    val onFakeActivationFeeErrorChanged: (Boolean) -> Unit,
    val versionName: String,
    val environment: APIEnvironment,
    val viewportSize: MutableState<Size>,
    val expandedState: MutableState<Boolean>,
    val environments: List<APIEnvironment>,
    val onEnvironmentSelected: (APIEnvironment) -> Unit,
    val currentCustomer: String?,
    val onForceDeleteUserClick: () -> Unit,
    val customerId: String?,
    val onCopyCustomerIdClick: () -> Unit,
    val appSignatureHash: String?,
    val onCopyAppSignatureClick: () -> Unit
) {

    // Declared as a ColumnScope extension inside the class, so it can only be called where both an
    // instance and a ColumnScope receiver are in scope, for example with(content) {
    // composeContent() } inside a Column. Its children stack vertically in the order written.
    @Composable
    fun ColumnScope.composeContent() {
        // With a null debugInfo no banner is emitted. Both container colors are yellow, so the
        // banner looks the same whether or not DebugMenuButton treats it as enabled.
        debugInfo?.let {
            DebugMenuButton(
                text = it,
                containerColor = Color.Yellow,
                disabledContainerColor = Color.Yellow
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Version",
                modifier = Modifier.padding(bottom = dimensions.smallSystemPadding),
                fontWeight = FontWeight.Bold
            )
            // The version is display-only: isClickable is false, and only a disabled color is
            // supplied.
            DebugMenuButton(
                text = versionName,
                isClickable = false,
                disabledContainerColor = Color.LightGray
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Environment",
                modifier = Modifier.padding(bottom = dimensions.smallSystemPadding),
                fontWeight = FontWeight.Bold
            )
            // The Box wraps the anchor button and the DropdownMenu together, so the menu opens
            // positioned over the button it belongs to.
            Box(
                contentAlignment = Alignment.Center
            ) {
                // The onGloballyPositioned callback is remembered with viewportSize as its key.
                // The same instance is therefore reused across recompositions and rebuilt only if
                // a different MutableState object is passed in.
                DebugMenuButton(
                    Modifier.onGloballyPositioned(remember(viewportSize) { ViewportSizeUpdater(viewportSize) }),
                    text = environment.label,
                    isEnabled = isEnvironmentSwitchAllowed,
                    icon = painterResource(
                        if (expandedState.isBooleanStateTrue())
                            R.drawable.ic_arrow_drop_up_black_24
                        else
                            R.drawable.ic_arrow_drop_down_black_24
                    ),
                    onClick = remember(expandedState) { MenuToggle(expandedState) }
                )
                DropdownMenu(
                    expanded = expandedState.isBooleanStateTrue(),
                    onDismissRequest = remember(expandedState) { MenuDismiss(expandedState) },
                    modifier = Modifier.width(with(LocalDensity.current) { viewportSize.getViewportSize().width.toDp() })
                ) {
                    // The items receive the same expandedState as the button and the dismiss
                    // handler, so all three share one open/closed flag.
                    EnvironmentMenuItemsContent(environments, onEnvironmentSelected, expandedState)
                        .EnvironmentMenuItems()
                }
            }
        }
        // The explanation appears only while environment switching is blocked, which is also when
        // the environment button above is disabled.
        if (!isEnvironmentSwitchAllowed) {
            Text(stringResource(R.string.debug_info_switch_env), textAlign = TextAlign.Center)
        }
        DebugMenuButton(text = "Network Log", icon = painterResource(R.drawable.ic_wifi_black_24), onClick = onNetworkLogClick)
        Divider(Modifier.padding(vertical = dimensions.largeSystemPadding))
        // Logout is enabled only while a user is logged in.
        DebugMenuButton(text = "Logout", isEnabled = isLoggedIn, icon = painterResource(R.drawable.ic_logout_black_24), onClick = onLogoutClick)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Force-Delete User",
                modifier = Modifier.padding(bottom = dimensions.smallSystemPadding),
                fontWeight = FontWeight.Bold
            )
            // A null currentCustomer shows a placeholder label. The enabled state follows
            // isLoggedIn rather than currentCustomer, so a logged-in session with no customer name
            // still gets an enabled button.
            DebugMenuButton(
                text = currentCustomer ?: "No current customer",
                isEnabled = isLoggedIn,
                icon = painterResource(R.drawable.ic_person_remove_black_24),
                onClick = onForceDeleteUserClick,
                disabledContainerColor = Color.LightGray
            )
        }
        Divider(Modifier.padding(vertical = dimensions.largeSystemPadding))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "CustomerID",
                modifier = Modifier.padding(bottom = dimensions.smallSystemPadding),
                fontWeight = FontWeight.Bold
            )
            // The button is enabled only when customerId is non-null, so the copy callback cannot
            // be triggered from the placeholder label.
            DebugMenuButton(
                text = customerId ?: "No Customer ID Yet",
                isEnabled = customerId != null,
                icon = painterResource(R.drawable.ic_content_copy_black_24),
                onClick = onCopyCustomerIdClick,
                disabledContainerColor = Color.LightGray
            )
        }
        // The hint text is shown only when logged in. The Clear Database button below is enabled
        // in every state.
        if (isLoggedIn) {
            Text(stringResource(R.string.debug_info_clear_database), textAlign = TextAlign.Center)
        }
        DebugMenuButton(text = "Clear Database", icon = painterResource(R.drawable.ic_delete_outline_black_24), onClick = onClearDatabaseClick)
        DebugMenuButton(text = "Refresh Customer", isEnabled = isLoggedIn, icon = painterResource(R.drawable.ic_refresh_black_24), onClick = onRefreshCustomerClick)
        // Refresh Teaser and, further down, Remove Local Voucher are emitted only for the Internet
        // flavor. Other flavors skip them without leaving any gap.
        if (flavor == AppFlavor.Internet) {
            DebugMenuButton(text = "Refresh Teaser", icon = painterResource(R.drawable.ic_refresh_black_24), onClick = onRefreshTeaserClick, isLoading = isTeaserEnabled)
        }
        Divider(Modifier.padding(vertical = dimensions.largeSystemPadding))
        DebugMenuButton(text = "Copy free ICCID", icon = painterResource(R.drawable.ic_content_copy_black_24), onClick = onCopyIccidClick, isLoading = isCopyIccidEnabled)
        if (flavor == AppFlavor.Internet) {
            DebugMenuButton(
                text = "Remove Local Voucher",
                isEnabled = hasLocalVoucher,
                icon = painterResource(R.drawable.ic_delete_outline_black_24),
                onClick = onRemoveVoucherClick
            )
        }
        Divider(Modifier.padding(vertical = dimensions.largeSystemPadding))
        // These two switches and their trailing divider appear only for the Internet flavor. In
        // other flavors the divider above leads straight into the fake-error switches, so no two
        // dividers end up adjacent.
        if (flavor == AppFlavor.Internet) {
            DebugLabelSwitch(
                label = "Router Config",
                checked = isRouterConfigChecked,
                onClick = onRouterConfigChanged
            )
            DebugLabelSwitch(
                label = "Skip availability check",
                checked = isSkipAvailabilityChecked,
                onClick = onSkipAvailabilityChanged
            )
            Divider(Modifier.padding(vertical = dimensions.largeSystemPadding))
        }
        // The fake-error switches appear in every flavor. Each switch shows exactly the checked
        // value the caller passes and reports changes through its callback, so it changes visibly
        // only after the caller supplies a new value and recomposes.
        DebugLabelSwitch(
            label = "Fake blocklist error",
            checked = isFakeBlocklistError,
            onClick = onFakeBlocklistErrorChanged
        )
        DebugLabelSwitch(
            label = "Fake activation fee error",
            checked = isFakeActivationFeeError,
            onClick = onFakeActivationFeeErrorChanged
        )
        Divider(Modifier.padding(vertical = dimensions.largeSystemPadding))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "App Signature Hash",
                modifier = Modifier.padding(bottom = dimensions.smallSystemPadding),
                fontWeight = FontWeight.Bold
            )
            // Like the customer ID, a null hash shows a placeholder and disables the copy button.
            DebugMenuButton(
                text = appSignatureHash ?: "No App Signature found",
                isEnabled = appSignatureHash != null,
                icon = painterResource(R.drawable.ic_content_copy_black_24),
                onClick = onCopyAppSignatureClick,
                disabledContainerColor = Color.LightGray
            )
        }
    }
}
