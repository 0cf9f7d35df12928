/*
 * Reports on one screen whether the device grants root, which known superuser packages are
 * installed, the SELinux mode, where an su binary sits with its permission string, and the fields
 * of android.os.Build. onCreateView binds the views with ButterKnife, adds initial rows, fills the
 * Build fields and, if the stored "rootCheck" flag is set, starts showRootStatus at once. The
 * button instead runs Shell.SU.available() in an AsyncTask behind a progress dialog, then updates
 * the status and stores the flag. Both paths finish on the main thread in showSuperuserApps,
 * showSelinuxStatus and showSuLocations, and each of these clears and rebuilds its own layout.
 */
package com.lornerex.rootchecker.pro.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lornerex.rootchecker.pro.R;
import com.lornerex.rootchecker.pro.custom.ImpactTextView;

import eu.chainfire.libsuperuser.Shell;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class RootFragment extends Fragment {
    @BindView(R.id.root_check_layout)
    TextView rootCheckHeading;

    @BindView(R.id.root_check_textView)
    ImpactTextView rootCheckTextView;

    @BindView(R.id.checkRootButton)
    TextView CheckRootButton;

    @BindView(R.id.root_available_imageView)
    ImageView rootAvailable;

    @BindView(R.id.boardtext)
    TextView boardtext;

    @BindView(R.id.bootloadertext)
    TextView bootloadertext;

    @BindView(R.id.brandtext)
    TextView brandtext;

    @BindView(R.id.cpuab1text)
    TextView cpuab1text;

    @BindView(R.id.cpuab2text)
    TextView cpuab2text;

    @BindView(R.id.codenametext)
    TextView codenametext;

    @BindView(R.id.devicetext)
    TextView devicetext;

    @BindView(R.id.displaytext)
    TextView displaytext;

    @BindView(R.id.displayheading)
    TextView displayheading;

    @BindView(R.id.fingerprinttext)
    TextView fingerprinttext;

    @BindView(R.id.fingerprintheading)
    TextView fingerprintheading;

    /**
     * Assigned in onCreateView; getRootCheckResult and saveRootCheckResult read it, so they depend
     * on the view having been created first.
     */
    SharedPreferences preferences;

    @BindView(R.id.hardwaretext)
    TextView hardwaretext;

    @BindView(R.id.hosttext)
    TextView hosttext;

    @BindView(R.id.idtext)
    TextView idtext;

    @BindView(R.id.incrementaltext)
    TextView incrementaltext;

    @BindView(R.id.manufacturertext)
    TextView manufacturertext;

    @BindView(R.id.modeltext)
    TextView modeltext;

    @BindView(R.id.product)
    TextView product;

    @BindView(R.id.radiotext)
    TextView radiotext;

    @BindView(R.id.releasetext)
    TextView releasetext;

    @BindView(R.id.serialtext)
    TextView serialtext;

    @BindView(R.id.tagstext)
    TextView tagstext;

    @BindView(R.id.typetext)
    TextView typetext;

    @BindView(R.id.usertext)
    TextView usertext;

    @BindView(R.id.sdktext)
    TextView sdktext;

    @BindView(R.id.super_user_layout)
    TextView superUserCheckHeading;

    @BindView(R.id.superuser_apps_layout)
    LinearLayout superuserAppsLayout;

    @BindView(R.id.selinux_checker_layout)
    TextView SELinuxCheckHeading;

    @BindView(R.id.selinux_checker_textView)
    TextView SELinuxCheckTextView;

    @BindView(R.id.su_location_layout)
    TextView suLocationCheckHeading;

    @BindView(R.id.su_location_textView)
    TextView suLocationCheckTextView;

    @BindView(R.id.su_location_linear_layout)
    LinearLayout suLocationLayout;

    @BindView(R.id.verifyRootCardView)
    CardView verifyRootCardView;

    /**
     * found starts as true, and only NameNotFoundException from getApplicationInfo makes it false;
     * the flag value 0 asks for no extra metadata, and any other exception reaches the caller.
     */
    public static boolean isPackageInstalled(Context context, String packagename) {
        boolean found = true;
        try {
            context.getPackageManager().getApplicationInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            found = false;
        }
        return found;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; container only supplies layout parameters.
        View view = inflater.inflate(R.layout.fragment_root, container, false);
        ButterKnife.bind(this, view);
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // These initial rows last only until the first check, because showSuperuserApps and
        // showSuLocations both begin with removeAllViews.
        TextView su_apk_not_found = new TextView(getContext(), null, android.R.attr.textAppearanceLarge);
        su_apk_not_found.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 16.0f));
        su_apk_not_found.setText("Checking for Superuser apps");
        su_apk_not_found.setAllCaps(false);
        su_apk_not_found.setTextColor(getResources().getColor(android.R.color.primary_text_light));
        su_apk_not_found.setTextSize(18);
        superuserAppsLayout.addView(su_apk_not_found);

        TextView su_file_not_found = new TextView(getContext(), null, android.R.attr.textAppearanceLarge);
        su_file_not_found.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 16.0f));
        su_file_not_found.setText("Binary Location");
        su_file_not_found.setTextColor(getResources().getColor(android.R.color.primary_text_light));
        su_file_not_found.setAllCaps(false);
        su_file_not_found.setTextSize(18);
        suLocationLayout.addView(su_file_not_found);

        // A check has run before, so the status is redone at once on open, without the progress
        // dialog of the button below.
        if(getRootCheckResult())
            showRootStatus();

        //RootCheckButton click event check root
        CheckRootButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new task is built on every click, since one AsyncTask instance can execute
                // only once; execute() passes no parameters and doInBackground ignores them.
                new AsyncTask<String[], Long, Boolean>() {
                    private ProgressDialog progressDialog;

                    @Override
                    protected Boolean doInBackground(String[]... params) {
                        // Shell.SU.available() starts a shell through su and waits for it to
                        // finish, which is why it runs on the worker thread and not in
                        // onPostExecute.
                        return Shell.SU.available();
                    }

                    @Override
                    protected void onPostExecute(Boolean result) {
                        // A screen left while the check ran has no context to show it in.
                        if (isAdded())
                            showResult(result);
                    }

                    @Override
                    protected void onPreExecute() {
                        // Both the indeterminate and cancelable flags are true, so the user can
                        // close the dialog; the task still finishes and, on a screen still shown,
                        // calls dismiss.
                        progressDialog = ProgressDialog.show(getContext(), "Please wait", "Checking...", true, true);
                    }

                    @Override
                    protected void onProgressUpdate(Long... values) {
                        updateProgress(values);
                    }

                    protected void updateProgress(Long... values) {

                    }

                    // Mirrors showRootStatus, using a result already computed instead of calling
                    // Shell.SU.available() again.
                    protected void showResult(Boolean root) {

                        if (root) {
                            rootCheckTextView.setTextColor(getContext().getResources().getColor(R.color.green));
                            rootCheckTextView.setText("Congratulations! Your " + Build.MODEL + " (Android " + Build.VERSION.RELEASE + ") is Rooted");
                            rootCheckHeading.setTextColor(Color.parseColor("#16a085"));
                            // Only a rooted result hides the button and shows the icon; after
                            // "Device is Not Rooted" the button stays, so the check can be run
                            // again.
                            CheckRootButton.setVisibility(View.GONE);
                            rootAvailable.setVisibility(View.VISIBLE);
                        } else {
                            rootCheckTextView.setTextColor(getContext().getResources().getColor(R.color.red));
                            rootCheckTextView.setText("Device is Not Rooted");
                            rootCheckHeading.setTextColor(Color.RED);
                        }
                        // The three section methods run here on the main thread, the same as in
                        // showRootStatus(boolean).
                        showSuperuserApps();
                        showSelinuxStatus();
                        showSuLocations();
                        // The dialog is dismissed only after the three sections are rebuilt, so it
                        // stays up while they do their file and shell work.
                        progressDialog.dismiss();
                        // Stores true whatever the outcome: the flag means that a check has run,
                        // and on later opens onCreateView uses it to repeat the check without the
                        // button.
                        saveRootCheckResult();
                    }
                }.execute(); // check root
            }
        });

        //set textview values for Build Info
        try {
            // The Build fields are static values of the running system; if any assignment throws,
            // the rest of the block is skipped and those views keep their layout text.
            boardtext.setText(Build.BOARD); //The name of the underlying board
            bootloadertext.setText(Build.BOOTLOADER); //The system bootloader version number.
            brandtext.setText(Build.BRAND); //The consumer-visible brand
            cpuab1text.setText(Build.CPU_ABI);   //set text for CPU_ABI
            cpuab2text.setText(Build.CPU_ABI2);   // set text for CPU_ABI2

            devicetext.setText(Build.DEVICE); // The name of the industrial design.
            displaytext.setText(Build.DISPLAY); // A build ID string meant for displaying to the user

            fingerprinttext.setText(Build.FINGERPRINT); // A string that uniquely identifies this build
            hardwaretext.setText(Build.HARDWARE);  // The name of the hardware (from the kernel command line or /proc)
            hosttext.setText(Build.HOST);
            idtext.setText(Build.ID); // Either a changelist number, or a label like "M4-rc20".
            manufacturertext.setText(Build.MANUFACTURER);  //The manufacturer of the product/hardware
            modeltext.setText(Build.MODEL);
            product.setText(Build.PRODUCT); // The name of the overall product
            serialtext.setText(Build.SERIAL); //A hardware serial number, if available
            tagstext.setText(Build.TAGS); // Comma-separated tags describing the build,
            typetext.setText(Build.TYPE); // The type of build, like "user" or "eng".
            usertext.setText(Build.USER);
            codenametext.setText(Build.VERSION.CODENAME); // The current development codename, or "REL".
            incrementaltext.setText(Build.VERSION.INCREMENTAL); // The internal value used by the underlying source control to represent this build.
            releasetext.setText(Build.VERSION.RELEASE); // The user-visible version string.
            sdktext.setText(Build.VERSION.SDK); // The user-visible SDK version of the framework
            radiotext.setText(Build.RADIO);


        } catch (Exception e) {
            Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
        }

        // A view's height is known only after layout, so the heading is sized in the first global
        // layout pass and the listener then removes itself; for example, if the display string
        // wraps and measures 120 px, displayheading becomes 120 px. Later height changes are not
        // followed.
        displaytext.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                displaytext.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                displayheading.setHeight(displaytext.getHeight());
            }
        });

        // The same one-time height matching as above, applied to the fingerprint row.
        fingerprinttext.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fingerprinttext.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                fingerprintheading.setHeight(fingerprinttext.getHeight());
            }
        });

        return view;
    }

    /**
     * commit writes the flag synchronously before returning, here on the main thread; the key must
     * match the one read in getRootCheckResult.
     */
    public void saveRootCheckResult() {
        SharedPreferences.Editor PrefEditor = preferences.edit();
        PrefEditor.putBoolean("rootCheck" , true);
        PrefEditor.commit();
    }

    public boolean getRootCheckResult() {
        // The default is false, so on a first run nothing is checked until the button is pressed.
        return preferences.getBoolean("rootCheck",false);
    }

    /**
     * Same outcome and follow-up sections as the button path, and like it runs Shell.SU.available()
     * off the main thread, but shows no progress dialog and saves nothing.
     */
    void showRootStatus() {

        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                return Shell.SU.available();
            }

            @Override
            protected void onPostExecute(Boolean root) {
                // A screen left while the check ran has no context to show it in.
                if (isAdded())
                    showRootStatus(root);
            }
        }.execute();
    }

    /**
     * Kept in step with showResult in the button's task: any change to texts, colours, visibility
     * or the section calls must be made in both.
     */
    void showRootStatus(boolean root) {

        if (root) {
            rootCheckTextView.setTextColor(getContext().getResources().getColor(R.color.green));
            rootCheckTextView.setText("Congratulations! Your " + Build.MODEL + " (Android " + Build.VERSION.RELEASE + ") is Rooted");
            rootCheckHeading.setTextColor(Color.parseColor("#16a085"));
            CheckRootButton.setVisibility(View.GONE);
            rootAvailable.setVisibility(View.VISIBLE);
        } else {
            rootCheckTextView.setTextColor(getContext().getResources().getColor(R.color.red));
            rootCheckTextView.setText("Device is Not Rooted");
            rootCheckHeading.setTextColor(Color.RED);
        }

        showSuperuserApps();
        showSelinuxStatus();
        showSuLocations();
    }

    /**
     * The three arrays are parallel, with entry j of each describing the same package, so they
     * must keep the same length and order; the loop bound comes from the package array alone.
     */
    void showSuperuserApps() {
        String[] superusers_apks = {"com.noshufou.android.su", "com.koushikdutta.superuser", "eu.chainfire.supersu", "com.kingouser.com", "com.yellowes.su", "eu.chainfire.supersu.pro", "me.phh.superuser", "com.bitcubate.android.su.installer"};
        String[] superuserNames = {"Superuser", "Superuser", "SuperSU", "Kingo SuperUser", "Superuser", "SuperSU Pro", "Superuser", "Superuser X"};
        String[] superusersDev = {"ChainsDD", "ClockworkMod", "Chainfire", "Kingosoft Technology Ltd.", "YellowES", "Chainfire", "PHH", "Bitcubate Apps"};


        // Clearing first drops the initial row and any rows from an earlier check, so repeated
        // checks do not stack up duplicates.
        superuserAppsLayout.removeAllViews();
        boolean isAppInstalled = false;

        for (int j = 0; j < superusers_apks.length; j++) {
            // Each package found adds one clickable row, and isAppInstalled records that at least
            // one was found; it then chooses between the heading colours and the empty message
            // below.
            if (isPackageInstalled(getActivity(), superusers_apks[j])) {
                isAppInstalled = true;
                Drawable img = null;
                try {
                    // If looking up the icon throws, the app's root_checker drawable is used
                    // instead; either way, scaleDrawable gives it bounds aimed at 30 by 30.
                    img = getContext().getPackageManager().getApplicationIcon(superusers_apks[j]);
                    img = RootFragment.scaleDrawable(img, 30, 30);
                } catch (Exception e) {
                    img = getContext().getResources().getDrawable(R.drawable.root_checker);
                    img = RootFragment.scaleDrawable(img, 30, 30);
                }

                TextView tv = new TextView(getContext(), null, R.style.TextStyleSuperUser);
                tv.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 16.0f));
                tv.setText(Html.fromHtml("<font color=" + "\"#808080\">" + superuserNames[j] + " by " + superusersDev[j] + "</font>"));
                tv.setAllCaps(false);
                tv.setTextSize(16);
                tv.setCompoundDrawablePadding(5);
                tv.setTextColor(getResources().getColor(android.R.color.primary_text_light));
                // The tag carries the package name, so the click code reads it from the clicked
                // view instead of depending on the loop index.
                tv.setTag(superusers_apks[j]);
                tv.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String packageName = (String) v.getTag();
                        try {
                            // Any exception from getting or starting the launch intent is caught
                            // and only logged, so a tap on a row never ends the screen.
                            Intent in = getContext().getPackageManager().getLaunchIntentForPackage(packageName);
                            startActivity(in);
                        } catch (Exception e) {
                            Log.d("Launch-Error", "App not found");
                        }
                    }
                });
                superuserAppsLayout.addView(tv);
            }
        }

        // With no package found, a single grey message row replaces the list and the heading turns
        // red; otherwise the heading takes the "#16a085" colour that the other sections use for a
        // positive result.
        if (!isAppInstalled) {
            TextView su_apk_not_found = new TextView(getContext(), null, R.style.TextStyleSuperUser );
            su_apk_not_found.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 16.0f));
            su_apk_not_found.setText(Html.fromHtml("<font color=" + "\"#808080\">" + "No Superuser app installed." + "</font>"));
            su_apk_not_found.setAllCaps(false);
            su_apk_not_found.setTextColor(getResources().getColor(android.R.color.primary_text_light));
            su_apk_not_found.setTextSize(18);
            superuserAppsLayout.addView(su_apk_not_found);
            superUserCheckHeading.setTextColor(Color.RED);
        } else
            superUserCheckHeading.setTextColor(Color.parseColor("#16a085"));
    }

    /**
     * Scales by the ratio of whichever side lies farther from its target, so the aspect ratio is
     * kept; for 96x48 aimed at 30x30, the width differs by 66 and the height by 18, so scale =
     * 30/96 = 0.3125 and the bounds become 30x15. Equal differences take the height branch, so
     * 60x60 gets 0.5 and 30x30. The drawable passed in is changed and returned.
     */
    private static Drawable scaleDrawable(Drawable d, int wantedWidth, int wantedHeight) {
        float widthPercent, heightPercent, scale;

        int drawableWidth = d.getIntrinsicWidth();
        int drawableHeight = d.getIntrinsicHeight();

        if (Math.abs(drawableWidth - wantedWidth) - Math.abs(drawableHeight - wantedHeight) > 0) {
            widthPercent = ((float) wantedWidth / drawableWidth);
            scale = widthPercent;

        } else {
            heightPercent = ((float) wantedHeight / drawableHeight);
            scale = heightPercent;
        }

        // The int casts truncate: 100x72 aimed at 30x30 uses scale 0.3, which gives 30x21.6 and so
        // bounds of 30x21.
        Rect r = new Rect(0, 0, (int) (drawableWidth * scale), (int) (drawableHeight * scale));
        d.setBounds(r);
        return d;
    }

    void showSuLocations() {
        // Clearing first removes the initial row and the rows from any earlier check.
        suLocationLayout.removeAllViews();
        String[] su_locations = {"/system/xbin/", "/system/bin/", "/sbin/", "/system/sbin/", "/vendor/bin/", "/data/local/xbin/", "/data/local/bin/", "/system/xd/xbin/", "/system/bin/failsafe/", "/data/local/", "/su/bin/", "/su/xbin/"};

        boolean suFileFound = false;

        // j runs from 0 to 11, covering the twelve entries of su_locations; a new directory also
        // needs this bound raised.
        for (int j = 0; j <= 11; j++) {
            // A path counts as found when File.exists reports it, and each one found adds two
            // rows, its location and its permission.
            File SuFile = new File(su_locations[j] + "su");
            if (SuFile.exists()) {
                suFileFound = true;
                String permissionLine = "";

                // The listing runs synchronously on the calling thread, which here is the main
                // thread.
                permissionLine = executeCommand("ls -l " + su_locations[j] + "su");

                TextView location = new TextView(getContext(), null, R.style.TextStyleSuperUser);
                location.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 16.0f));
                location.setText(Html.fromHtml("<b>LOCATION: </b>" + "<font color=" + "\"#808080\">" + su_locations[j] + "su" + "</font>"));
                location.setAllCaps(false);
                location.setTextSize(16);
                location.setTag(su_locations[j]);


                TextView permission = new TextView(getContext(), null, R.style.TextStyleSuperUser);
                permission.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 16.0f));
                // The permission text runs from the second character up to and including the first
                // space; for "-rwsr-xr-x root root ..." the first space is at index 10, so
                // substring(1, 11) gives "rwsr-xr-x " with the type character dropped. Output of
                // one character or less, such as when ls prints nothing to standard output, shows
                // "File Not Accessible".
                if (permissionLine.length() > 1)
                    permission.setText(Html.fromHtml("<b>PERMISSION: </b>" + "<font color=" + "\"#808080\">" + (permissionLine.substring(1, permissionLine.indexOf(" ") + 1)) + "</font>"));
                else
                    permission.setText(Html.fromHtml("<b>PERMISSION: </b>" + "<font color=" + "\"#808080\">" + "File Not Accessible" + "</font>"));
                permission.setAllCaps(false);
                permission.setTextSize(16);
                permission.setTag(su_locations[j]);

                suLocationLayout.addView(location);
                suLocationLayout.addView(permission);
            }
        }
        // With no su file found, a single message row is shown and the heading turns red;
        // otherwise the heading takes the "#16a085" colour.
        if (!suFileFound) {
            TextView location = new TextView(getContext(), null, R.style.TextStyleSuperUser);
            location.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 16.0f));
            location.setText("SU Location not found");
            location.setAllCaps(false);
            location.setTextSize(16);
            suLocationLayout.addView(location);
            suLocationCheckHeading.setTextColor(Color.RED);
        }
        else
            suLocationCheckHeading.setTextColor(Color.parseColor("#16a085"));
    }

    /**
     * A true result from Shell.SU.isSELinuxEnforcing() is shown as Enforcing, and false as Permissive.
     */
    void showSelinuxStatus() {
        // Called from both status paths on the main thread; the heading colour uses the same
        // "#16a085" and red scheme as the other sections.
        if (Shell.SU.isSELinuxEnforcing()) {
            SELinuxCheckHeading.setTextColor(Color.parseColor("#16a085"));
            SELinuxCheckTextView.setText("Status : Enforcing");
        }
        else if(!Shell.SU.isSELinuxEnforcing()) {
            SELinuxCheckHeading.setTextColor(Color.RED);
            SELinuxCheckTextView.setText("Status : Permissive");
        }
    }

    // execute command
    public String executeCommand(String command) {
        // Returns the command's standard output only; standard error is not read. IO and interrupt
        // failures are rethrown unchecked. The process is destroyed at the end, which closes its
        // streams.
        Process process = null;
        BufferedReader reader = null;
        int read;
        char[] buffer = new char[4096];
        StringBuffer output = new StringBuffer();
        try {
            // Runtime.exec(String) splits the command on whitespace and starts it with no shell,
            // so quoting, pipes and paths containing spaces are not handled as a shell would
            // handle them.
            process = Runtime.getRuntime().exec(command);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // read returns -1 at end of stream, so the loop appends chunks of up to 4096
            // characters until the process closes its output.
            while ((read = reader.read(buffer)) > 0) {
                output.append(buffer, 0, read);
            }
            reader.close();
            // Waiting only after standard output is fully read keeps a process that fills its
            // output pipe from stalling before it exits.
            process.waitFor();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        } finally {
            if (process != null)
                process.destroy();
        }
        return output.toString();
    }
}
