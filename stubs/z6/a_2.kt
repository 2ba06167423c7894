// Stand-in (made-up name): the Health Connect service's binder proxy; d is its remote binder.
package z6

class a_2(@JvmField val d: android.os.IBinder)
