// Stand-in (made-up name): the motion spec a chart state starts from (MultiTask kind 19).
package motion

open class MotionSpec
