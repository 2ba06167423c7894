// Stand-ins for library-internal classes of the data-transport runtime (TransportContext and the
// runtime's uploader); only the members SwitchRunnable kind 3 names. Nothing leaves this machine:
// the uploader keeps the targets it was asked to upload.
package app.runtime

import app.sending.SendPriority

class TransportTarget(@JvmField val backendName: String, @JvmField val priority: SendPriority) {
    fun withPriority(priority: SendPriority): TransportTarget = TransportTarget(backendName, priority)
}

class Pinger private constructor() {
    class Uploader {
        val uploaded = ArrayList<TransportTarget>()

        fun upload(target: TransportTarget, attemptNumber: Int) {
            synchronized(uploaded) { uploaded.add(target) }
        }
    }

    @JvmField
    val uploader = Uploader()

    companion object {
        private val instance = Pinger()

        @JvmStatic
        fun getInstance(): Pinger = instance
    }
}
