/*
 * Holds a ShareHandler plus loading and cancelled flags, extending d02.
 */
package unnamed;

public final class ShareRequest extends d02 {
    public ShareHandler intent;
    public boolean isLoading;
    public boolean isCancelled;
}
