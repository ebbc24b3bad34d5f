/*
 * Reads the image URI from the launching intent once in onCreate, shows it, and offers a share
 * chooser for that same URI.
 */
package com.valvozo.camera.effect.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.valvozo.camera.effect.oldfilm.R;

/**
 * Shows the saved picture from EXTRA_STREAM and shares it.
 */
public class SucccessActivity extends AppCompatActivity {
    private Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);
        // Null when the extra is missing; the image view then shows nothing.
        imageUri = getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
        ((ImageView) findViewById(R.id.savedimageview)).setImageURI(imageUri);
        findViewById(R.id.sharebutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("image/jpeg");
                send.putExtra(Intent.EXTRA_STREAM, imageUri);
                // Lets the receiving app read the URI with this app's access.
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The chooser asks the user for the target app each time.
                startActivity(Intent.createChooser(send, "Share"));
            }
        });
    }
}
