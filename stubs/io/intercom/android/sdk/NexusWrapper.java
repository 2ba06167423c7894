// Stand-in for Intercom's realtime ("nexus") client wrapper: there is no Intercom server here, so
// connecting does nothing. a(wrapper, config, sendPresence) is the obfuscated connect call that
// onboarding2/ActionTask kind 1 makes.
package io.intercom.android.sdk;

import io.intercom.android.nexus.NexusConfig;

public class NexusWrapper {
    public static void a(NexusWrapper wrapper, NexusConfig config, boolean sendPresence) {
    }
}
