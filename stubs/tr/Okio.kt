// Okio (served) under made-up names: y_2 Path, f0_2 Sink, j0_2 Timeout; c_2 the sink of an output
// stream, f_2 a sink that drops what it gets, b_2.b(sink) the buffered sink over a sink (okio's own
// functions behind them).
package tr

import java.io.OutputStream
import okio.blackholeSink
import okio.buffer
import okio.sink

typealias y_2 = okio.Path
typealias f0_2 = okio.Sink
typealias j0_2 = okio.Timeout

class c_2(kind: Int, out: OutputStream, timeout: okio.Timeout) : okio.Sink by out.sink()

class f_2 : okio.Sink by blackholeSink()

object b_2 {
    @JvmStatic
    fun b(sink: okio.Sink): okio.BufferedSink = sink.buffer()
}
