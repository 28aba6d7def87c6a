/*
 * Callback receiving one MITM HTTP event, with every field passed as a string.
 */
package tunnel;

public interface MitmLogCallback {
    void onMitmHttpEvent(String time, String method, String url,
                         String code, String reqHeaders,
                         String respHeaders, String body);
}
