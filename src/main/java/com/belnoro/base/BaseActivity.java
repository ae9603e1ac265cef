/*
 * Abstract Activity parent that adds nothing to the platform onCreate and serves as a common type
 * for subclasses.
 */
package com.belnoro.base;

import android.app.Activity;
import android.os.Bundle;

public abstract class BaseActivity extends Activity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
