// Stand-in for Kotlin's NoWhenBranchMatchedException as the decompiled code names it.
package errors

class UnmatchedBranchException(@JvmField val code: Int) : RuntimeException()
