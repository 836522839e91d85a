/*
 * Drives SettingActivity under Robolectric to check the alert settings screen: what it shows on
 * open, how the label follows the seek bar, and what the save button writes to default shared
 * preferences. The helpers seed preferences before an activity is created and read its views
 * afterwards, so store must run before open for the values to be picked up. Together the
 * assertions pin the angle as seek-bar progress plus 30, so the 0–50 bar spans 30–80, and map the
 * frequency to the checked radio button.
 */
package com.selmerix.healthyniu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * The activity reads and writes these same default preferences, so the keys used below must
     * match its own.
     */
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private SettingActivity open() {
        return Robolectric.setupActivity(SettingActivity.class);
    }

    private void store(int angle, int frequency) {
        // commit writes synchronously, so the next open already sees both values.
        prefs.edit().putInt("key_alert_angle", angle).putInt("key_alert_frequency", frequency).commit();
    }

    private static String label(SettingActivity activity) {
        return ((TextView) activity.findViewById(R.id.tvAngleSelection)).getText().toString();
    }

    private static SeekBar seekBar(SettingActivity activity) {
        return activity.findViewById(R.id.seekBar);
    }

    private static int checked(SettingActivity activity) {
        return ((RadioGroup) activity.findViewById(R.id.radioGroup)).getCheckedRadioButtonId();
    }

    @Test
    public void opensWithStoredOrDefaultValues() {
        SettingActivity activity = open();
        // With nothing stored, the screen shows angle 40, which is progress 10 (40 − 30), and the
        // first radio button.
        assertEquals("Alert angle: 40", label(activity));
        assertEquals(10, seekBar(activity).getProgress());
        assertEquals(50, seekBar(activity).getMax());
        assertEquals(R.id.radioButton1, checked(activity));

        // A stored 70 maps to progress 40, and frequency 2 checks radioButton2.
        store(70, 2);
        activity = open();
        assertEquals("Alert angle: 70", label(activity));
        assertEquals(40, seekBar(activity).getProgress());
        assertEquals(R.id.radioButton2, checked(activity));
    }

    @Test
    public void movingTheSeekBarShowsTheAngle() {
        SettingActivity activity = open();
        seekBar(activity).setProgress(25);
        // Progress 25 plus 30 gives 55.
        assertEquals("Alert angle: 55", label(activity));
    }

    @Test
    public void saveWritesAngleAndFrequencyAndShowsToasts() {
        SettingActivity activity = open();
        seekBar(activity).setProgress(50);
        ((RadioButton) activity.findViewById(R.id.radioButton2)).setChecked(true);
        activity.findViewById(R.id.saveSettingBtn).performClick();

        // Full progress 50 is saved as angle 80.
        assertEquals(80, prefs.getInt("key_alert_angle", 0));
        assertEquals(2, prefs.getInt("key_alert_frequency", 0));
        // Saving shows two toasts, and the confirmation about new values comes last.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("Details Saved Successfully."));
        assertEquals("App is running based on new values now :)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storedFrequencyOutOfRangeChecksNoneAndSavesThree() {
        store(35, 7);
        SettingActivity activity = open();
        // A stored frequency of 7 matches no button, so none is checked and the id is -1.
        assertEquals(-1, checked(activity));
        activity.findViewById(R.id.saveSettingBtn).performClick();

        assertEquals(35, prefs.getInt("key_alert_angle", 0));
        // The angle is kept as stored, but with no button checked, saving writes frequency 3.
        assertEquals(3, prefs.getInt("key_alert_frequency", 0));
    }
}
