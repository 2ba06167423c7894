// Stand-in (made-up name): an analytics event receiver (n(params) takes one event's parameters);
// only the member the hub app.dispatch.TaggedDispatcher implements.
package eh

import android.os.Bundle

interface b_2 {
    fun n(params: Bundle)
}
