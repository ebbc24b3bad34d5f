/*
 * Starts the app as the manifest describes. It checks that the application is a PicApplication,
 * resolves the launcher activity from the package manager's launch intent, builds it with that
 * intent, and expects CameraActivity with its preview, grid lines and shutter views. The screen is
 * then drawn with native graphics at 360×640 dp and xhdpi and saved as a PNG.
 */
package com.valvozo.camera.effect.oldfilm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the application and the launcher activity come from the manifest, as on a device,
 * and the screen is written to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    @Test
    public void launcherOpensTheCameraScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof PicApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the manifest's launch intent, so changing the launcher there
        // changes what is built. asSubclass throws if that class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals(CameraActivity.class, activity.getClass());
        assertNotNull(activity.findViewById(R.id.camerapreview));
        assertNotNull(activity.findViewById(R.id.gridlines));
        assertNotNull(activity.findViewById(R.id.shutterbutton));

        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; 360×640 dp at xhdpi's scale of 2 would
        // be 720×1280 pixels.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // The target directory must already exist or the stream throws. Quality 100 has no effect
        // on lossless PNG.
        try (FileOutputStream out = new FileOutputStream(new File("target", "start.png"))) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
