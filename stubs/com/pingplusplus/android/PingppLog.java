// Stand-in for the Ping++ payment SDK's com.pingplusplus.android.PingppLog (not served here):
// its debug switch.
package com.pingplusplus.android;

public class PingppLog {

    public static boolean DEBUG = false;
}
