/*
 * Holds three mutable fields: a holder reference, a long value and an enabled flag.
 */
package unnamed;

public final class FilterState extends o6 {
    public cr1 holder;
    public long timestamp;
    public boolean enabled;
}
