// Stand-ins (made-up names): the analytics connector (b_2) and its event logger (c_2: a(params,
// origin, name) logs one event); only the members the hub app.dispatch.TaggedDispatcher names.
package xi

import android.os.Bundle

interface b_2

interface c_2 : b_2 {
    fun a(params: Bundle, origin: String, name: String)
}
