/*
 * Message-only throwable. It extends Throwable directly rather than Exception or Error, so it is a
 * checked type.
 */
package unnamed;

public final class ValidationException extends Throwable {
    public ValidationException(String str) {
        super(str);
    }
}
