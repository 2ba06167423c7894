// Stand-in for a library-internal class of the Compose runtime (the context from which it builds
// the composition trace it attaches to a failure); only the type the hub names
// (app.clicks.RegenerationQuestController, handed to v1_2.Q).
package tracing;

public final class TraceContext {
}
