/*
 * Shows an untitled About dialog that can be cancelled, with a message built from the app name and
 * two fixed values, and three buttons that each open a fixed web address through LinkUtils and
 * then close the dialog. Callers create it with newInstance and display it with show(activity),
 * which goes through the support fragment manager. onCreateDialog prepares the window before
 * onCreateView inflates the layout and wires the buttons.
 */
package com.lornerex.rootchecker.pro.fragments;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lornerex.rootchecker.pro.R;
import com.lornerex.rootchecker.pro.util.LinkUtils;

public class AboutDialogFragment extends DialogFragment {


    /**
     * Set in onCreateView; these fields are kept only to attach click listeners.
     */
    private Button gplusButton;

    private Button wwwButton;

    private Button twitterButton;

    private TextView messageTextView;


    public static AboutDialogFragment newInstance() {
        return new AboutDialogFragment();
    }

    /**
     * The class name serves as the fragment tag; each call commits a new show, and nothing here
     * checks for a dialog already open under that tag.
     */
    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), AboutDialogFragment.class.getName());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must come before any content is set on the window, and the dialog built
        // just above has none yet.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Together with the next line, both the back key and a touch outside the dialog close it.
        setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The two-argument inflate attaches to container when it is not null and then returns
        // container instead of the layout root.
        View view = inflater.inflate(R.layout.fragment_dialog_about, container);

        //set message
        messageTextView = (TextView) view.findViewById(R.id.tv_message);
        // getString with arguments formats the string resource, so its placeholders must take the
        // app name and the two fixed values in this order.
        messageTextView.setText(getString(R.string.about_version_message,
                getString(R.string.app_name), "2.2.7", 58));

        gplusButton = (Button) view.findViewById(R.id.bt_gplus);
        // Each link button opens its URI through LinkUtils and then calls dismiss().
        gplusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkUtils.openUri(v.getContext(), Uri.parse("https://plus.google.com/communities/100000000000000000000"));
                dismiss();
            }
        });

        wwwButton = (Button) view.findViewById(R.id.bt_www);
        wwwButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkUtils.openUri(v.getContext(), Uri.parse("http://www.developer.example"));
                dismiss();
            }
        });

        twitterButton = (Button) view.findViewById(R.id.bt_twitter);
        twitterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkUtils.openUri(v.getContext(), Uri.parse("http://www.twitter.com/exampledev"));
                dismiss();
            }
        });

        return view;
    }
}
