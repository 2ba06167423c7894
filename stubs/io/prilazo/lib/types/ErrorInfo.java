// Stand-in: the realtime messaging library's error description under its renamed package
// (io.prilazo.lib; the library is not served): message, HTTP status and error code.
package io.prilazo.lib.types;

public class ErrorInfo {
    public String message;
    public int statusCode;
    public int code;

    public ErrorInfo(String message, int statusCode, int code) {
        this.message = message;
        this.statusCode = statusCode;
        this.code = code;
    }

    @Override
    public String toString() {
        return "[ErrorInfo message=" + message + " code=" + code + " statusCode=" + statusCode + "]";
    }
}
