/*
 * Holds a DataSource and two volatile cache slots that start out null.
 */
package unnamed;

public final class ProviderHolder {
    public volatile SharedCache cachedFirst;
    public volatile SharedFlowHolder cachedSecond;
    public final DataSource source;

    public ProviderHolder(DataSource source) {
        this.source = source;
    }
}
