// Stand-in (made-up name) for the holder that Room's open callback fills with the opened database
// (app.ui.dispatch.DispatchLambda kind 9).
package support

class DatabaseHolder {
    @JvmField var database: storage.Database? = null
}
