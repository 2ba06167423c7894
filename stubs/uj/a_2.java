// Stand-in (made-up name): a Firebase encoder registry (registers an encoder for a class).
package uj;

public interface a_2 {
    a_2 a(Class cls, tj.d_2 encoder);
}
