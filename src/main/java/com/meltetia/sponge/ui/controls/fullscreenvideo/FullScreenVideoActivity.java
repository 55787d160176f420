/*
 * Reads the two extras and fixes the screen orientation, then plays the video in a VideoView with
 * a MediaController. Playback starts as soon as the player is prepared, and the activity finishes
 * when the video ends.
 */
package com.meltetia.sponge.ui.controls.fullscreenvideo;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.sponge.app.R;

/**
 * Plays one video full screen with the system media controls. Extras: "mediaUri" (the video's
 * content URI as a string) and "orientation" (the video's rotation in degrees; 90 and 270 play in
 * portrait, anything else in landscape). Without a URI the screen closes at once.
 */
public final class FullScreenVideoActivity extends AppCompatActivity {
    public static final String EXTRA_MEDIA_URI = "mediaUri";
    public static final String EXTRA_ORIENTATION = "orientation";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String mediaUri = getIntent().getStringExtra(EXTRA_MEDIA_URI);
        if (mediaUri == null) {
            finish();
            // Returning here skips setContentView, so no layout is inflated for a screen that is
            // closing.
            return;
        }
        // A missing extra reads as 0 and so plays in landscape.
        int orientation = getIntent().getIntExtra(EXTRA_ORIENTATION, 0);
        // The sensor variants let the device turn between both directions of the chosen
        // orientation.
        setRequestedOrientation(orientation == 90 || orientation == 270
                ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        setContentView(R.layout.activity_full_screen_video);
        VideoView videoView = findViewById(R.id.video_view);
        MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setVideoURI(Uri.parse(mediaUri));
        videoView.setOnPreparedListener(player -> videoView.start());
        // Completion finishes the activity, so the screen closes when the video ends.
        videoView.setOnCompletionListener(player -> finish());
    }
}
