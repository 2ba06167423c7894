package launch

/** The caller that started the install-referrer lookup; its host opens the first screen. */
interface LaunchCallback {
    val host: Any?
}
