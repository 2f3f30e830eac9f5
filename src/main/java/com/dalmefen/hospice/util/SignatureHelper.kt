/*
 * Keeps one EC signing key pair in the Android Keystore and hands out a signer for it.
 * generateKeyPair creates the pair under the alias it is given, getKeyPair loads it back from
 * KEY_NAME, and generateSignature wraps the private key in a SHA256withECDSA signer.
 * generateSignature returns null until generateKeyPair has been called with KEY_NAME.
 */
package com.dalmefen.hospice.util

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.security.Signature
import java.security.spec.ECGenParameterSpec

object SignatureHelper {

    /**
     * A fixed alias, so getKeyPair finds the stored key after the process restarts and a new key
     * replaces the old one instead of leaving it in the key store.
     */
    val KEY_NAME: String = "hospice_biometric_key"

    fun generateSignature(): Signature? {
        return getKeyPair()?.let {
            Signature.getInstance("SHA256withECDSA").apply {
                initSign(it.private)
            }
        }
    }

    fun getKeyPair(): KeyPair? {
        var keyPair: KeyPair? = null
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        // The Android Keystore must be loaded before it can be queried, and it takes no input
        // stream, hence null.
        keyStore.load(null)
        val privateKey: PrivateKey
        val publicKey: PublicKey
        if (keyStore.containsAlias(KEY_NAME)) {
            // The public key comes from the certificate stored under the alias, while getKey with
            // no password returns the private key.
            publicKey = keyStore.getCertificate(KEY_NAME).publicKey
            privateKey = keyStore.getKey(KEY_NAME, null) as PrivateKey
            keyPair = KeyPair(publicKey, privateKey)
        }
        return keyPair
    }

    fun generateKeyPair(keyName: String, invalidatedByBiometricEnrollment: Boolean): KeyPair {
        val keyPairGenerator = KeyPairGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_EC,
            "AndroidKeyStore"
        )

        val builder = KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_SIGN)
            .setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
            .setDigests(
                KeyProperties.DIGEST_SHA256,
                KeyProperties.DIGEST_SHA384,
                KeyProperties.DIGEST_SHA512
            )
            .setUserAuthenticationRequired(true)

        // KeyGenParameterSpec.Builder#setInvalidatedByBiometricEnrollment is only
        // available on API level >= 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment)
        }

        keyPairGenerator.initialize(builder.build())

        return keyPairGenerator.generateKeyPair()
    }
}
