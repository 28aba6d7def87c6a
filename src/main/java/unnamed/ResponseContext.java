/*
 * Stores a response's status code, size, header map and a Function1 scope, and the ResponseInfo
 * getters return them unchanged. The map is kept as the reference the caller passed in.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ResponseContext implements ResponseInfo {
    public final int code;
    public final Map headers;
    public final Function1 scope;
    public final int size;

    public ResponseContext(int code, int size, Map headers, Function1 scope) {
        this.code = code;
        this.size = size;
        this.headers = headers;
        this.scope = scope;
    }

    @Override
    public final void close() {
    }

    @Override
    public final Map getHeaders() {
        return this.headers;
    }

    @Override
    public final Function1 getScope() {
        return this.scope;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final int getCode() {
        return this.code;
    }
}
