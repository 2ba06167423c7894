// Stand-in: the lock object a view model provider synchronizes on, under a made-up name.
package locks

class LockToken
