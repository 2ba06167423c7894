// Stand-in: Firebase's event subscriber type under a made-up name (SessionHelper kind 8).
package xj

interface c_2
