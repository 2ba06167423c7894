/*
 * Mode-switched encoder: mode 1 writes a Map.Entry's key and value under two field descriptors
 * held in wj.g_2, while mode 0 and every other mode throw an encoding exception naming the
 * object's class, which makes mode 0 the no-encoder fallback.
 */
package app.json.encoders;

import java.io.IOException;
import java.util.Map;

import wj.g_2;

public final class MapEntryEncoder implements tj.d_2 {
    public final int mode;

    public MapEntryEncoder(int mode) {
        this.mode = mode;
    }

    @Override
    public final void a(Object obj, Object context) throws IOException {
        int mode = this.mode;
        switch (mode) {
            case 0:
                throw new tj.b_2("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                tj.e_2 objectEncoderContext = (tj.e_2) context;
                objectEncoderContext.a(g_2.g, entry.getKey());
                objectEncoderContext.a(g_2.h, entry.getValue());
                return;
            default:
                throw new tj.b_2("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
