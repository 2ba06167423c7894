// Stand-ins (made-up names): the data transport's log batch (m_2) and its response parser (u_2.a
// reads the next-request wait, in ms, from the JSON body).
package ue

import java.io.Reader

class m_2(@JvmField val requests: List<Any?>)

class u_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun a(reader: Reader): u_2 {
            val text = reader.readText()
            val match = Regex("\"nextRequestWaitMillis\"\\s*:\\s*\"?(\\d+)").find(text)
            return u_2(match?.groupValues?.get(1)?.toLong() ?: 0L)
        }
    }
}
