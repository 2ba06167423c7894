// Stand-in (made-up name): tasks waiting under a key (MultiTypeHolder.onComplete removes one).
package scheduling

class PendingTaskRegistry {
    @JvmField
    val pending = HashMap<String?, Any?>()
}
