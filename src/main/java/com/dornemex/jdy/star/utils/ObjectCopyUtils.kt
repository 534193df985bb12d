/*
 * Copies objects in two ways. convertModel maps any object to another class by round-tripping it
 * through Gson JSON, and deepCopy clones a list through Java serialization. Failures return null
 * or an empty ArrayList respectively.
 */
package com.dornemex.jdy.star.utils

import com.google.gson.Gson
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * description : object转换
 */
class ObjectCopyUtils {

    companion object {
        fun <B> convertModel(modelA: Any, bClass: Class<B>): B? {
            return try {
                val gSon = Gson()
                // Only fields whose JSON names match are filled in the new B.
                gSon.fromJson(gSon.toJson(modelA),bClass)
            } catch (e: java.lang.Exception) {
                // 异常处理
                return null
            }
        }
        fun <E> deepCopy(src: List<E>): List<E> {
            return try {
                val byteOut = ByteArrayOutputStream()
                val out = ObjectOutputStream(byteOut)
                out.writeObject(src)
                val byteIn = ByteArrayInputStream(byteOut.toByteArray())
                val inStream = ObjectInputStream(byteIn)
                // Every element must be Serializable, otherwise writeObject throws and the empty
                // list is returned.
                inStream.readObject() as List<E>
            } catch (e: Exception) {
                e.printStackTrace()
                arrayListOf()
            }
        }
    }
}
