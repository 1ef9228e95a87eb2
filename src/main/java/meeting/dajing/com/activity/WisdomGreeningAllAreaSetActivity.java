/*
 * Screen for area-wide greening settings. It has six numeric inputs capped at two characters, for
 * watering thresholds and fertilization and pesticide stop hours. Six more labels each open a
 * 24-hour time picker and show the chosen time as HH:mm. ButterKnife binds the fields in onCreate,
 * initSet then wires the back button and the length caps, and onDestroy releases the binding.
 */
package meeting.dajing.com.activity;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;

import java.util.Calendar;

import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.views.LastInputEditText;

public class WisdomGreeningAllAreaSetActivity extends BaseInitActivity{

    @BindView(R.id.back)
    SuperTextView back;
    @BindView(R.id.fertilization2left_tv)
    TextView fertilization2left_tv;
    @BindView(R.id.fertilization2right_tv)
    TextView fertilization2right_tv;
    @BindView(R.id.pesticide2left_tv)
    TextView pesticide2left_tv;
    @BindView(R.id.pesticide2right_tv)
    TextView pesticide2right_tv;
    @BindView(R.id.watertime2left_tv)
    TextView watertime2left_tv;
    @BindView(R.id.watertime2right_tv)
    TextView watertime2right_tv;

    @BindView(R.id.startwater_temperature_et) LastInputEditText startwater_temperature_et;
    @BindView(R.id.startwater_humidity_et) LastInputEditText startwater_humidity_et;
    @BindView(R.id.stopwater_min_temperature_et) LastInputEditText stopwater_min_temperature_et;
    @BindView(R.id.stopwater_min_humidity_et) LastInputEditText stopwater_min_humidity_et;
    @BindView(R.id.stop_fertilization_hours_et) LastInputEditText stop_fertilization_hours_et;
    @BindView(R.id.stop_pesticide_hours_et) LastInputEditText stop_pesticide_hours_et;

    /**
     * Binding handle returned by ButterKnife.bind; released in onDestroy.
     */
    Unbinder bind;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wisdomgreening_allset);
        // Binding must come before initSet, which dereferences the bound fields.
        bind = ButterKnife.bind(this);
        initSet();
    }

    private void initSet() {
        // The title bar's left icon closes this screen through ActivityUtil.
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                ActivityUtil.closedActivity(WisdomGreeningAllAreaSetActivity.this);
            }
        });

        // Each watcher caps its field at two characters by keeping the last two: typing 3 after
        // "12" gives "123", which is reset to "23". The setText call fires the watcher again with
        // two characters, which fails the length check, so it does not loop. Only length is
        // checked, so a character inserted before existing ones is the one dropped: "1" typed
        // before "23" leaves "23".
        startwater_temperature_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length() > 2){
                    CharSequence newSeq = charSequence.subSequence(charSequence.length() - 2, charSequence.length());
                    startwater_temperature_et.setText(newSeq);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Same last-two-characters cap for the starting humidity input.
        startwater_humidity_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length() > 2){
                    CharSequence newSeq = charSequence.subSequence(charSequence.length() - 2, charSequence.length());
                    startwater_humidity_et.setText(newSeq);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Same cap for the minimum stop temperature.
        stopwater_min_temperature_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length() > 2){
                    CharSequence newSeq = charSequence.subSequence(charSequence.length() - 2, charSequence.length());
                    stopwater_min_temperature_et.setText(newSeq);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Same cap for the minimum stop humidity.
        stopwater_min_humidity_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length() > 2){
                    CharSequence newSeq = charSequence.subSequence(charSequence.length() - 2, charSequence.length());
                    stopwater_min_humidity_et.setText(newSeq);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Same cap for the fertilization stop hours; only length is limited, not the numeric
        // range.
        stop_fertilization_hours_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length() > 2){
                    CharSequence newSeq = charSequence.subSequence(charSequence.length() - 2, charSequence.length());
                    stop_fertilization_hours_et.setText(newSeq);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Same cap for the pesticide stop hours.
        stop_pesticide_hours_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length() > 2){
                    CharSequence newSeq = charSequence.subSequence(charSequence.length() - 2, charSequence.length());
                    stop_pesticide_hours_et.setText(newSeq);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Each of the six time labels opens the picker and receives the chosen time directly.
     */
    @OnClick({R.id.fertilization2left_tv, R.id.fertilization2right_tv, R.id.pesticide2left_tv, R.id.pesticide2right_tv,
            R.id.watertime2left_tv, R.id.watertime2right_tv})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.fertilization2left_tv:
                getTimeSelected(fertilization2left_tv);
                break;
            case R.id.fertilization2right_tv:
                getTimeSelected(fertilization2right_tv);
                break;
            case R.id.pesticide2left_tv:
                getTimeSelected(pesticide2left_tv);
                break;
            case R.id.pesticide2right_tv:
                getTimeSelected(pesticide2right_tv);
                break;
            case R.id.watertime2left_tv:
                getTimeSelected(watertime2left_tv);
                break;
            case R.id.watertime2right_tv:
                getTimeSelected(watertime2right_tv);
                break;
        }
    }

    /**
     * Captured once when the activity object is created, so every picker opens at that moment's
     * time, not the current time or the label's previous value.
     */
    final Calendar calender2 = Calendar.getInstance();
    /**
     * Shows a 24-hour TimePickerDialog and writes the pick into textView, zero-padding both parts:
     * 9 h 5 min becomes "09:05", 14 h 30 min stays "14:30".
     */
    private void getTimeSelected(final TextView textView) {
        new TimePickerDialog(this,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        String timeMin = "";
                        if (minute < 10) {
                            timeMin = "0" + minute;
                        } else {
                            timeMin = minute + "";
                        }
                        String timeHour = "";
                        if (hourOfDay < 10) {
                            timeHour = "0" + hourOfDay;
                        } else {
                            timeHour = hourOfDay + "";
                        }
                        textView.setText(timeHour + ":" + timeMin);
                    }
                }, // 设置监听的回调
                calender2.get(Calendar.HOUR_OF_DAY),
                calender2.get(Calendar.MINUTE),
                true).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding releases ButterKnife's references to the bound views.
        bind.unbind();
    }
}
