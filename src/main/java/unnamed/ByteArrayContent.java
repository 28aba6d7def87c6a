/*
 * Wraps a byte array as content, reporting its length and a content type that falls back to a
 * default when given null.
 */
package unnamed;

public final class ByteArrayContent extends cl1 {
    public final Object c;
    public final rx a;
    public final long b;

    public ByteArrayContent(rx contentType, Object bytes) {
        this.c = bytes;
        if (contentType == null) {
            contentType = nx.a;
        }
        this.a = contentType;
        // The cast throws ClassCastException here when the bytes argument is not a byte array.
        this.b = ((byte[]) bytes).length;
    }

    @Override
    public final Long a() {
        return Long.valueOf(this.b);
    }

    @Override
    public final rx b() {
        return this.a;
    }

    @Override
    public final byte[] d() {
        return (byte[]) this.c;
    }
}
