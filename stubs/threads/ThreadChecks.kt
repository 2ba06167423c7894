// Stand-in: the crash reporter's thread check (nothing to check on this machine).
package threads

object ThreadChecks {
    @JvmStatic
    fun checkThread(): Boolean = true
}
