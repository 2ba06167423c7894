// Stand-in for Intercom's realtime ("nexus") connection settings; the SDK is not served and no
// realtime server exists here. Only the type is named (onboarding2/ActionTask kind 1).
package io.intercom.android.nexus;

public class NexusConfig {
}
