/*
 * Platform kinds with numbers from getNumber: UNKNOWN_OS is 0, then ANDROID 1, IOS 2 and WEB 3.
 */
package app.push;

import app.json.encoders.NumberedEnum;

public enum PlatformType implements NumberedEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3),
    ;

    private final int number_;

    PlatformType(int number_) {
        this.number_ = number_;
    }

    @Override
    public int getNumber() {
        return this.number_;
    }
}
