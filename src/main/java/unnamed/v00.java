package unnamed;

public interface v00 {
    /**
     * Takes a block together with the continuation it runs under.
     */
    Object a(ek0 block, cy continuation);

    gf0 b();
}
