/*
 * Encrypts string values with AES-GCM keys held in the Android Keystore and keeps the Base64
 * ciphertext and IV as plain strings in the wrapped KeyValueStore, to which all other
 * KeyValueStore calls are delegated. putEncryptedString generates a keystore key whose alias is
 * the storage key itself, then writes the IV and the ciphertext. getEncryptedString reads both
 * back and decrypts with the keystore entry of that same alias. A value can therefore only be read
 * after a put on the same device keystore.
 */
package de.elnonix.flex.models.data_persistence

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec

class EncryptedDataStoreImpl private constructor(
  private val keyStore: KeyStore,
  private val dataStore: KeyValueStore
) : KeyValueStore by dataStore, EncryptedDataStore {

  companion object {
    fun create(dataStore: KeyValueStore): EncryptedDataStoreImpl {
      // The keystore must be loaded, here with no parameters, before entries can be read; its
      // provider is reused in encrypt so generated keys land in this keystore.
      val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
      return EncryptedDataStoreImpl(keyStore, dataStore)
    }
  }

  /**
   * Returns null when no secret key exists under the alias; the 128-bit tag length must match the
   * tag appended at encryption, and doFinal throws when ciphertext, IV or key do not match.
   */
  private fun decrypt(key: String, encryptedValue: String, encryptionIvKey: String): String? {
    val secretKey = (keyStore.getEntry(key, null) as? KeyStore.SecretKeyEntry)?.secretKey ?: return null
    val encryptedBytes = Base64.decode(encryptedValue, Base64.DEFAULT)
    val iv = Base64.decode(encryptionIvKey, Base64.DEFAULT)
    val cipher = Cipher.getInstance("AES/GCM/NoPadding").apply {
      init(
        Cipher.DECRYPT_MODE,
        secretKey,
        GCMParameterSpec(128, iv)
      )
    }
    // The plaintext was Base64-encoded before encryption
    val unwrappedWithFix = Base64.decode(cipher.doFinal(encryptedBytes), Base64.DEFAULT)
    return unwrappedWithFix.toString(Charsets.UTF_8)
  }

  /**
   * Each call generates a key for alias key and returns the ciphertext (null when the input is
   * null) paired with the IV, which is produced even for null input.
   */
  private fun encrypt(key: String, stringToEncrypt: String?): Pair<String?, String> {
    val keyGenerator = KeyGenerator.getInstance(
      KeyProperties.KEY_ALGORITHM_AES, keyStore.provider
    )
    val keyGenParameterSpec = KeyGenParameterSpec.Builder(
      key,
      KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
    ).setBlockModes(KeyProperties.BLOCK_MODE_GCM)
      .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
      .build()

    keyGenerator.init(keyGenParameterSpec)
    val secretKey = keyGenerator.generateKey()

    // No IV is supplied, so the cipher creates one; it is read back from cipher.iv because
    // decryption must be given the same IV.
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
      .apply { init(Cipher.ENCRYPT_MODE, secretKey) }
    val iv = Base64.encodeToString(cipher.iv, Base64.DEFAULT)
    val encrypted = if (stringToEncrypt == null) {
      null
    } else {
      // Data goes UTF-8, then Base64, then encryption, then Base64 again; for example "abc"
      // becomes "YWJj\n" (5 bytes with Base64.DEFAULT), and GCM appends a 16-byte tag, giving 21
      // bytes before the outer encoding.
      Base64.encodeToString(
        cipher.doFinal(
          Base64.encode(
            stringToEncrypt.toByteArray(Charsets.UTF_8),
            Base64.DEFAULT
          )
        ),
        Base64.DEFAULT
      )
    }
    return encrypted to iv
  }

  // The IV of each value is stored under the value's key with an "_iv" suffix
  private fun ivKeyFor(key: String): String = "${key}_iv"

  /**
   * The IV is written before the ciphertext, both as plain strings in the wrapped store.
   */
  override fun putEncryptedString(key: String, value: String?) {
    val (encrypted, iv) = encrypt(key, value)
    dataStore.putString(ivKeyFor(key), iv)
    dataStore.putString(key, encrypted)
  }

  /**
   * Returns null if either the ciphertext or its IV entry is absent, or if decrypt finds no
   * keystore key.
   */
  override fun getEncryptedString(key: String, defaultValue: String?): String? {
    val encryptedValue = dataStore.getString(key, null) ?: return null
    val ivKey = dataStore.getString(ivKeyFor(key), null) ?: return null
    return decrypt(key, encryptedValue, ivKey)
  }

  override fun deleteAllEntries() {

    // Every stored key name, including the "_iv" entries, is passed to the keystore for deletion
    // before the string store itself is emptied.
    dataStore.getAllKeys().forEach(keyStore::deleteEntry)

    dataStore.clear()
  }
}
