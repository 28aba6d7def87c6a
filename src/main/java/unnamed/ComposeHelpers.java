package unnamed;

import kotlin.jvm.functions.Function0;

/** Node updates and the mode picker's rows, under the names ProxyModeSelector uses. */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    /** Updater.set */
    public static void set(zf setter, Composer composer, Object value) {
        f21.D(setter, composer, value);
    }

    /** The deactivated-node check of newer layouts (f21.A). */
    public static void applyKeyHash(Composer composer) {
        f21.A(composer);
    }

    /** A mode row: the DNS screen's protocol card, full width. */
    public static void modeOption(String title, String description, int iconRes, boolean selected, Function0 onClick, Composer composer,
            int changed) {
        DnsSettingsKt.renderProtocolItem(title, description, iconRes, selected, onClick, kw0.y(jc1.a, 1.0F), composer, changed);
    }
}
