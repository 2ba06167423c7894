// Stand-in (made-up name): a Firebase encoder field descriptor (its name).
package tj;

public final class c_2 {
    public final String a;

    public c_2(String name) {
        this.a = name;
    }
}
