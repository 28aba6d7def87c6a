/*
 * Reads and writes one of three accessibility properties of a View through
 * ViewAccessibilityHelper, chosen by kind: 0 is screen-reader focusability, 1 is the pane title,
 * and any other value is heading. getTagValue reads the property, applyTagValue sets it, and
 * shouldUpdate reports whether a new value differs from an old one.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class ViewPropertyAccessor extends TagIterator {
    /**
     * Fixed at construction. Values other than 0 and 1, such as 2 or -1, all select the heading
     * property.
     */
    public final int kind;

    public ViewPropertyAccessor(int expectedModCount, Class collection, int index, int lastReturned, int kind) {
        super(0);
        this.kind = kind;
        this.expectedModCount = expectedModCount;
        this.collection = collection;
        this.index = index;
        this.lastReturned = lastReturned;
    }

    @Override
    public final void applyTagValue(View view, Object obj) {
        switch (this.kind) {
            case 0:
                ViewAccessibilityHelper.setScreenReaderFocusable(view, (Boolean) obj);
                return;
            case 1:
                ViewAccessibilityHelper.setAccessibilityPaneTitle(view, (CharSequence) obj);
                return;
            default:
                ViewAccessibilityHelper.setAccessibilityHeading(view, (Boolean) obj);
                return;
        }
    }

    @Override
    public final Object getTagValue(View view) {
        switch (this.kind) {
            case 0:
                return ViewAccessibilityHelper.isScreenReaderFocusable(view);
            case 1:
                return ViewAccessibilityHelper.getAccessibilityPaneTitle(view);
            default:
                return ViewAccessibilityHelper.isAccessibilityHeading(view);
        }
    }

    @Override
    public final boolean shouldUpdate(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Boolean oldValue = (Boolean) obj;
                Boolean newValue = (Boolean) obj2;
                // null and false count as the same value here. So a change from null to false
                // reports no update, while a change from null to true does.
                return (oldValue != null && oldValue.booleanValue()) != (newValue != null && newValue.booleanValue());
            }
            case 1:
                // TextUtils.equals compares the text content and treats two nulls as equal, so a
                // null title replacing null reports no update.
                return !TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
            default: {
                Boolean oldValue = (Boolean) obj;
                Boolean newValue = (Boolean) obj2;
                return (oldValue != null && oldValue.booleanValue()) != (newValue != null && newValue.booleanValue());
            }
        }
    }
}
