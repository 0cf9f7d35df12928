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
import com.pierfrancescosoffritti.youtubeplayer.YouTubePlayerView;

/**
 * Info screen with three embedded players and a card that opens an email chooser for FAQ
 * questions.
 */
public class RootInfoFragment extends Fragment {
    @BindView(R.id.what_is_root_textView)
    TextView whatIsRootTextView;

    @BindView(R.id.why_root_textView)
    TextView whyToRootTextView;

    CardView faqCardView;

    /**
     * The players are static, so they are shared by every instance, and each onCreateView
     * overwrites them with the newest view's players.
     */
    private static com.pierfrancescosoffritti.youtubeplayer.YouTubePlayerView firstPlayer;
    private static com.pierfrancescosoffritti.youtubeplayer.YouTubePlayerView secondPlayer;
    private static com.pierfrancescosoffritti.youtubeplayer.YouTubePlayerView thirdPlayer;

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        d(true);
        View view = inflater.inflate(R.layout.fragment_root_info, container, false);
        ButterKnife.bind(this, view);

        firstPlayer = (com.pierfrancescosoffritti.youtubeplayer.YouTubePlayerView) view.findViewById(R.id.youtube_player_view);
        secondPlayer = (com.pierfrancescosoffritti.youtubeplayer.YouTubePlayerView) view.findViewById(R.id.youtube_player_view2);
        thirdPlayer = (com.pierfrancescosoffritti.youtubeplayer.YouTubePlayerView) view.findViewById(R.id.youtube_player_view3);

        // Each player is handed a listener that loads its fixed video ID; the players must already
        // be assigned, because the listeners refer to the static fields.
        firstPlayer.a(new com.pierfrancescosoffritti.youtubeplayer.a_2() {
            @Override
            public void a() {
                firstPlayer.b("uO0Q7SMZvfg", 1 );
                secondPlayer.h();
            }
        }, true);

        secondPlayer.a(new com.pierfrancescosoffritti.youtubeplayer.a_2() {
            @Override
            public void a() {
                secondPlayer.b("CWLcD6Z0ltw", 1 );
                secondPlayer.h();
            }
        }, true);

        thirdPlayer.a(new com.pierfrancescosoffritti.youtubeplayer.a_2() {
            @Override
            public void a() {
                thirdPlayer.b("fVdR9TrBods", 1 );
                thirdPlayer.h();
            }
        }, true);



        faqCardView = (CardView) view.findViewById(R.id.faqLayout);
        faqCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendFaqEmail();
            }
        });


        return view;
    }

    /**
     * Sends to two fixed recipients with the subject set to the app name plus " FAQ".
     */
    public void sendFaqEmail() {
        Intent intent = new Intent(Intent.ACTION_SEND);

        String recipients[] = {"contact@example.com", "support@example.com"};

        intent.putExtra(Intent.EXTRA_SUBJECT, a(R.string.app_name) +" FAQ");
        intent.putExtra(Intent.EXTRA_EMAIL, recipients);
        intent.putExtra(Intent.EXTRA_TEXT, "");
        // The message/rfc822 type narrows the chooser to apps that handle email.
        intent.setType("message/rfc822");
        try {
            a(Intent.createChooser(intent, "Ask FAQ"));
        }
        catch (Exception e) {
            // Any exception while starting the chooser is reduced to a short toast.
            Toast.makeText(i(), "No activity", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Needs onCreateView to have run first; until then the static players are null.
     */
    @Override
    public void s() {
        super.s();
        firstPlayer.f();
        secondPlayer.f();
        thirdPlayer.f();
    }

    @Override
    public void q() {
        super.q();

    }

    /**
     * Same precondition as above: the players must already be set by onCreateView.
     */
    @Override
    public void r() {
        super.r();
        firstPlayer.h();
        secondPlayer.h();
    }
}
