// Stand-in for the AppLovin MAX SDK (the served 13.1.0 throws under Robolectric without its service config): a load error.
package com.applovin.mediation;

public interface MaxError {
    int getCode();
}
