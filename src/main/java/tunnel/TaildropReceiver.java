package tunnel;

// Taildrop receiver callback for Tailscale Taildrop file reception.
public interface TaildropReceiver {
    /**
     * Installed via Engine.setTailscaleTaildropReceiver. It gets the file name, the sender IP and
     * the size, and returns a boolean.
     */
    boolean onFileReceived(String filename, String senderIP, long size);
}
