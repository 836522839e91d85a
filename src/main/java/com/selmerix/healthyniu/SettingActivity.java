package com.selmerix.healthyniu;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Screen for choosing the alert angle and alert frequency, saved to default shared preferences.
 */
public class SettingActivity extends AppCompatActivity {

    private SharedPreferences mPreferences;
    private SharedPreferences.Editor mEditor;
    private Button btnSave;
    private int alertAngleInt;
    private  int alertFrequency;
    private TextView angleSelectionTextView;
    private SeekBar seek_bar;
    /**
     * Smallest alert angle; seek bar progress 0 maps to 30.
     */
    private int MIN_ANGLE = 30;
    //max angle is relative to the min angle, since the seek bar starts at 0
    private int MAX_ANGLE = (80 - MIN_ANGLE);
    private RadioGroup radioGroup;
    private RadioButton radioButton1,radioButton2,radioButton3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        //get references to default shared preference
        mPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // One editor serves the whole activity, so every save commits through it.
        mEditor = mPreferences.edit();

        //get values from shared preferences
        alertAngleInt = mPreferences.getInt(getString(R.string.key_alert_angle), 40);

        alertFrequency = mPreferences.getInt(getString(R.string.key_alert_frequency), 1);

        // get references to views
        radioGroup = findViewById(R.id.radioGroup);
        radioButton1 = findViewById(R.id.radioButton1);
        radioButton2 = findViewById(R.id.radioButton2);
        radioButton3 = findViewById(R.id.radioButton3);

        //check radio button accordingly
        switch (alertFrequency)
        {
            case 1:
                radioButton1.setChecked(true);
                break;

            case 2:
                radioButton2.setChecked(true);
                break;

            case 3:
                radioButton3.setChecked(true);
                break;
            // A stored frequency outside 1 to 3 leaves every radio button unchecked.
            default:
                break;
        }

        seek_bar = findViewById(R.id.seekBar);
        angleSelectionTextView = findViewById(R.id.tvAngleSelection);
        btnSave = findViewById(R.id.saveSettingBtn);

        //setTextViews according to values saved
        angleSelectionTextView.setText(getText(R.string.angleSelectionText) + ": " + alertAngleInt);

        //adjust seekbar progress accordingly
        seek_bar.setProgress(alertAngleInt - MIN_ANGLE);

        //range relative to the min angle, since seek bar starts from 0
        seek_bar.setMax(MAX_ANGLE);

        // Registered after the initial setProgress, so alertAngleInt keeps the loaded value until
        // the bar moves.
        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                angleSelectionTextView.setText(getText(R.string.angleSelectionText) + ": " + (MIN_ANGLE + progress));
                // Progress stays within 0 to MAX_ANGLE, so angles run 30 to 80; progress 25 gives
                // 55.
                alertAngleInt = (progress + MIN_ANGLE);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //set value for alertangle to preferences
                mEditor.putInt(getString(R.string.key_alert_angle),alertAngleInt);

                //set value for frequency to preferences
                //get the id of the radio button selected
                int radioid = radioGroup.getCheckedRadioButtonId();

                //based on button selected setting .
                if(radioButton1 == findViewById(radioid))
                {
                    alertFrequency = 1;
                }
                else if(radioButton2 == findViewById(radioid))
                {
                    alertFrequency = 2;
                }
                else{
                    // Anything other than buttons 1 or 2 saves 3, including when no button is
                    // checked.
                    alertFrequency = 3;
                }

                //set the value to the preferences
                mEditor.putInt(getString(R.string.key_alert_frequency),alertFrequency);

                //commit and store the values we edited in shared preferences
                Toast.makeText(SettingActivity.this, "Details Saved Successfully.", Toast.LENGTH_LONG).show();
                // Both values are written together in one synchronous commit.
                mEditor.commit();

                Toast.makeText(SettingActivity.this, "App is running based on new values now :)", Toast.LENGTH_LONG).show();

            }
        });




    }
}
