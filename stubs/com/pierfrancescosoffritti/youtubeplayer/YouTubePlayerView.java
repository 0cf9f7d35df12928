/*
 * Stand-in for the YouTube player library's web player view, which no registry here serves and
 * which is not rebuilt: it shows as text which video it holds and whether it plays, is paused or
 * is released.
 */
package com.pierfrancescosoffritti.youtubeplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class YouTubePlayerView extends TextView {

    private String videoId = "no video";

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(AbstractYouTubeListener listener, boolean handleNetworkEvents) {
        // Calls onReady at once and ignores handleNetworkEvents, whereas the library waits until
        // its web player has loaded.
        listener.onReady();
    }

    public void loadVideo(String videoId, float startSeconds) {
        this.videoId = videoId + " from " + startSeconds + " s";
        show("playing");
    }

    public void pause() {
        show("paused");
    }

    public void release() {
        show("released");
    }

    private void show(String state) {
        setText("Video " + videoId + ": " + state);
    }
}
