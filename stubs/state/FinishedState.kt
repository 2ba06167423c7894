// Stand-in (made-up name): the state a finished flow ends in; androidx.lifecycle.t_2 kind 4 calls
// its block once it sees one.
package state

interface FinishedState
