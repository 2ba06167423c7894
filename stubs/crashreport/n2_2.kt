// Stand-in (made-up name): a crash report that the report encoder turns into JSON.
package crashreport

class n2_2(@JvmField val fields: Map<String, Any?>)
