// Made-up name of androidx.fragment's FragmentManager (see names.md: androidx.fragment.app.m1_2).
package androidx.fragment.app

typealias m1_2 = FragmentManager

// androidx.fragment.app.k0_2: Fragment (subclassed with and without a layout id).
typealias k0_2 = Fragment
