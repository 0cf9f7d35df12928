/*
 * Stand-in for the YouTube player library's listener, which no registry here serves: only the
 * callback this app overrides.
 */
package com.pierfrancescosoffritti.youtubeplayer;

public abstract class AbstractYouTubeListener {

    /** Called by YouTubePlayerView.initialize once the player can take a video. */
    public void onReady() {
    }
}
