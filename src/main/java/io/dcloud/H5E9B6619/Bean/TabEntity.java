/*
 * Gives a tab layout the title and icons of one tab through the CustomTabEntity getters; all three
 * values are final, fixed by the constructor and returned unchanged.
 */
package io.dcloud.H5E9B6619.Bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab of a history screen's tab bar: its title and its two icons.
 */
public class TabEntity implements CustomTabEntity {

    private final String title;
    private final int selectedIcon;
    private final int unSelectedIcon;

    /**
     * There are no setters, so changing a tab's title or icons means building a new TabEntity.
     */
    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
