/*
 * Reads one value as a chosen primitive, a String or a KSerializer-decoded object. isNull tests
 * for absence, and getFieldReader and openNested step into a Descriptor-described structure.
 */
package app.schema;

import app.descriptor.Descriptor;

import app.serial.KSerializer;

public interface ValueCursor {
    short asShort();

    float asFloat();

    double asDouble();

    FieldReader getFieldReader(Descriptor descriptor);

    boolean asBoolean();

    char asChar();

    ValueCursor openNested(Descriptor descriptor);

    int indexOf(Descriptor descriptor);

    int asInt();

    String asString();

    Object asObject(KSerializer serializer);

    long asLong();

    boolean isNull();

    byte asByte();
}
