// Stand-in: a person of a shortcut (androidx.core's Person fields).
package people

class PersonData {
    @JvmField var name: CharSequence? = null
    @JvmField var icon: Any? = null
    @JvmField var uri: String? = null
    @JvmField var key: String? = null
    @JvmField var bot = false
    @JvmField var important = false
}
