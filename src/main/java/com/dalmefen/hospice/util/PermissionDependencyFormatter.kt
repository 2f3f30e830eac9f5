/*
 * Turns a parsed map of permission keys to digit lists into PermissionDependency entries, all
 * built once in the constructor. Each entry reads "key->number": the key "View (Patient)" with [1,
 * 2] becomes "ViewPatient->12".
 */
package com.dalmefen.hospice.util

import com.dalmefen.hospice.model.permissions.PermissionDependency
import com.google.gson.internal.LinkedTreeMap

class PermissionDependencyFormatter(private val mLinkedTreeMap: LinkedTreeMap<String, MutableList<Int>>) {
    /**
     * This is a HashSet, so equal entries are kept once and the returned list does not keep the
     * map's order.
     */
    private val mDependency: MutableSet<PermissionDependency> = HashSet()

    init {
        initDependencies()
    }

    fun getDependencyList(): MutableList<PermissionDependency> {
        return ArrayList(mDependency)
    }

    private fun initDependencies() {
        if (mLinkedTreeMap.isEmpty()) return
        for (key in mLinkedTreeMap.keys) {
            val itemName = formatKey(key)
            val target = formatArrayValuesToInteger(
                mLinkedTreeMap[key] ?: throw NullPointerException("mLinkedTreeMap is null")
            )
            mDependency.add(PermissionDependency("$itemName->$target"))
        }
    }

    private fun formatKey(key: String): String {
        return key.replace("[()\\s]+".toRegex(), "")
    }

    private fun formatArrayValuesToInteger(integers: List<Int>): Int {
        // An empty list makes the constructor throw. A concatenation too large for an Int makes
        // toInt throw NumberFormatException.
        if (integers.isEmpty()) {
            throw IllegalArgumentException("Empty list")
        }
        var stringValueOfIntegers = ""
        for (integer in integers) {
            stringValueOfIntegers = "$stringValueOfIntegers$integer"
        }
        return stringValueOfIntegers.toInt()
    }
}
