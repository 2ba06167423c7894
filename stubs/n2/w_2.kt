// Stand-in: Play's install-referrer details (ReferrerDetails) under a made-up name: y is the
// bundle the referrer service answers with ("install_referrer" ...).
package n2

import android.os.Bundle

class w_2(@JvmField val y: Bundle)
