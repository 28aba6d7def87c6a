/*
 * Runnable holding an index fixed at construction; run reads that index and does nothing else.
 */
package unnamed;

public final class IndexedTask implements Runnable {
    public final int index;

    public IndexedTask(int index) {
        this.index = index;
    }

    private final void check() {
    }

    private final void prepare() {
    }

    @Override
    public final void run() {
        int i = this.index;
    }
}
