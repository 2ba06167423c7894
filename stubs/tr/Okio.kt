// Okio (served) under made-up names: c_2 the sink of an output
// stream, f_2 a sink that drops what it gets, b_2.b(sink) the buffered sink over a sink (okio's own
// functions behind them).
package tr

import java.io.OutputStream
import okio.blackholeSink
import okio.buffer
import okio.sink

class c_2(kind: Int, out: OutputStream, timeout: okio.Timeout) : okio.Sink by out.sink()

class f_2 : okio.Sink by blackholeSink()

object b_2 {
    @JvmStatic
    fun b(sink: okio.Sink): okio.BufferedSink = sink.buffer()
}
