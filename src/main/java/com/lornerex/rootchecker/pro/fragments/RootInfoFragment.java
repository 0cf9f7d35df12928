/*
 * Shows two ButterKnife-bound texts, three YouTube player views and a FAQ card. onCreateView finds
 * the players and initializes each one with a listener that, once its player is ready, loads one
 * fixed video and pauses it at once; tapping the card sends an email request through a chooser.
 * onPause pauses all three players and onDestroyView releases them, so both rely on onCreateView
 * having assigned the player fields.
 */
package com.lornerex.rootchecker.pro.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lornerex.rootchecker.pro.R;
import com.pierfrancescosoffritti.youtubeplayer.AbstractYouTubeListener;
import com.pierfrancescosoffritti.youtubeplayer.YouTubePlayerView;

public class RootInfoFragment extends Fragment {
    /**
     * ButterKnife fills this field and the next one in onCreateView, while faqCardView is looked
     * up with findViewById instead.
     */
    @BindView(R.id.what_is_root_textView)
    TextView whatIsRootTextView;

    @BindView(R.id.why_root_textView)
    TextView whyToRootTextView;

    CardView faqCardView;

    /**
     * The players of this instance's view; each onCreateView sets them anew.
     */
    private YouTubePlayerView firstPlayer;
    private YouTubePlayerView secondPlayer;
    private YouTubePlayerView thirdPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.fragment_root_info, container, false);
        ButterKnife.bind(this, view);

        firstPlayer = (YouTubePlayerView) view.findViewById(R.id.youtube_player_view);
        secondPlayer = (YouTubePlayerView) view.findViewById(R.id.youtube_player_view2);
        thirdPlayer = (YouTubePlayerView) view.findViewById(R.id.youtube_player_view3);

        // Each player is handed a listener that loads its fixed video ID; the players must already
        // be assigned, because the listeners refer to the fields.
        firstPlayer.initialize(new AbstractYouTubeListener() {
            @Override
            public void onReady() {
                // Pausing right after the load means the video does not keep playing on its own;
                // the other two players follow the same pattern.
                firstPlayer.loadVideo("uO0Q7SMZvfg", 1 );
                firstPlayer.pause();
            }
        }, true);

        secondPlayer.initialize(new AbstractYouTubeListener() {
            @Override
            public void onReady() {
                secondPlayer.loadVideo("CWLcD6Z0ltw", 1 );
                secondPlayer.pause();
            }
        }, true);

        thirdPlayer.initialize(new AbstractYouTubeListener() {
            @Override
            public void onReady() {
                thirdPlayer.loadVideo("fVdR9TrBods", 1 );
                thirdPlayer.pause();
            }
        }, true);



        // The FAQ card is the only entry point to sendFaqEmail.
        faqCardView = (CardView) view.findViewById(R.id.faqLayout);
        faqCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendFaqEmail();
            }
        });


        return view;
    }

    public void sendFaqEmail() {
        // ACTION_SEND with EXTRA_EMAIL holding an array of addresses fills the recipient list of
        // the chosen app, and the subject is the app name followed by " FAQ".
        Intent intent = new Intent(Intent.ACTION_SEND);

        String recipients[] = {"contact@example.com", "support@example.com"};

        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) +" FAQ");
        intent.putExtra(Intent.EXTRA_EMAIL, recipients);
        intent.putExtra(Intent.EXTRA_TEXT, "");
        // The message/rfc822 type narrows the chooser to apps that accept that MIME type.
        intent.setType("message/rfc822");
        try {
            // If no app matches, startActivity throws ActivityNotFoundException, which the catch
            // turns into a short toast.
            startActivity(Intent.createChooser(intent, "Ask FAQ"));
        }
        catch (Exception e) {
            Toast.makeText(getContext(), "No activity", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs only after onCreateView, which set the players; a view made later gets new ones.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing after super.onDestroyView frees each player's resources; a later onCreateView
        // finds and initializes new players.
        firstPlayer.release();
        secondPlayer.release();
        thirdPlayer.release();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        // All three players pause whenever the fragment leaves the foreground; onResume does not
        // restart them.
        firstPlayer.pause();
        secondPlayer.pause();
        thirdPlayer.pause();
    }
}
