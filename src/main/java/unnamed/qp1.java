package unnamed;

import androidx.compose.ui.text.intl.Locale;
import androidx.compose.ui.text.intl.LocaleList;

import java.util.ArrayList;
import java.util.List;

/** The platform's current locales. */
public final class qp1 {
    public static final qp1 a = new qp1();

    /** The current locale list. */
    public Current s() {
        return new Current(LocaleList.Companion.getCurrent());
    }

    public static final class Current {
        public final List<u71> f = new ArrayList<>();

        Current(LocaleList list) {
            for (Locale locale : list.getLocaleList()) {
                f.add(new u71(locale.getPlatformLocale()));
            }
        }
    }
}
