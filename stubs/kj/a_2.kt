// Stand-in (made-up name): the crash reports' JSON encoder (a.G(report) = the report as JSON text).
package kj

import org.json.JSONObject

class a_2 {
    fun G(report: crashreport.n2_2): String = JSONObject(report.fields).toString()

    companion object {
        @JvmField
        val a = a_2()
    }
}
