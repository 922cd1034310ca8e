/*
 * Keeps the right-hand compound drawable in step with focus and text. A focus listener and a text
 * watcher both call setClearIconVisible, which swaps only the right slot between the clear icon
 * and null. onTouchEvent treats an ACTION_UP inside the right-hand drawable band as a tap on the
 * icon and empties the text. The hasFocus field, set by the focus listener, lets the watcher leave
 * the icon hidden while the field is unfocused.
 */
package com.dradatra.hqj.view.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with a clear icon at its end, shown while it has focus and text; a tap on it empties
 * the field.
 */
public class ClearEditText extends EditText {
    private Drawable clearDrawable;
    private boolean hasFocus;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 is the right drawable. An icon set in the layout is kept; otherwise the
        // platform's close icon is used.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        // The icon is a square 1.2 times the text size, so 40 px text gives a 48 px icon. The
        // bounds must be set here because setCompoundDrawables uses them as they are.
        int size = (int) (getTextSize() * 1.2f);
        clearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(false);
        // A view holds one focus listener, so this replaces any set before, and any set later
        // replaces this one.
        setOnFocusChangeListener((v, focus) -> {
            hasFocus = focus;
            setClearIconVisible(focus && getText().length() > 0);
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (hasFocus) {
                    setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The right slot holds the icon only while it is shown, so a tap there while it is hidden
        // clears nothing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The band lies between the total right padding, which includes the drawable, and the
            // plain right padding, both measured from the right edge. For example, width 500,
            // total right padding 80 and padding 20 give x from 420 to 480.
            boolean touched = event.getX() > getWidth() - getTotalPaddingRight()
                    && event.getX() < getWidth() - getPaddingRight();
            if (touched) {
                setText("");
            }
        }
        // The event still goes to EditText, so the same tap also moves focus and the cursor as
        // usual.
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] d = getCompoundDrawables();
        // The other three slots are passed back unchanged, so left, top and bottom drawables
        // survive each toggle.
        setCompoundDrawables(d[0], d[1], visible ? clearDrawable : null, d[3]);
    }
}
