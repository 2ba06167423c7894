package app.data.misc;

/** Stand-in for Glide's engine Resource (made-up name): a loaded resource that can be released. */
public interface LoadType {
    void release();
}
