/*
 * Wraps Android calls that screens need: sharing text or a PDF through the system chooser,
 * preloading an image with Coil, opening a URL in a Custom Tab, and waiting for the CameraX
 * provider. Text sharing always builds its intent via createTextShareIntent. openInCustomTab
 * relies on getCustomTabsBrowserPackage to pin the tab to a browser that exposes the Custom Tabs
 * service, and throws when there is none.
 */
package de.elnonix.flex.views.extensions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.google.common.util.concurrent.ListenableFuture
import de.elnonix.flex.models.NoCustomTabBrowserException
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

fun Context.shareText(
    string: String,
    title: String? = null
) {
    startActivity(createTextShareIntent(title, string))
}

fun Context.sharePdf(
    uri: Uri,
    title: String? = null,
) {
    val shareIntent =
        Intent().apply {
            action = Intent.ACTION_SEND
            type = MimeType.PDF.value
            putExtra(Intent.EXTRA_STREAM, uri)
        }
    // A null title leaves the chooser with the system's default heading.
    startActivity(Intent.createChooser(shareIntent, title))
}

/**
 * Same as shareText, except the chooser is launched with FLAG_ACTIVITY_REORDER_TO_FRONT, so a
 * running instance in the task is brought forward.
 */
fun Context.startShareText(
    value: String,
    title: String? = null,
) =
    startActivity(
        createTextShareIntent(title, value)
            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
    )

fun Context.shareTextResource(
    @StringRes urlResId: Int,
    title: String? = null
) {
    shareText(getString(urlResId), title)
}

fun Context.preloadImage(url: String) {
    // Fire-and-forget request; with disk caching disabled, the fetched image can be reused only
    // from Coil's memory cache.
    Coil.imageLoader(this)
        .enqueue(
            ImageRequest.Builder(this)
                .data(url)
                .diskCachePolicy(CachePolicy.DISABLED)
                .build(),
        )
}

@Throws(NoCustomTabBrowserException::class)
fun Context.openInCustomTab(url: String) {
    // An empty URL is ignored silently rather than raising the exception.
    if (url.isEmpty()) {
        return
    }
    val tabsIntent: CustomTabsIntent = CustomTabsIntent.Builder().build()
    val customTabsPackageName = getCustomTabsBrowserPackage()

    if (customTabsPackageName != null) {
        tabsIntent.intent.setPackage(customTabsPackageName)
        tabsIntent.launchUrl(this, Uri.parse(url))
    } else {
        throw NoCustomTabBrowserException()
    }
}

fun Context.getCustomTabsBrowserPackage(): String? {
    val mainBrowserIntent =
        Intent().apply {
            action = Intent.ACTION_VIEW
            addCategory(Intent.CATEGORY_BROWSABLE)
            // A bare "http:" URI matches any app that handles web links, not one particular site.
            data = Uri.fromParts("http", "", null)
        }

    // With no default browser chosen, this can resolve to the chooser itself, which then fails the
    // support check below.
    val defaultBrowserPackage =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.resolveActivity(
                mainBrowserIntent,
                PackageManager.ResolveInfoFlags.of(0),
            )
        } else {
            packageManager.resolveActivity(
                mainBrowserIntent,
                0,
            )
        }?.activityInfo?.packageName

    // MATCH_ALL lists every browser, not just the default one.
    val resolvedActivityList =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.queryIntentActivities(
                mainBrowserIntent,
                PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong()),
            )
        } else {
            packageManager.queryIntentActivities(
                mainBrowserIntent,
                PackageManager.MATCH_ALL,
            )
        }

    val packagesSupportingCustomTabs = mutableListOf<String>()

    for (info in resolvedActivityList) {
        // A browser counts as supporting Custom Tabs only if it exposes a service for
        // ACTION_CUSTOM_TABS_CONNECTION.
        val serviceIntent =
            Intent().apply {
                action = ACTION_CUSTOM_TABS_CONNECTION
                setPackage(info.activityInfo.packageName)
            }
        val supported =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.resolveService(serviceIntent, PackageManager.ResolveInfoFlags.of(0))
            } else {
                packageManager.resolveService(serviceIntent, 0)
            }.let { it != null }

        val supportingPackage = if (supported) info.activityInfo.packageName else null

        if (supportingPackage != null) {
            packagesSupportingCustomTabs.add(supportingPackage)
        }
    }

    // Prefers the default browser if it supports Custom Tabs, otherwise the first supporting one.
    // For example, default A with list [B, A] gives A, default C gives B, and an empty list gives
    // null.
    return defaultBrowserPackage?.takeIf {
        it.isNotEmpty() && packagesSupportingCustomTabs.contains(it)
    } ?: packagesSupportingCustomTabs.firstOrNull()
}

private fun createTextShareIntent(
    title: String?,
    value: String
): Intent {
    val shareIntent =
        Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, value)
            type = MimeType.TEXT_PLAIN.value
        }
    return Intent.createChooser(shareIntent, title)
}

suspend fun Context.awaitCameraProvider(): ProcessCameraProvider =
    suspendCoroutine { cont ->
        val future: ListenableFuture<ProcessCameraProvider> = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main executor, so the coroutine resumes there after the future
        // is done.
        future.addListener({ cont.resume(future.get()) }, executor)
    }

val Context.executor: Executor
    get() = ContextCompat.getMainExecutor(this)
