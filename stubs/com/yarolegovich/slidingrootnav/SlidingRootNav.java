package com.yarolegovich.slidingrootnav;

import android.view.View;

/**
 * Small working replacement for the sliding-menu library: the menu's state. Opening shows the
 * menu and scales the content and moves it right so the menu takes taps; closing hides the
 * menu and restores the content. The animated flag is ignored: the state changes at once.
 */
public class SlidingRootNav {
    /** Share of the width the content moves right while the menu is open. */
    private static final float SHIFT = 0.6f;

    private final SlidingRootNavLayout layout;
    private final View menu;
    private final View content;
    private final float scale;
    private boolean opened;

    SlidingRootNav(SlidingRootNavLayout layout, View menu, View content, float scale) {
        this.layout = layout;
        this.menu = menu;
        this.content = content;
        this.scale = scale;
        menu.setVisibility(View.INVISIBLE);
    }

    public SlidingRootNavLayout getLayout() {
        return layout;
    }

    public boolean isMenuOpened() {
        return opened;
    }

    /**
     * Always the opposite of isMenuOpened in this stub; in the library both are false while the
     * menu is partly dragged open.
     */
    public boolean isMenuClosed() {
        return !opened;
    }

    public void openMenu(boolean animated) {
        opened = true;
        menu.setVisibility(View.VISIBLE);
        content.setPivotX(0f);
        content.setPivotY(layout.getHeight() / 2f);
        content.setScaleX(scale);
        content.setScaleY(scale);
        content.setTranslationX(layout.getWidth() * SHIFT);
    }

    public void closeMenu(boolean animated) {
        opened = false;
        menu.setVisibility(View.INVISIBLE);
        content.setScaleX(1f);
        content.setScaleY(1f);
        content.setTranslationX(0f);
    }
}
