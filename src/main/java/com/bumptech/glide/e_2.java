package com.bumptech.glide;

import de.talmeria.common.data.User;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The app's logger (java.util.logging, logger "MFC") and its deep copy of model objects
 * (made-up name, the app's own code).
 */
public final class e_2 {
    private static final Logger LOG = Logger.getLogger("MFC");

    private e_2() {}

    /** Logs message at level. */
    public static void z(Level level, String message) {
        LOG.log(level, message);
    }

    /** A debug line under tag (FINE). */
    public static void j(String tag, String message) {
        LOG.log(Level.FINE, tag + ": " + message);
    }

    /** Logs a failure with its throwable at SEVERE. */
    public static void y(Throwable throwable, String message) {
        LOG.log(Level.SEVERE, message, throwable);
    }

    /** Logs message at level, naming the user it concerns. */
    public static void A(Level level, String message, User user) {
        LOG.log(level, q(message, user));
    }

    /** message followed by the user's email. */
    public static String q(String message, User user) {
        return message + " user=" + (user == null ? null : user.getEmail());
    }

    /**
     * Deep copy through Java serialization: the copy shares no object with the original. A
     * value that is not serializable gives null (and is logged).
     */
    public static Object i(Object value) {
        if (value == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(value);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            y(e, "deep copy failed for " + value.getClass().getName());
            return null;
        }
    }
}
