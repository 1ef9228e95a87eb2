/*
 * Shows a settings form with six numeric fields, six labels that take a time of day, and several
 * check boxes. onCreate binds the views and calls initSet, which gives each numeric field a
 * watcher that keeps only its last two characters. Taps on the time labels reach onClick, which
 * opens a 24-hour TimePickerDialog seeded from calender2. The chosen time is written back into the
 * tapped label as HH:mm.
 */
package meeting.dajing.com.activity;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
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
import meeting.dajing.com.bean.WisdomGreeningAreaSet;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.views.LastInputEditText;

//智慧绿化分区设置界面
public class WisdomGreeningAreaSetActivity extends BaseInitActivity {
    /**
     * Each LastInputEditText bound here gets a watcher in initSet that caps its text at two
     * characters.
     */
    @BindView(R.id.startwater_temperature_et)
    LastInputEditText startwater_temperature_et;
    @BindView(R.id.startwater_humidity_et)
    LastInputEditText startwater_humidity_et;
    @BindView(R.id.startwater_temperature_cb)
    CheckBox startwater_temperature_cb;
    @BindView(R.id.startwater_humidity_cb)
    CheckBox startwater_humidity_cb;

    @BindView(R.id.stopwater_min_temperature_et)
    LastInputEditText stopwater_min_temperature_et;
    @BindView(R.id.stopwater_min_humidity_et)
    LastInputEditText stopwater_min_humidity_et;
    @BindView(R.id.stopwater_temperature_cb)
    CheckBox stopwater_temperature_cb;
    @BindView(R.id.stopwater_humidity_cb)
    CheckBox stopwater_humidity_cb;

    @BindView(R.id.fertilization_time_cb)
    CheckBox fertilization_time_cb;
    @BindView(R.id.right_start_fertilization_cb)
    CheckBox right_start_fertilization_cb;

    @BindView(R.id.stop_fertilization_hours_et)
    LastInputEditText stop_fertilization_hours_et;
    @BindView(R.id.stop_fertilization_hours_cb)
    CheckBox stop_fertilization_hours_cb;

    @BindView(R.id.stop_pesticide_hours_et)
    LastInputEditText stop_pesticide_hours_et;
    @BindView(R.id.accept_allset_cb)
    CheckBox accept_allset_cb;

    /**
     * These six labels are filled only by getTimeSelected, always in zero-padded HH:mm form.
     */
    @BindView(R.id.watertime2right_tv)
    TextView watertime2right_tv;
    @BindView(R.id.watertime2left_tv)
    TextView watertime2left_tv;

    @BindView(R.id.fertilization2right_tv)
    TextView fertilization2right_tv;
    @BindView(R.id.fertilization2left_tv)
    TextView fertilization2left_tv;

    @BindView(R.id.pesticide2right_tv)
    TextView pesticide2right_tv;
    @BindView(R.id.pesticide2left_tv)
    TextView pesticide2left_tv;
    /**
     * Title bar; only its left icon gets a listener, and that listener closes the activity.
     */
    @BindView(R.id.back)
    SuperTextView back;
    private WisdomGreeningAreaSet wisdomGreeningAreaSet;
    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy.
     */
    Unbinder bind;
    //获取日历类
    final Calendar calender2 = Calendar.getInstance();
    /**
     * Order matters: the layout is set before bind so the ids resolve, and initSet runs last
     * because it dereferences the bound fields.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wisdomgreening_areaset);
        bind = ButterKnife.bind(this);
        wisdomGreeningAreaSet = new WisdomGreeningAreaSet();
        initSet();
    }

    private void initSet() {
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                ActivityUtil.closedActivity(WisdomGreeningAreaSetActivity.this);
            }
        });
        // The six watchers below differ only in the field they trim; each acts in onTextChanged
        // and leaves the other two callbacks empty.
        startwater_temperature_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Once the text exceeds two characters only the last two are kept: with "25" typed
                // and then "7", s is "257" and the field becomes "57", and pasting "1234" gives
                // "34". A digit typed in front of "25" is dropped again, since "725" becomes "25".
                // Empty or one-character text is left alone.
                if (s.length() > 2) {
                    CharSequence charSequence = s.subSequence(s.length() - 2, s.length());
                    // setText inside onTextChanged fires this watcher again, but the new text has
                    // two characters, so the check fails and the nesting stops after one level.
                    startwater_temperature_et.setText(charSequence);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        startwater_humidity_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same two-character tail rule as the temperature field.
                if (s.length() > 2) {
                    CharSequence charSequence = s.subSequence(s.length() - 2, s.length());
                    startwater_humidity_et.setText(charSequence);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        stopwater_min_temperature_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 2) {
                    CharSequence charSequence = s.subSequence(s.length() - 2, s.length());
                    stopwater_min_temperature_et.setText(charSequence);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        stopwater_min_humidity_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 2) {
                    CharSequence charSequence = s.subSequence(s.length() - 2, s.length());
                    stopwater_min_humidity_et.setText(charSequence);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        stop_fertilization_hours_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For the hour count this also caps input at two characters, e.g. "124" becomes
                // "24".
                if (s.length() > 2) {
                    CharSequence charSequence = s.subSequence(s.length() - 2, s.length());
                    stop_fertilization_hours_et.setText(charSequence);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        stop_pesticide_hours_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 2) {
                    CharSequence charSequence = s.subSequence(s.length() - 2, s.length());
                    stop_pesticide_hours_et.setText(charSequence);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Only these six ids are bound to onClick, so each case hands the tapped id's own label to
     * getTimeSelected and the default branch is not reached through these bindings.
     */
    @OnClick({R.id.watertime2left_tv,R.id.watertime2right_tv,R.id.fertilization2right_tv,R.id.fertilization2left_tv,R.id.pesticide2right_tv,R.id.pesticide2left_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.watertime2left_tv:
                //灌溉
                getTimeSelected(watertime2left_tv);
                break;
            case R.id.watertime2right_tv:
                //灌溉
                getTimeSelected(watertime2right_tv);
                break;
            case R.id.fertilization2right_tv:
                //施肥
                getTimeSelected(fertilization2right_tv);
                break;
            case R.id.fertilization2left_tv:
                //施肥
                getTimeSelected(fertilization2left_tv);
                break;
            case R.id.pesticide2right_tv:
                //喷药
                getTimeSelected(pesticide2right_tv);
                break;
            case R.id.pesticide2left_tv:
                //喷药
                getTimeSelected(pesticide2left_tv);
                break;
            default:
                break;
        }
    }

    //选择时间
    private void getTimeSelected(final TextView tv) {
        // The picker opens at the hour and minute in calender2, which was read once when the
        // activity was created, so it follows neither the current clock nor the label's existing
        // text; the final true selects 24-hour mode.
        TimePickerDialog timeSelectDialog = new TimePickerDialog(this,
                new TimePickerDialog.OnTimeSetListener()
                {
                    @Override
                    public void onTimeSet(TimePicker viewIn, int hourOfDay, int minute)
                    {
                        String textTime_M;
                        // Minutes and hours are each zero-padded to two digits so the label reads
                        // HH:mm: hour 7 and minute 5 give "07:05", while hour 13 and minute 30
                        // give "13:30".
                        if (minute < 10)
                        {
                            textTime_M = "0" + minute;
                        }
                        else
                        {
                            textTime_M = minute + "";
                        }
                        String textTime_H;
                        if (hourOfDay < 10)
                        {
                            textTime_H = "0" + hourOfDay;
                        }
                        else
                        {
                            textTime_H = hourOfDay + "";
                        }
                        // The result goes only into the label that was tapped, which the listener
                        // reaches through the final parameter tv.
                        tv.setText(textTime_H+":"+textTime_M);
                    }
                },
                calender2.get(Calendar.HOUR_OF_DAY), calender2.get(Calendar.MINUTE), true);
        timeSelectDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding after super.onDestroy, so no bound field may be used afterwards.
        bind.unbind();
    }
}
