package app.paywall

/** How the paywall is opened; the training screen opens it with the defaults. */
class PaywallOptions {
    companion object {
        @JvmStatic
        fun defaults(): PaywallOptions = PaywallOptions()
    }
}
