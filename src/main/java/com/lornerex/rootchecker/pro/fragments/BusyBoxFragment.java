/*
 * Checks for a BusyBox binary and shows what it finds on a fragment screen. On creation it binds
 * the layout's views and shows a placeholder line. If a saved preference flag says a check was run
 * before, it scans at once; otherwise pressing the scan button scans and sets that flag. A scan
 * first probes for su off the main thread, then tests twelve fixed directories for a busybox file
 * and lists each hit with its ls -l permissions. When su answered, it also fills in the version
 * and command list by running the last path found. Finally, headings, colours and the status line
 * show whether anything was found.
 */
package com.lornerex.rootchecker.pro.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lornerex.rootchecker.pro.R;
import com.lornerex.rootchecker.pro.busybox.BusyboxActivity;
import com.lornerex.rootchecker.pro.custom.ImpactTextView;

import eu.chainfire.libsuperuser.Shell;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class BusyBoxFragment extends Fragment {

    /**
     * Default shared preferences, set in onCreateView; markBusyBoxChecked and isBusyBoxChecked
     * both read it, so neither may run before the view is created.
     */
    SharedPreferences preferences;

    @BindView(R.id.busybox_check_textview)
    ImpactTextView busyBoxCheckTextView;
    @BindView(R.id.busybox_check_heading)
    TextView busyBoxCheckHeading;
    @BindView(R.id.busybox_location_check_heading)
    TextView busyBoxLocationCheckHeading;
    @BindView(R.id.busybox_location_check_textview)
    TextView busyBoxLocationCheckTextView;
    @BindView(R.id.busybox_version_check_textview)
    TextView busyBoxVersionCheckTextView;
    @BindView(R.id.busybox_version_check_heading)
    TextView busyBoxVersionCheckHeading;
    @BindView(R.id.busybox_button_textview)
    TextView busyBoxButton;
    @BindView(R.id.busybox_available_icon)
    ImageView busyBoxAvailableIcon;
    @BindView(R.id.busybox_commands_check_heading)
    TextView busyBoxCommandsCheckHeading;
    @BindView(R.id.busybox_commands_check_textview)
    TextView busyBoxCommandsCheckTextView;
    @BindView(R.id.busybox_location_layout)
    LinearLayout busyBoxLocationLayout;
    @BindView(R.id.setup_busybox)
    TextView setupBusybox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setHasOptionsMenu(true);

        View rootView = inflater.inflate(R.layout.fragment_busybox, container, false);

        // Must run before any bound field is used, since the listeners and the automatic scan
        // below all touch those views.
        ButterKnife.bind(this, rootView);

        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // Placeholder shown until a scan finishes: checkBusyBoxLocations(boolean) first removes
        // every child of this layout, this one included.
        TextView textView = new TextView(getActivity(), null, android.R.attr.textAppearanceLarge);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 16.0f));
        textView.setText("Checking busybox location");
        textView.setAllCaps(false);
        textView.setTextColor(getResources().getColor(android.R.color.primary_text_light));
        textView.setTextSize(18f);
        busyBoxLocationLayout.addView(textView);
        // Scans on creation only if the button was pressed in an earlier run; otherwise the
        // placeholder stays until the user presses it.
        if(isBusyBoxChecked()) {
            checkBusyBoxLocations();
        }

        setupBusybox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BusyboxActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        busyBoxButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBusyBoxLocations();
                // The flag is saved while the scan waits for the su probe; commit() writes it
                // synchronously, so the next creation rescans automatically.
                markBusyBoxChecked();
            }
        });

        return rootView;
    }


    public void markBusyBoxChecked() {
        SharedPreferences.Editor editor = preferences.edit();
        // Key shared with isBusyBoxChecked, so a rename must change both.
        editor.putBoolean("busyboxCheck",true);
        editor.commit();
    }

    public boolean isBusyBoxChecked() {
        return preferences.getBoolean("busyboxCheck",false);

    }

    void checkBusyBoxLocations() {
        // The su probe can wait on its grant prompt, so it runs off the main thread and the scan
        // follows once it answers.
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                return Shell.SU.available();
            }

            @Override
            protected void onPostExecute(Boolean suAvailable) {
                // A screen left while the probe ran has no context to show the scan in.
                if (isAdded())
                    checkBusyBoxLocations(suAvailable);
            }
        }.execute();
    }

    /**
     * Runs on the main thread from onPostExecute, so each exists check and each ls call blocks the
     * UI until it returns.
     */
    void checkBusyBoxLocations(boolean suAvailable) {

        busyBoxLocationCheckTextView.setText("");
        busyBoxLocationLayout.removeAllViews();
        boolean busybox_found = false;
        // Stays the bare name when no location matches, so the version and command calls then run
        // plain busybox.
        String busybox_path = "busybox";

        String busybox_locations[] = {
                "/sbin/",
                "/system/sbin/",
                "/vendor/bin/",
                "/data/local/xbin/",
                "/data/local/bin/",
                "/system/xd/xbin/",
                "/system/bin/failsafe/",
                "/data/local/",
                "/system/xbin/",
                "/system/bin/",
                "/su/bin/",
                "/su/xbin/"
        };


        // Indices 0 to 11 cover exactly the twelve entries; each hit overwrites busybox_path, so
        // the last match in array order wins.
        for (int i = 0; i <= 11; i++) {


            boolean exists = (new File(busybox_locations[i] + "busybox")).exists();
            if (exists) {

                // Run directly, not through su; only standard output comes back, so an error from
                // ls leaves this empty.
                String location_permission = runCommand("ls -l " + busybox_locations[i] + "busybox");
                TextView textView = new TextView(getActivity(), null, R.style.TextStyleSuperUser);
                textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT, 16.0f));
                textView.setText(Html.fromHtml(
                        "<b>LOCATION: </b><font color=\"#808080\">" +
                                busybox_locations[i] + "busybox" + "</font>"));
                textView.setAllCaps(false);
                textView.setTextSize(16f);
                // Both rows of a hit carry the directory as their tag.
                textView.setTag(busybox_locations[i]);
                busyBoxLocationLayout.addView(textView);

                // Permission bits from the "ls -l" output, without the leading file type character
                // (output with no space in it holds none)
                textView = new TextView(getActivity(), null, R.style.TextStyleSuperUser);
                textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT, 16.0f));
                // For example, "-rwxr-xr-x 1 root ..." has its first space at index 10, so
                // substring(1, 11) gives "rwxr-xr-x " with the space kept.
                textView.setText(Html.fromHtml(
                        "<b>PERMISSION: </b></font><font color=\"#808080\">" +
                                (location_permission.indexOf(" ") >= 0 ? location_permission.substring(1, location_permission.indexOf(" ")+1) : "File Not Accessible") + "</font>"));
                textView.setAllCaps(false);
                textView.setTextSize(16f);
                textView.setTag(busybox_locations[i]);
                busyBoxLocationLayout.addView(textView);

                busybox_found = true;
                busybox_path = busybox_locations[i] + "busybox";

            }
        }

        // Version and command list are filled in only when the su probe answered true; otherwise
        // they keep their previous text.
        if (suAvailable) {
            showBusyBoxVersion(busybox_path);
            showBusyBoxCommands(busybox_path);
        }

        busyBoxLocationCheckTextView.setText(busyBoxLocationCheckTextView.getText().toString().trim());
        // With no hit the location list is hidden and every heading turns red; the version line is
        // not touched here, so it keeps whatever showBusyBoxVersion last set.
        if (!busybox_found) {

            busyBoxCheckTextView.setVisibility(View.VISIBLE);
            busyBoxLocationLayout.setVisibility(View.GONE);
            busyBoxLocationCheckTextView.setText("BusyBox Location not found");
            busyBoxLocationCheckHeading.setTextColor(Color.RED);
            busyBoxCheckTextView.setText("Busybox is not installed");
            busyBoxCheckTextView.setTextColor(getActivity().getResources().getColor(R.color.red));
            busyBoxCheckHeading.setTextColor(Color.RED);
            busyBoxVersionCheckHeading.setTextColor(Color.RED);
            busyBoxCommandsCheckHeading.setTextColor(Color.RED);
            busyBoxCommandsCheckTextView.setText("No busybox commands to display");
        } else {
            busyBoxLocationLayout.setVisibility(View.VISIBLE);
            busyBoxLocationCheckHeading.setTextColor(Color.parseColor("#16a085"));
            busyBoxCheckHeading.setTextColor(Color.parseColor("#16a085"));
            // The four accepted paths are the last four entries of busybox_locations, so if any of
            // them exists it is the one tested here and the status reads installed; a hit only in
            // the other directories reads broken.
            if (busybox_path.equals("/system/xbin/busybox")
                    || busybox_path.equals("/system/bin/busybox")
                    || busybox_path.equals("/su/xbin/busybox")
                    || busybox_path.equals("/su/bin/busybox")) {

                busyBoxCheckTextView.setText("Busybox is installed");
                busyBoxCheckTextView.setTextColor(getActivity().getResources().getColor(R.color.green));

            } else {
                busyBoxCheckTextView.setText("Busybox installation is broken");
                busyBoxCheckTextView.setTextColor(getActivity().getResources().getColor(R.color.red));
            }
            busyBoxVersionCheckHeading.setTextColor(Color.parseColor("#16a085"));
            busyBoxCommandsCheckHeading.setTextColor(Color.parseColor("#16a085"));
            // Once something is found the scan button is hidden, so a rescan needs a new view
            // creation, which the saved flag then triggers.
            busyBoxButton.setVisibility(View.GONE);
            busyBoxAvailableIcon.setVisibility(View.VISIBLE);
        }
    }

    void showBusyBoxVersion(String busybox_path) {

        String[] version = {"", "unknown"};
        try {
            // Splits on runs of whitespace, so output "A B C" shows "B". Empty output gives {""},
            // whose length is 1, so "unknown" is shown. Output starting with whitespace yields a
            // leading "", and then the first word is the one picked.
            version = runCommand(busybox_path).split("\\s+");
        } catch (Exception ex) {
        }
        if (version.length > 1) {
            busyBoxVersionCheckTextView.setText(version[1]);
        } else {
            busyBoxVersionCheckTextView.setText("unknown");
        }
    }

    void showBusyBoxCommands(String busybox_path) {

        // Lines "a", "b", "c" become "a, b, c."; a trailing newline adds no empty entry because
        // split drops trailing empties, and empty output gives just ".".
        String[] commands = (runCommand(busybox_path + " --list")).split("\n");
        String finalCommands = commands[0];
        for (int i = 1; i <= commands.length - 1; i++) {
            finalCommands += (", " + commands[i]);
        }
        finalCommands += ".";
        busyBoxCommandsCheckTextView.setText(finalCommands);
    }

    /**
     * Returns only standard output, or "" if starting, reading or waiting fails or is interrupted;
     * standard error is never read. The process is destroyed at the end, which closes its streams.
     */
    public String runCommand(String command) {

        String output = "";
        Process process = null;
        try {
            // exec(String) splits the command on whitespace and starts the program directly,
            // without a shell, so pipes and quoting are not available.
            process = Runtime.getRuntime().exec(command);
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()));
            char[] read_buffer = new char[4096];
            StringBuffer buffer = new StringBuffer();
            int read = 0;
            // Reads until read returns -1 at end of stream; standard output is drained before
            // waitFor so a full pipe cannot stall the process.
            while ((read = reader.read(read_buffer)) > 0) {
                buffer.append(read_buffer, 0, read);
            }

            reader.close();
            process.waitFor();
            output = buffer.toString();
        } catch (IOException e) {
        } catch (InterruptedException e) {
        } finally {
            // process is still null when exec itself threw, so there is nothing to destroy then.
            if (process != null)
                process.destroy();
        }
        return output;
    }
}
