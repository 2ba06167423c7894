// Stand-in (made-up name): a bound Play services client; readResult asks the service (nothing here).
package services

import android.os.IInterface

class BinderClient {
    companion object {
        @JvmStatic
        fun readResult(service: IInterface): Any? = null
    }
}
