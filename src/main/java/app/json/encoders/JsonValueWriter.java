/*
 * Streams values as JSON through android.util.JsonWriter, acting both as a field-by-field object
 * context and as a single-value context. writeObject dispatches on the runtime type in a fixed
 * order: null, Number, arrays, Map, registered object encoders, value encoders, enums, the
 * fallback encoder, and finally Collection. Encoders call back into the field and value methods
 * here, which recurse through writeField and writeObject. This class wraps each object encoder's
 * output in beginObject/endObject, while a value encoder emits its value without any wrapper.
 */
package app.json.encoders;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import tj.g_2;

public final class JsonValueWriter implements tj.e_2, g_2 {
    public final JsonWriter jsonWriter;

    public final Map objectEncoders;

    public final Map valueEncoders;

    public final tj.d_2 fallbackEncoder;

    public final boolean ignoreNulls;

    public final boolean active = true;

    public JsonValueWriter(Writer writer, HashMap objectEncoders, HashMap valueEncoders, MapEntryEncoder fallbackEncoder, boolean ignoreNulls) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    @Override
    public final tj.e_2 a(tj.c_2 fieldDescriptor, Object obj) throws IOException {
        // Goes through writeField, so the ignoreNulls rule applies to object-valued fields; the
        // primitive overloads below always write their field.
        writeField(obj, fieldDescriptor.a);
        return this;
    }

    @Override
    public final tj.e_2 b(tj.c_2 fieldDescriptor, boolean value) throws IOException {
        String str = fieldDescriptor.a;
        checkActive();
        JsonWriter jsonWriter = this.jsonWriter;
        jsonWriter.name(str);
        checkActive();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final tj.e_2 g(tj.c_2 fieldDescriptor, double value) throws IOException {
        String str = fieldDescriptor.a;
        checkActive();
        JsonWriter jsonWriter = this.jsonWriter;
        jsonWriter.name(str);
        checkActive();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final tj.e_2 f(tj.c_2 fieldDescriptor, int value) throws IOException {
        String str = fieldDescriptor.a;
        checkActive();
        JsonWriter jsonWriter = this.jsonWriter;
        jsonWriter.name(str);
        checkActive();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final tj.e_2 e(tj.c_2 fieldDescriptor, long value) throws IOException {
        String str = fieldDescriptor.a;
        checkActive();
        JsonWriter jsonWriter = this.jsonWriter;
        jsonWriter.name(str);
        checkActive();
        jsonWriter.value(value);
        return this;
    }

    public final JsonValueWriter writeObject(Object obj) throws IOException {
        JsonWriter jsonWriter = this.jsonWriter;
        // Null is tested first, so the getClass calls further down never see null.
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        } else if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
            return this;
        } else if (obj.getClass().isArray()) {
            // A byte array becomes a single Base64 string instead of a JSON array; flag 2 is
            // Base64.NO_WRAP, so no line breaks are inserted.
            if (obj instanceof byte[]) {
                byte[] bytes = (byte[]) obj;
                checkActive();
                jsonWriter.value(Base64.encodeToString(bytes, 2));
                return this;
            }
            jsonWriter.beginArray();
            if (obj instanceof int[]) {
                for (int intValue : (int[]) obj) {
                    jsonWriter.value(intValue);
                }
            } else if (obj instanceof long[]) {
                for (long longValue : (long[]) obj) {
                    checkActive();
                    jsonWriter.value(longValue);
                }
            } else if (obj instanceof double[]) {
                for (double doubleValue : (double[]) obj) {
                    jsonWriter.value(doubleValue);
                }
            } else if (obj instanceof boolean[]) {
                for (boolean booleanValue : (boolean[]) obj) {
                    jsonWriter.value(booleanValue);
                }
            } else if (obj instanceof Number[]) {
                // Boxed and object array elements recurse through writeObject, so nulls, nested
                // arrays and maps get full dispatch.
                for (Number number : (Number[]) obj) {
                    writeObject(number);
                }
            } else {
                for (Object element : (Object[]) obj) {
                    writeObject(element);
                }
            }
            jsonWriter.endArray();
            return this;
        } else if (!(obj instanceof Collection)) {
            if (obj instanceof Map) {
                jsonWriter.beginObject();
                // Keys must be Strings; any other key fails the cast and is rethrown as an
                // encoding exception that names the key and its class.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                    Object key = entry.getKey();
                    try {
                        String str = (String) key;
                        // Entry values go through writeField, so with ignoreNulls set, entries
                        // with null values are dropped.
                        writeField(entry.getValue(), str);
                    } catch (ClassCastException exception) {
                        throw new tj.b_2(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), exception);
                    }
                }
                jsonWriter.endObject();
                return this;
            }
            // The lookup uses the exact runtime class, so subclasses of a registered class do not
            // match it.
            tj.a_2 encoder = (tj.d_2) this.objectEncoders.get(obj.getClass());
            if (encoder != null) {
                jsonWriter.beginObject();
                // The encoder writes its fields through this context, between the braces added
                // here.
                encoder.a(obj, this);
                jsonWriter.endObject();
                return this;
            }
            tj.a_2 valueEncoder = (tj.f_2) this.valueEncoders.get(obj.getClass());
            if (valueEncoder != null) {
                valueEncoder.a(obj, this);
                return this;
            } else if (obj instanceof Enum) {
                // Enums implementing NumberedEnum are written as their number; any other enum is
                // written by name(), for example a constant RED becomes "RED".
                if (obj instanceof NumberedEnum) {
                    int number = ((NumberedEnum) obj).getNumber();
                    checkActive();
                    jsonWriter.value(number);
                    return this;
                }
                String name = ((Enum) obj).name();
                checkActive();
                jsonWriter.value(name);
                return this;
            } else {
                // With EncoderConfig's default fallback this throws, after beginObject has already
                // been written.
                jsonWriter.beginObject();
                this.fallbackEncoder.a(obj, this);
                jsonWriter.endObject();
                return this;
            }
        } else {
            // Collections become JSON arrays, and each element recurses through writeObject.
            jsonWriter.beginArray();
            for (Object element : (Collection) obj) {
                writeObject(element);
            }
            jsonWriter.endArray();
            return this;
        }
    }

    @Override
    public final g_2 d(boolean value) throws IOException {
        checkActive();
        this.jsonWriter.value(value);
        return this;
    }

    @Override
    public final g_2 c(String str) throws IOException {
        checkActive();
        this.jsonWriter.value(str);
        return this;
    }

    /**
     * With ignoreNulls set, a null field is left out entirely, name included; otherwise the name
     * is followed by JSON null. For example, a null "note" gives nothing in the first case and
     * "note":null in the second.
     */
    public final JsonValueWriter writeField(Object obj, String str) throws IOException {
        boolean ignoreNulls = this.ignoreNulls;
        JsonWriter jsonWriter = this.jsonWriter;
        if (ignoreNulls) {
            if (obj == null) {
                return this;
            }
            checkActive();
            jsonWriter.name(str);
            writeObject(obj);
            return this;
        }
        checkActive();
        jsonWriter.name(str);
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        }
        writeObject(obj);
        return this;
    }

    /**
     * Guards each write; active is final and true, so in this class the check always returns.
     */
    public final void checkActive() {
        if (this.active) {
            return;
        }
        throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
    }
}
