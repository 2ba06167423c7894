// Stand-in: the session-replay SDK's setting of which content kinds a recording masks (the SDK is
// not served, see norlavo.NorlaVo).
package content

object ContentTypeConfig {
    @JvmStatic
    var contentTypes: Set<ContentType> = emptySet()
        private set

    @JvmStatic
    fun setContentTypes(types: Set<ContentType>) {
        contentTypes = types
    }
}
