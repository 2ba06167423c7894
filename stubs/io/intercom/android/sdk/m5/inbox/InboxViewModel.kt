// Stand-in for a library-internal class of the Intercom SDK (not served; the support chat is not
// rebuilt): only the members app.imagedecode.MultiTask names. Its static a(..) stands for one of the
// SDK's internal lambdas; the stand-in has no state for it to work on, so it does nothing.
package io.intercom.android.sdk.m5.inbox

class InboxViewModel {
    companion object {
        @JvmStatic
        fun a(viewModel: InboxViewModel): Any? = Unit
    }
}
