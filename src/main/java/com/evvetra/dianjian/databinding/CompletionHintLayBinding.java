/*
 * Wraps the completion_hint_lay layout, whose entire tree is a single TextView, so the root and
 * text1 are the same object and bind does no id lookup.
 */
package com.evvetra.dianjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvetra.dianjian.R;

public final class CompletionHintLayBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView text1;

    private CompletionHintLayBinding(@NonNull TextView rootView, @NonNull TextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CompletionHintLayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompletionHintLayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching goes through addView, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.completion_hint_lay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompletionHintLayBinding bind(@NonNull View rootView) {
        // There is no lookup that could fail, so a null root is rejected explicitly here; a root
        // that is not a TextView fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // text1 aliases rootView, so setting text through either reference changes the same view.
        TextView text1 = (TextView) rootView;
        return new CompletionHintLayBinding((TextView) rootView, text1);
    }
}
