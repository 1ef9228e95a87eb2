/*
 * Runs a settings screen with six two-character text inputs and six time labels, binding its views
 * through ButterKnife in onCreate and releasing them in onDestroy. After binding, initSet makes
 * the title bar's back image close the screen and attaches a trimming watcher to each of the six
 * inputs. Tapping any of the six time labels goes through onClick to getTimeSelected. That method
 * opens a 24-hour time picker and writes the chosen time back into the tapped label as two-digit
 * hours and minutes. The view fields hold views only between bind and unbind, so code that uses
 * them must run inside that window.
 */
package jalretec.dajing.com.activity;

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

import jalretec.dajing.com.R;
import jalretec.dajing.com.base.BaseInitActivity;
import jalretec.dajing.com.util.ActivityUtil;
import jalretec.dajing.com.views.LastInputEditText;

public class WisdomGreeningAllAreaSetActivity extends BaseInitActivity {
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
      
      
      /**
       * Handle returned by ButterKnife.bind. onDestroy calls unbind on it to null the view fields,
       * so it has to be assigned in onCreate before the screen can be destroyed.
       */
      Unbinder bind;
      
      @Override
      protected void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_wisdomgreening_allset);
            // Binding has to come before initSet, because initSet calls methods on back and the
            // six inputs, and those fields stay null until ButterKnife fills them.
            bind = ButterKnife.bind(this);
            initSet();
      }
      
      private void initSet() {
            // The left image of the title bar works as the back button and hands this activity
            // instance to ActivityUtil.closedActivity.
            back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
                  @Override
                  public void onClickListener(ImageView imageView) {
                        ActivityUtil.closedActivity(WisdomGreeningAllAreaSetActivity.this);
                  }
            });
            
            // Each input keeps only its last two characters
            startwater_temperature_et.addTextChangedListener(new TextWatcher() {
                  @Override
                  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    
                  }
    
                  @Override
                  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        // A text longer than two characters is cut to its final two. For example,
                        // a field holding "12" with "3" typed at the end becomes "123", then "23",
                        // and pasting "2024" into an empty field gives "24". Calling setText
                        // inside onTextChanged fires this watcher again, but the new text has
                        // length 2, so the check fails and the recursion stops after one level.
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
                        // The start humidity input gets the same rule, so an older digit is
                        // dropped whenever a third one arrives.
                        if (charSequence.length() > 2) {
                              CharSequence cs = charSequence.subSequence(charSequence.length() - 2, charSequence.length());
                              startwater_humidity_et.setText(cs);
                        }
                  }
    
                  @Override
                  public void afterTextChanged(Editable editable) {
    
                  }
            });
            stopwater_min_temperature_et.addTextChangedListener(new TextWatcher() {
                  @Override
                  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    
                  }
    
                  @Override
                  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        // Empty or one-character text is left exactly as typed; only a third
                        // character triggers the trim.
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
                        // The two hour-count inputs, for fertilization and pesticide, are also
                        // capped at two characters, so 99 is the largest two-digit value they can
                        // show.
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
       * ButterKnife binds this method to the six label ids. The switch maps the clicked view back
       * to its field, so the picker's result lands in the label that was tapped. An id not listed
       * here matches no case and does nothing.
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
       * Read once, when the activity instance is constructed, and never refreshed. So every picker
       * opens at the hour and minute of that moment, not at the time of the tap.
       */
      final Calendar calender2 = Calendar.getInstance();
      
      /**
       * The listener captures the label passed in, so dialogs opened one after another each write
       * only to their own label.
       */
      private void getTimeSelected(final TextView textView) {
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                  @Override
                  public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                        String min;
                        // Pads to two digits: 5 becomes "05" and 45 stays "45". With 24-hour mode
                        // (the last constructor argument is true), hourOfDay runs from 0 to 23, so
                        // 7:05 is shown as "07:05" and 18:30 as "18:30".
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
            // unbind nulls the bound view fields and removes the click listeners. A second call
            // throws, so it must not be called again anywhere else.
            bind.unbind();
      }
}
