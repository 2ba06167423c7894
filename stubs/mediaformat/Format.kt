// Stand-ins (made-up names): media3's track format and its builder, as the TS section reader
// (MultiTypeHolder kind 19) builds and updates them.
package mediaformat

class FormatBuilder {
    @JvmField var containerMimeType: String? = null
    @JvmField var sampleMimeType: String? = null
    @JvmField var subsampleOffsetUs: Long = Long.MAX_VALUE
}

class Format(builder: FormatBuilder) {
    @JvmField val containerMimeType: String? = builder.containerMimeType
    @JvmField val sampleMimeType: String? = builder.sampleMimeType
    @JvmField val subsampleOffsetUs: Long = builder.subsampleOffsetUs

    fun buildUpon(): FormatBuilder = FormatBuilder().also {
        it.containerMimeType = containerMimeType
        it.sampleMimeType = sampleMimeType
        it.subsampleOffsetUs = subsampleOffsetUs
    }
}
