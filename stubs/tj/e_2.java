// Stand-in (made-up name): a Firebase object encoder context (adds named fields).
package tj;

import java.io.IOException;

public interface e_2 {
    e_2 a(c_2 fieldDescriptor, Object obj) throws IOException;
    e_2 b(c_2 fieldDescriptor, boolean value) throws IOException;
    e_2 g(c_2 fieldDescriptor, double value) throws IOException;
    e_2 f(c_2 fieldDescriptor, int value) throws IOException;
    e_2 e(c_2 fieldDescriptor, long value) throws IOException;
}
