package com.evvetra.dianjian.activity.model;

import lombok.Data;

/**
 * One "hint: text" line of an info list, or one button of a selector row (id, hint, text).
 * textColor is an ARGB color; 0 when the line was built without one.
 */
@Data
public class SimpleInfoM {
    private Long id;
    private String hint;
    private String text;
    private int textColor;

    public SimpleInfoM(String hint, String text, int textColor) {
        this.hint = hint;
        this.text = text;
        this.textColor = textColor;
    }

    public SimpleInfoM(Long id, String hint, String text) {
        this.id = id;
        this.hint = hint;
        this.text = text;
    }

    public SimpleInfoM(Long id, String hint) {
        this.id = id;
        this.hint = hint;
    }
}
