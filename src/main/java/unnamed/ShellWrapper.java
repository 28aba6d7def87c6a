package unnamed;

import com.topjohnwu.superuser.Shell;

/**
 * Holds one root shell reference, set once at construction.
 */
public final class ShellWrapper {
   public final Shell shell;

   public ShellWrapper(Shell shell) {
      this.shell = shell;
   }
}
