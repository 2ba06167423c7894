// Stand-in (made-up name): a thread factory that names its threads.
package threads

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(private val name: String) : ThreadFactory {
    override fun newThread(r: Runnable): Thread = Thread(r, name)
}
