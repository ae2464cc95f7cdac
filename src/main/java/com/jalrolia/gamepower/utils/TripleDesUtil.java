/*
 * Decrypts a Base64 string with Triple DES in ECB mode with PKCS5 padding and returns the
 * plaintext as UTF-8 text. The key is built from the bytes of a fixed string.
 */
package com.jalrolia.gamepower.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * Package: com.jalrolia.gamepower.utils
 */

public class TripleDesUtil {
    //实现解密字符串

    /**
     * 解密
     */
    public static String decrypt(String str) throws Exception {
        //加密key
        String password = "PLACEHOLDER_3DES_KEY_24B";
        DESedeKeySpec dks = new DESedeKeySpec(password.getBytes());//3Des加密统一规定用的DESede
        SecretKeyFactory skf = SecretKeyFactory.getInstance("desede");
        SecretKey desKey = skf.generateSecret(dks);
        Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");//3Des加密统一规定用的DESede/ECB/PKCS5Padding
        // Mode 2 is Cipher.DECRYPT_MODE. DESedeKeySpec needs at least 24 key bytes, and a bad key,
        // bad padding or bad Base64 throws to the caller.
        cipher.init(2, desKey);

        //解密Base64编码的字符串
        byte[] res = Base64.decode(str, Base64.DEFAULT);
        byte[] rs = cipher.doFinal(res);

        return new String(rs, "utf-8");
    }

}
