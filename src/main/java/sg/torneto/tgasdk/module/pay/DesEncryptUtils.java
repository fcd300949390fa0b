package sg.torneto.tgasdk.module.pay;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import sg.torneto.common.logs.SdkLogUtils;

/**
 * Encryption of payment reports with the app's payment key.
 */
public class DesEncryptUtils {

    /**
     * RSA (PKCS#1 padding) with the Base64 X.509 public key, block by block; the result is Base64, or null when the
     * key or data cannot be used.
     */
    public static String publicEncrypt(String data, String publicKey) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] plain = data.getBytes(StandardCharsets.UTF_8);
            int block = cipher.getOutputSize(0) - 11;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < plain.length; i += block) {
                out.write(cipher.doFinal(plain, i, Math.min(block, plain.length - i)));
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Throwable e) {
            SdkLogUtils.e(e);
            return null;
        }
    }
}
