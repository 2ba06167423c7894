/*
 * Wraps another n_2 and hands most calls straight to delegate, with three exceptions. g returns a
 * fresh list that q_2.y0 has been run on. i rebuilds the f_2 result when its d field holds a Path.
 * k walks up the parent chain and calls delegate.c on some ancestors before delegating.
 */
package app.ops

import a4.f_2
import kp.q_2
import okio.Sink
import tr.h0_2
import tr.n_2
import tr.t_2
import okio.Path

class ForwardingFileSystem(
  val delegate: n_2
) : n_2() {
  override fun a(file: Path): Sink = delegate.a(file)

  override fun b(source: Path, target: Path) = delegate.b(source, target)

  override fun c(dir: Path) = delegate.c(dir)

  override fun d(path: Path) = delegate.d(path)

  override fun g(dir: Path): List<Path> {
    // mapTo fills a new ArrayList, so q_2.y0 acts on this copy rather than on the list delegate
    // returned.
    val result = delegate.g(dir).mapTo(ArrayList<Path>()) { it }
    q_2.y0(result)
    return result
  }

  override fun i(path: Path): f_2? {
    val metadata = delegate.i(path) ?: return null
    val replacementSymlinkTarget = metadata.d as Path? ?: return metadata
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

  override fun j(file: Path): t_2 = delegate.j(file)

  override fun k(file: Path): Sink {
    val parent = file.b()
    if (parent != null) {
      // Collect the missing parent directories, outermost first, and create them.
      val parentDirHierarchy = kp.k<Path>()
      var dirPointer: Path? = parent
      // The loop stops at the first ancestor that f accepts, or when b() yields null; addFirst
      // keeps the outermost ancestor first.
      while (dirPointer != null && !f(dirPointer)) {
        parentDirHierarchy.addFirst(dirPointer)
        dirPointer = dirPointer.b()
      }

      for (dir in parentDirHierarchy) {
        delegate.c(dir)
      }
    }
    return delegate.k(file)
  }

  override fun l(file: Path): h0_2 = delegate.l(file)

  override fun toString(): String {
    return "${ForwardingFileSystem::class.simpleName}($delegate)"
  }
}
