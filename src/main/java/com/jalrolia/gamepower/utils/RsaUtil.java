/*
 * RSA with PKCS#1 padding under a single embedded public key, used in both directions.
 * encryptByPublicKey turns plaintext into Base64 ciphertext, and decryptByPublicKey opens Base64
 * data in DECRYPT_MODE with that same key. Both split their input into fixed-size blocks, run
 * doFinal on each block and concatenate the results. Both return null on any failure.
 */
package com.jalrolia.gamepower.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Package: com.jalrolia.gamepower.utils
 * RSA加解密
 */

public class RsaUtil {

    private static String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDL7GOSLLrV35xDlAJzj02PRd2d\r" +
            "6lLB08UrXBuBtD1lfsbOTnCyNgzneao2MebGk10m67HwtMcBzWcqMW7WJBj3RNKW\r" +
            "EZ4vkYEPcwTZ0Jh31/GNL1XJcecmqs0MFxbUB+nodVDFQw+2xfCuNH213mz75Huj\r" +
            "ZyHFiMKwiN4G8+W3kwIDAQAB";

    private static String algorithm = "RSA";
    /**
     * 117 = 128 − 11, the 11 bytes that PKCS#1 v1.5 padding needs, so this value and the decrypt
     * block size go together.
     */
    private static int maxEncryptBlock = 117;    //加密块大小
    /**
     * Ciphertext blocks must be fed whole, so decrypt input should be a multiple of 128 bytes: 256
     * bytes decrypt as two blocks, at offsets 0 and 128.
     */
    private static int maxDecryptBlock = 128;    //解密块大小参数


    /**
     * 服务端公钥解密
     * input 密文字符串（base64）
     */
    public static String decryptByPublicKey(String input) {
        //解密
        try {
            PublicKey key = (PublicKey) loadPublicKey(algorithm, publicKey);

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");//"RSA/ECB/PKCS1Padding"
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] inputByte = Base64.decode(input, Base64.NO_WRAP);
            int inputLen = inputByte.length;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int offset = 0;
            int i = 0;
            // 对数据分段解密
            while (inputLen - offset > 0) {
                byte[] temp;
                if (inputLen - offset > maxDecryptBlock) {
                    temp = cipher.doFinal(inputByte, offset, maxDecryptBlock);
                } else {
                    temp = cipher.doFinal(inputByte, offset, inputLen - offset);
                }
                bos.write(temp, 0, temp.length);
                i++;
                offset = i * maxDecryptBlock;
            }
            byte[] endByte = bos.toByteArray();
            bos.close();
            // Decodes with the platform default charset, the same one getBytes() uses during
            // encryption, so both directions agree on this device.
            String response = new String(endByte);
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 客户端公钥加密
     * data 明文字符串
     */
    public static String encryptByPublicKey(String data) {
        //加密data
        try {
            PublicKey key = (PublicKey) loadPublicKey(algorithm, publicKey);

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");//"RSA/ECB/PKCS1Padding"
            cipher.init(Cipher.ENCRYPT_MODE, key);

            byte[] inputByte = data.getBytes();
            int inputLen = inputByte.length;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int offset = 0;
            int i = 0;
            // 对数据分段加密
            while (inputLen - offset > 0) {
                byte[] temp;
                if (inputLen - offset > maxEncryptBlock) {
                    temp = cipher.doFinal(inputByte, offset, maxEncryptBlock);
                } else {
                    temp = cipher.doFinal(inputByte, offset, inputLen - offset);
                }
                bos.write(temp, 0, temp.length);
                i++;
                // The offset is recomputed from the block count rather than added. For example,
                // 300 plaintext bytes go out as blocks of 117, 117 and 66 at offsets 0, 117 and
                // 234, and the loop stops at 351.
                offset = i * maxEncryptBlock;
            }
            byte[] endByte = bos.toByteArray();
            bos.close();
            // The concatenated ciphertext blocks are Base64-encoded as one line with no breaks.
            String response = new String(Base64.encode(endByte, Base64.NO_WRAP));
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 从Base64字符串读取公钥
     */
    private static PublicKey loadPublicKey(String algorithm, String publicKey) throws InvalidKeySpecException, NoSuchAlgorithmException {

        // Parses X.509 SubjectPublicKeyInfo bytes. Both public methods call this anew each time
        // instead of caching the key.
        byte[] buffer = Base64.decode(publicKey, Base64.DEFAULT);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
        KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
        PublicKey key = keyFactory.generatePublic(keySpec);
        return key;
    }
}
