/*
 * Shows the device's maker, model and Android release, and on a button tap tests whether superuser
 * access can be obtained, showing a green or red verdict. The watch layout is inflated later by a
 * WatchViewStub, so views are bound and filled only when its listener fires, and the same bind
 * wires the button click. The check hides the button, runs the su probe in a background task and
 * updates the text back on the main thread.
 */
package com.lornerex.rootchecker.pro;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.wearable.view.WatchViewStub;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import eu.chainfire.libsuperuser.Shell;

public class MainActivity extends Activity {

    @BindView(R.id.deviceName)
    TextView deviceName;
    @BindView(R.id.deviceVersion)
    TextView deviceVersion;
    @BindView(R.id.rootInfo)
    TextView rootInfo;
    @BindView(R.id.checkButton)
    Button checkButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final WatchViewStub stub = (WatchViewStub) findViewById(R.id.watch_view_stub);
        // The stub inflates its round or rectangular layout after setContentView returns, so the
        // views cannot be looked up yet at this point.
        stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(WatchViewStub stub) {
                // Binding against the stub finds views in its inflated layout; the fields stay
                // null and the click stays unwired until this runs.
                ButterKnife.bind(MainActivity.this, stub);

                /*
                 * Display device model
                 */
                deviceName.setText(Build.MANUFACTURER + " " + Build.MODEL);

                /*
                 * Display device version
                 */
                deviceVersion.setText("Android " + Build.VERSION.RELEASE);
            }
        });
    }

    @OnClick(R.id.checkButton)
    void check() {

        // Hiding the button keeps the check from being started twice; nothing here shows it again.
        checkButton.setVisibility(View.GONE);
        // The su probe decides which message and color appear. It can wait on the grant prompt,
        // so it runs off the main thread.
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                return Shell.SU.available();
            }

            @Override
            protected void onPostExecute(Boolean available) {
                if (available) {
                    rootInfo.setText("Root is functioning properly on this device");
                    rootInfo.setTextColor(Color.GREEN);
                } else {
                    rootInfo.setText("Root is not functioning properly on this device");
                    rootInfo.setTextColor(Color.RED);
                }
                rootInfo.setGravity(Gravity.CENTER_HORIZONTAL);
            }
        }.execute();
    }
}
