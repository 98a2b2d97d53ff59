package com.mg.yurao.view;

/**
 * One tab of the main screen's bar: its title and the icons it shows selected and unselected.
 */
public class TabItem {
    private final int selectedIcon;
    private final int unselectedIcon;
    private final String title;

    public TabItem(int selectedIcon, int unselectedIcon, String title) {
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
        this.title = title;
    }

    public int getSelectedIcon() {
        return selectedIcon;
    }

    public int getUnselectedIcon() {
        return unselectedIcon;
    }

    public String getTitle() {
        return title;
    }
}
