/*
 * Plays the calling app from the command line: it reads the text, theme and button system
 * properties, builds the launch Intent from them, looks up the button's view id by its resource
 * name and clicks it. It then prints the result code and the returned string on two lines.
 */
package org.brarotix.da.kakomun;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Example, not a test: does a calling app's part under Robolectric. It starts the picker with
 * -Dtext and -Dtheme as extras (either may be left out), presses button -Dbutton (1 to 15) and
 * prints the result code and the returned text. Run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class KakomunDaCaller {

    @Test
    public void call() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        String text = System.getProperty("text");
        String theme = System.getProperty("theme");
        if (text != null) intent.putExtra(KakomunDaActivity.DA_EX_TEXT, text);
        // Integer.parseInt throws NumberFormatException for a non-numeric -Dtheme, so such a run
        // stops before the activity is built.
        if (theme != null) intent.putExtra(KakomunDaActivity.DA_EX_THEME, Integer.parseInt(theme));
        Activity activity = Robolectric.buildActivity(KakomunDaActivity.class, intent).setup().get();

        // -Dbutton=7 becomes the name button7, which resolves to the same id as R.id.button7; a
        // name with no such id makes getIdentifier return 0.
        int button = activity.getResources().getIdentifier(
                "button" + System.getProperty("button"), "id", activity.getPackageName());
        activity.findViewById(button).performClick();

        int code = shadowOf(activity).getResultCode();
        Intent data = shadowOf(activity).getResultIntent();
        System.out.println(code == Activity.RESULT_OK ? "RESULT_OK" : "RESULT_CANCELED");
        // A cancelled result carries no Intent, so in that case the second line prints empty.
        System.out.println(data == null ? "" : data.getStringExtra(KakomunDaActivity.DA_EX_RETURN));
    }
}
