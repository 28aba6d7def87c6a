/*
 * Runs one of twenty-five small handlers chosen by opcode, each casting its single argument to the
 * type that opcode expects and returning a value derived from it, a Boolean, or the result of a
 * side effect on the argument. The opcode decides both the cast and the work. A wrong argument
 * type fails with ClassCastException before anything else happens. Opcode 22 is the one database
 * read: it turns custom_dns_rules rows into CustomDnsRule objects, newest first. Any opcode
 * outside 0 to 24 returns null.
 */
package unnamed;

import android.content.Context;

import kotlin.Pair;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * The library kinds that were merged into LogQueryMapper (opcodes 0 to 24: Compose, serialization,
 * ComposeUiNode and other internals), split off it; the app's kinds (the dns_logs queries) stay there.
 */
final class LogQueryMapperLibraryKinds {
    /**
     * The caller must pair each opcode with an argument of the matching type; every case casts
     * first, so a mismatch throws ClassCastException.
     */
    Object j(Object obj, int opcode) {
        switch (opcode) {
                case 0: {
                    ir1 entry = (ir1) obj;
                    return Boolean.TRUE;
                }
                case 1: {
                    yg0 node = (yg0) obj;
                    Class unusedClass = z5.M0;
                    return Boolean.TRUE;
                }
                case 2:
                    return i21.y((r52) obj);
                case 3:
                    return (kq1) obj;
                case 4: {
                    jo1 scope = (jo1) obj;
                    qv key = p6.a;
                    jw2.P(scope, key);
                    // Returns the Resources of the Context that jw2.P yields for the scope and key
                    // p6.b.
                    return ((Context) jw2.P(scope, p6.b)).getResources();
                }
                case 5:
                    return i21.y((r52) obj);
                case 6: {
                    y52 config = (y52) obj;
                    jz0[] properties = w52.a;
                    config.a(v52.x, unit);
                    return unit;
                }
                case 7: {
                    y52 config = (y52) obj;
                    jz0[] properties = w52.a;
                    config.a(v52.w, unit);
                    return unit;
                }
                case 8:
                    // True for any value that is not an im1, false for an im1.
                    return Boolean.valueOf(!(((lb) obj) instanceof im1));
                case 9: {
                    CharSequence charSequence = (CharSequence) obj;
                    charSequence.getClass();
                    return Integer.valueOf(charSequence.length());
                }
                case 10: {
                    ck2 layoutResult = (ck2) obj;
                    int value = mh.a;
                    return unit;
                }
                case 11: {
                    cq source = (cq) obj;
                    source.getClass();
                    return bz0.a(source);
                }
                case 12: {
                    rq registry = (rq) obj;
                    registry.getClass();
                    // Registers two entries on the registry, keyed by m12.g and gr0.g, each paired
                    // with a newly built handler object.
                    registry.a(m12.g, new ci(3, null));
                    registry.a(gr0.g, new di(2, null, 0));
                    return unit;
                }
                case 13:
                    ((m11) obj).a();
                    return unit;
                case 14: {
                    jo1 scope = (jo1) obj;
                    ub2 contextKey = p6.b;
                    Object result;
                    // Chooses by the android.software.leanback system feature, which TV devices
                    // declare: without it the result is lj.c, with it oj.b.
                    if (!((Context) jw2.P(scope, contextKey)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                        mj.a.getClass();
                        result = lj.c;
                    } else {
                        result = oj.b;
                    }
                    return result;
                }
                case 15:
                    w52.c((y52) obj, 0);
                    return unit;
                case 16: {
                    kq0 text = (kq0) obj;
                    text.getClass();
                    // Returns the length of the wrapped text held in text.a.
                    return Integer.valueOf(text.a.length());
                }
                case 17:
                    ((tj) obj).getClass();
                    return unit;
                case 18: {
                    qu node = (qu) obj;
                    k11 candidate = node instanceof k11 ? (k11) node : null;
                    // Only a k11 whose S flag is set sends the message naming the node to au0.b;
                    // any other node, or a k11 with S false, passes through unchanged.
                    if (candidate != null && candidate.S) {
                        au0.b("Apply is called on deactivated node " + node);
                    }
                    return unit;
                }
                case 19:
                    return Boolean.valueOf(!(((kc1) obj) instanceof vu));
                case 20: {
                    Pair holder = (Pair) obj;
                    holder.getClass();
                    // The pair's first component must be a String; its length is returned, so
                    // ("abc", x) gives 3.
                    return Integer.valueOf(((String) holder.getFirst()).length());
                }
                case 21: {
                    bz value = (bz) obj;
                    // Narrows the value to fz, or gives null when it is any other bz.
                    return value instanceof fz ? (fz) value : null;
                }
                case 22: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // ORDER BY addedTimestamp DESC puts the most recently added rule first in the
                    // returned list.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM custom_dns_rules ORDER BY addedTimestamp DESC");
                    try {
                        // Column indexes are resolved by name once, before stepping, so a renamed
                        // or missing column throws before any row is read.
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int ruleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rule");
                        int ruleTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ruleType");
                        int domainColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "domain");
                        int enabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isEnabled");
                        int addedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "addedTimestamp");
                        ArrayList rules = new ArrayList();
                        while (statement.step()) {
                            // The id is stored as a long and narrowed to int.
                            int id = (int) statement.getLong(idColumn);
                            String rule = statement.getText(ruleColumn);
                            String ruleTypeName = statement.getText(ruleTypeColumn);
                            DnsRuleType ruleType;
                            // The stored text must compare equal to "BLOCK" or "ALLOW" under
                            // kw0.h; any other text throws and abandons the whole read, and the
                            // finally block still closes the statement.
                            if (kw0.h(ruleTypeName, "BLOCK")) {
                                ruleType = DnsRuleType.BLOCK;
                            } else {
                                if (!kw0.h(ruleTypeName, "ALLOW")) {
                                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + ruleTypeName);
                                }
                                ruleType = DnsRuleType.ALLOW;
                            }
                            // isEnabled is stored as an integer, and any nonzero value counts as
                            // enabled: 1 gives true, 0 gives false.
                            rules.add(new CustomDnsRule(id, rule, ruleType, statement.getText(domainColumn), ((int) statement.getLong(enabledColumn)) != 0, statement.getLong(addedColumn)));
                        }
                        return rules;
                    } finally {
                        // Runs on both the normal return and a thrown conversion error, so the
                        // prepared statement is released either way.
                        statement.close();
                    }
                }
                case 23: {
                    gp0 builder = (gp0) obj;
                    builder.getClass();
                    // Clears the builder's c flag before appending a new k30(2, null) to its list
                    // a.
                    builder.c = false;
                    k30 entry = new k30(2, null);
                    builder.a.add(entry);
                    return unit;
                }
                case 24:
                    return eo.q(obj);
        }
        // Reached only for an opcode with no case.
        return null;
    }
}
