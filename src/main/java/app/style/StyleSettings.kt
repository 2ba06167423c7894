package app.style

/** The app's live style switches; AppUtils.saveBtStyleSetting sets btStyle beside its stored preference. */
class StyleSettings {
    @JvmField
    var btStyle: Boolean = false

    companion object {
        @JvmStatic
        val current = StyleSettings()
    }
}
