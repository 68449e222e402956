package a0

/** Something that may already hold an icon; [current] is null while none is available. */
interface IconSource {
    fun current(): Any?
}
