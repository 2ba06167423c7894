// Stand-in (made-up name): the data-transport event queue is an executor.
package queue

typealias EventQueue = java.util.concurrent.Executor
