/*
 * Encodes an assignments report as a single "assignments" field holding its list, through a shared
 * stateless instance.
 */
package crashreport;

import java.io.IOException;
import java.util.List;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ReportAssignmentsEncoder implements ObjectEncoder {
    public static final ReportAssignmentsEncoder INSTANCE = new ReportAssignmentsEncoder();
    public static final FieldDescriptor ASSIGNMENTS = FieldDescriptor.of("assignments");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        AssignmentsReport report = (AssignmentsReport) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // The report must be an AssignmentsReportImpl, and its list is passed to the context
        // without change.
        List assignments = ((AssignmentsReportImpl) report).assignments;

        encoderContext.add(ASSIGNMENTS, assignments);
    }
}
