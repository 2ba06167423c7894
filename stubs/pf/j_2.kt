// Stand-in: a library type under a made-up name (SessionHelper kind 14 keeps it; nothing builds that kind).
package pf

interface j_2
