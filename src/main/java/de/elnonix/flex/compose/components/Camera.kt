package de.elnonix.flex.compose.components

import android.Manifest
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import de.elnonix.flex.compose.util.SinglePermissionRequester
import de.elnonix.flex.views.extensions.awaitCameraProvider
import java.util.concurrent.Executors
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.job

/**
 * - Fügt eine Preview-Surface (Livebild) in ein Compose-Layout ein.
 * - [cameraSelector] legt fest, welche Kamera best. wird (default: DEFAULT_BACK_CAMERA).
 * - Fordert Kamerazugriff an
 * - Bindet Preview-View an die Lebenszyklen- und CameraProvider-Ressourcen
 * - Aktualisiert den Preview-Surface-Provider, wenn der Kameraselektor sich ändert.
 *
 * @param modifier allows to pass an external modifier from the Composable caller
 * @param cameraSelector the used camera selector to choose the front or back camera
 * @param imageAnalyzer an image analyser for doing custom analyses of the preview frames
 */
@Composable
fun CameraPreview(
    modifier: Modifier = Modifier,
    cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA,
    imageAnalyzer: ImageAnalysis.Analyzer? = null,
    onCameraPermissionGranted: (() -> Unit)? = null,
    onCameraPermissionRequested: ((granted: Boolean) -> Unit)? = null
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current

    // Request camera permission
    SinglePermissionRequester(
        onGranted = { onCameraPermissionGranted?.invoke() },
        onDenied = { onCameraPermissionRequested?.invoke(false) },
        permission = Manifest.permission.CAMERA
    )

    val preview = Preview.Builder().build()
    // remember keeps one PreviewView across recompositions, so the AndroidView factory and the
    // surface provider always refer to the same view.
    val previewView = remember {
        PreviewView(context).apply {
            scaleType = PreviewView.ScaleType.FILL_CENTER
            // COMPATIBLE uses a TextureView, which composes and clips like other views inside a
            // Compose hierarchy.
            implementationMode = PreviewView.ImplementationMode.COMPATIBLE
        }
    }

    // Keyed only on cameraSelector: a new selector cancels and relaunches this block, rebinding
    // all use cases to the other camera.
    LaunchedEffect(cameraSelector) {
        // Suspends until the provider is ready; if the composable leaves first, the effect is
        // cancelled and nothing is bound.
        val cameraProvider = context.awaitCameraProvider()
        // Releases the previous binding before rebinding, so switching cameras never leaves use
        // cases on the old selector.
        cameraProvider.unbindAll()
        if (imageAnalyzer != null) {
            // A single thread keeps analyzer calls sequential, in frame order.
            val analysisExecutor = Executors.newSingleThreadExecutor()
            // 1280x720 is only a target; CameraX picks the closest supported size. With
            // KEEP_ONLY_LATEST, frames arriving while the analyzer is busy are dropped.
            val imageAnalyzerUseCase = ImageAnalysis
                .Builder()
                .setTargetResolution(android.util.Size(1280, 720))
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()

            imageAnalyzerUseCase.setAnalyzer(analysisExecutor, imageAnalyzer)
            coroutineContext.job.invokeOnCompletion {
                imageAnalyzerUseCase.clearAnalyzer()
                analysisExecutor.shutdown()
            }

            cameraProvider.bindToLifecycle(
                lifecycleOwner,
                cameraSelector,
                imageAnalyzerUseCase,
                preview
            )
        } else {
            cameraProvider.bindToLifecycle(
                lifecycleOwner,
                cameraSelector,
                preview
            )
        }

        // Set after binding; until then the preview has no surface and shows nothing.
        preview.surfaceProvider = previewView.surfaceProvider
        awaitCancellation()
    }
    Box {
        AndroidView(
            modifier = modifier,
            factory = { previewView }
        )
    }
}

/**
 * - Fügt eine Preview-Surface (Livebild) mit einem TargetFrameOverlay in ein Compose-Layout ein.
 * - [cameraSelector] legt fest, welche Kamera best. wird (default: DEFAULT_BACK_CAMERA).
 * - Fordert Kamerazugriff an
 * - Bindet Preview-View an die Lebenszyklen- und CameraProvider-Ressourcen
 * - Aktualisiert den Preview-Surface-Provider, wenn der Kameraselektor sich ändert.
 * - Zeigt ein Overlay mit dem Sollbereich an.
 *
 * @param modifier allows to pass an external modifier from the Composable caller
 * @param cameraSelector the used camera selector to choose the front or back camera
 * @param imageAnalyzer an image analyser for doing custom analyses of the preview frames
 * @param showOverlay defines if the overlay shall be displayed
 * @param overlayColor [TargetFrameOverlay]
 * @param strokeWidthDp [TargetFrameOverlay]
 * @param cornerRadiusDp [TargetFrameOverlay]
 * @param marginDp [TargetFrameOverlay]
 */
@Composable
fun CameraView(
    modifier: Modifier = Modifier,
    cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA,
    imageAnalyzer: ImageAnalysis.Analyzer? = null,
    showOverlay: Boolean = false,
    overlayColor: Color = Color.Unspecified,
    strokeWidthDp: Dp = 1.dp,
    cornerRadiusDp: Dp = 16.dp,
    marginDp: Dp = 16.dp,
    focusWindowAlignment: FocusWindowAlignment = FocusWindowAlignment.Top,
    onCameraPermissionGranted: (() -> Unit)? = null,
    onCameraPermissionRequested: ((granted: Boolean) -> Unit)? = null
) {
    Box(modifier = modifier) {
        CameraPreview(
            modifier = Modifier.matchParentSize(),
            cameraSelector = cameraSelector,
            imageAnalyzer = imageAnalyzer,
            onCameraPermissionGranted = onCameraPermissionGranted,
            onCameraPermissionRequested = onCameraPermissionRequested
        )

        if (showOverlay) {
            // Declared after the preview inside the Box, so the overlay is drawn on top of it.
            TargetFrameOverlay(
                modifier = Modifier.matchParentSize(),
                color = overlayColor,
                strokeWidth = strokeWidthDp,
                cornerRadius = cornerRadiusDp,
                padding = marginDp,
                alignment = focusWindowAlignment
            )
        }
    }
}
