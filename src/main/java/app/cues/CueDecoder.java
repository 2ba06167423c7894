/*
 * Decodes cue input buffers by giving their bytes to the l_2 parser, then writes the parsed f9.d_2
 * and the timing values into an f9.c_2 output buffer. The g_2 base class calls g and h to create
 * buffers, j to decode one buffer and i to wrap unexpected errors. An f9.f_2 raised while parsing
 * is returned, not thrown.
 */
package app.cues;

import f9.i_2;
import f9.l_2;

import java.nio.ByteBuffer;

import p7.g_2;

public final class CueDecoder
    extends g_2
    implements f9.e_2 {

  public final l_2 parser;

  /**
   * @param parser Parser that turns the input bytes into a {@link f9.d_2}.
   */
  public CueDecoder(l_2 parser) {
    // Gives g_2 two input and two output buffers. The check then requires g to equal e.length, and
    // o(1024) is called on each input buffer in e.
    super(new i_2[2], new f9.c_2[2]);
    k7.f_2.w(g == e.length);
    for (p7.e_2 inputBuffer : e) {
      inputBuffer.o(1024);
    }
    this.parser = parser;
  }

  @Override
  public final void d(long timeUs) {
    // Do nothing.
  }

  @Override
  public final p7.e_2 g() {
    return new i_2(1);
  }

  @Override
  public final p7.f_2 h() {
    return new f9.c_2(this);
  }

  @Override
  public final nl.d_2 i(Throwable e) {
    return new f9.f_2("Unexpected decode error", e);
  }

  @Override
  public final nl.d_2 j(p7.e_2 inputBuffer, p7.f_2 outputBuffer, boolean reset) {
    i_2 compressedCueInputBuffer = (i_2) inputBuffer;
    f9.c_2 outputBufferCasted = (f9.c_2) outputBuffer;
    try {
      ByteBuffer inputData = compressedCueInputBuffer.B;
      // The parser reads from index 0 of the backing array up to limit(), so any bytes past the
      // limit are ignored.
      byte[] inputBytes = inputData.array();
      int inputSize = inputData.limit();
      if (reset) {
        parser.reset();
      }
      f9.d_2 cuesContainer = parser.b(inputBytes, 0, inputSize);
      long subsampleOffsetUs = compressedCueInputBuffer.D;
      long subsampleDurationUs = compressedCueInputBuffer.G;
      // Long.MAX_VALUE marks a missing value, in which case the buffer's own time is used.
      long presentationTimeUs =
          subsampleDurationUs != Long.MAX_VALUE ? subsampleDurationUs : subsampleOffsetUs;
      outputBufferCasted.z = subsampleOffsetUs;
      outputBufferCasted.B = cuesContainer;
      outputBufferCasted.C = presentationTimeUs;
      outputBufferCasted.A = false;
      return null;
    } catch (f9.f_2 e) {
      return e;
    }
  }

}
