/*
 * Mode 0 writes the object as a string value, and any other mode writes it as a boolean; an object
 * of the wrong type fails the cast.
 */
package app.json.encoders;

import java.io.IOException;

import tj.g_2;

public final class ValueEncoder implements tj.f_2 {
    public final int mode;

    public ValueEncoder(int mode) {
        this.mode = mode;
    }

    @Override
    public final void a(Object obj, Object context) throws IOException {
        int mode = this.mode;
        switch (mode) {
            case 0:
                ((g_2) context).c((String) obj);
                return;
            default:
                ((g_2) context).d(((Boolean) obj).booleanValue());
                return;
        }
    }
}
