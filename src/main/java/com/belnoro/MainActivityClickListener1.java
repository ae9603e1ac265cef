/*
 * Forwards a click to MainActivity.onRadioOptionClick. It passes along the activity, three radio
 * buttons and eight text views captured at construction, plus the clicked view, and keeps no other
 * state.
 */
package com.belnoro;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

public final class MainActivityClickListener1 implements View.OnClickListener {

    public final MainActivity activity;
    public final RadioButton radio1;
    public final RadioButton radio2;
    public final RadioButton radio3;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;
    public final TextView text6;
    public final TextView text7;
    public final TextView text8;

    /**
     * Each reference is stored unchanged, so the handler acts on the exact widget instances given
     * here.
     */
    public MainActivityClickListener1(MainActivity activity, RadioButton radio1, RadioButton radio2, RadioButton radio3, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5, TextView text6, TextView text7, TextView text8) {
        this.activity = activity;
        this.radio1 = radio1;
        this.radio2 = radio2;
        this.radio3 = radio3;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
    }


    @Override
    public final void onClick(View view) {
        // The arguments go in the same order as the constructor's parameters, and the clicked view
        // is added last.
        MainActivity.onRadioOptionClick(activity, radio1, radio2, radio3, text1, text2, text3, text4, text5, text6, text7, text8, view);
    }
}
