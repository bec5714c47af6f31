// Stand-in for the TopRightMenu library, which no registry serves: only the members this app calls, written from its callers.
package com.zaaach.toprightmenu;

/** One row of a TopRightMenu: an icon (drawable resource) and a text. */
public class MenuItem {
    private final int icon;
    private final String text;

    public MenuItem(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }
}
