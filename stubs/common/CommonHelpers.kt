// common.CommonHelpers: Kotlin's one-element list as the decompiled code spells it
// (listWith(x, list, x, list): the list it was handed, holding x).
package common

object CommonHelpers {
    @JvmStatic
    fun listWith(element: Any?, list: ArrayList<Any?>, same: Any?, sameList: ArrayList<Any?>): List<Any?> {
        list.add(element)
        return list
    }
}
