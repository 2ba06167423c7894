/*
 * Mutable holder of JSON configuration. Nothing is initialised here, so the strings, module and
 * mode start null and every boolean starts false.
 */
package json.model;

public final class JsonSerializerOptions {
    public String discriminatorName;
    public boolean isLenient;
    public boolean ignoreUnknownKeys;
    public boolean explicitNulls;
    public boolean encodeDefaults;
    public boolean prettyPrint;
    public boolean useArrayPolymorphism;
    public af.c_2 serializersModule;
    public PolymorphismMode polymorphismMode;
    public String classDiscriminator;
}
