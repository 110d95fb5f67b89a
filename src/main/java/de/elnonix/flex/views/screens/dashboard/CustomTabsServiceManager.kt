/*
 * Binds to the device's Custom Tabs browser service when constructed. Once connected, it warms the
 * browser up, opens a session that prefetches the given URIs and attaches that session to a shared
 * intent builder. openUrl launches a tab from that builder and reports start and finish through
 * the two callbacks. The finish callback fires when the tab is hidden or when no browser can
 * handle the launch. The owner must call unbind when done so the service binding is released.
 */
package de.elnonix.flex.views.screens.dashboard

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection

import de.elnonix.flex.views.extensions.getCustomTabsBrowserPackage
import de.elnonix.funk.R

internal data class CustomTabsServiceManager(
    private val context: Context, private val onNavigationStart: () -> Unit = {},
    private val onNavigationFinish: () -> Unit = {},
    private val urisToLaunch: List<Uri>
) {

    // Null when the list is empty, and then no prefetch hint is sent.
    private val initialUri = urisToLaunch.firstOrNull()
    // further URLs the browser may prefetch
    private val extraUriBundles = when (urisToLaunch.size <= 1) {
        true -> emptyList()
        else -> urisToLaunch.subList(1, urisToLaunch.size).map { uri ->
            Bundle().apply {
                putParcelable("android.support.customtabs.otherurls.URL", uri)
            }
        }
    }

    // Built lazily on first use from initSession or openUrl, and shared, so a session attached
    // after an earlier launch still applies to later launches.
    private val tabsIntentBuilder: CustomTabsIntent.Builder by lazy {
        CustomTabsIntent.Builder().setDefaultColorSchemeParams(
            CustomTabColorSchemeParams.Builder().setToolbarColor(
                context.resources.getColor(R.color.colorSurface, null)
            ).build()
        )
            // slide in from the right when the custom tab opens and back out to the right when it closes
            .setStartAnimations(context, R.anim.slide_in_right, R.anim.slide_out_left)
            .setExitAnimations(context, R.anim.slide_in_left, R.anim.slide_out_right)
    }

    private var customTabsClient: CustomTabsClient? = null

    private val connection = object : CustomTabsServiceConnection() {
        override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
            customTabsClient = client
            initSession(client)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            customTabsClient = null
        }
    }

    // Holds the result of the bind call and stays false if no browser package was found; unbind
    // checks it so the service is never unbound twice.
    private var isBound = false

    init {
        context.getCustomTabsBrowserPackage()?.let { browserPackageName ->
            isBound = CustomTabsClient.bindCustomTabsService(context, browserPackageName, connection)
        }
    }

    // Releases the binding once the manager is no longer used.
    fun unbind() {
        if (isBound) context.unbindService(connection)
        isBound = false
    }

    private fun initSession(client: CustomTabsClient) {
        client.warmup(0)
        val customTabsSession = client.newSession(
            object : CustomTabsCallback() {
                override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
                    if (navigationEvent == CustomTabsCallback.TAB_HIDDEN) onNavigationFinish()
                }
            })
        // If the client cannot create a session, no prefetch is requested and tabs still launch
        // without a session.
        customTabsSession?.let { customTabsSession ->
            initialUri?.let {
                customTabsSession.mayLaunchUrl(it, null, extraUriBundles)
            }
            tabsIntentBuilder.setSession(customTabsSession)
        }
    }

    fun openUrl(url: String) {
        try {
            onNavigationStart()
            tabsIntentBuilder.build().launchUrl(context, Uri.parse(url))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, R.string.exception_no_browser_found, Toast.LENGTH_LONG).show()
            // Balances the onNavigationStart call above, since no tab opens that could later
            // report being hidden.
            onNavigationFinish()
        }
    }
}
