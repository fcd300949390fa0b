/*
 * Opens the Android key store and makes sure an RSA key pair exists under the alias digital_gate,
 * creating the pair when the alias is absent. All of this happens in the constructor. A failure to
 * load the store is only logged. Any failure in the alias check or in key generation, including
 * one caused by the failed load, is logged and rethrown as IllegalStateException.
 */
package app.core;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;
import android.util.Log;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Calendar;

import javax.security.auth.x500.X500Principal;

public final class KeyStoreManager {
    public static KeyStoreManager instance;
    public KeyStore keyStore;

    public KeyStoreManager(Context con) {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The key store must be loaded before containsAlias or any other query, and a null
            // parameter needs no input stream.
            keyStore.load(null);
        } catch (Exception e) {
            Log.e("EncryptionTAG", "Error initKeystore");
        }

        // If loading failed, keyStore is still null and this block logs the failure and throws.
        try {
            // Keys in AndroidKeyStore persist across runs, so a later construction finds the alias
            // and generates nothing.
            if (!keyStore.containsAlias("digital_gate")) {
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                // The certificate is valid for one year from now.
                end.add(Calendar.YEAR, 1);
                // The self-signed certificate gets a fixed subject, serial number 1 and the
                // validity window computed above.
                AlgorithmParameterSpec spec = (new android.security.KeyPairGeneratorSpec.Builder(con)).setAlias("digital_gate").setSubject(new X500Principal("CN=Sample Name, O=Android Authority")).setSerialNumber(BigInteger.ONE).setStartDate(start.getTime()).setEndDate(end.getTime()).build();
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                generator.initialize(spec);
                // The returned pair is not kept, because the AndroidKeyStore provider stores it in
                // the key store under the alias as it is generated.
                generator.generateKeyPair();
            }
        } catch (Exception e) {
            Log.e("EncryptionTAG", "Error createNewKeys");
            throw new IllegalStateException("Error createNewKeys", e);
        }

    }
}
