/*
 * Encodes a backend response into a single "identifier" field for the Firebase encoder framework,
 * through a shared stateless INSTANCE.
 */
package crashreport;

import java.io.IOException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class IdentifierEncoder implements ObjectEncoder {
    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();
    public static final FieldDescriptor IDENTIFIER = FieldDescriptor.of("identifier");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        IdentifierData data = (IdentifierData) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // The value must be a BackendResponse, since only that type exposes the identifier field
        // read below; anything else fails the cast.
        BackendResponse backendResponse = (BackendResponse) data;

        encoderContext.add(IDENTIFIER, backendResponse.identifier);
    }
}
