// Stand-in for an Intercom push notification's conversation (the SDK is not served): its id.
package io.intercom.android.sdk.m5.push.ui

class IntercomPushConversation(@JvmField val conversationId: String)
