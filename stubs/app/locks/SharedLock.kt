// Stand-in (made-up name): the lock shared by all paging data holders.
package app.locks

class SharedLock : java.util.concurrent.locks.ReentrantLock()
