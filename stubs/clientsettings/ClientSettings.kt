// Stand-in (made-up name) for Play services' API client settings.
package clientsettings

class ClientSettings {
    companion object {
        @JvmField
        val DEFAULT = ClientSettings()
    }
}
