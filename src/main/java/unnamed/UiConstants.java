package unnamed;

public interface UiConstants extends BaseUi {
    /**
     * Every implementor shares the single Defaults.INSTANCE through this constant.
     */
    public static final Defaults defaultImpl = Defaults.INSTANCE;
}
