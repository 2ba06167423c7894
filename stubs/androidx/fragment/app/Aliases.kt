// Made-up names of the fragment library's own classes (see the shared names notes).
package androidx.fragment.app

typealias m1_2 = FragmentManager
