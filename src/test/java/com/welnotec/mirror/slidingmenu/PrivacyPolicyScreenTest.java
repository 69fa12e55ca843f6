/*
 * Drives PrivacyPolicyScreen through Robolectric's full launch, then checks by view id what a user
 * meets in order: the header and back icon, the page the WebView was told to load, and the exit
 * after a back tap.
 */
package com.welnotec.mirror.slidingmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.welnotec.mirror.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 15: header, bundled policy page, and the back icon's slide-down finish. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyScreenTest {

    @Test
    public void showsBundledPolicyAndBackFinishesWithSlideDown() throws Exception {
        PrivacyPolicyScreen screen = Robolectric.buildActivity(PrivacyPolicyScreen.class).setup().get();
        TextView title = screen.findViewById(R.id.textViewLeft1);
        View back = screen.findViewById(R.id.imageViewLeft);
        // Compared as plain strings, since getText may return styled text rather than a String.
        assertEquals(screen.getString(R.string.privacy_policy_text), title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(View.VISIBLE, back.getVisibility());

        WebView web = screen.findViewById(R.id.webView);
        // Robolectric's WebView shadow only records the URL it was given; nothing is rendered.
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(web).getLastLoadedUrl());
        // Opening the asset proves the page is bundled; a missing file makes open throw and fails
        // the test.
        RuntimeEnvironment.getApplication().getAssets().open("privacy_policy.html").close();

        back.performClick();
        // The tap alone must already put the screen into finishing.
        assertTrue(screen.isFinishing());
        // Robolectric's Activity.onBackPressed finishes past the screen's finish(); Android's back
        // on a screen above HomeScreen calls it (finishAfterTransition), so call it as that would.
        screen.finish();
        assertEquals(R.anim.slidedown_anim, shadowOf(screen).getPendingTransitionExitAnimationResourceId());
    }
}
