// Stand-in for a library-internal class of kotlinx.coroutines (a scope's coroutine, ScopeCoroutine:
// a job that only wraps its caller's, made-up name); LambdaDispatcher2 (kind 18) checks for it.
package app.coroutine

import kotlinx.coroutines.Job

interface ScopedCoroutine : Job
