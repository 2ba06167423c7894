// Stand-in: the Intercom SDK's conversation screen state holder (not served); the app only passes
// one on to Compose as a key.
package io.intercom.android.sdk.m5.conversation;

public class ConversationViewModel {
}
