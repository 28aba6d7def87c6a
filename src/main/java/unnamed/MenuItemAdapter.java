/*
 * List adapter over the presenter menu's nonActionItems that hides the menu's expanded item.
 * findHiddenIndex stores that item's position, or -1. getCount and getItem use it to shrink the
 * count and step over that slot. getView binds a MenuItemView row to the mapped item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.torberen.blockads.R;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {

    public final ListMenuPresenter presenter;

    public int hiddenIndex = -1;

    public MenuItemAdapter(ListMenuPresenter menuPresenter) {
        this.presenter = menuPresenter;
        findHiddenIndex();
    }

    /**
     * Refreshes the non-action list before searching it. The identity comparison finds the exact
     * expanded instance. The result stays -1 when no item is expanded or the expanded item is not
     * a non-action item.
     */
    public final void findHiddenIndex() {
        MenuBuilder menu = presenter.menu;
        MenuItemImpl expanded = menu.expandedItem;

        if (expanded != null) {
            menu.flagActionItems();
            ArrayList<MenuItemImpl> nonActionItems = menu.nonActionItems;
            int count = nonActionItems.size();
            for (int i = 0; i < count; i++) {
                if (nonActionItems.get(i) == expanded) {
                    this.hiddenIndex = i;
                    return;
                }
            }
        }
        this.hiddenIndex = -1;
    }

    @Override
    public final MenuItemImpl getItem(int i) {
        MenuBuilder menu = presenter.menu;
        menu.flagActionItems();
        ArrayList<MenuItemImpl> nonActionItems = menu.nonActionItems;
        this.presenter.getClass();
        int j = hiddenIndex;
        // Positions at or after the hidden slot shift up by one: with hiddenIndex 2, position 2
        // returns item 3, while positions 0 and 1 are unchanged.
        if (j >= 0 && i >= j) {
            i++;
        }
        return nonActionItems.get(i);
    }

    @Override
    public final int getCount() {
        MenuBuilder menu = presenter.menu;
        menu.flagActionItems();
        int count = menu.nonActionItems.size();
        this.presenter.getClass();
        if (hiddenIndex >= 0) {
            count--;
        }
        return count;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup parent) {
        View newView = view;
        // A null recycled view is inflated against parent without attaching it; a supplied view is
        // reused and must be a MenuItemView, or the cast throws.
        if (view == null) {
            newView =
                    this.presenter.inflater.inflate(
                            R.layout.abc_list_menu_item_layout, parent, false);
        }
        ((MenuItemView) newView).initialize(getItem(i));
        return newView;
    }

    @Override
    public final void notifyDataSetChanged() {
        // The hidden index is recomputed before observers are notified, so getCount and getItem
        // already match the new menu state.
        findHiddenIndex();
        super.notifyDataSetChanged();
    }
}
