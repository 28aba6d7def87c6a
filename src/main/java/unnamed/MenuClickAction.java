/*
 * A menu click listener whose kind picks one of two actions on the two stored objects. Kind 0
 * passes an aa's a field to the owner's d.j. Any other kind builds an immutable PendingIntent from
 * a TextClassification and passes it to d11.A. The stored objects must match the kind, or the
 * casts fail.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

public final class MenuClickAction implements android.view.MenuItem.OnMenuItemClickListener {
    public final int kind;
    public final Object first, second;

    public MenuClickAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {

        switch (kind) {
            case 0:
                ei2 owner = (ei2) first;
                aa menuItem = (aa) second;
                owner.d.j(menuItem.a);
                break;
            default:
                Context context = (Context) first;
                TextClassification textClassification = (TextClassification) second;

                // The request code is the label's hash, or 0 for a null label. FLAG_UPDATE_CURRENT
                // makes a matching existing PendingIntent take the new extras instead of creating
                // another.
                String label = textClassification.getText();
                // Create intent
                PendingIntent pi = PendingIntent.getActivity(
                        context,
                        label != null ? label.hashCode() : 0,
                        textClassification.getIntent(),
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                );
                d11.A(pi);
        }


        // Returning true marks the click as consumed, for both kinds.
        return true;
    }
}
