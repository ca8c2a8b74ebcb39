package com.welrato.criclive.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The score shown in an in-action row (runs, or wickets/runs). setTitleText sets its text.
 */
public class ScoreView extends TextView {

    public ScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleText(String text) {
        setText(text);
    }
}
