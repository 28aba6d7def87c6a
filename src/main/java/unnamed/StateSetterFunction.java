package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Each opcode writes its argument into the shared state. The xg0 opcodes hand the argument and the
 * state to gi1.e instead of setting the state directly.
 */
public final class StateSetterFunction implements Function1 {
    public final int $opcode;
    public final cf1 state;

    public StateSetterFunction(cf1 state, int opcode) {
        this.$opcode = opcode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Opcodes that share a body stay separate, so callers rely only on each opcode's cast and
        // how the value is stored.
        int i = this.$opcode;
        Unit unit = Unit.INSTANCE;
        cf1 state = this.state;
        switch (i) {
            case 0:
                gi1.e((xg0) obj, state);
                return unit;
            case 1:
                String str = (String) obj;
                // getClass() throws NullPointerException on a null string, so null never reaches
                // the state through the String opcodes.
                str.getClass();
                state.setValue(str);
                return unit;
            case 2:
                String str2 = (String) obj;
                str2.getClass();
                state.setValue(str2);
                return unit;
            case 3:
                String str3 = (String) obj;
                str3.getClass();
                state.setValue(str3);
                return unit;
            case 4:
                gi1.e((xg0) obj, state);
                return unit;
            case 5:
                String str4 = (String) obj;
                str4.getClass();
                state.setValue(str4);
                return unit;
            case 6:
                String str5 = (String) obj;
                str5.getClass();
                state.setValue(str5);
                return unit;
            case 7:
                String str6 = (String) obj;
                str6.getClass();
                state.setValue(str6);
                return unit;
            case 8:
                // These values are stored without a null check, so null can reach the state here.
                state.setValue(obj);
                return unit;
            case 9:
                gi1.e((xg0) obj, state);
                return unit;
            case 10:
                gi1.e((xg0) obj, state);
                return unit;
            case 11:
                state.setValue(obj);
                return unit;
            case 12:
                gi1.e((xg0) obj, state);
                return unit;
            case 13:
                gi1.e((xg0) obj, state);
                return unit;
            case 14:
                String str7 = (String) obj;
                str7.getClass();
                state.setValue(str7);
                return unit;
            case 15:
                gi1.e((xg0) obj, state);
                return unit;
            case 16:
                gi1.e((xg0) obj, state);
                return unit;
            case 17:
                gi1.e((xg0) obj, state);
                return unit;
            case 18:
                gi1.e((xg0) obj, state);
                return unit;
            case 19:
                gi1.e((xg0) obj, state);
                return unit;
            case 20:
                gi1.e((xg0) obj, state);
                return unit;
            case 21:
                String str8 = (String) obj;
                str8.getClass();
                // Only this opcode trims the text before storing it.
                state.setValue(StringsKt.trim(str8).toString());
                return unit;
            case 22:
                gi1.e((xg0) obj, state);
                return unit;
            case 23:
                String str9 = (String) obj;
                str9.getClass();
                state.setValue(str9);
                return unit;
            case 24:
                gi1.e((xg0) obj, state);
                return unit;
            case 25:
                gi1.e((xg0) obj, state);
                return unit;
            case 26:
                gi1.e((xg0) obj, state);
                return unit;
            case 27:
                gi1.e((xg0) obj, state);
                return unit;
            case 28:
                gi1.e((xg0) obj, state);
                return unit;
            // Unlisted opcodes, negatives included, take the gi1.e path, so an unlisted opcode
            // given a non-xg0 argument throws ClassCastException.
            default:
                gi1.e((xg0) obj, state);
                return unit;
        }
    }
}
