/*
 * Proxy for Go-side engine counters of total and blocked queries, both read and set through native
 * calls on the object named by refnum; two Stats are equal when both counters match.
 */
package tunnel;

import go.Seq;

import java.util.Arrays;

/**
 * Stats contains engine statistics.
 */
public final class Stats implements Seq.Proxy
{
    static { Tunnel.touch(); }
    
    public final int refnum;
    
    public Stats(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public Stats() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native long getTotalQueries();
    
    public final native void setTotalQueries(long v);
    
    public final native long getBlockedQueries();
    
    public final native void setBlockedQueries(long v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Stats)) {
            return false;
        }
        Stats that = (Stats)o;
        if (this.getTotalQueries() != that.getTotalQueries()) {
            return false;
        }
        if (this.getBlockedQueries() != that.getBlockedQueries()) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Longs are boxed into the array so the hash follows the same two counters equals
        // compares.
        return Arrays.hashCode(new Object[] {getTotalQueries(), getBlockedQueries()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Stats").append("{");
        // For 10 total and 3 blocked queries this yields Stats{TotalQueries:10,BlockedQueries:3,}.
        b.append("TotalQueries:").append(getTotalQueries()).append(",");
        b.append("BlockedQueries:").append(getBlockedQueries()).append(",");
        return b.append("}").toString();
    }
    
    /**
     * Increments the Go-side reference via Seq, then returns the unchanged refnum.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
}
