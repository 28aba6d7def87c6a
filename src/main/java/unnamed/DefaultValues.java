/*
 * Shared defaults: a timeout from Durations.of and a BufferSpec of 3.
 */
package unnamed;

public abstract class DefaultValues {
    public static final long defaultTimeout = Durations.of(0, 0, 0, 0, 15);

    public static final BufferSpec defaultBuffer = new BufferSpec(3);
}
