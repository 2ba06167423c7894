// Stand-in: a library value under a made-up name that app.common.MiscUtils appends to a text; the
// real class can't be named with confidence, and nothing else in the app uses it.
package i6;

public class c_2 {
}
