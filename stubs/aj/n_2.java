package aj;

/** A failure of the event bus (zr.d_2) or of a switch that met a case it has no branch for. */
public class n_2 extends RuntimeException {
    public n_2(String message) {
        super(message);
    }

    public n_2(String message, Throwable cause) {
        super(message, cause);
    }

    public n_2(int kind) {
        super();
    }
}
