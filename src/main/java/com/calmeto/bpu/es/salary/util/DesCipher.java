package com.calmeto.bpu.es.salary.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCipher {

    public static String encryptDes(String key, String content) {

        String result = content;
        if (content == null) {
            return null;
        }
        try {
            DESKeySpec desKey = new DESKeySpec(key.getBytes());
            // 创建一个密匙工厂，然后用它把DESKeySpec转换成
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey securekey = keyFactory.generateSecret(desKey);
            // Cipher对象实际完成加密操作
            Cipher desCipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            // 用密匙初始化Cipher对象
            IvParameterSpec iv = new IvParameterSpec("12345678".getBytes());
            desCipher.init(Cipher.ENCRYPT_MODE, securekey, iv);
            byte[] encryData = desCipher.doFinal(content.getBytes());
            result = bytesToHex(encryData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static String bytesToHex(byte[] buffer) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; buffer != null && i < buffer.length; i++) {
            String s = Integer.toHexString(buffer[i] & 0xFF);
            if (s.length() == 1) {
                sb.append('0');
            }
            sb.append(s);
        }
        return sb.toString().toUpperCase();
    }

    public static String decryptDes(String key, String content) {

        String result = content;
        if (content == null) {
            return null;
        }
        try {
            DESKeySpec desKey = new DESKeySpec(key.getBytes());
            // 创建一个密匙工厂，然后用它把DESKeySpec转换成
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey securekey = keyFactory.generateSecret(desKey);
            // Cipher对象实际完成解密操作
            Cipher desCipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            // 用密匙初始化Cipher对象
            IvParameterSpec iv = new IvParameterSpec("12345678".getBytes());
            desCipher.init(Cipher.DECRYPT_MODE, securekey, iv);
            byte[] decryData = desCipher.doFinal(hexToBytes(content.getBytes()));
            result = new String(decryData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static byte[] hexToBytes(byte[] bytes) {
        if (bytes.length % 2 != 0) {
            throw new IllegalArgumentException();
        }
        byte[] temp = new byte[bytes.length / 2];
        for (int i = 0; i < bytes.length; i += 2) {
            String s = new String(bytes, i, 2);
            temp[i / 2] = (byte) Integer.parseInt(s, 16);
        }
        return temp;
    }
}
