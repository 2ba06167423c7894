// Kotlin name for kotlin.enums.EnumEntries that the decompiled code calls rp.a_2 (see /work/notes/names.md).
package rp

typealias a_2<E> = kotlin.enums.EnumEntries<E>
