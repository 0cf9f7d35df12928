/*
 * Shows the BusyBox install instructions from its layout; it holds no logic and reads no extras or
 * saved state.
 */
package com.lornerex.rootchecker.pro.busybox;

import android.app.Activity;
import android.os.Bundle;

import com.lornerex.rootchecker.pro.R;

/**
 * Opened by "setup busybox": tells how BusyBox gets installed.
 */
public class BusyboxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_busybox);
    }
}
