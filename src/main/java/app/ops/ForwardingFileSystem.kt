package app.ops

import a4.f_2
import kp.q_2
import tr.f0_2
import tr.h0_2
import tr.n_2
import tr.t_2
import tr.y_2

class ForwardingFileSystem(
  val delegate: n_2
) : n_2() {
  override fun a(file: y_2): f0_2 = delegate.a(file)

  override fun b(source: y_2, target: y_2) = delegate.b(source, target)

  override fun c(dir: y_2) = delegate.c(dir)

  override fun d(path: y_2) = delegate.d(path)

  override fun g(dir: y_2): List<y_2> {
    // Copies into a new ArrayList, so q_2.y0 acts on this class's own list rather than on the list
    // the delegate returned.
    val result = delegate.g(dir).mapTo(ArrayList<y_2>()) { it }
    q_2.y0(result)
    return result
  }

  override fun i(path: y_2): f_2? {
    val metadata = delegate.i(path) ?: return null
    // Metadata with no d value is returned as is. Otherwise a new f_2 is built from the same
    // fields.
    val replacementSymlinkTarget = metadata.d as y_2? ?: return metadata
    return f_2(
      metadata.b,
      metadata.c,
      replacementSymlinkTarget,
      metadata.e as Long?,
      metadata.f as Long?,
      metadata.g as Long?,
      metadata.h as Long?,
      metadata.i as Map<*, *>
    )
  }

  override fun j(file: y_2): t_2 = delegate.j(file)

  override fun k(file: y_2): f0_2 {
    val parent = file.b()
    if (parent != null) {
      // Collect the missing parent directories, outermost first, and create them.
      val parentDirHierarchy = kp.k<y_2>()
      var dirPointer: y_2? = parent
      // The walk stops at the first ancestor for which f is true, or where b() returns null.
      while (dirPointer != null && !f(dirPointer)) {
        // addFirst reverses the upward walk. For parent a/b/c where only a passes f, the list is
        // a/b, then a/b/c.
        parentDirHierarchy.addFirst(dirPointer)
        dirPointer = dirPointer.b()
      }

      for (dir in parentDirHierarchy) {
        delegate.c(dir)
      }
    }
    return delegate.k(file)
  }

  override fun l(file: y_2): h0_2 = delegate.l(file)

  override fun toString(): String {
    return "${ForwardingFileSystem::class.simpleName}($delegate)"
  }
}
