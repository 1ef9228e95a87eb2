/* Stand-in for SuperTextView (com.allen.library, not served by Maven Central): a row view holding a
 * left icon, left texts (top/middle/bottom), a centre text, right texts (top/middle/bottom), a right
 * icon and an optional check box. Texts really show, the listeners really fire on clicks; layouts may set
 * the texts and icons with the library's attributes (sLeftTextString, sLeftIconRes...; sRightViewType
 * checkbox shows the check box from the start). */
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SuperTextView extends RelativeLayout {

    private final ImageView leftIcon;
    private final ImageView rightIcon;
    private final TextView leftTop, left, leftBottom, center, rightTop, right, rightBottom;
    private final LinearLayout rightBox;
    private CheckBox checkBox;
    private int shapeSolidColor;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = dp(10);
        leftIcon = new ImageView(context);
        leftIcon.setId(View.generateViewId());
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        lp.leftMargin = pad;
        addView(leftIcon, lp);

        LinearLayout leftBox = column(Gravity.LEFT);
        leftTop = text(leftBox);
        left = text(leftBox);
        leftBottom = text(leftBox);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RIGHT_OF, leftIcon.getId());
        lp.addRule(CENTER_VERTICAL);
        lp.leftMargin = pad;
        addView(leftBox, lp);

        center = new TextView(context);
        center.setGravity(Gravity.CENTER);
        center.setVisibility(GONE);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(center, lp);

        rightIcon = new ImageView(context);
        rightIcon.setId(View.generateViewId());
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(CENTER_VERTICAL);
        lp.rightMargin = pad;
        addView(rightIcon, lp);

        rightBox = column(Gravity.RIGHT);
        rightBox.setId(View.generateViewId());
        rightTop = text(rightBox);
        right = text(rightBox);
        rightBottom = text(rightBox);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(LEFT_OF, rightIcon.getId());
        lp.addRule(CENTER_VERTICAL);
        lp.rightMargin = pad;
        addView(rightBox, lp);
        if (getMinimumHeight() == 0) {
            setMinimumHeight(dp(48));
        }
        if (attrs != null) {
            // Only the left, centre and right middle texts, the two icons and sRightViewType are
            // read from the layout here; the library also takes the top and bottom texts, text
            // colours and sizes from XML, which this stub ignores.
            android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, meeting.dajing.com.R.styleable.SuperTextView);
            setLeftString(a.getString(meeting.dajing.com.R.styleable.SuperTextView_sLeftTextString));
            setCenterString(a.getString(meeting.dajing.com.R.styleable.SuperTextView_sCenterTextString));
            setRightString(a.getString(meeting.dajing.com.R.styleable.SuperTextView_sRightTextString));
            leftIcon.setImageDrawable(a.getDrawable(meeting.dajing.com.R.styleable.SuperTextView_sLeftIconRes));
            rightIcon.setImageDrawable(a.getDrawable(meeting.dajing.com.R.styleable.SuperTextView_sRightIconRes));
            if (a.getInt(meeting.dajing.com.R.styleable.SuperTextView_sRightViewType, -1) == 0) {
                checkBox();
            }
            a.recycle();
        }
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private LinearLayout column(int gravity) {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(gravity | Gravity.CENTER_VERTICAL);
        return box;
    }

    private TextView text(LinearLayout box) {
        TextView tv = new TextView(getContext());
        tv.setVisibility(GONE);
        box.addView(tv);
        return tv;
    }

    private SuperTextView show(TextView tv, CharSequence s) {
        tv.setText(s);
        tv.setVisibility(s == null || s.length() == 0 ? GONE : VISIBLE);
        return this;
    }

    public SuperTextView setLeftString(CharSequence s) {
        return show(left, s);
    }

    public SuperTextView setLeftTopString(CharSequence s) {
        return show(leftTop, s);
    }

    public SuperTextView setLeftBottomString(CharSequence s) {
        return show(leftBottom, s);
    }

    public SuperTextView setCenterString(CharSequence s) {
        return show(center, s);
    }

    public SuperTextView setRightString(CharSequence s) {
        return show(right, s);
    }

    public SuperTextView setRightTopString(CharSequence s) {
        return show(rightTop, s);
    }

    public SuperTextView setRightBottomString(CharSequence s) {
        return show(rightBottom, s);
    }

    public String getRightString() {
        return right.getText().toString();
    }

    public TextView getRightTextView() {
        return right;
    }

    public SuperTextView setCenterTextColor(int color) {
        center.setTextColor(color);
        return this;
    }

    public SuperTextView setCenterTvDrawableRight(Drawable drawable) {
        center.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        center.setVisibility(VISIBLE);
        return this;
    }

    public SuperTextView setLeftIcon(int resId) {
        leftIcon.setImageResource(resId);
        return this;
    }

    public SuperTextView setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
        return this;
    }

    /** Solid background colour, applied by useShape(). */
    public SuperTextView setShapeSolidColor(int color) {
        shapeSolidColor = color;
        return this;
    }

    /**
     * This stub's shape is only a solid colour, while the library's shape can also take corner
     * radius and stroke settings.
     */
    public SuperTextView useShape() {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(shapeSolidColor);
        setBackground(shape);
        return this;
    }

    private CheckBox checkBox() {
        if (checkBox == null) {
            checkBox = new CheckBox(getContext());
            rightIcon.setVisibility(GONE);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_RIGHT);
            lp.addRule(CENTER_VERTICAL);
            addView(checkBox, lp);
            LayoutParams boxLp = (LayoutParams) rightBox.getLayoutParams();
            boxLp.removeRule(LEFT_OF);
            boxLp.addRule(ALIGN_PARENT_RIGHT);
            boxLp.rightMargin = dp(48);
        }
        return checkBox;
    }

    public SuperTextView setCbChecked(boolean checked) {
        checkBox().setChecked(checked);
        return this;
    }

    public boolean getCbisChecked() {
        return checkBox().isChecked();
    }

    public SuperTextView setCheckBoxCheckedChangeListener(final OnCheckBoxCheckedChangeListener listener) {
        checkBox().setOnCheckedChangeListener(listener == null ? null : new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onCheckedChanged(buttonView, isChecked);
            }
        });
        return this;
    }

    public SuperTextView setLeftImageViewClickListener(final OnLeftImageViewClickListener listener) {
        leftIcon.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener(leftIcon);
            }
        });
        return this;
    }

    public SuperTextView setRightImageViewClickListener(final OnRightImageViewClickListener listener) {
        rightIcon.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener(rightIcon);
            }
        });
        return this;
    }

    public SuperTextView setLeftTvClickListener(final OnLeftTvClickListener listener) {
        left.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener();
            }
        });
        return this;
    }

    public SuperTextView setRightTvClickListener(final OnRightTvClickListener listener) {
        right.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener();
            }
        });
        return this;
    }

    public SuperTextView setOnSuperTextViewClickListener(final OnSuperTextViewClickListener listener) {
        setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener(SuperTextView.this);
            }
        });
        return this;
    }

    public interface OnSuperTextViewClickListener {
        void onClickListener(SuperTextView superTextView);
    }

    public interface OnLeftImageViewClickListener {
        void onClickListener(ImageView imageView);
    }

    public interface OnRightImageViewClickListener {
        void onClickListener(ImageView imageView);
    }

    public interface OnLeftTvClickListener {
        void onClickListener();
    }

    public interface OnRightTvClickListener {
        void onClickListener();
    }

    public interface OnCheckBoxCheckedChangeListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }
}
