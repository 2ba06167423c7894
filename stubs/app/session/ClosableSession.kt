// Stand-ins: an open database helper (SupportSQLiteOpenHelper) and the two small callback
// interfaces RequestHelper implements (a result mapper, a success listener), under made-up names.
package app.session

import java.io.Closeable

interface ClosableSession : Closeable {
    val databaseName: String?
}

interface ResponseMapper {
    fun apply(o: Any?): Any?
}
