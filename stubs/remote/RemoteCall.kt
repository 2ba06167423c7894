// Stand-ins (made-up names): a Play services remote call on a bound service and its result sink.
package remote

import android.os.IInterface
import results.ResultCompletion

interface RemoteCall {
    fun execute(service: IInterface, result: ResultCompletion)
}
