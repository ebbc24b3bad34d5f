/*
 * Inflates its own layout when constructed and forwards the two button taps to a single callback,
 * passing itself as the source. Until setMainTopBarCallBack is called, or after it is given null,
 * taps are silently ignored.
 */
package util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.valvozo.camera.effect.oldfilm.R;
import com.valvozo.camera.effect.oldfilm.view.ImageTextButton;

/**
 * Top bar of the edit screen: a camera button on the left and a save button on the right.
 */
public class MainTopBar extends FrameLayout {

    private TopBarCallback callback;

    public MainTopBar(Context context) {
        super(context);
        init();
    }

    public MainTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // attachToRoot true puts the inflated children directly under this FrameLayout, so the
        // findViewById calls below find them; if either id is missing from main_top_bar,
        // findViewById returns null and setting its listener throws NullPointerException.
        LayoutInflater.from(getContext()).inflate(R.layout.main_top_bar, this, true);
        ImageTextButton cameraButton = findViewById(R.id.camerabutton);
        ImageTextButton saveButton = findViewById(R.id.savebutton);
        cameraButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback field is read at tap time, so a callback set after construction
                // still takes effect.
                if (callback != null) {
                    callback.onCameraButtonClicked(MainTopBar.this);
                }
            }
        });
        saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onSaveButtonClicked(MainTopBar.this);
                }
            }
        });
    }

    public void setMainTopBarCallBack(TopBarCallback callback) {
        this.callback = callback;
    }

    public interface TopBarCallback {
        void onCameraButtonClicked(MainTopBar bar);

        void onSaveButtonClicked(MainTopBar bar);
    }
}
