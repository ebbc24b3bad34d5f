/*
 * Runs the camera screen: onCreate wires the views, the tap and shutter listeners and asks for the
 * camera permission, onResume opens the camera once the permission is held, and onPause releases
 * it. A tap moves the focus frame under the finger and starts autofocus, and message 100 on the
 * main-thread handler later hides the frame. The shutter hands the JPEG bytes to pictureCallback,
 * which decodes, downsizes and stores the image before leaving the screen.
 */
package com.valvozo.camera.effect.oldfilm;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.valvozo.camera.effect.oldfilm.data.FilterPrefs;
import com.valvozo.camera.effect.oldfilm.view.AnimationImageView;
import com.valvozo.camera.effect.oldfilm.view.GridLines;

import java.io.IOException;

import util.media.BitmapScaleUtils;

/**
 * Launcher: camera preview with grid lines and a tap-focus frame. The taken picture becomes
 * FilterPrefs.currentImage; with EXTRA_RETURN_RESULT the screen returns RESULT_OK, else it opens
 * the edit screen.
 */
public class CameraActivity extends BaseActivity {
    public static final String EXTRA_RETURN_RESULT = "EXTRA_RETURN_RESULT";

    SurfaceView preview;
    GridLines gridLines;
    AnimationImageView focusView;
    /**
     * Null before openCamera succeeds and after onPause; the touch and shutter listeners check it
     * before use.
     */
    Camera camera;

    /**
     * Message 100 comes from the focus frame's TimedMessageTask and hides the frame again.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The handler uses the main looper, so hide runs on the UI thread whichever thread
            // sent the message.
            if (msg.what == 100) {
                focusView.hide();
            }
        }
    };

    final Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera c) {
            // Null data and undecodable bytes both end in the toast, and the screen stays open for
            // another try.
            Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap == null) {
                Toast.makeText(CameraActivity.this, "The picture could not be read", Toast.LENGTH_SHORT).show();
                return;
            }
            // Stored in the shared static so the next screen can read it; 1400 is passed to
            // BitmapScaleUtils as the size limit.
            FilterPrefs.currentImage = BitmapScaleUtils.scaleToMaxSize(bitmap, 1400.0f);
            if (getIntent().getBooleanExtra(EXTRA_RETURN_RESULT, false)) {
                setResult(RESULT_OK);
            } else {
                startActivity(new Intent(CameraActivity.this, MainViewActivity.class));
            }
            // Finishing in both branches keeps the camera screen off the back stack.
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        preview = findViewById(R.id.camerapreview);
        gridLines = findViewById(R.id.gridlines);
        focusView = findViewById(R.id.focusview);
        // The focus view needs this handler to send its hide message back.
        focusView.setmMainHandler(handler);
        preview.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                // The grid is sized to the preview's own width and height, recomputed on every
                // layout change: r - l and b - t, e.g. 1080 by 1920.
                gridLines.setDrawBounds(new RectF(0, 0, r - l, b - t));
            }
        });
        preview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Centres the frame on the touch point: a 200 px wide frame touched at x 500
                    // is placed at x 400.
                    focusView.setX(event.getX() - focusView.getWidth() / 2f);
                    focusView.setY(event.getY() - focusView.getHeight() / 2f);
                    focusView.showFrame();
                    if (camera != null) {
                        // A null callback starts focusing without using the result.
                        camera.autoFocus(null);
                    }
                }
                // Returning true consumes the gesture, so the later events of this touch also come
                // here.
                return true;
            }
        });
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
        findViewById(R.id.shutterbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (camera != null) {
                    // Only the JPEG callback is given; the shutter and raw callbacks are null.
                    camera.takePicture(null, null, pictureCallback);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After the permission question the screen resumes again and opens the camera then.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }

    private void openCamera() {
        try {
            camera = Camera.open();
            // Rotates only the on-screen preview by 90 degrees; the JPEG bytes passed to
            // pictureCallback are not rotated by this call.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(preview.getHolder());
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, "The camera could not be opened", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            camera.release();
            // Cleared so the listeners stop calling into a released camera until onResume opens it
            // again.
            camera = null;
        }
    }
}
