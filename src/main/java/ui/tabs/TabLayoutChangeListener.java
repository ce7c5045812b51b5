/*
 * A layout-change listener. Each time the stored view is laid out while VISIBLE, it passes that
 * view to g on the tab it was built with; hidden or gone views are ignored.
 */
package ui.tabs;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

public class TabLayoutChangeListener implements View.OnLayoutChangeListener {

    public final TabLayout.i_2 tab;
    public final View view;

    public TabLayoutChangeListener(TabLayout.i_2 tab, View view) {
        this.tab = tab;
        this.view = view;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        // The check uses the stored view, not the view argument that the layout callback receives.
        if (this.view.getVisibility() == View.VISIBLE) {
            int m = TabLayout.i_2.m;
            tab.g(this.view);
        }
    }
}
