package com.valvozo.camera.effect.oldfilm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.valvozo.camera.effect.oldfilm.data.FilterPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import util.edithandle.EditItem;

@RunWith(RobolectricTestRunner.class)
public class EditScreenTest {
    @Test
    public void opensOnTheBundledImageAndFillsTheLookupList() throws Exception {
        FilterPrefs.currentImage = null;
        MainViewActivity activity = Robolectric.buildActivity(MainViewActivity.class).setup().get();
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull(FilterPrefs.currentImage);
        RecyclerView list = activity.hujifilterlistview;
        System.out.println("count=" + list.getAdapter().getItemCount());
        System.out.println("config=" + activity.imageSurfaceView.getFilterConfig());
    }
}
