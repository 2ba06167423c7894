// Stand-in: a reader over a font held in a ByteBuffer (emoji2's MetadataListReader.ByteBufferReader)
// under its obfuscated name; the kind is the decompiled constructor's.
package com.google.android.gms.internal.clearcut

import java.nio.ByteBuffer

class r1_2(@JvmField val kind: Int, @JvmField val buffer: ByteBuffer)
