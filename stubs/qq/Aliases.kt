// kotlinx.coroutines under made-up names (ExerciseLambdaDispatch kinds 24-26): t_2 ThreadContextElement.
package qq

typealias t_2 = kotlinx.coroutines.ThreadContextElement<*>
