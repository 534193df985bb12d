/*
 * Encrypts strings with DES/CBC/PKCS5Padding and Base64-encodes the result through Base642, and
 * reverses this to decrypt. The shared key's bytes serve as both key and IV, so both directions
 * must see the same key value. encrypt and decrypt only forward to the jdy functions, and any
 * exception gives an empty string.
 */
package com.dornemex.jdy.star.utils

import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

//使用同一个key加解密,偏移量和key一样
class DesCipher {

    companion object {

        /**
         * Read on every call, so a change affects later calls; its bytes also form the IV, which
         * DES/CBC needs to be 8 bytes long, otherwise init throws and the result is empty.
         */
        var key = "YOUR_KEY"

        fun jdyEncrypt(info: String): String {
            var encryptedString: String
            try {
                // 指定加密算法为DES/CBC/PKCS5Padding
                val cipher = Cipher.getInstance("DES/CBC/PKCS5Padding")
                //生成密钥对象
                val desKeySpec = SecretKeySpec(key.toByteArray(), "DES")
                val iv = IvParameterSpec(key.toByteArray())

                // 初始化加密模式的密码器
                cipher.init(Cipher.ENCRYPT_MODE, desKeySpec, iv)
                //转换明文, 字节数组
                val bytesSrc = info.toByteArray(charset("UTF-8"))
                //加密, 返回密文字节数组
                val bytesEncrypted = cipher.doFinal(bytesSrc)
                //字节数组相应的Base64编码字符串
                val base64String = Base642.encode(bytesEncrypted)
                encryptedString = base64String
            } catch (e: Exception) {
                e.printStackTrace()
                // An empty result marks failure, since even empty input encrypts to one padded
                // 8-byte block.
                encryptedString = ""
            }

            return encryptedString
        }

        fun encrypt(info: String): String = jdyEncrypt(info)

        fun decrypt(encrypted: String?): String = jdyDecrypt(encrypted)

        fun jdyDecrypt(encrypted: String?): String {
            val decoded = Base642.decode(encrypted)
            var decryptedString: String
            try {
                // 指定加密算法为DES/CBC/PKCS5Padding
                val cipher = Cipher.getInstance("DES/CBC/PKCS5Padding")
                val desKeySpec = SecretKeySpec(key.toByteArray(), "DES")
                val iv = IvParameterSpec(key.toByteArray())
                cipher.init(Cipher.DECRYPT_MODE, desKeySpec, iv)
                val decryptBts = cipher.doFinal(decoded)
                // Plaintext is rebuilt with the platform default charset, while encryption used
                // UTF-8.
                decryptedString = String(decryptBts)
            } catch (e: Exception) {
                e.printStackTrace()
                decryptedString = ""
            }

            return decryptedString
        }

    }

}
