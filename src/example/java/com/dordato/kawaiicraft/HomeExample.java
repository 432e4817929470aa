/*
 * Prints the home screen's state from a test, once start() has brought the app up. It prints the
 * action bar title, then the tab labels joined by " | ", then one line for each row of the first
 * tab's list. Rows are told apart by the data binding stored in each view's tag. A resource row
 * prints its name, category, a locked mark and its description, and any other row prints as an ad
 * slot.
 */
package com.dordato.kawaiicraft;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import app.ui.binding.ResourceItemBinding;

/** The start: the host creates App and the launcher activity, and this prints what the home screen shows. */
public class HomeExample extends ServerTest {

    @Test
    public void showHome() {
        start();
        RecyclerView list = tab.binding.list;

        System.out.println("Title: " + home.getActionBar().getTitle());
        TabLayout tabs = home.binding.tabs;
        StringBuilder names = new StringBuilder();
        // The separator goes before each label but the first, so three tabs print as A | B | C.
        for (int i = 0; i < tabs.getTabCount(); i++) names.append(i == 0 ? "" : " | ").append(tabs.getTabAt(i).getText());
        System.out.println("Tabs: " + names);
        System.out.println("First tab, as the server sent it:");
        // Only children the RecyclerView has attached are visited, so rows scrolled off screen are
        // not printed.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row whose dataBinding tag holds no ResourceItemBinding is printed as an ad slot.
            Object binding = row.getTag(com.dordato.kawaiicraft.addonsmcpe.R.id.dataBinding);
            if (binding instanceof ResourceItemBinding) {
                ResourceItemBinding item = (ResourceItemBinding) binding;
                // The locked mark comes from the overlay's visibility on screen, not from the
                // resource data.
                System.out.println("  - " + item.name.getText() + " [" + item.categoryChip.getText() + "]"
                        + (item.overlay.getVisibility() == View.VISIBLE ? " (locked)" : "") + ": " + item.description.getText());
            } else {
                System.out.println("  - (ad slot)");
            }
        }
    }
}
