/*
 * Runs a settings screen like WisdomGreeningAllAreaSetActivity, on a different layout. Besides the
 * six two-character inputs and six time labels, it binds eight check boxes and creates a
 * WisdomGreeningAreaSet object in onCreate. The flow is the same: after ButterKnife binds the
 * views, initSet wires the back image and a trimming watcher on each input. Tapping one of the six
 * time labels opens a 24-hour picker through onClick and getTimeSelected, and the chosen time is
 * written back into that label. onDestroy unbinds the views, after which the view fields are null.
 */
package jalretec.dajing.com.activity;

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

import jalretec.dajing.com.R;
import jalretec.dajing.com.base.BaseInitActivity;
import jalretec.dajing.com.bean.WisdomGreeningAreaSet;
import jalretec.dajing.com.util.ActivityUtil;
import jalretec.dajing.com.views.LastInputEditText;

public class WisdomGreeningAreaSetActivity extends BaseInitActivity {
      @BindView(R.id.back)
      SuperTextView back;
      @BindView(R.id.watertime2left_tv)
      TextView watertime2left_tv;
      @BindView(R.id.watertime2right_tv)
      TextView watertime2right_tv;
      @BindView(R.id.fertilization2right_tv)
      TextView fertilization2right_tv;
      @BindView(R.id.fertilization2left_tv)
      TextView fertilization2left_tv;
      @BindView(R.id.pesticide2right_tv)
      TextView pesticide2right_tv;
      @BindView(R.id.pesticide2left_tv)
      TextView pesticide2left_tv;
      /**
       * The eight check boxes are filled by ButterKnife like the other views, and in this class
       * they are only bound.
       */
      @BindView(R.id.right_start_fertilization_cb)
      CheckBox right_start_fertilization_cb;
      @BindView(R.id.startwater_temperature_cb)
      CheckBox startwater_temperature_cb;
      @BindView(R.id.startwater_humidity_cb)
      CheckBox startwater_humidity_cb;
      @BindView(R.id.stopwater_temperature_cb)
      CheckBox stopwater_temperature_cb;
      @BindView(R.id.stopwater_humidity_cb)
      CheckBox stopwater_humidity_cb;
      @BindView(R.id.stop_fertilization_hours_cb)
      CheckBox stop_fertilization_hours_cb;
      @BindView(R.id.fertilization_time_cb)
      CheckBox fertilization_time_cb;
      @BindView(R.id.accept_allset_cb)
      CheckBox accept_allset_cb;

      @BindView(R.id.startwater_temperature_et)
      LastInputEditText startwater_temperature_et;
      @BindView(R.id.startwater_humidity_et)
      LastInputEditText startwater_humidity_et;
      @BindView(R.id.stopwater_min_temperature_et)
      LastInputEditText stopwater_min_temperature_et;
      @BindView(R.id.stopwater_min_humidity_et)
      LastInputEditText stopwater_min_humidity_et;
      @BindView(R.id.stop_fertilization_hours_et)
      LastInputEditText stop_fertilization_hours_et;
      @BindView(R.id.stop_pesticide_hours_et)
      LastInputEditText stop_pesticide_hours_et;


      Unbinder bind;

      /**
       * A new instance is created on each onCreate, so a recreated activity starts with a fresh
       * object.
       */
      private WisdomGreeningAreaSet wisdomGreeningAreaSet;

      @Override
      protected void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_wisdomgreening_areaset);
            // Binding must come before initSet, because initSet calls methods on the bound back
            // view and inputs.
            bind = ButterKnife.bind(this);
            wisdomGreeningAreaSet = new WisdomGreeningAreaSet();
            initSet();
      }

      private void initSet() {
            // The back image closes this screen through ActivityUtil.closedActivity.
            back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
                  @Override
                  public void onClickListener(ImageView imageView) {
                        ActivityUtil.closedActivity(WisdomGreeningAreaSetActivity.this);
                  }
            });

            // Each input keeps only its last two characters
            startwater_temperature_et.addTextChangedListener(new TextWatcher() {
                  @Override
                  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                  }

                  @Override
                  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        // A text longer than two characters keeps only its final two, so typing
                        // "7" after "35" gives "57". The setText call re-enters this watcher with
                        // length 2, which ends the recursion.
                        if (charSequence.length() > 2) {
                              CharSequence cs = charSequence.subSequence(charSequence.length() - 2, charSequence.length());
                              startwater_temperature_et.setText(cs);
                        }
                  }

                  @Override
                  public void afterTextChanged(Editable editable) {

                  }
            });
            startwater_humidity_et.addTextChangedListener(new TextWatcher() {
                  @Override
                  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                  }

                  @Override
                  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        if (charSequence.length() > 2) {
                              CharSequence cs = charSequence.subSequence(charSequence.length() - 2, charSequence.length());
                              startwater_humidity_et.setText(cs);
                        }
                  }

                  @Override
                  public void afterTextChanged(Editable editable) {

                  }
            });
            // The stop-watering minimum temperature input uses the same trim, and empty or
            // single-character text is not changed.
            stopwater_min_temperature_et.addTextChangedListener(new TextWatcher() {
                  @Override
                  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                  }

                  @Override
                  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        if (charSequence.length() > 2) {
                              CharSequence cs = charSequence.subSequence(charSequence.length() - 2, charSequence.length());
                              stopwater_min_temperature_et.setText(cs);
                        }
                  }

                  @Override
                  public void afterTextChanged(Editable editable) {

                  }
            });
            stopwater_min_humidity_et.addTextChangedListener(new TextWatcher() {
                  @Override
                  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                  }

                  @Override
                  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        if (charSequence.length() > 2) {
                              CharSequence cs = charSequence.subSequence(charSequence.length() - 2, charSequence.length());
                              stopwater_min_humidity_et.setText(cs);
                        }
                  }

                  @Override
                  public void afterTextChanged(Editable editable) {

                  }
            });
            stop_fertilization_hours_et.addTextChangedListener(new TextWatcher() {
                  @Override
                  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                  }

                  @Override
                  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        // The hour-count input is also capped at two characters, so its largest
                        // two-digit value is 99.
                        if (charSequence.length() > 2) {
                              CharSequence cs = charSequence.subSequence(charSequence.length() - 2, charSequence.length());
                              stop_fertilization_hours_et.setText(cs);
                        }
                  }

                  @Override
                  public void afterTextChanged(Editable editable) {

                  }
            });
            stop_pesticide_hours_et.addTextChangedListener(new TextWatcher() {
                  @Override
                  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                  }

                  @Override
                  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        if (charSequence.length() > 2) {
                              CharSequence cs = charSequence.subSequence(charSequence.length() - 2, charSequence.length());
                              stop_pesticide_hours_et.setText(cs);
                        }
                  }

                  @Override
                  public void afterTextChanged(Editable editable) {

                  }
            });
      }

      /**
       * Only these six label ids reach this method. The switch sends the tapped label to
       * getTimeSelected so the result is written back to it.
       */
      @OnClick({R.id.watertime2left_tv, R.id.watertime2right_tv, R.id.fertilization2right_tv, R.id.fertilization2left_tv, R.id.pesticide2right_tv, R.id.pesticide2left_tv})
      public void onClick(View view) {
            switch (view.getId()) {
                  case R.id.watertime2left_tv:
                        getTimeSelected(watertime2left_tv);
                        break;
                  case R.id.watertime2right_tv:
                        getTimeSelected(watertime2right_tv);
                        break;
                  case R.id.fertilization2right_tv:
                        getTimeSelected(fertilization2right_tv);
                        break;
                  case R.id.fertilization2left_tv:
                        getTimeSelected(fertilization2left_tv);
                        break;
                  case R.id.pesticide2right_tv:
                        getTimeSelected(pesticide2right_tv);
                        break;
                  case R.id.pesticide2left_tv:
                        getTimeSelected(pesticide2left_tv);
                        break;
            }
      }

      /**
       * Read once, when the activity instance is created, so the pickers open at that moment's
       * hour and minute, not at the time of the tap.
       */
      final Calendar calender2 = Calendar.getInstance();

      private void getTimeSelected(final TextView textView) {
            // The listener captures the label passed in, so each dialog writes only to the label
            // that opened it.
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                  @Override
                  public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                        String min;
                        // Pads to two digits: hour 8 and minute 3 give "08:03". In 24-hour mode
                        // hourOfDay runs from 0 to 23, so 23:59 stays "23:59".
                        if (minute < 10 && minute >= 0) {
                              min = "0" + minute;
                        } else {
                              min = "" + minute;
                        }
                        String hours;
                        if (hourOfDay < 10 && hourOfDay >= 0) {
                              hours = "0" + hourOfDay;
                        } else {
                              hours = "" + hourOfDay;
                        }
                        textView.setText(hours + ":" + min);
                  }
            }, calender2.get(Calendar.HOUR_OF_DAY), calender2.get(Calendar.MINUTE), true);
            timePickerDialog.show();
      }


      @Override
      protected void onDestroy() {
            super.onDestroy();
            // Clears the bound views and their listeners. Calling unbind a second time throws.
            bind.unbind();
      }
}
