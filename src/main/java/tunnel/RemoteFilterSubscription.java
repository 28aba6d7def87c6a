/*
 * Proxy for a Go-side filter subscription made of a URL, a tag and a long update interval; each
 * field lives in Go and is reached by native accessors through refnum. Value comparison, hashing
 * and printing read all three fields fresh on every call.
 */
package tunnel;

import go.Seq;

import java.util.Arrays;

/**
 * RemoteFilterSubscription describes a remote filter to subscribe to.
 */
public final class RemoteFilterSubscription implements Seq.Proxy
{
    static { Tunnel.touch(); }
    
    public final int refnum;
    
    /**
     * Wraps an existing Go object by number, unlike the no-argument constructor, which has Go
     * allocate a new one.
     */
    public RemoteFilterSubscription(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public RemoteFilterSubscription() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    /**
     * URL is the subscription URL for the filter list.
     */
    public final native String getURL();
    
    public final native void setURL(String v);
    
    /**
     * Tag identifies this subscription.
     */
    public final native String getTag();
    
    public final native void setTag(String v);
    
    /**
     * Interval is the update interval.
     */
    public final native long getInterval();
    
    public final native void setInterval(long v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof RemoteFilterSubscription)) {
            return false;
        }
        RemoteFilterSubscription that = (RemoteFilterSubscription)o;
        String thisURL = this.getURL();
        String thatURL = that.getURL();
        // Null URLs, and below null tags, count as equal only to null.
        if (thisURL == null) {
            if (thatURL != null)
                return false;
        } else if (!thisURL.equals(thatURL))
            return false;
        String thisTag = this.getTag();
        String thatTag = that.getTag();
        if (thisTag == null) {
            if (thatTag != null)
                return false;
        } else if (!thisTag.equals(thatTag))
            return false;
        if (this.getInterval() != that.getInterval()) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Hash uses the same three fields equals compares, so equal subscriptions get equal hash
        // codes.
        return Arrays.hashCode(new Object[] {getURL(), getTag(), getInterval()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("RemoteFilterSubscription").append("{");
        b.append("URL:").append(getURL()).append(",");
        b.append("Tag:").append(getTag()).append(",");
        // Output ends in a trailing comma, e.g. a tag of t with interval 60 gives
        // ...Tag:t,Interval:60,}.
        b.append("Interval:").append(getInterval()).append(",");
        return b.append("}").toString();
    }
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
}
