package unnamed;

/** The app's log instance. */
public final class LoggerHolder {
    public static final Logger logger = Logger.INSTANCE;

    private LoggerHolder() {
    }
}
