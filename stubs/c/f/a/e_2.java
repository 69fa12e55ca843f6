package c.f.a;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Small working replacement for the sliding-menu library: the builder. g() moves the activity's
 * content into an f_2, above the inflated menu, and returns the d_2 that opens and closes it.
 */
public class e_2 {
    private final Activity activity;
    private int menuLayoutRes;
    private float contentScale = 1f;

    public e_2(Activity activity) {
        this.activity = activity;
    }

    public e_2 h(int layoutRes) {
        menuLayoutRes = layoutRes;
        return this;
    }

    public e_2 i(float scale) {
        contentScale = scale;
        return this;
    }

    /**
     * Call after setContentView: the views already in android.R.id.content move into the f_2.
     */
    public d_2 g() {
        ViewGroup contentParent = activity.findViewById(android.R.id.content);
        f_2 root = new f_2(activity);
        View menu = LayoutInflater.from(activity).inflate(menuLayoutRes, root, false);
        FrameLayout content = new FrameLayout(activity);
        while (contentParent.getChildCount() > 0) {
            View child = contentParent.getChildAt(0);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            contentParent.removeViewAt(0);
            content.addView(child, params);
        }
        root.addView(menu);
        root.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentParent.addView(root, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new d_2(root, menu, content, contentScale);
    }
}
