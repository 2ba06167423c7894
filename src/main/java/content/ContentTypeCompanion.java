package content;

/** The companion of ContentType (it has no members of its own). */
public final class ContentTypeCompanion {
}
