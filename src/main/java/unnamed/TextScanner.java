/*
 * Bundles input text, an offset and a second character sequence with a reader source and a result
 * sink, releasing both resources when closed.
 */
package unnamed;

import java.io.Closeable;

public final class TextScanner implements Closeable {
    public final ReaderSource delimiter;
    public final ResultSink sink;
    public final CharSequence input;
    public final int offset;
    public final CharSequence reader;

    public TextScanner(CharSequence input, int offset, CharSequence charSequence, ReaderSource readerSource, ResultSink resultSink) {
        // getClass throws NullPointerException if input, charSequence or resultSink is null.
        input.getClass();
        charSequence.getClass();
        resultSink.getClass();
        this.delimiter = readerSource;
        this.sink = resultSink;
        this.input = input;
        this.offset = offset;
        this.reader = charSequence;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        // The sink is released before the reader source.
        this.sink.release();
        this.delimiter.release();
    }
}
