// Stand-in: the Install Referrer library's referrer details (not served): y is the bundle the
// service returned (install_referrer ...).
package n2

import android.os.Bundle

class w_2(@JvmField val y: Bundle?)
