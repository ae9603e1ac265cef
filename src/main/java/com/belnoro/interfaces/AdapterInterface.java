/*
 * Callback contract for navigating by an integer tag with a Bundle of arguments, and for
 * requesting an ad.
 */
package com.belnoro.interfaces;

import android.os.Bundle;

public interface AdapterInterface {

    void navigateToAdapter(int tag, Bundle bundle);

    void showAd();
}
