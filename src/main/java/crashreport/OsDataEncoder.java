/*
 * Writes operating system data as four named fields through the Firebase encoder context, using
 * one shared instance.
 */
package crashreport;

import java.io.IOException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class OsDataEncoder implements ObjectEncoder {
    public static final OsDataEncoder INSTANCE = new OsDataEncoder();
    public static final FieldDescriptor PLATFORM = FieldDescriptor.of("platform");
    public static final FieldDescriptor VERSION = FieldDescriptor.of("version");
    public static final FieldDescriptor BUILD_VERSION = FieldDescriptor.of("buildVersion");
    public static final FieldDescriptor JAILBROKEN = FieldDescriptor.of("jailbroken");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        OsDataImpl osData = (OsDataImpl) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // The incoming value is read as a PaywallType, which holds the platform, version, build
        // version and jailbroken fields; any other type fails this cast.
        PaywallType data = (PaywallType) osData;
        int platform = data.platform;

        // Fields are added in descriptor order: platform, version, buildVersion, jailbroken.
        encoderContext.add(PLATFORM, platform);
        encoderContext.add(VERSION, data.version);
        encoderContext.add(BUILD_VERSION, data.buildVersion);
        encoderContext.add(JAILBROKEN, data.jailbroken);
    }
}
