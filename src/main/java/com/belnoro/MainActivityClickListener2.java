/*
 * Forwards a click to MainActivity.onRadioOptionLayoutClick. It passes along the activity, three
 * radio buttons, eight text views, a ConstraintLayout and a LinearLayout, all captured at
 * construction, plus the clicked view. It differs from the first listener only in those two
 * layouts and the static method it calls.
 */
package com.belnoro;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class MainActivityClickListener2 implements View.OnClickListener {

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
    public final ConstraintLayout constraintLayout;
    public final LinearLayout linearLayout;
    public final TextView text7;
    public final TextView text8;

    /**
     * Parameter order matters: the two layouts come between text6 and text7, and the call in
     * onClick uses the same order.
     */
    public MainActivityClickListener2(MainActivity activity, RadioButton radio1, RadioButton radio2, RadioButton radio3, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5, TextView text6, ConstraintLayout constraintLayout, LinearLayout linearLayout, TextView text7, TextView text8) {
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
        this.constraintLayout = constraintLayout;
        this.linearLayout = linearLayout;
        this.text7 = text7;
        this.text8 = text8;
    }


    @Override
    public final void onClick(View view) {
        // The clicked view is passed last, after the captured widgets, so the shared static method
        // can tell which view fired.
        MainActivity.onRadioOptionLayoutClick(activity, radio1, radio2, radio3, text1, text2, text3, text4, text5, text6, constraintLayout, linearLayout, text7, text8, view);
    }
}
