package app.torberen.blockads.data.repository;

import unnamed.bn1;
import unnamed.nj0;

/**
 * Runs a DNS-leak test.
 */
public interface DnsLeakRepository {
    /**
     * The result is typed as Object, so callers cast it to whatever the implementation produces.
     */
    public abstract Object runLeakTest_gIAlu_s(bn1 config, nj0 callback);
}
