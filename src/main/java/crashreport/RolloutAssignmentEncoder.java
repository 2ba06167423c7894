/*
 * Encodes one rollout assignment as rolloutId and variantId fields, using a shared stateless
 * instance.
 */
package crashreport;

import java.io.IOException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class RolloutAssignmentEncoder implements ObjectEncoder {
    public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();
    public static final FieldDescriptor ROLLOUT_ID = FieldDescriptor.of("rolloutId");
    public static final FieldDescriptor VARIANT_ID = FieldDescriptor.of("variantId");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        RolloutAssignment assignment = (RolloutAssignment) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Values must be RolloutAssignmentImpl, the type whose fields are read; any other
        // RolloutAssignment fails the cast.
        RolloutAssignmentImpl impl = (RolloutAssignmentImpl) assignment;

        // The rollout id is written before the variant id, matching the descriptor order.
        encoderContext.add(ROLLOUT_ID, impl.rolloutId);
        encoderContext.add(VARIANT_ID, impl.variantId);
    }
}
