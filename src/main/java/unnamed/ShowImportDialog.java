/*
 * Immutable dialog state holding a single show flag. Equality, hash and text form depend only on
 * that flag, so two instances with the same flag compare and hash alike.
 */
package unnamed;

public final class ShowImportDialog implements ImportDialogState {
    public final boolean show;

    public ShowImportDialog(boolean show) {
        this.show = show;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ShowImportDialog) && this.show == ((ShowImportDialog) obj).show;
        }
        return true;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.show);
    }

    public final String toString() {
        return "ShowImportDialog(show=" + this.show + ")";
    }
}
