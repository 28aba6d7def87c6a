/*
 * Declares the operations for DNS error entries: inserting one, deleting all or those older than a
 * timestamp, and reading all errors or a count since a timestamp.
 */
package app.torberen.blockads.data.dao;

import app.torberen.blockads.data.entities.DnsErrorEntry;

import unnamed.if1;
import unnamed.nj0;

public interface DnsErrorDao {
    Object deleteAll(nj0 continuation);

    Object deleteOlderThan(long timestamp, nj0 continuation);

    if1 getAllErrors();

    if1 getErrorCountSince(long timestamp);

    Object insert(DnsErrorEntry entry, nj0 continuation);
}
