// Stand-ins (made-up names): Kotlin's default random source as TestUserGenerator names it
// (RandomSource.DEFAULT, RandomSource.defaultRandom = kotlin.random.Random.Default) and the
// java.util.Random view of it (RandomShim).
package randomness

abstract class RandomSource {
    companion object {
        @JvmField
        val DEFAULT: DefaultRandomSource = DefaultRandomSource()

        @JvmField
        val defaultRandom: kotlin.random.Random = kotlin.random.Random.Default
    }
}

class DefaultRandomSource : RandomSource()

/** A java.util.Random drawing its bits from Kotlin's default random. */
class RandomShim : java.util.Random() {
    override fun next(bits: Int): Int = kotlin.random.Random.Default.nextBits(bits)
}
