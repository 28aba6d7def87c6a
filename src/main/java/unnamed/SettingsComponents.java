package unnamed;

import app.torberen.blockads.data.entities.DnsProtocol;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** The settings screens' composables, as compiled Compose Java calls them. */
public final class SettingsComponents {
    private SettingsComponents() {
    }

    /** A settings row: icon, title, value; a click opens its picker. */
    public static void settingsItem(int iconRes, String title, String subtitle, boolean first, boolean second, Function0 onClick,
            ComposerContext composer, int changed) {
        SettingsViews.settingsItem(iconRes, title, subtitle, first, second, onClick, composer.c, 0);
    }

    /** The custom DNS editor dialog (SettingsScreen.CustomDnsEditor). */
    public static void customDnsEditor(DnsProtocol protocol, String value, String value2, Function0 onDismiss, Function3 onSave, zk0 composer, int changed) {
        SettingsViews.customDnsEditor(protocol, value, value2, onDismiss, onSave, composer.c, 0);
    }
}
