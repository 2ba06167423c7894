// Stand-in: Intercom's loading indicator content under its obfuscated name (a kind, and the two
// values it is built from: the colour and the content it wraps), as onboarding2.TaskHolder kind 26
// builds it.
package io.intercom.android.sdk.m5.helpcenter.ui.components

class b_2(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?)
