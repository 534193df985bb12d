/*
 * Orders strings by String.compareTo, comparing UTF-16 code units, through one shared instance.
 */
package com.dornemex.jdy.star.ui.activity.product

import java.util.Comparator

/**按字符串自然顺序排序的[Comparator]*/
private class StringComparator<T> : Comparator<String> {

    companion object {
        @JvmField
        val instance = StringComparator<Any>()
    }

    override fun compare(o1: String, o2: String): Int {
        return o1.compareTo(o2)
    }
}
