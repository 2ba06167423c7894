// Stand-in: a Compose UI internal under a made-up name (SessionHelper kind 1 keeps it).
package r2

interface n1_2
