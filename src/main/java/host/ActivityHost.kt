package host

/** Something that holds the activity a flow navigates from. */
interface ActivityHost {
    val activity: Any?
}
