package belviren

/** A [SizeResolver] that immediately returns the size passed into its constructor.  */
class FixedSizeResolver(
    val size: Size2) : SizeResolver {

  /**
   * Never suspends; always returns the constructor size unchanged.
   */
  override suspend fun resolveSize() = size

  override fun equals(other: Any?): Boolean {
    return this === other || other is FixedSizeResolver && size == other.size
  }

  override fun hashCode(): Int {
    return size.hashCode()
  }
}
