package sound;

/**
 * Kotlin's NoWhenBranchMatchedException under the name the decompiled code uses: thrown by an
 * exhaustive when that met a value none of its branches lists. The int argument is unused.
 */
public class InvalidSoundException extends kotlin.NoWhenBranchMatchedException {
    public InvalidSoundException(int unused) {
        super();
    }
}
