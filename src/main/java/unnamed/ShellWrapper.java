package unnamed;

/**
 * Holds one xz0 reference, set once at construction.
 */
public final class ShellWrapper {
   public final xz0 shell;

   public ShellWrapper(xz0 shell) {
      this.shell = shell;
   }
}
