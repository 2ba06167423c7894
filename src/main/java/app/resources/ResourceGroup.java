package app.resources;

/** Files that are downloaded together (a workout's videos, a music mix), known by their group id. */
public interface ResourceGroup {
    String getGroupId();
}
