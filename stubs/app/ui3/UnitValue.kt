// Stand-in: the refreshable state that app.ui.TaskRunner kind 3 launches its refresh on
// (MultiTaskSuspendLambda route 3 calls update() on it); the state's class implements it.
package app.ui3

interface UnitValue {
    fun update()
}
