package app.torberen.blockads.data.remote.api;

import unnamed.so0;

public final class CustomFilterException extends Exception {

    public static final int $stable = 8;

    // Default-argument bridge: bit 2 of the mask drops the cause.
    public CustomFilterException(String message, Throwable cause, int mask, so0 marker) {
        // Only bit 2 matters: a mask of 2 or 6 stores a null cause, while 0 keeps the given one.
        this(message, (mask & 2) != 0 ? null : cause);
    }

    public CustomFilterException(String message, Throwable cause) {
        super(message, cause);
    }
}
