/*
 * Wraps a Go-side value holding a blocked flag and its blocking source, read and written through
 * native calls keyed by refnum; equality, hashing and text form use those live field values.
 */
package tunnel;

import go.Seq;

import java.util.Arrays;

/**
 * BlockResult represents whether a domain was blocked and by which source.
 */
public final class BlockResult implements Seq.Proxy
{
    static { Tunnel.touch(); }
    
    /**
     * Handle number of the Go object this proxy stands for; each native accessor acts on it.
     */
    public final int refnum;
    
    public BlockResult(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public BlockResult() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native boolean getBlocked();
    
    public final native void setBlocked(boolean v);
    
    public final native String getBlockedBy();
    
    public final native void setBlockedBy(String v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof BlockResult)) {
            return false;
        }
        BlockResult that = (BlockResult)o;
        if (this.getBlocked() != that.getBlocked()) {
            return false;
        }
        String thisBlockedBy = this.getBlockedBy();
        String thatBlockedBy = that.getBlockedBy();
        // A null source matches only another null source; otherwise String.equals decides.
        if (thisBlockedBy == null) {
            if (thatBlockedBy != null)
                return false;
        } else if (!thisBlockedBy.equals(thatBlockedBy))
            return false;
        return true;
    }
    
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {getBlocked(), getBlockedBy()});
    }
    
    /**
     * Each field is followed by a comma, so a blocked result from source x prints as
     * BlockResult{Blocked:true,BlockedBy:x,}.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("BlockResult").append("{");
        b.append("Blocked:").append(getBlocked()).append(",");
        b.append("BlockedBy:").append(getBlockedBy()).append(",");
        return b.append("}").toString();
    }
    
    /**
     * Bumps the Go-side reference via Seq and returns the unchanged refnum.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
}
