// Stand-in (made-up name): an executor that runs each command at once on the calling thread (kind
// 2, the only one the code builds: TaskCombiner's executor, DailyCheckinCallback's continuation).
package com.bumptech.glide

import java.util.concurrent.Executor

class i_2(@JvmField val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
