package com.dalsalor.guardian.mvp.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An amount with "-" and "+" buttons around it (the reward of a forum question); the buttons
 * step by one and never go below the minimum.
 */
public class AmountView extends LinearLayout implements View.OnClickListener {
    private final TextView minus;
    private final TextView plus;
    private final EditText amount;
    private int minAmount = 1;

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        minus = button("-");
        amount = new EditText(context);
        amount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        amount.setGravity(Gravity.CENTER);
        amount.setMinEms(3);
        plus = button("+");
        addView(minus);
        addView(amount);
        addView(plus);
        setMin_Amount(minAmount);
    }

    private TextView button(String text) {
        TextView b = new TextView(getContext());
        b.setText(text);
        b.setTextSize(18);
        b.setPadding(24, 8, 24, 8);
        b.setOnClickListener(this);
        return b;
    }

    /** The lowest amount; the field starts there. */
    public void setMin_Amount(int min) {
        this.minAmount = min;
        amount.setText(String.valueOf(min));
    }

    public Editable getText() {
        return amount.getText();
    }

    @Override
    public void onClick(View v) {
        int now;
        try {
            now = TextUtils.isEmpty(amount.getText()) ? minAmount : (int) Float.parseFloat(amount.getText().toString());
        } catch (NumberFormatException e) {
            now = minAmount;
        }
        amount.setText(String.valueOf(Math.max(minAmount, v == plus ? now + 1 : now - 1)));
    }
}
