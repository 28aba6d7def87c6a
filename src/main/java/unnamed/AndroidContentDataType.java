/*
 * Immutable wrapper around one int autofill type. Equality, hash code and text form all depend
 * only on that int, so two instances built from the same number are interchangeable, including as
 * map keys.
 */
package unnamed;

public final class AndroidContentDataType {
    public final int androidAutofillType;

    public AndroidContentDataType(int i) {
        this.androidAutofillType = i;
    }

    @Override
    public final boolean equals(Object obj) {
        // A null or differently typed argument fails the instanceof test and gives false.
        return (obj instanceof AndroidContentDataType) && androidAutofillType == ((AndroidContentDataType) obj).androidAutofillType;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(androidAutofillType);
    }

    @Override
    public final String toString() {
        return "AndroidContentDataType(androidAutofillType=" + androidAutofillType + ")";
    }
}
