// Stand-in: Play services availability (none on this machine).
package availability

class ApiAvailability private constructor() {
    companion object {
        @JvmField
        val DEFAULT = ApiAvailability()
    }
}
