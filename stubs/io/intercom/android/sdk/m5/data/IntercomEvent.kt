// Stand-in for an Intercom SDK event (the SDK is not served): its name only.
package io.intercom.android.sdk.m5.data

class IntercomEvent(@JvmField val name: String)
