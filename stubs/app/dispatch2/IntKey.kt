// Stand-in: an Int wrapped as a saveable key (the decompiled saver's default restore).
package app.dispatch2

data class IntKey(val value: Int)
