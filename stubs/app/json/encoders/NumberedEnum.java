package app.json.encoders;

/** Stand-in (made-up name): an enum written as its number (a protobuf enum). */
public interface NumberedEnum {
    int getNumber();
}
