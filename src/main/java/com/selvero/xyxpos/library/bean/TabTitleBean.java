/*
 * Immutable entry of the side tab bar: a title plus two icon values, one for the selected state
 * and one for the unselected state.
 */
package com.selvero.xyxpos.library.bean;

/**
 * One entry of the side tab bar.
 */
public class TabTitleBean {
    private final int id;
    private final String title;
    private final int selectedIcon;
    private final int unselectedIcon;

    /**
     * Stores each argument as given, with no checks.
     */
    public TabTitleBean(int id, String title, int selectedIcon, int unselectedIcon) {
        this.id = id;
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    public String getTitle() {
        return title;
    }

    public int getSelectedIcon() {
        return selectedIcon;
    }

    public int getUnselectedIcon() {
        return unselectedIcon;
    }
}
