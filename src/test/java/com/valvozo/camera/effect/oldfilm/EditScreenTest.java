/*
 * Drives MainViewActivity under Robolectric through its editing flows. Results are read from the
 * image surface's filter config string, the order of children in the containers, text colours,
 * shown dialogs, started intents and files in the shadow Pictures directory. Every test opens the
 * screen through open(), which waits for lookup thumbnails. The tap, row and drag helpers each
 * advance the main looper so posted work settles before assertions. reset() must run first because
 * FilterPrefs.currentImage and each lookup item's imagePath are static and outlive a test, and
 * leftover pictures would break the file counts.
 */
package com.valvozo.camera.effect.oldfilm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvozo.camera.effect.oldfilm.data.FilterListProvider;
import com.valvozo.camera.effect.oldfilm.data.FilterPrefs;
import com.valvozo.camera.effect.ui.SucccessActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import util.edithandle.EditItem;
import util.edithandle.filters.BlendFilterItem;

@RunWith(RobolectricTestRunner.class)
public class EditScreenTest {
    @Before
    public void reset() {
        // currentImage is static, so clearing it makes each new activity load the bundled image
        // instead of reusing a bitmap from an earlier test.
        FilterPrefs.currentImage = null;
        // Both storage roots point at target/storage, a real directory that pictures() can list;
        // the failing-save test later points the public root elsewhere.
        File storage = new File("target/storage").getAbsoluteFile();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath());
        // Old saved files are deleted so the save test's check for exactly one picture holds in
        // any test order.
        for (File f : pictures()) {
            f.delete();
        }
        // A null imagePath counts as pending in thumbsDone(), so open() waits for thumbnails built
        // by this test's activity.
        for (EditItem item : FilterListProvider.getLookupItems()) {
            item.imagePath = null;
        }
    }

    /**
     * Builds and sets up the activity, then polls up to 100 times. Each round advances the main
     * looper 10 ms and sleeps 50 ms of real time so background thumbnail work can post back, about
     * 5 s at most. It returns even if thumbnails never finish and leaves that check to the caller.
     */
    private MainViewActivity open() throws Exception {
        MainViewActivity a = Robolectric.buildActivity(MainViewActivity.class).setup().get();
        for (int i = 0; i < 100 && !thumbsDone(); i++) {
            idle(10);
            Thread.sleep(50);
        }
        return a;
    }

    /**
     * Returns true only when every lookup item has a path not ending in "thumbbmp.jpg"; a null
     * path or that file name counts as pending. An empty list returns true at once.
     */
    private static boolean thumbsDone() {
        for (EditItem item : FilterListProvider.getLookupItems()) {
            if (item.imagePath == null || item.imagePath.endsWith("thumbbmp.jpg")) {
                return false;
            }
        }
        return true;
    }

    private static void idle(long ms) {
        // idleFor runs every main-looper task that falls due within the given span of virtual
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Clicks, then runs 400 ms of looper time so the click's posted work and short animations have
     * run before a panel or colour is checked.
     */
    private static void tap(View v) {
        v.performClick();
        idle(400);
    }

    private static void row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
        // position must already be on screen; this helper does not scroll.
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Sends down, move and up at the same x, at y 5 and with one timestamp, so the bar sees a
     * single touch at x. Passing the bar's width moves a seek bar to its maximum.
     */
    private static void drag(View bar, float x) {
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 5, 0));
        idle(400);
    }

    // issue 4: the edit screen opens on the bundled image and fills the lookup list with NONE and its F-named rows
    @Test
    public void opensOnTheBundledImageAndFillsTheLookupList() throws Exception {
        MainViewActivity a = open();
        assertTrue(thumbsDone());
        // The surface must show the very bitmap kept in FilterPrefs.currentImage.
        assertEquals(FilterPrefs.currentImage, ((BitmapDrawable) a.imageSurfaceView.getDrawable()).getBitmap());
        RecyclerView list = a.hujifilterlistview;
        assertEquals(FilterListProvider.getLookupItems().size(), list.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            TextView label = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.textview);
            // Row 0 is "NONE" and row i from 1 on is "F" + i, so rows 0 to 2 read NONE, F1, F2.
            assertEquals(i == 0 ? "NONE" : "F" + i, label.getText().toString());
        }
        assertEquals("", a.imageSurfaceView.getFilterConfig());
    }

    // job 1: each bottom-bar button brings its panel forward and highlights; NONE drops every effect
    @Test
    public void bottomBarButtonsBringTheirPanels() throws Exception {
        MainViewActivity a = open();
        // buttons and panels are parallel arrays. Tapping buttons[i] must put panels[i] last in
        // bottomcontainer, where it is drawn on top, at full alpha.
        int[] buttons = {R.id.adjustbutton, R.id.lightshadowbutton, R.id.colorfilterbutton, R.id.grainfilterbutton,
                R.id.threedfilterbutton, R.id.gradientfilterbutton, R.id.filterbutton};
        View[] panels = {a.adjustcontainer, a.hujiaddblendfilterlistview, a.colorfilterlistview, a.hujigrainfilterlistview,
                a.hujithreedeffectlistview, a.gradientfilterlistview, a.hujifilterlistview};
        int blue = a.getResources().getColor(R.color.ios_blue_color);
        for (int i = 0; i < buttons.length; i++) {
            TextView button = a.findViewById(buttons[i]);
            tap(button);
            assertEquals(panels[i], a.bottomcontainer.getChildAt(a.bottomcontainer.getChildCount() - 1));
            assertEquals(1f, panels[i].getAlpha(), 0f);
            assertEquals(blue, button.getCurrentTextColor());
            // The next button, wrapping from the last to the first by the modulo, must not be
            // blue, so the highlight moves rather than piling up.
            assertNotEquals(blue, ((TextView) a.findViewById(buttons[(i + 1) % buttons.length])).getCurrentTextColor());
        }
        // Row 1 adds lookup_1.png to the config, and the NONE button must then clear the config
        // back to "".
        row(a.hujifilterlistview, 1);
        assertTrue(a.imageSurfaceView.getFilterConfig().contains("lookup_1.png"));
        tap(a.findViewById(R.id.nonefilterbutton));
        assertEquals("", a.imageSurfaceView.getFilterConfig());
    }

    // job 2: an item of each list, the adjust rows and the seek bar reach the surface's config
    @Test
    public void listItemsAndSeekBarReachTheConfig() throws Exception {
        MainViewActivity a = open();
        row(a.hujifilterlistview, 1);
        tap(a.findViewById(R.id.lightshadowbutton));
        row(a.hujiaddblendfilterlistview, 1);
        tap(a.findViewById(R.id.threedfilterbutton));
        row(a.hujithreedeffectlistview, 0);
        tap(a.findViewById(R.id.gradientfilterbutton));
        row(a.gradientfilterlistview, 0);
        tap(a.findViewById(R.id.colorfilterbutton));
        // The colour panel is tapped through its first child's first child, not through a
        // RecyclerView holder.
        tap(((ViewGroup) a.colorfilterlistview.getChildAt(0)).getChildAt(0));
        tap(a.findViewById(R.id.grainfilterbutton));
        row(a.hujigrainfilterlistview, 0);
        String config = a.imageSurfaceView.getFilterConfig();
        // Choices from all six panels must coexist in one config string, so choosing in one panel
        // must not drop another panel's part. The grain part carries its strength, 50.0 after the
        // first pick.
        for (String effect : new String[]{"lookup_1.png", "@blend add light_1.png", "@style emboss", "@blend sl gradient_1.png",
                "@pixblend ol", "@blend ol grain_1.png 50.0"}) {
            assertTrue(config, config.contains(effect));
        }
        // Tapping the chosen grain row again shows the seek bar at alpha 1. Dragging it to full
        // width raises the grain strength from 50.0 to 100.0, and a third tap hides the bar at
        // alpha 0.
        row(a.hujigrainfilterlistview, 0);
        assertEquals(1f, a.mSeekbar.getAlpha(), 0f);
        drag(a.mSeekbar, a.mSeekbar.getWidth());
        assertTrue(a.imageSurfaceView.getFilterConfig().contains("@blend ol grain_1.png 100.0"));
        row(a.hujigrainfilterlistview, 0);
        assertEquals(0f, a.mSeekbar.getAlpha(), 0f);

        tap(a.findViewById(R.id.adjustbutton));
        // An adjust row shows the seek bar on its first tap. At full width, row 0 gives contrast
        // 2.0 and row 1 gives level 0.5 1.0.
        row(a.adjustListView, 0);
        assertEquals(1f, a.mSeekbar.getAlpha(), 0f);
        drag(a.mSeekbar, a.mSeekbar.getWidth());
        assertTrue(a.imageSurfaceView.getFilterConfig().contains("@adjust contrast 2.0"));
        row(a.adjustListView, 1);
        drag(a.mSeekbar, a.mSeekbar.getWidth());
        assertTrue(a.imageSurfaceView.getFilterConfig().contains("@adjust level 0.5 1.0"));
    }

    // job 3: pressing compare shows the original image on top, releasing hides it
    @Test
    public void compareShowsTheOriginalWhilePressed() throws Exception {
        MainViewActivity a = open();
        // No looper idle follows the events, so the original image must become visible and move
        // last in mimageContainer during ACTION_DOWN itself, and hide during ACTION_UP.
        long t = SystemClock.uptimeMillis();
        a.comparebutton.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.VISIBLE, a.originiamgeview.getVisibility());
        assertEquals(a.originiamgeview, a.mimageContainer.getChildAt(a.mimageContainer.getChildCount() - 1));
        a.comparebutton.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(View.GONE, a.originiamgeview.getVisibility());
    }

    // job 4: random puts contrast 1.5 and a free light leak into the config
    @Test
    public void randomAppliesContrastAndAFreeBlend() throws Exception {
        MainViewActivity a = open();
        tap(a.randomfilterbutton);
        String config = a.imageSurfaceView.getFilterConfig();
        assertTrue(config, config.contains("@adjust contrast 1.5"));
        // The capture is the resource name after "@blend add"; it must equal the resourceName of
        // one of the first 30 blend items.
        Matcher m = Pattern.compile("@blend add (\\S+)").matcher(config);
        assertTrue(config, m.find());
        boolean free = false;
        for (BlendFilterItem item : FilterListProvider.getBlendItems().subList(0, 30)) {
            free |= item.resourceName.equals(m.group(1));
        }
        assertTrue(config, free);
    }

    // job 5: the date button hides and shows the stamp and the choice persists
    @Test
    public void dateStampChoicePersists() throws Exception {
        // The first activity turns the stamp off. A second activity must read the stored choice
        // and start hidden, and turning the stamp back on must store true.
        MainViewActivity a = open();
        assertEquals(View.VISIBLE, a.timeviewcontainer.getVisibility());
        tap(a.removedateButton);
        assertEquals(View.GONE, a.timeviewcontainer.getVisibility());
        assertFalse(FilterPrefs.isDateStampEnabled(a));
        MainViewActivity b = open();
        assertEquals(View.GONE, b.timeviewcontainer.getVisibility());
        tap(b.removedateButton);
        assertEquals(View.VISIBLE, b.timeviewcontainer.getVisibility());
        assertTrue(FilterPrefs.isDateStampEnabled(b));
    }

    // job 12: the first-run guide shows once over the random button and a tap on random dismisses it
    @Test
    public void guideShowsOnceAndRandomDismissesIt() throws Exception {
        MainViewActivity a = open();
        ViewGroup content = a.findViewById(android.R.id.content);
        // Only the layout sits in the content frame at first. After 2 s of looper time the guide
        // is added as a second child, and tapping random removes it. A later activity must not add
        // it again, so the shown state is stored beyond the activity.
        assertEquals(1, content.getChildCount());
        idle(2000);
        assertEquals(2, content.getChildCount());
        tap(a.randomfilterbutton);
        assertEquals(1, content.getChildCount());
        MainViewActivity b = open();
        idle(2000);
        assertEquals(1, ((ViewGroup) b.findViewById(android.R.id.content)).getChildCount());
    }

    /**
     * Clicks save, runs 100 ms of looper time and returns the next intent started from the
     * activity, or null if none was. A permission request also shows up here as a started intent.
     */
    private static Intent save(MainViewActivity a) {
        a.findViewById(R.id.savebutton).performClick();
        idle(100);
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Counts every shown AlertDialog whose message equals dlg_fivestar_content; the same dialog
     * type with another message is not counted.
     */
    private static int rateDialogs(MainViewActivity a) {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            n += d instanceof AlertDialog && a.getString(R.string.dlg_fivestar_content)
                    .equals(shadowOf((AlertDialog) d).getMessage()) ? 1 : 0;
        }
        return n;
    }

    private static File[] pictures() {
        // listFiles gives null when the directory is missing, and that case is turned into an
        // empty array so callers can count safely.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        return files == null ? new File[0] : files;
    }

    // job 6: save writes a JPEG, opens the success screen with its uri and asks for a rating on the first save only
    @Test
    public void saveWritesAJpegAndOpensTheSuccessScreen() throws Exception {
        MainViewActivity a = open();
        // The permission is granted after opening but before save, so save takes the write path
        // rather than asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent started = save(a);
        assertEquals(SucccessActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, pictures().length);
        // The stream uri must end with /Pictures/ and the name of the single file written.
        assertTrue(started.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/Pictures/" + pictures()[0].getName()));
        byte[] head = new byte[2];
        try (InputStream in = new FileInputStream(pictures()[0])) {
            in.read(head);
        }
        // A JPEG file starts with the two bytes FF D8, read here from the file's head.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, head);
        // The rating prompt follows the first save. A second save still starts an activity but
        // adds no prompt, so the count stays 1.
        assertEquals(1, rateDialogs(a));
        assertNotNull(save(a));
        assertEquals(1, rateDialogs(a));
    }

    // job 6: a save that cannot write opens nothing, asks for no rating and closes the loading dialog
    @Test
    public void failedSaveOpensNothingAndClosesTheLoadingDialog() throws Exception {
        // Pictures links to /proc, where no file can be created, not even by root.
        Path storage = Paths.get("target/storage-failing").toAbsolutePath();
        // The directory is made, any old Pictures entry removed, and Pictures is linked to /proc.
        // deleteIfExists removes the link itself, not the target, so reruns can recreate it.
        Files.createDirectories(storage);
        Files.deleteIfExists(storage.resolve("Pictures"));
        Files.createSymbolicLink(storage.resolve("Pictures"), Paths.get("/proc"));
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        MainViewActivity a = open();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // null means no activity started. The latest dialog, the loading one, must have been
        // dismissed after the failure.
        assertNull(save(a));
        assertEquals(0, rateDialogs(a));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // job 6: without the storage permission nothing is written and nothing is started
    @Test
    public void saveWithoutPermissionDoesNothing() throws Exception {
        MainViewActivity a = open();
        // Without a grant, the only started intent is the system permission request, and no file
        // appears in Pictures.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", save(a).getAction());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(0, pictures().length);
    }

    // job 7: the success screen shows the saved image and shares its uri
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void successScreenShowsAndSharesTheImage() throws Exception {
        MainViewActivity a = open();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent saved = save(a);
        // The intent returned by save is handed to SucccessActivity as its launch intent. Native
        // graphics mode lets the saved JPEG decode into the image view's drawable.
        SucccessActivity success = Robolectric.buildActivity(SucccessActivity.class, saved).setup().get();
        assertNotNull(((ImageView) success.findViewById(R.id.savedimageview)).getDrawable());
        success.findViewById(R.id.sharebutton).performClick();
        // Share starts a chooser whose EXTRA_INTENT holds the ACTION_SEND intent. Its stream must
        // be the same uri the save produced.
        Intent send = shadowOf(success).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(saved.getParcelableExtra(Intent.EXTRA_STREAM), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
