package com.evvetra.dianjian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.evvetra.dianjian.R;

/**
 * A button that carries a value (what). buttonPress is called on every button of a group with the
 * current selection; the button whose value matches shows itself pressed, the others normal.
 */
public class JJButton extends Button {
    private int what;

    public JJButton(Context context) {
        super(context);
    }

    public JJButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JJButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setWhat(int what) {
        this.what = what;
    }

    public int getWhat() {
        return what;
    }

    /**
     * Same look as the data-type buttons of MyTopSelectDialog2: pressed background with white text
     * when selected, normal background with the normal text colour otherwise.
     */
    public void buttonPress(int selectedWhat) {
        boolean pressed = selectedWhat == what;
        setSelected(pressed);
        setBackgroundResource(pressed ? R.drawable.button_press : R.drawable.button_normal);
        setTextColor(getResources().getColor(pressed ? R.color.white : R.color.text_color));
    }
}
