// Stand-ins: Compose foundation internals under made-up names (SessionHelper kind 1 keeps them; nothing
// builds that kind).
package c0

interface m0_2

interface u1_2

interface n_2
