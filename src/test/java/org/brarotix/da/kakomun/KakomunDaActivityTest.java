/*
 * Robolectric tests that drive KakomunDaActivity the way a caller would: they build an Intent with
 * optional extras, click one of its buttons or press back, and then read the result it set. The
 * start helper launches the activity. The assertReturned helper checks the RESULT_OK code, the
 * returned text and that the activity is finishing. The isLightTheme helper reads the theme the
 * activity ended up with.
 */
package org.brarotix.da.kakomun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class KakomunDaActivityTest {

    /**
     * A null argument leaves that extra out entirely, so the tests exercise the activity's
     * handling of a missing extra rather than an empty one; setup() runs the lifecycle far enough
     * that the buttons exist for findViewById.
     */
    private static KakomunDaActivity start(String text, Integer theme) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (text != null) intent.putExtra(KakomunDaActivity.DA_EX_TEXT, text);
        if (theme != null) intent.putExtra(KakomunDaActivity.DA_EX_THEME, theme);
        return Robolectric.buildActivity(KakomunDaActivity.class, intent).setup().get();
    }

    /**
     * A returned pair only counts if the result code, the string under DA_EX_RETURN and the
     * finishing state all agree.
     */
    private static void assertReturned(Activity activity, String expected) {
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(expected, shadow.getResultIntent().getStringExtra(KakomunDaActivity.DA_EX_RETURN));
        assertTrue(activity.isFinishing());
    }

    /**
     * With resolveRefs true, value.data is nonzero when the theme declares itself light, and zero
     * otherwise.
     */
    private static boolean isLightTheme(Activity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.isLightTheme, value, true);
        return value.data != 0;
    }

    @Test
    public void eachButtonWrapsTheTextInItsPair() {
        Object[][] table = {
            {R.id.button1, "[abc]"}, {R.id.button2, "{abc}"}, {R.id.button3, "(abc)"},
            {R.id.button4, "〔abc〕"}, {R.id.button5, "〈abc〉"}, {R.id.button6, "《abc》"},
            {R.id.button7, "「abc」"}, {R.id.button8, "『abc』"}, {R.id.button9, "【abc】"},
            {R.id.button10, "“abc”"}, {R.id.button11, "★abc★"}, {R.id.button12, "<abc>"},
            {R.id.button13, "‘abc’"}, {R.id.button14, "〝abc〟"}, {R.id.button15, "～abc～"},
        };
        // Each row gets a fresh activity because one click sets the result and finishes the
        // activity, so an instance cannot serve a second button.
        for (Object[] row : table) {
            KakomunDaActivity activity = start("abc", null);
            activity.findViewById((Integer) row[0]).performClick();
            assertReturned(activity, (String) row[1]);
        }
    }

    @Test
    public void withoutTextAButtonReturnsJustThePair() {
        KakomunDaActivity activity = start(null, null);
        activity.findViewById(R.id.button7).performClick();
        assertReturned(activity, "「」");
    }

    @Test
    public void themeExtraPicksDarkAndItsAbsenceLight() {
        // Only the theme value 1 is covered, and it must give a dark theme; with the extra absent
        // the theme must be light.
        assertFalse(isLightTheme(start("abc", 1)));
        assertTrue(isLightTheme(start("abc", null)));
    }

    @Test
    public void backCancelsWithNoData() {
        KakomunDaActivity activity = start("abc", null);
        activity.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // Cancelling leaves no result Intent at all, unlike a button, which always attaches
        // DA_EX_RETURN.
        assertNull(shadowOf(activity).getResultIntent());
        assertTrue(activity.isFinishing());
    }
}
