// Stand-in: the Intercom workspace configuration (not served). No server here: the workspace has
// the SDK's plain defaults and nothing in the app reads a member of it.
package io.intercom.android.sdk;

public final class AppConfig {
}
