/*
 * Derives short hash strings that tie this app's package name to each of its signing certificates.
 * getAppSignatureHashes reads the signatures of the wrapped context's own package from the
 * PackageManager. It passes each signature, in char-string form, to computeHash. computeHash
 * hashes "package signature" with SHA-256, keeps 9 bytes and Base64-encodes them into an
 * 11-character string.
 */
package de.elnonix.flex.smsretrieverservice

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.util.Base64
import android.util.Log
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Wraps the given context, so packageManager and packageName below resolve against it.
 */
class AppSignatureHelper(context: Context?) : ContextWrapper(context) {
    companion object {
        private val TAG: String? = AppSignatureHelper::class.simpleName

        /**
         * The package name and signature are joined with a single space before hashing, so the
         * same pair always gives the same hash.
         */
        @Throws(NoSuchAlgorithmException::class)
        fun computeHash(packageName: String, signature: String): String {
            return try {
                val appInfo = "$packageName $signature"
                val messageDigest = MessageDigest.getInstance("SHA-256")
                messageDigest.update(appInfo.toByteArray(StandardCharsets.UTF_8))

                // truncated into 9 bytes
                var hashSignature: ByteArray = messageDigest.digest()
                // Keeps the first 9 of the 32 SHA-256 bytes; 9 bytes encode to exactly 12 Base64
                // characters with no padding.
                hashSignature = hashSignature.copyOfRange(0, 9)

                // encode into Base64
                var base64Hash = Base64.encodeToString(hashSignature, Base64.NO_PADDING or Base64.NO_WRAP)
                // Drops the last of those 12 characters so every hash is 11 characters long, e.g.
                // "ABCDEFGHIJKL" becomes "ABCDEFGHIJK".
                base64Hash = base64Hash.substring(0, 11)
                Log.d(TAG, String.format("pkg: %s -- hash: %s", packageName, base64Hash))

                base64Hash
            } catch (e: NoSuchAlgorithmException) {
                // Logged and rethrown, so callers still see the failure.
                Log.e(TAG, "hash:NoSuchAlgorithm", e)
                throw e
            }
        }
    }

    /**
     * Get all the app signatures for the current package
     */
    fun getAppSignatureHashes(): List<String> {

        return try {
            val appSignatures: MutableList<String> = ArrayList()
            val packageManager: PackageManager = packageManager
            // GET_SIGNATURES fills packageInfo.signatures; when it is null, the returned list is
            // empty.
            val packageInfo: PackageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)

            // For each signature create a compatible hash
            packageInfo.signatures?.forEach { signature: Signature ->
                computeHash(packageName, signature.toCharsString())?.let { hash ->
                    appSignatures.add(hash)
                }
            }

            appSignatures.map { signatureHash: String -> String.format("%s", signatureHash) }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e(TAG, "Unable to find package to obtain hash.", e)
            // Rethrown after logging, so callers must handle a missing package themselves.
            throw e
        }

    }
}
