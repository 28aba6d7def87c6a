/*
 * Declares operations on messages: comparing or merging two of them, checking one, writing to a
 * writer, and reading from a reader, which may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface Schema {
    int a(il0 message);

    void b(Object message, Object other);

    void c(Object message);

    int d(il0 message);

    boolean e(Object message);

    void f(Object message, y1 writer);

    boolean g(il0 message, il0 other);

    void h(Object message, nr reader, xc0 registry) throws IOException;

    il0 i();
}
