/*
 * Turns a PDF, either fetched from a URL or handed over as bytes, into a local file and exposes
 * that file, a loading flag, the last error and a share URI as LiveData for a view to observe.
 * Each public action launches in viewModelScope and works the same way: it sets loading and clears
 * the error, then either publishes its result or nulls it and stores the exception, and it resets
 * loading in a finally block. onCleared deletes the published file when the owner goes away.
 */
package de.elnonix.flex.viewmodels

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.BuildConfigProvider
import de.elnonix.flex.models.ShareDocumentNotAvailableException
import de.elnonix.flex.repositories.RemoteMainAppRepository
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PdfViewModel(
    private val buildConfigProvider: BuildConfigProvider,
    private val mainAppRepository: RemoteMainAppRepository
) : ViewModel() {

    /**
     * Every action sets this to true first and back to false in finally, so it drops even when the
     * action fails.
     */
    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    /**
     * Only the latest outcome is kept, because each action resets this to null before it starts.
     */
    private val mutableError: MutableLiveData<Exception?> = MutableLiveData(null)
    val error: LiveData<Exception?> = mutableError

    /**
     * This starts with no value rather than null, so observers receive nothing until the first
     * action finishes.
     */
    private val mutablePdfFile: MutableLiveData<File?> = MutableLiveData()
    val pdfFile: LiveData<File?> = mutablePdfFile

    private val mutableShareUri: MutableLiveData<Uri?> = MutableLiveData(null)
    val shareUri: LiveData<Uri?> = mutableShareUri

    @Throws(IOException::class)
    private fun writeBytesToTempFile(
        byteArray: ByteArray,
        filename: String,
        fileSuffix: String,
        parentFolder: File
    ): File {
        // createTempFile needs a prefix of at least three characters and puts a generated number
        // before the suffix, so "report" with ".pdf" gives a name like "report1234.pdf".
        val tempFile = File.createTempFile(filename, fileSuffix, parentFolder)
        // use closes the stream even when write throws.
        FileOutputStream(tempFile).use { it.write(byteArray) }
        return tempFile
    }

    @Throws(IOException::class)
    private fun recreateFile(dir: File, filename: String): File {
        // Unlike the temp-file path, this keeps the exact name and removes any earlier file, so
        // the transfer starts from an empty file.
        return File(dir, filename).apply {
            if (exists()) delete()
            createNewFile()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The published file is removed from disk so it does not outlive the view model.
        pdfFile.value?.delete()
        mutablePdfFile.value = null
        clearError()
        mutableShareUri.value = null
    }

    fun downloadPdf(filename: String, parentFolder: File, url: String) {
        viewModelScope.launch {
            try {
                mutableLoading.value = true
                mutableError.value = null
                val localFile = recreateFile(parentFolder, filename)
                // The repository fills localFile on the IO dispatcher, and the LiveData update
                // below runs back on the main thread.
                withContext(Dispatchers.IO) { mainAppRepository.uploadFile(url, localFile) }

                mutablePdfFile.value = localFile

            } catch (exception: Exception) {
                // Any failure, including an IOException from recreateFile, lands here: the file is
                // nulled and the exception is exposed.
                Log.e("test", exception.message ?: "error message")
                mutablePdfFile.value = null
                mutableError.value = exception
            } finally {
                mutableLoading.value = false
            }
        }
    }

    fun downloadPdfAsBytes(
        filename: String,
        fileSuffix: String = ".pdf",
        parentFolder: File,
        url: String
    ) {
        // On the main thread, where LiveData takes values; downloadFile reads on the IO dispatcher itself.
        viewModelScope.launch {
            try {
                mutableLoading.value = true
                mutableError.value = null

                // The whole body arrives as one byte array, which is then written to a fresh temp
                // file.
                val downloadedFile = mainAppRepository.downloadFile(url)
                val localFile = writeBytesToTempFile(
                    byteArray = downloadedFile,
                    filename = filename,
                    fileSuffix = fileSuffix,
                    parentFolder = parentFolder
                )

                mutablePdfFile.value = localFile

            } catch (exception: Exception) {
                Log.e("test", exception.message ?: "error message")
                mutablePdfFile.value = null
                mutableError.value = exception
            } finally {
                mutableLoading.value = false
            }
        }
    }

    fun clearError() {
        mutableError.value = null
    }

    /**
     * No network is involved here; bytes already in memory go straight into a temp file through
     * the same loading and error flow.
     */
    fun setPdfByteArray(
        bytes: ByteArray,
        fileSuffix: String = ".pdf",
        filename: String,
        parentFolder: File
    ) {
        viewModelScope.launch {
            try {
                mutableLoading.value = true
                mutableError.value = null
                mutablePdfFile.value = writeBytesToTempFile(
                    byteArray = bytes,
                    filename = filename,
                    fileSuffix = fileSuffix,
                    parentFolder = parentFolder
                )
            } catch (e: Exception) {
                mutablePdfFile.value = null
                mutableError.value = e
            } finally {
                mutableLoading.value = false
            }
        }
    }

    fun shareDocument(context: Context, pdfFile: File, title: String) {
        viewModelScope.launch {
            try {
                mutableLoading.value = true
                mutableError.value = null
                // The fourth argument is the display name, so title is the name a receiving app
                // sees. The call throws IllegalArgumentException if pdfFile lies outside the paths
                // configured for the authority.
                val uri = FileProvider.getUriForFile(
                    context,
                    buildConfigProvider.authority,
                    pdfFile,
                    title
                )
                mutableShareUri.value = uri
            } catch (e: Exception) {
                // Whatever the cause, observers get the same ShareDocumentNotAvailableException,
                // never the original exception.
                mutableError.value = ShareDocumentNotAvailableException
                mutableShareUri.value = null
            } finally {
                mutableLoading.value = false
            }
        }
    }
}
