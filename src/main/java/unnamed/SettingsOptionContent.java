/*
 * Composable body for one of four settings rows, chosen by selector: proxy mode, blocked-response
 * type, theme, or language for any selector other than 0, 1 or 2. Each row reads the current
 * String from valueState and maps it to a subtitle. It then remembers a ClickHandler built over
 * scope and passes the icon, title, subtitle and handler to SettingsViews.settingsItem. When the
 * composer reports nothing to redo, the row's group is skipped instead.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.torberen.blockads.R;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;

public final class SettingsOptionContent implements Function3 {
    /**
     * Fixed per instance; it alone decides which row invoke renders, so one class serves all four
     * rows.
     */
    public final int selector;
    /**
     * Read once per executed row. Rows 0 and 1 compare it with Intrinsics.areEqual, while rows 2
     * and 3 use Java string switches.
     */
    public final State valueState;
    /**
     * Passed only to the ClickHandler each row creates, never read directly here.
     */
    public final MutableState scope;

    public SettingsOptionContent(State valueState, MutableState scope, int selector) {
        this.selector = selector;
        this.valueState = valueState;
        this.scope = scope;
    }

    /**
     * The receiver argument is unused; composerArg must be a Composer and changedArg an Integer,
     * or the casts throw ClassCastException.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int i = this.selector;
        Unit unit = Unit.INSTANCE;
        // Composer's empty sentinel, compared by identity with rememberedValue to tell an unfilled
        // slot from a stored handler.
        Object emptyMarker = Composer.Companion.getEmpty();
        MutableState scope = this.scope;
        State valueState = this.valueState;
        switch (i) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Unlike the receiver, changedArg's value matters: its bits decide whether the row
                // may be skipped.
                int changed = (Integer) changedArg;
                // The composer is told parameters changed unless bits 0 and 4 of changed read
                // exactly 16. For example, changed 16 gives 16 & 0x11 = 16, reported as unchanged,
                // while 17 and 0 give 17 and 0 and count as changed. Bit 0 is also passed on.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    String titleText = StringResources_androidKt.stringResource(R.string.settings_mode_title, composer, 0);
                    String value = (String) valueState.getValue();
                    int groupKey;
                    int subtitleRes;
                    // Intrinsics.areEqual tolerates null, so a null or unknown mode falls to the
                    // direct subtitle; each branch pairs its resource with its own group key.
                    if (Intrinsics.areEqual(value, "root")) {
                        groupKey = 747260421;
                        subtitleRes = R.string.proxy_mode_root;
                    } else if (Intrinsics.areEqual(value, "proxy_vpn")) {
                        groupKey = 747263786;
                        subtitleRes = R.string.proxy_mode_proxy_vpn;
                    } else {
                        groupKey = 747266279;
                        subtitleRes = R.string.proxy_mode_direct;
                    }
                    // stringInGroup receives the chosen key together with the resource id, so the
                    // three subtitles are read under different keys.
                    String subtitleText = ComposeHelpers.stringInGroup(composer, groupKey, subtitleRes);
                    // The first composition finds the empty sentinel and stores a new ClickHandler
                    // built from scope and 20. Later recompositions reuse that stored object, so
                    // the callback keeps one identity. Every row repeats this pattern, using 18,
                    // 19 and 21.
                    Object remembered = composer.rememberedValue();
                    if (remembered == emptyMarker) {
                        remembered = new ClickHandler(scope, 20);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 clickCallback = (Function0) remembered;
                    // Icon, title, subtitle and callback differ per row; the two false flags and
                    // the trailing 0 are the same in all four calls.
                    SettingsViews.settingsItem(R.drawable.ic_nav_proxy, titleText, subtitleText, false, false, clickCallback, composer, 0);
                } else {
                    // Skipping leaves the previously emitted row in place without reading
                    // valueState.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer2 = (Composer) composerArg;
                int changed2 = (Integer) changedArg;
                if (composer2.shouldExecute((changed2 & 0x11) != 16, changed2 & 1)) {
                    String titleText2 = StringResources_androidKt.stringResource(R.string.settings_response_type_title, composer2, 0);
                    String value2 = (String) valueState.getValue();
                    String responseText;
                    // These subtitles are literal strings, not resources. For example, REFUSED
                    // yields the REFUSED text, while null or any other value yields the null-IP
                    // text.
                    if (Intrinsics.areEqual(value2, "NXDOMAIN")) {
                        responseText = "NXDOMAIN \u00b7 Domain does not exist";
                    } else if (Intrinsics.areEqual(value2, "REFUSED")) {
                        responseText = "REFUSED \u00b7 Query refused by resolver";
                    } else {
                        responseText = "0.0.0.0 \u00b7 Null IP address (Standard block)";
                    }
                    Object remembered2 = composer2.rememberedValue();
                    if (remembered2 == emptyMarker) {
                        remembered2 = new ClickHandler(scope, 18);
                        composer2.updateRememberedValue(remembered2);
                    }
                    Function0 clickCallback2 = (Function0) remembered2;
                    // This row uses ic_settings_block_mode, and its subtitle is passed exactly as
                    // chosen above, with no resource lookup.
                    SettingsViews.settingsItem(R.drawable.ic_settings_block_mode, titleText2, responseText, false, false, clickCallback2, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer3 = (Composer) composerArg;
                int changed3 = (Integer) changedArg;
                if (composer3.shouldExecute((changed3 & 0x11) != 16, changed3 & 1)) {
                    String titleText3 = StringResources_androidKt.stringResource(R.string.settings_theme_title, composer3, 0);
                    String value3 = (String) valueState.getValue();
                    // Any unrecognised theme value is shown as dark.
                    int groupKey3 = 47202599;
                    int subtitleRes3 = R.string.settings_theme_dark;
                    // Each case of this hashCode switch still checks equals, so a different string
                    // sharing one of these hashes keeps the dark defaults. A null value throws
                    // NullPointerException at hashCode. For example, light passes its case and its
                    // equals check and takes the light key and resource.
                    switch (value3.hashCode()) {
                        case -887328209:
                            if (value3.equals("system")) {
                                groupKey3 = 47200073;
                                subtitleRes3 = R.string.settings_theme_system;
                            }
                            break;
                        case 3413820:
                            if (value3.equals("oled")) {
                                groupKey3 = 47193735;
                                subtitleRes3 = R.string.settings_theme_oled;
                            }
                            break;
                        case 102970646:
                            if (value3.equals("light")) {
                                groupKey3 = 47196872;
                                subtitleRes3 = R.string.settings_theme_light;
                            }
                            break;
                    }
                    // Called once, after the switch, with whichever key and resource remain, so
                    // each execution reads exactly one subtitle.
                    String subtitleText2 = ComposeHelpers.stringInGroup(composer3, groupKey3, subtitleRes3);
                    Object remembered3 = composer3.rememberedValue();
                    if (remembered3 == emptyMarker) {
                        remembered3 = new ClickHandler(scope, 19);
                        composer3.updateRememberedValue(remembered3);
                    }
                    Function0 clickCallback3 = (Function0) remembered3;
                    SettingsViews.settingsItem(R.drawable.ic_setting, titleText3, subtitleText2, false, false, clickCallback3, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer4 = (Composer) composerArg;
                int changed4 = (Integer) changedArg;
                if (composer4.shouldExecute((changed4 & 0x11) != 16, changed4 & 1)) {
                    String titleText4 = StringResources_androidKt.stringResource(R.string.settings_language_title, composer4, 0);
                    // A null value throws NullPointerException in the string switch below; every
                    // unlisted code, such as pt without its region, goes to the default branch.
                    String value4 = (String) valueState.getValue();
                    String languageText;
                    languageLookup: {
                        String languageName;
                        String flag;
                        switch (value4) {
                            case "ar":
                                // Each listed code opens a replace group with its own key, reads
                                // its localized name and stores a fixed suffix in flag; all of
                                // them then share the concatInGroup call after the switch.
                                composer4.startReplaceGroup(-2011582385);
                                languageName = StringResources_androidKt.stringResource(R.string.settings_lang_ar, composer4, 0);
                                flag = " (\ud83c\uddf8\ud83c\udde6)";
                                break;
                            case "cs":
                                composer4.startReplaceGroup(-2011579601);
                                languageName = StringResources_androidKt.stringResource(R.string.settings_lang_cs, composer4, 0);
                                flag = " (\ud83c\udde8\ud83c\uddff)";
                                break;
                            case "de":
                                composer4.startReplaceGroup(-2011576817);
                                languageName = StringResources_androidKt.stringResource(R.string.settings_lang_de, composer4, 0);
                                flag = " (\ud83c\udde9\ud83c\uddea)";
                                break;
                            case "en":
                                composer4.startReplaceGroup(-2011585169);
                                languageName = StringResources_androidKt.stringResource(R.string.settings_lang_en, composer4, 0);
                                flag = " (\ud83c\uddfa\ud83c\uddf8)";
                                break;
                            case "es":
                                composer4.startReplaceGroup(-2011574033);
                                languageName = StringResources_androidKt.stringResource(R.string.settings_lang_es, composer4, 0);
                                flag = " (\ud83c\uddea\ud83c\uddf8)";
                                break;
                            case "fr":
                                composer4.startReplaceGroup(-2011571249);
                                languageName = StringResources_androidKt.stringResource(R.string.settings_lang_fr, composer4, 0);
                                flag = " (\ud83c\uddeb\ud83c\uddf7)";
                                break;
                            case "hu":
                                composer4.startReplaceGroup(-2011537649);
                                languageName = StringResources_androidKt.stringResource(R.string.settings_lang_hu, composer4, 0);
                                flag = " (\ud83c\udded\ud83c\uddfa)";
                                break;
                            case "in":
                                composer4.startReplaceGroup(-2011568465);
                                languageName = StringResources_androidKt.stringResource(R.string.settings_lang_in, composer4, 0);
                                flag = " (\ud83c\uddee\ud83c\udde9)";
                                break;
                            case "it":
                                composer4.startReplaceGroup(-2011565681);
                                languageName = StringResources_androidKt.stringResource(R.string.settings_lang_it, composer4, 0);
                                flag = " (\ud83c\uddee\ud83c\uddf9)";
                                break;
                            case "iw":
                                composer4.startReplaceGroup(-2011562897);
                                languageName = StringResources_androidKt.stringResource(R.string.settings_lang_iw, composer4, 0);
                                flag = " (\ud83c\uddee\ud83c\uddf1)";
                                break;
                            case "ja":
                                composer4.startReplaceGroup(-2011560113);
                                languageName = StringResources_androidKt.stringResource(R.string.settings_lang_ja, composer4, 0);
                                flag = " (\ud83c\uddef\ud83c\uddf5)";
                                break;
                            case "kk":
                                composer4.startReplaceGroup(-2011557329);
                                languageName = StringResources_androidKt.stringResource(R.string.settings_lang_kk, composer4, 0);
                                flag = " (\ud83c\uddf0\ud83c\uddff)";
                                break;
                            case "ko":
                                composer4.startReplaceGroup(-2011554545);
                                languageName = StringResources_androidKt.stringResource(R.string.settings_lang_ko, composer4, 0);
                                flag = " (\ud83c\uddf0\ud83c\uddf7)";
                                break;
                            case "pl":
                                composer4.startReplaceGroup(-2011551761);
                                languageName = StringResources_androidKt.stringResource(R.string.settings_lang_pl, composer4, 0);
                                flag = " (\ud83c\uddf5\ud83c\uddf1)";
                                break;
                            case "ru":
                                composer4.startReplaceGroup(-2011546001);
                                languageName = StringResources_androidKt.stringResource(R.string.settings_lang_ru, composer4, 0);
                                flag = " (\ud83c\uddf7\ud83c\uddfa)";
                                break;
                            case "th":
                                composer4.startReplaceGroup(-2011543217);
                                languageName = StringResources_androidKt.stringResource(R.string.settings_lang_th, composer4, 0);
                                flag = " (\ud83c\uddf9\ud83c\udded)";
                                break;
                            case "tr":
                                composer4.startReplaceGroup(-2011540433);
                                languageName = StringResources_androidKt.stringResource(R.string.settings_lang_tr, composer4, 0);
                                flag = " (\ud83c\uddf9\ud83c\uddf7)";
                                break;
                            case "uk":
                                composer4.startReplaceGroup(-2011534865);
                                languageName = StringResources_androidKt.stringResource(R.string.settings_lang_uk, composer4, 0);
                                flag = " (\ud83c\uddfa\ud83c\udde6)";
                                break;
                            case "vi":
                                composer4.startReplaceGroup(-2011587953);
                                languageName = StringResources_androidKt.stringResource(R.string.settings_lang_vi, composer4, 0);
                                flag = " (\ud83c\uddfb\ud83c\uddf3)";
                                break;
                            case "zh":
                                composer4.startReplaceGroup(-2011532081);
                                languageName = StringResources_androidKt.stringResource(R.string.settings_lang_zh, composer4, 0);
                                flag = " (\ud83c\udde8\ud83c\uddf3)";
                                break;
                            // pt-BR is the only region-qualified code; the switch compares whole
                            // strings, so case and hyphen must match exactly.
                            case "pt-BR":
                                composer4.startReplaceGroup(-2011548878);
                                languageName = StringResources_androidKt.stringResource(R.string.settings_lang_pt_br, composer4, 0);
                                flag = " (\ud83c\udde7\ud83c\uddf7)";
                                break;
                            default:
                                // The default branch reads the system-language string through
                                // stringInGroup and leaves the labelled block, so it starts no
                                // replace group here and skips concatInGroup.
                                languageText = ComposeHelpers.stringInGroup(composer4, -2011529977, R.string.settings_lang_system);
                                break languageLookup;
                        }
                        // Joins languageName and the flag suffix in that order; for example, de
                        // gives the settings_lang_de string followed by its suffix.
                        languageText = ComposeHelpers.concatInGroup(languageName, flag, composer4);
                    }
                    Object remembered4 = composer4.rememberedValue();
                    if (remembered4 == emptyMarker) {
                        remembered4 = new ClickHandler(scope, 21);
                        composer4.updateRememberedValue(remembered4);
                    }
                    Function0 clickCallback4 = (Function0) remembered4;
                    // The theme and language rows share the ic_setting icon; their title, subtitle
                    // and handler differ.
                    SettingsViews.settingsItem(R.drawable.ic_setting, titleText4, languageText, false, false, clickCallback4, composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
