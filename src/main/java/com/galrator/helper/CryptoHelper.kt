/*
 * Builds an AES key for the current environment and encrypts strings with AES-GCM. The output is a
 * single Base64 string holding the IV followed by the ciphertext.
 */
package com.galrator.helper

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object CryptoHelper {

    fun secretKey(): SecretKeySpec {
        val keyBase64: String
        // The PROD environment decodes one Base64 key, and every other environment decodes the
        // other.
        if (com.galrator.SdkConstants.environment == com.galrator.SdkEnvironment.PROD) {
            keyBase64 = "YOUR_PROD_AES_KEY_BASE64"
        } else {
            keyBase64 = "YOUR_TEST_AES_KEY_BASE64"
        }
        val decodedKey = Base64.decode(keyBase64, Base64.DEFAULT)
        return SecretKeySpec(decodedKey, "AES")
    }

    fun encrypt(plainText: String, secretKey: SecretKeySpec): String {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // No IV is passed here, so the cipher generates its own. It is read back and placed before
        // the ciphertext so that decryption can split it off the front.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        val iv = cipher.iv
        val encryptedBytes = cipher.doFinal(plainText.toByteArray())
        val combined = iv + encryptedBytes
        return Base64.encodeToString(combined, Base64.NO_WRAP)
    }
}
