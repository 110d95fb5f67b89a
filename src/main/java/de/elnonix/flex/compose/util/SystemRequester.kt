/*
 * Composables that start a one-time system request when they enter composition and report the
 * outcome through callbacks. Each keeps a flag in remembered Compose state and checks it inside a
 * LaunchedEffect, so recomposition does not launch again. Activity results arrive later in the
 * launcher callbacks, which update state or call the caller's handler.
 */
package de.elnonix.flex.compose.util

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale

@Composable
fun ActivityLauncher(
    intent: Intent,
    onIntent: (Intent?) -> Unit = {}
) {
    // Once set to true, this changes the effect key so the effect restarts, but the guard then
    // skips a second launch.
    var launched by remember { mutableStateOf(false) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        onIntent(activityResult.data)
    }

    LaunchedEffect(key1 = launched) {
        if (!launched) {
            launched = true
            launcher.launch(intent)
        }
    }
}

@Composable
fun ActivityRequester(
    intent: Intent,
    granted: Boolean = false,
    onResult: ((ActivityResult) -> Unit)? = null
) {
    var resultReceived by remember { mutableStateOf(false) }
    var resultOk by remember { mutableStateOf(granted) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        resultReceived = true
        // Any other code, such as RESULT_CANCELED, leaves resultOk false, but resultReceived still
        // blocks a relaunch.
        resultOk = activityResult.resultCode == Activity.RESULT_OK
        onResult?.invoke(activityResult)
    }

    LaunchedEffect(launcher, resultOk, resultReceived) {
        // Launches only if no result has arrived, no OK result is held, and the caller did not
        // pass granted as true.
        if (!resultReceived && !resultOk && !granted) {
            launcher.launch(intent)
        }
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun SinglePermissionRequester(
    onGranted: () -> Unit = {},
    onDenied: (Boolean) -> Unit = {},
    permission: String,
    rationale: (@Composable (onRequest: () -> Unit) -> Unit)? = null,
) {
    // Starts true only when a rationale composable is supplied, and is cleared once the user asks
    // for the request from it.
    var showRationale by remember { mutableStateOf(rationale != null) }
    var requestPermission by remember { mutableStateOf(false) }
    var permissionResult by remember { mutableStateOf(false) }

    val permissionState = rememberPermissionState(permission) {
        permissionResult = true
    }

    // With a rationale, the request is only launched from the rationale's callback
    if (showRationale && permissionState.status is PermissionStatus.Denied) {
        rationale?.invoke {
            showRationale = false
            requestPermission = true
            permissionState.launchPermissionRequest()
        }
    } else {
        LaunchedEffect(key1 = requestPermission) {
            if (!requestPermission) {
                requestPermission = true
                permissionState.launchPermissionRequest()
            }
        }
    }

    // The reset to false below changes the key again, and that rerun does nothing, so a later
    // permission result can fire this effect anew.
    LaunchedEffect(permissionResult) {
        if (permissionResult) {
            permissionResult = false
            when (permissionState.status) {
                is PermissionStatus.Granted -> onGranted()
                is PermissionStatus.Denied -> onDenied(permissionState.status.shouldShowRationale)
            }
        }
    }
}
