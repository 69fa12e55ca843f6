package c.f.a;

import android.view.View;

/**
 * Small working replacement for the sliding-menu library: the menu's state. Opening shows the
 * menu and scales the content and moves it right so the menu takes taps; closing hides the
 * menu and restores the content. The animated flag is ignored: the state changes at once.
 */
public class d_2 {
    /** Share of the width the content moves right while the menu is open. */
    private static final float SHIFT = 0.6f;

    private final f_2 layout;
    private final View menu;
    private final View content;
    private final float scale;
    private boolean opened;

    d_2(f_2 layout, View menu, View content, float scale) {
        this.layout = layout;
        this.menu = menu;
        this.content = content;
        this.scale = scale;
        menu.setVisibility(View.INVISIBLE);
    }

    public f_2 getLayout() {
        return layout;
    }

    public boolean a() {
        return opened;
    }

    public boolean c() {
        return !opened;
    }

    public void d(boolean animated) {
        opened = true;
        menu.setVisibility(View.VISIBLE);
        content.setPivotX(0f);
        content.setPivotY(layout.getHeight() / 2f);
        content.setScaleX(scale);
        content.setScaleY(scale);
        content.setTranslationX(layout.getWidth() * SHIFT);
    }

    public void b(boolean animated) {
        opened = false;
        menu.setVisibility(View.INVISIBLE);
        content.setScaleX(1f);
        content.setScaleY(1f);
        content.setTranslationX(0f);
    }
}
