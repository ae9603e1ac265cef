package com.belnoro.interfaces;

/**
 * This interface should be implemented by {@link Fragment}s that want to intercept
 * back pressed events.
 */
public interface IOnBackPressed {
    /**
     * If you return true the back press will not be taken into account, otherwise the activity
     * will act naturally
     *
     * @return true if your processing has priority if not false
     */
    boolean onBackPressed();
}
