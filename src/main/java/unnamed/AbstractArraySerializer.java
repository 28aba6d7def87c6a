/*
 * Serializes array data by bracketing a subclass's writeContents between begin and end calls on
 * the writer, keyed by an array descriptor built from the provider's descriptor. Reading is handed
 * to readValue. The element-by-element iterator and setElement paths throw, so subclasses must
 * write and build contents in bulk without boxing.
 */
package unnamed;

import java.util.Iterator;

public abstract class AbstractArraySerializer extends AbstractSerializer {

    public final ArrayDescriptor descriptor;

    public AbstractArraySerializer(SerializerProvider provider) {
        super(provider);
        descriptor = new ArrayDescriptor(provider.getDescriptor());
    }

    public abstract void writeContents(SerializeWriter out, Object array, int size);

    @Override
    public final Object read(ValueReader in) {
        return readValue(in);
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void write(SerializeWriter out, Object array) {
        int size = getCollectionSize(array);
        // The nested writer from begin receives the contents and then end with the same
        // descriptor, so the section is opened and closed even when size is zero.
        SerializeWriter in = out.begin(descriptor);
        writeContents(in, array, size);
        in.end(descriptor);
    }

    @Override
    public final Object createEmpty() {
        return createEmptyData();
    }

    public abstract ArrayData createEmptyData();

    @Override
    public final int getSize(Object array) {
        // The cast is unchecked, so any argument not created as ArrayData, as createEmptyData
        // returns, fails with ClassCastException here and in getElement.
        return ((ArrayData) array).size();
    }

    @Override
    public final Iterator iterator(Object array) {
        throw new IllegalStateException("This method lead to boxing and must not be used, use writeContents instead");
    }

    @Override
    public final Object getElement(Object array) {
        return ((ArrayData) array).getContent();
    }

    @Override
    public final void setElement(int index, Object array, Object element) {
        throw new IllegalStateException("This method lead to boxing and must not be used, use Builder.append instead");
    }

}
