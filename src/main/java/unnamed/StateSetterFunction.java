/*
 * Lets one Function1 class serve many callbacks that write into one MutableState: the opcode fixed
 * at construction picks, on each invoke, how the argument is converted before it is stored, and
 * every call returns Unit. Arguments come in three kinds: text, which is cast to String and
 * null-checked; raw values, stored as given; and focus events, reduced to a boolean. Each call
 * overwrites the value stored before.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;

/**
 * Each opcode writes its argument into the shared state. The focus opcodes store whether the
 * FocusState they are given is focused.
 */
public final class StateSetterFunction implements Function1 {
    /**
     * Fixed per instance and selects the branch in invoke; any value outside the listed cases is
     * treated as a focus opcode.
     */
    public final int $opcode;
    /**
     * Set once at construction, and every branch of invoke writes only to this state.
     */
    public final MutableState state;

    public StateSetterFunction(MutableState state, int opcode) {
        this.$opcode = opcode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$opcode;
        // Every branch returns this same Unit instance, which is the Kotlin function type's
        // result.
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        switch (i) {
            case 0:
                // The focus opcodes are 0, 4, 9, 10, 12, 13, 15 to 20, 22 and 24 to 28. Each casts
                // the argument to FocusState, so any other type throws ClassCastException before
                // the state changes.
                setFocused((FocusState) obj, state);
                return unit;
            case 1:
                // Opcodes 1, 2, 3, 5, 6, 7, 14 and 23 store the text exactly as given.
                String str = (String) obj;
                // getClass() serves only as a null check: a null argument throws
                // NullPointerException before the state changes, while a non-String has already
                // thrown ClassCastException at the cast.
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
                setFocused((FocusState) obj, state);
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
                setFocused((FocusState) obj, state);
                return unit;
            case 10:
                setFocused((FocusState) obj, state);
                return unit;
            case 11:
                // Like opcode 8, this stores the argument unconverted, so a value of any type is
                // accepted.
                state.setValue(obj);
                return unit;
            case 12:
                setFocused((FocusState) obj, state);
                return unit;
            case 13:
                setFocused((FocusState) obj, state);
                return unit;
            case 14:
                String str7 = (String) obj;
                str7.getClass();
                state.setValue(str7);
                return unit;
            case 15:
                setFocused((FocusState) obj, state);
                return unit;
            case 16:
                setFocused((FocusState) obj, state);
                return unit;
            case 17:
                setFocused((FocusState) obj, state);
                return unit;
            case 18:
                setFocused((FocusState) obj, state);
                return unit;
            case 19:
                setFocused((FocusState) obj, state);
                return unit;
            case 20:
                setFocused((FocusState) obj, state);
                return unit;
            case 21:
                String str8 = (String) obj;
                str8.getClass();
                // Only this opcode trims the text before storing it.
                state.setValue(StringsKt.trim(str8).toString());
                return unit;
            case 22:
                setFocused((FocusState) obj, state);
                return unit;
            case 23:
                String str9 = (String) obj;
                str9.getClass();
                state.setValue(str9);
                return unit;
            case 24:
                setFocused((FocusState) obj, state);
                return unit;
            case 25:
                setFocused((FocusState) obj, state);
                return unit;
            case 26:
                setFocused((FocusState) obj, state);
                return unit;
            case 27:
                setFocused((FocusState) obj, state);
                return unit;
            case 28:
                setFocused((FocusState) obj, state);
                return unit;
            // Unlisted opcodes, negatives included, take the focus path, so an unlisted opcode
            // given anything but a FocusState throws ClassCastException.
            default:
                setFocused((FocusState) obj, state);
                return unit;
        }
    }

    /** Stores whether the focus state is focused. */
    private static void setFocused(FocusState focusState, MutableState state) {
        // The boolean is boxed, so the state holds Boolean.TRUE or Boolean.FALSE rather than the
        // FocusState; a null focusState throws NullPointerException here.
        state.setValue(focusState.isFocused());
    }
}
