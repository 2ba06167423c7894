/*
 * Writes single values through the putX methods and putObject, and opens fields, collections and
 * nested cursors by Descriptor. getWriter and openCollection return FieldWriters, and the
 * interface also exposes finish and a Schema.
 */
package app.schema;

import app.descriptor.Descriptor;

import app.scheduling.Schema;

import app.serial.KSerializer;

public interface WriteCursor {
    void putLong(long j);

    void putString(String s);

    FieldWriter getWriter(Descriptor descriptor);

    Schema getSchema();

    void finish();

    void putDouble(double d);

    void putShort(short s);

    void putByte(byte b);

    void putBoolean(boolean z);

    void putFloat(float f);

    void openField(Descriptor descriptor, int i);

    void putChar(char c);

    WriteCursor openNested(Descriptor descriptor);

    FieldWriter openCollection(Descriptor descriptor, int i);

    void putObject(KSerializer serializer, Object obj);

    void putInt(int i);
}
