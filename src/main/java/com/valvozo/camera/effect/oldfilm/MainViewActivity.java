/*
 * Runs the main photo-editing screen, where the user previews the current photo through a chain of
 * GPU filters and saves the result. Taps on the bottom bar switch which filter panel is shown.
 * Item taps change the shared FilterChain, and each change is pushed to the surface view as one
 * rebuilt config. The seek bar reads and writes the FilterConfig for the active filter type. Setup
 * has to create the chain before any panel or seek-bar code reads it. The GL surface is rebuilt
 * whenever a new photo arrives, and each rebuild clears all filters, redraws the thumbnails and
 * resizes the container. Saving renders the filtered bitmap, optionally stamps the date on it,
 * writes it to the gallery and opens the success screen.
 */
package com.valvozo.camera.effect.oldfilm;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import ads.adlibrary.AdUnlockHelper;
import as.asd.adlibrary.ban.BannerAdManager;
import as.asd.adlibrary.interstitial.AdLoader;
import as.asd.adlibrary.interstitial.InterstitialAdManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.common.util.DeviceUtils;
import cn.common.util.ImageUtils;

import com.bumptech.glide.Glide;
import com.valvozo.camera.effect.oldfilm.data.FilterListBuilder;
import com.valvozo.camera.effect.oldfilm.data.FilterListProvider;
import com.valvozo.camera.effect.oldfilm.data.FilterPrefs;
import com.valvozo.camera.effect.oldfilm.data.FilterType;
import com.valvozo.camera.effect.oldfilm.permissions.RxPermissions;
import com.valvozo.camera.effect.oldfilm.prefs.PurchasePrefs;
import com.valvozo.camera.effect.oldfilm.view.MainBottomBar;
import com.valvozo.camera.effect.oldfilm.view.filtercontainer.HujiBottomListView;
import com.valvozo.camera.effect.ui.SucccessActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

import newgpuimage.FilterChain;
import newgpuimage.FilterConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.wysaid.nativePort.CGENativeLibrary;
import org.wysaid.view.ImageGLSurfaceView;

import promo.PromoConfig;

import util.AnalyticsLogger;
import util.MainTopBar;
import util.PrefsHelper;
import util.StoreHelper;
import util.TwoLineSeekBar;
import util.edithandle.EditItem;
import util.edithandle.EditItemAdapter;
import util.edithandle.EditListConfig;
import util.edithandle.FuncBottomListView;
import util.edithandle.filters.AdjustFilterItem;
import util.edithandle.filters.BlendFilterItem;
import util.edithandle.filters.ColorBlendHorizonScrollView;
import util.edithandle.filters.ColorBlendItem;
import util.edithandle.filters.EffectType;
import util.edithandle.filters.GradientFilterItem;
import util.edithandle.filters.GrainFilterItem;
import util.edithandle.filters.LookupFilterItem;
import util.edithandle.filters.ThreeDEffectItem;
import util.media.BitmapScaleUtils;
import util.media.MediaFileUtils;

/**
 * Listens to ad events, the top and bottom bars, list-item taps and color-blend picks. Every
 * callback runs on the UI thread and changes the same filterChain, currentFilterType and
 * currentEffect.
 */
public class MainViewActivity extends BaseBillingActivity implements AdLoader.AdLoaderCallback,
        MainBottomBar.BottomBarCallback,
        MainTopBar.TopBarCallback,
        EditItemAdapter.ItemClickCallback,
        ColorBlendHorizonScrollView.Listener {
    @BindView(R.id.rootview)
    FrameLayout rootview;

    @BindView(R.id.topbar)
    MainTopBar topbar;

    @BindView(R.id.bottomcontainer)
    FrameLayout bottomcontainer;

    @BindView(R.id.mainbottombar)
    MainBottomBar mainbottombar;

    @BindView(R.id.timeviewcontainer)
    FrameLayout timeviewcontainer;
    @BindView(R.id.mimagecontainer)
    FrameLayout mimageContainer;

    @BindView(R.id.colorfilterlistview)
    ColorBlendHorizonScrollView colorfilterlistview;

    @BindView(R.id.hujigrainfilterlistview)
    HujiBottomListView hujigrainfilterlistview;

    @BindView(R.id.gradientfilterlistview)
    HujiBottomListView gradientfilterlistview;

    @BindView(R.id.hujithreedeffectlistview)
    HujiBottomListView hujithreedeffectlistview;

    @BindView(R.id.hujiaddblendfilterlistview)
    HujiBottomListView hujiaddblendfilterlistview;

    @BindView(R.id.hujifilterlistview)
    HujiBottomListView hujifilterlistview;

    @BindView(R.id.adjustlistview)
    FuncBottomListView adjustListView;

    @BindView(R.id.adjustcontainer)
    FrameLayout adjustcontainer;

    @BindView(R.id.mseekbar)
    TwoLineSeekBar mSeekbar;

    @BindView(R.id.comparebutton)
    ImageButton comparebutton;

    @BindView(R.id.originiamgeview)
    ImageView originiamgeview;


    @BindView(R.id.admoblayout)
    FrameLayout adContainerView;

    @BindView(R.id.adbutton)
    ImageButton adbutton;

    @BindView(R.id.removedatebutton)
    ImageButton removedateButton;

    @BindView(R.id.randomfilterbutton)
    ImageButton randomfilterbutton;

    /**
     * Created again on each reloadImageView call, so it is null until onCreate reaches
     * initBackgroundImage.
     */
    ImageGLSurfaceView imageSurfaceView;

    /**
     * Chooses the panel that is shown and the config the seek bar edits. It starts as
     * LookupFilter, and setupFilterLists switches to that same value.
     */
    FilterType currentFilterType = FilterType.LookupFilter;

    /**
     * Set only by adjust-list taps and reset to FILTER_NONE by resetFilters. While it is
     * FILTER_NONE, the adjust panel hides the seek bar.
     */
    private EffectType currentEffect = EffectType.FILTER_NONE;

    /**
     * Holds every effect's settings. resetFilters replaces it with a fresh instance, and every
     * change must be followed by setFilterWithConfig(buildConfig()) to reach the screen.
     */
    FilterChain filterChain;

    /**
     * Called from onSeekChanged. Maps the panel type to the effect whose intensity changes. In the
     * adjust panel the selected effect is used directly, but the two level effects are skipped
     * here because setLevelValue handles them while the thumb moves. Types such as NONEFILTER fall
     * through and do nothing.
     */
    private void applyFilterStrength(float value) {
        if (currentFilterType == FilterType.AdjustFilter) {
            if (currentEffect == EffectType.LEVEL_Dark || currentEffect == EffectType.LEVEL_Light) {
                // level values are applied by setLevelValue
            } else {
                filterChain.setIntensity(value, currentEffect, imageSurfaceView);
            }
        } else if (currentFilterType == FilterType.LightShadowFilter) {
            filterChain.setIntensity(value, EffectType.AddBlend, imageSurfaceView);
        } else if (currentFilterType == FilterType.LookupFilter) {
            filterChain.setIntensity(value, EffectType.FILTER_LOOKUP, imageSurfaceView);
        } else if (currentFilterType == FilterType.GrainFilter) {
            filterChain.setIntensity(value, EffectType.Grain, imageSurfaceView);
        } else if (currentFilterType == FilterType.ColorFilter) {
            filterChain.setIntensity(value, EffectType.ColorBlend, imageSurfaceView);
        } else if (currentFilterType == FilterType.ThreeD_EffectFilter) {
            filterChain.setIntensity(value, EffectType.ThreeD_Effect, imageSurfaceView);
        } else if (currentFilterType == FilterType.GradientFilter) {
            filterChain.setIntensity(value, EffectType.Gradient, imageSurfaceView);

        }

    }

    /**
     * Draws one thumbnail per lookup filter on an IO thread and sends each result to the UI thread
     * as a map. The first map has position -1 and fills the list. Every later map has the item's
     * index and the path of its rendered file.
     */
    private void generateThumbnails(final Bitmap image) {

        Observable.create(new ObservableOnSubscribe<HashMap<String, Object>>() {
            @Override
            public void subscribe(ObservableEmitter<HashMap<String, Object>> emitter) {
                // The temp directory is cleared first, so thumbnails from an earlier photo are
                // removed before new files are written.
                MediaFileUtils.clearTempDir();
                ArrayList<LookupFilterItem> lookupItems = FilterListProvider.getLookupItems();

                //scale bitmap to small size.
                int reqThumbWidth = 150;
                // Keeps the aspect ratio at a width of 150 pixels. For example, a 1400x1050 image
                // gives 1050*150/1400 = 112 pixels of height after integer division.
                int reqThumbHeight = image.getHeight() * reqThumbWidth / image.getWidth();
                Bitmap thumbImage = ImageUtils.scaleBitmap(image, false, reqThumbHeight, reqThumbWidth);

                //save the small bitmap
                String fileName = System.currentTimeMillis() + "thumbbmp.jpg";
                File thumbFile = MediaFileUtils.getTempFile(fileName);
                ImageUtils.saveBitmap(thumbImage, thumbFile);


                // Every non-ad item is first given the plain, unfiltered thumbnail path, so the
                // list has an image to show before its filtered version is ready.
                for (int i = 0; i < lookupItems.size(); i++) {
                    LookupFilterItem f = lookupItems.get(i);
                    if (f.type != EffectType.FILTER_AD) {
                        f.imagePath = thumbFile.getAbsolutePath();
                    }

                }


                // This -1 marker tells the subscriber to load the whole list once, before any
                // per-item updates arrive.
                HashMap<String, Object> originDataMap = new HashMap<>();
                originDataMap.put("image", "");
                originDataMap.put("position", -1);
                emitter.onNext(originDataMap);


                // Ad items are skipped, so their positions never receive an image. The index i is
                // the item's place in getLookupItems, which is also the list the -1 marker
                // installs.
                for (int i = 0; i < lookupItems.size(); i++) {
                    LookupFilterItem f = lookupItems.get(i);
                    if (f.type != EffectType.FILTER_AD) {

                        // An item with an empty resourceName is the no-filter entry and gets the
                        // name NONE. The others are named F plus their index, for example F3.
                        if (f.resourceName.equals("")) {
                            f.name = "NONE";
                        } else {
                            f.name = "F" + i;
                        }

                        // Applies the lookup table at full strength through the native library.
                        // Its image loading goes through loadImageCallback, which is registered in
                        // onCreate.
                        Bitmap outBmp = CGENativeLibrary.filterImage_MultipleEffects(thumbImage, "@adjust lut " + f.resourceName, 1.0f);
                        File outFile = MediaFileUtils.getTempFile(i + System.currentTimeMillis() + ".jpg");
                        ImageUtils.saveBitmap(outBmp, outFile);
                        HashMap<String, Object> dataMap = new HashMap<>();
                        dataMap.put("image", outFile.getAbsolutePath());
                        dataMap.put("position", i);

                        emitter.onNext(dataMap);

                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<HashMap<String, Object>>() {
            @Override
            public void accept(HashMap<String, Object> dataMap) {
                String imageFileName = (String) dataMap.get("image");
                int position = (int) dataMap.get("position");
                // A negative position can only be the marker sent before the loop.
                if (position < 0) {
                    // Replaces the list data with the bare lookup items, without the extra entries
                    // that setupFilterLists puts in front, so the positions emitted above match
                    // the rows.
                    hujifilterlistview.setDataList(FilterListProvider.getLookupItems());
                    hujifilterlistview.refresh();

                } else {
                    hujifilterlistview.updateItemImage(position, imageFileName);
                }

            }
        });
    }

    /**
     * Builds a date-stamp bitmap the size of the displayed image on a new thread, then sets it as
     * the overlay background on the UI thread.
     */
    private void setTimeBackground(final Point point) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                final Bitmap bitmap = Bitmap.createBitmap(point.x, point.y, Bitmap.Config.ARGB_8888);
                DateStamp.draw(bitmap, MainViewActivity.this, new Date());
                MainViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        timeviewcontainer.setBackground(new BitmapDrawable(getResources(), bitmap));
                    }
                });
            }
        }).start();
        // Visibility follows the stored preference right away, without waiting for the background
        // thread to finish.
        if (FilterPrefs.isDateStampEnabled(this)) {
            timeviewcontainer.setVisibility(View.VISIBLE);

        } else {
            timeviewcontainer.setVisibility(View.GONE);

        }

    }

    /**
     * Called from onSeekMoving. Acts only for the two level effects in the adjust panel: it writes
     * the value into their config and rebuilds the whole chain, because applyFilterStrength skips
     * these effects.
     */
    private void setLevelValue(float value) {
        if (currentFilterType == FilterType.AdjustFilter) {

            if (currentEffect == EffectType.LEVEL_Dark || currentEffect == EffectType.LEVEL_Light) {
                FilterConfig configValue = this.filterChain.getConfig(currentEffect);
                configValue.value = value;
                imageSurfaceView.setFilterWithConfig(this.filterChain.buildConfig());
            }


        }
    }


    /**
     * Records the new type, refreshes the seek bar, and then goes through each panel. The matching
     * panel is brought to the front, and a non-matching panel is acted on only when its alpha is
     * not already 0.
     */
    private void switchFilterType(FilterType filterType) {
        currentFilterType = filterType;
        updateSeekBarForFilter(currentFilterType);

        // NONEFILTER clears every effect and shows the image with an empty chain. It has no panel
        // of its own.
        if (filterType == FilterType.NONEFILTER) {
            resetFilters();
            imageSurfaceView.setFilterWithConfig(this.filterChain.buildConfig());
        }


        if (filterType == FilterType.LookupFilter) {
            hujifilterlistview.bringToFront();
            com.d.a.a.c_2.a(new View[]{hujifilterlistview}).b(0.0F, 1.0F).a(300).c();

        } else {
            if (hujifilterlistview.getAlpha() != 0.0f) {
                com.d.a.a.c_2.a(new View[]{hujifilterlistview}).b(1.0F, 0.0F).a(300).c();
            }

        }

        if (filterType == FilterType.AdjustFilter) {

            adjustcontainer.bringToFront();
            com.d.a.a.c_2.a(new View[]{adjustcontainer}).b(0.0F, 1.0F).a(300).c();

        } else {
            if (adjustcontainer.getAlpha() != 0.0f) {
                com.d.a.a.c_2.a(new View[]{adjustcontainer}).b(1.0F, 0.0F).a(300).c();
            }
        }


        if (filterType == FilterType.LightShadowFilter) {
            hujiaddblendfilterlistview.bringToFront();
            com.d.a.a.c_2.a(new View[]{hujiaddblendfilterlistview}).b(0.0F, 1.0F).a(300).c();

        } else {
            if (hujiaddblendfilterlistview.getAlpha() != 0.0f) {
                com.d.a.a.c_2.a(new View[]{hujiaddblendfilterlistview}).b(1.0F, 0.0F).a(300).c();
            }

        }


        if (filterType == FilterType.GrainFilter) {
            hujigrainfilterlistview.bringToFront();
            com.d.a.a.c_2.a(new View[]{hujigrainfilterlistview}).b(0.0F, 1.0F).a(300).c();

        } else {
            if (hujigrainfilterlistview.getAlpha() != 0.0f) {
                com.d.a.a.c_2.a(new View[]{hujigrainfilterlistview}).b(1.0F, 0.0F).a(300).c();
            }

        }

        if (filterType == FilterType.ColorFilter) {
            colorfilterlistview.bringToFront();
            com.d.a.a.c_2.a(new View[]{colorfilterlistview}).b(0.0F, 1.0F).a(300).c();
        } else {
            if (colorfilterlistview.getAlpha() != 0.0f) {
                com.d.a.a.c_2.a(new View[]{colorfilterlistview}).b(1.0F, 0.0F).a(300).c();
            }

        }

        // The 3D-effect panel also acts on the seek bar when its alpha is non-zero, on top of the
        // handling in updateSeekBarForFilter.
        if (filterType == FilterType.ThreeD_EffectFilter) {
            if (mSeekbar.getAlpha() != 0.0f) {
                com.d.a.a.c_2.a(new View[]{mSeekbar}).b(1.0F, 0.0F).a(300).c();
            }
            hujithreedeffectlistview.bringToFront();
            com.d.a.a.c_2.a(new View[]{hujithreedeffectlistview}).b(0.0F, 1.0F).a(300).c();
        } else {
            if (hujithreedeffectlistview.getAlpha() != 0.0f) {
                com.d.a.a.c_2.a(new View[]{hujithreedeffectlistview}).b(1.0F, 0.0F).a(300).c();
            }

        }

        if (filterType == FilterType.GradientFilter) {
            gradientfilterlistview.bringToFront();
            com.d.a.a.c_2.a(new View[]{gradientfilterlistview}).b(0.0F, 1.0F).a(300).c();
        } else {
            if (gradientfilterlistview.getAlpha() != 0.0f) {
                com.d.a.a.c_2.a(new View[]{gradientfilterlistview}).b(1.0F, 0.0F).a(300).c();
            }

        }

    }

    /**
     * Loads the FilterConfig that belongs to the given type into the seek bar: its range, default
     * and step, then the stored value. The value is set after the range so that it falls within
     * the new range.
     */
    private void updateSeekBarForFilter(FilterType filterType) {
        FilterConfig configValue = null;

        if (filterType == FilterType.AdjustFilter) {
            // In the adjust panel the seek bar is acted on only when an effect is selected; with
            // FILTER_NONE it is acted on only if visible.
            if (mSeekbar.getAlpha() == 0.0f && currentEffect != EffectType.FILTER_NONE) {
                com.d.a.a.c_2.a(new View[]{mSeekbar}).b(0.0F, 1.0F).a(300).c();
            } else {
                if (mSeekbar.getAlpha() != 0.0f && currentEffect == EffectType.FILTER_NONE) {
                    com.d.a.a.c_2.a(new View[]{mSeekbar}).b(1.0F, 0.0F).a(300).c();
                }
            }

            // Looked up even when currentEffect is FILTER_NONE. The null check below covers the
            // case where no config is returned.
            configValue = filterChain.getConfig(currentEffect);
        } else if (filterType == FilterType.LookupFilter) {
            configValue = filterChain.getConfig(EffectType.FILTER_LOOKUP);
        } else if (filterType == FilterType.LightShadowFilter) {
            configValue = filterChain.getConfig(EffectType.AddBlend);
        } else if (filterType == FilterType.ColorFilter) {
            configValue = filterChain.getConfig(EffectType.ColorBlend);
        } else if (filterType == FilterType.GrainFilter) {
            configValue = filterChain.getConfig(EffectType.Grain);
        } else if (filterType == FilterType.ThreeD_EffectFilter) {
            configValue = filterChain.getConfig(EffectType.ThreeD_Effect);
        } else if (filterType == FilterType.GradientFilter) {
            configValue = filterChain.getConfig(EffectType.Gradient);
        }


        // configValue stays null for NONEFILTER and any other unlisted type, so in those cases the
        // seek bar keeps its previous state.
        if (configValue != null) {
            mSeekbar.reset();
            mSeekbar.setRange(configValue.minValue, configValue.maxValue, configValue.defaultValue, configValue.step);
            mSeekbar.setValue(configValue.value);
        }


    }


    /**
     * FilterPrefs.currentImage is static and outlives this activity. The bundled asset is loaded,
     * passed through scaleToMaxSize with a limit of 1400, and used only when no image is set yet.
     */
    private void initBackgroundImage() {

        if (FilterPrefs.currentImage == null) {
            FilterPrefs.currentImage = BitmapScaleUtils.scaleToMaxSize(MediaFileUtils.loadAssetBitmap(this, "resetimage5.jpg"), 1400.0f);

        }

        reloadImageView();
    }

    /**
     * Registers this activity as the callback for both bars and highlights the bottom button that
     * matches the starting filter type.
     */
    private void bindBottomBars() {
        topbar.setMainTopBarCallBack(this);
        mainbottombar.setBottomBarCallBack(this);
        mainbottombar.setBottomButtonSelectedWithFuncType(currentFilterType);
    }

    /**
     * resetFilters must run first because it creates filterChain, which switchFilterType reads
     * through updateSeekBarForFilter.
     */
    private void setupFilterLists() {
        resetFilters();
        switchFilterType(FilterType.LookupFilter);
        colorfilterlistview.setListener(this);
        colorfilterlistview.setItems(FilterListProvider.getColorBlendItems());

        EditListConfig gradientConfig = EditListConfig.with(this)
                .setCallback(this)
                .setShowDivider(false)
                .setShowSelectionBorder(false)
                .setItems(FilterListProvider.getGradientItems())
                .setUseThumbnail(true);

        gradientfilterlistview.setConfig(gradientConfig);


        EditListConfig threeDConfig = EditListConfig.with(this)
                .setCallback(this)
                .setShowDivider(false)
                .setShowSelectionBorder(false)
                .setItems(FilterListProvider.getThreeDEffectItems())
                .setUseThumbnail(true);

        hujithreedeffectlistview.setConfig(threeDConfig);


        EditListConfig grainConfig = EditListConfig.with(this)
                .setCallback(this)
                .setShowDivider(false)
                .setShowSelectionBorder(false)
                .setItems(FilterListProvider.getGrainItems())
                .setUseThumbnail(true);

        hujigrainfilterlistview.setConfig(grainConfig);


        // The blend list shows the entries from addExtraItems first, followed by every blend item.
        ArrayList<EditItem> targetList = new ArrayList<>();
        FilterListBuilder.addExtraItems(targetList, this);
        targetList.addAll(FilterListProvider.getBlendItems());


        EditListConfig blendConfig = EditListConfig.with(this)
                .setCallback(this)
                .setShowDivider(false)
                .setShowSelectionBorder(false)
                .setItems(targetList)
                .setUseThumbnail(true);

        hujiaddblendfilterlistview.setConfig(blendConfig);
        // Lets the list know whether pro blend items are already unlocked. onMessageEvent and
        // onActivityResult update this later.
        hujiaddblendfilterlistview.setHasPurchase(PurchasePrefs.isEffectUnlocked(this));


        EditListConfig.
                with(this)
                .setCallback(this)
                .setTextSize(15.0f)
                .setShowDivider(false)
                .setShowSelectionBorder(false)
                .setUseIcon(true)
                .setTextColor(getResources().
                        getColor(R.color.lightblack))
                .setItems(FilterListProvider.getAdjustItems())
                .setUseThumbnail(false)
                .applyTo(adjustListView);


        // The lookup list is built the same way as the blend list. generateThumbnails later
        // replaces its data with the bare lookup items.
        ArrayList<EditItem> finalFilters = new ArrayList<>();
        FilterListBuilder.addExtraItems(finalFilters, this);
        finalFilters.addAll(FilterListProvider.getLookupItems());


        EditListConfig lookupConfig = EditListConfig.with(this)
                .setShowDivider(false)
                .setCallback(this)
                .setShowSelectionBorder(false)
                .setItems(finalFilters);

        hujifilterlistview.setConfig(lookupConfig);
        hujifilterlistview.setHasPurchase(PurchasePrefs.isFilterUnlocked(this));

        // The seek bar starts with alpha 0, and the filter-type logic decides when it is acted on.
        mSeekbar.setAlpha(0);
        mSeekbar.setOnSeekDownListener(new TwoLineSeekBar.OnSeekDownListener() {
            @Override
            public void onSeekDown() {

            }
        });


        mSeekbar.setOnSeekChangeListener(new TwoLineSeekBar.OnSeekChangeListener() {
            @Override
            public void onSeekStopped() {

            }

            // Fires with the final value and sets the intensity through applyFilterStrength.
            @Override
            public void onSeekChanged(float value, float totalRange) {
                applyFilterStrength(value);
            }

            @Override
            public void onSeekMoving(float value, float total) {
                // Fires while the thumb is dragged. Only the level effects respond, so they update
                // live.
                setLevelValue(value);
            }
        });
    }


    /**
     * Shows the unfiltered photo for as long as the compare button is held.
     */
    private void setupCompareButton() {

        comparebutton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true below consumes the gesture, so the later MOVE and UP events also
                // arrive here.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        originiamgeview.setVisibility(View.VISIBLE);
                        originiamgeview.bringToFront();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    // UP, CANCEL and any other action restore the filtered view and put the date
                    // overlay back on top.
                    default:

                        imageSurfaceView.bringToFront();
                        imageSurfaceView.setVisibility(View.VISIBLE);

                        originiamgeview.setVisibility(View.GONE);
                        timeviewcontainer.bringToFront();
                        break;
                }


                return true;
            }
        });
    }


    /**
     * Throws away any existing GL view and adds a new one that fills the container. Drawing can
     * only start after the new surface reports that it exists.
     */
    private void reloadImageView() {
        if (null != imageSurfaceView) {
            mimageContainer.removeView(imageSurfaceView);
            imageSurfaceView.a();
            imageSurfaceView = null;
        }
        imageSurfaceView = new ImageGLSurfaceView(this, null);
        mimageContainer.addView(imageSurfaceView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // The surface-created callback may not run on the UI thread, so showImage is posted to it.
        imageSurfaceView.setSurfaceCreatedCallback(new ImageGLSurfaceView.b_2() {
            @Override
            public void a() {


                MainViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showImage();

                        // The guide is shown two seconds after the image. showGuide displays it at
                        // most once per install, because of its preference flag.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showGuide();
                            }
                        }, 2000);


                    }
                });
            }
        });
    }

    /**
     * Every new surface starts with no filters. The container is resized before the bitmap is set,
     * and the original image view is filled too, for the compare button.
     */
    private void showImage() {
        resetFilters();
        fitImageToContainer();
        generateThumbnails(FilterPrefs.currentImage);

        originiamgeview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        originiamgeview.setImageBitmap(FilterPrefs.currentImage);

        imageSurfaceView.setDisplayMode(ImageGLSurfaceView.a_2.DISPLAY_ASPECT_FIT);
        imageSurfaceView.setImageBitmap(FilterPrefs.currentImage);
        imageSurfaceView.setFilterWithConfig(this.filterChain.buildConfig());
        timeviewcontainer.bringToFront();


    }

    /**
     * Sizes the image container to fit the photo in the screen area left over after the bottom
     * bars (156dp) and the banner (50dp, or 0 when ad-free). The date overlay is then drawn at
     * that same size.
     */
    private void fitImageToContainer() {
        if (FilterPrefs.currentImage != null) {
            int paddingpixel = 0;
            int bottomBarsHeight = 156;
            int adHeight = 50;
            // Ad-free users get no banner, so the image can use those 50dp as well.
            if (AdUnlockHelper.isAdFree(this)) {
                adHeight = 0;

            }
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            paddingpixel = DeviceUtils.dpToPx(this, paddingpixel);
            bottomBarsHeight = DeviceUtils.dpToPx(this, bottomBarsHeight);
            adHeight = DeviceUtils.dpToPx(this, adHeight);
            float screenWidth = getResources().getDisplayMetrics().widthPixels - paddingpixel * 2;
            float availableHeight = screenHeight - bottomBarsHeight - adHeight - paddingpixel * 2;


            float imageWidth = FilterPrefs.currentImage.getWidth();
            float imageHeight = FilterPrefs.currentImage.getHeight();

            // The width ratio is the default. The height ratio is used when the photo is
            // relatively taller than the space available. For example, on a 1080x2160 screen where
            // dpToPx triples values, the space is 1080x1542. A 1400x1050 photo keeps the width
            // ratio and is shown at 1080x810. A 900x1600 photo has a width-to-height ratio of
            // 0.5625, below 1080/1542 ≈ 0.70, so the height ratio 1600/1542 gives 867x1542.
            float ratio = imageWidth / screenWidth;
            if (imageWidth / imageHeight < screenWidth / availableHeight) {
                ratio = imageHeight / availableHeight;
            }
            Point imagesize = new Point((int) (imageWidth / ratio), (int) (imageHeight / ratio));


            FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            containerParams.width = imagesize.x;
            containerParams.height = imagesize.y;
            containerParams.gravity = Gravity.CENTER;

            mimageContainer.setLayoutParams(containerParams);
            // The date overlay bitmap is made exactly the displayed size, so the stamp lines up
            // with the image.
            setTimeBackground(imagesize);
        }
    }

    /**
     * Opens the camera with request code 3023. A RESULT_OK from it reloads the image view in
     * onActivityResult.
     */
    private void openCamera() {
        Intent i = new Intent(this, CameraActivity.class);
        i.putExtra(CameraActivity.EXTRA_RETURN_RESULT, true);
        startActivityForResult(i, 3023);
    }


    /**
     * Returns true only when it opened the dialog. The shown-counter is updated before the dialog
     * appears, and Ok also opens the store and marks the app as rated.
     */
    private boolean showRateDialog() {
        if (FilterPrefs.shouldShowRateDialog(this)) {
            FilterPrefs.onRateDialogShown(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle("")
                    .setMessage(getResources().getString(R.string.dlg_fivestar_content))
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            StoreHelper.rateApp(MainViewActivity.this);
                            dialog.dismiss();
                            FilterPrefs.setRated(MainViewActivity.this);
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();


                        }
                    });

            AlertDialog dialog = builder.create();
            dialog.show();


            return true;
        } else {
            return false;

        }

    }

    /**
     * Replaces filterChain with a new chain and clears the selection in every panel. It does not
     * push the empty chain to the surface; the callers either do that or rebuild the config
     * themselves.
     */
    private void resetFilters() {
        currentEffect = EffectType.FILTER_NONE;
        filterChain = new FilterChain();

        mSeekbar.setAlpha(0);

        hujifilterlistview.clearSelection();
        adjustListView.clearSelection();
        hujiaddblendfilterlistview.clearSelection();
        hujigrainfilterlistview.clearSelection();

        hujithreedeffectlistview.clearSelection();
        colorfilterlistview.clearSelection();
        gradientfilterlistview.clearSelection();

    }

    /**
     * Waits one second, then checks both the ad-loaded state and the ad-free state as they are at
     * that moment, so a purchase made in the meantime still blocks the ad.
     */
    private void showInterstitialAd() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (InterstitialAdManager.getInstance().isAdLoaded() && !AdUnlockHelper.isAdFree(MainViewActivity.this)) {

                    InterstitialAdManager.getInstance().showAd();
                }
            }
        }, 1000);


    }


    @Override
    public void onAdLoaded(AdLoader adLoader) {

    }

    @Override
    public void onFilterSelected(FilterType filterType) {
        switchFilterType(filterType);
    }

    @Override
    public void onCameraButtonClicked(MainTopBar topBarLayout) {

        openCamera();


    }


    /**
     * A locked pro blend or lookup item opens the purchase screen with request code 3025 and
     * changes nothing else. Any other item is logged, may trigger an interstitial, and is applied
     * to the chain.
     */
    @Override
    public void onItemClicked(EditItem item) {

        if (item instanceof BlendFilterItem && item.isPro && !PurchasePrefs.isEffectUnlocked(this)) {
            Intent intent = new Intent(this, AppPurchaseActivity.class);
            intent.putExtra("PURCHASE_TYPE", "PUTCHASE_EFFECT");
            startActivityForResult(intent, 3025);
        } else if (item instanceof LookupFilterItem && item.isPro && !PurchasePrefs.isFilterUnlocked(this)) {
            Intent intent = new Intent(this, AppPurchaseActivity.class);
            intent.putExtra("PURCHASE_TYPE", "PUTCHASE_FILTER");
            startActivityForResult(intent, 3025);
        } else {

            // A failure in analytics is caught, so the item is still applied.
            try {
                AnalyticsLogger.logEvent("素材点击事件", item.type.getLabel(), item.name);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            showInterstitialAd();
            // Adjust items only choose which effect the seek bar edits. The chain is not rebuilt
            // until the seek bar moves.
            if (item instanceof AdjustFilterItem) {
                currentEffect = item.type;

            } else if (item instanceof LookupFilterItem) {
                LookupFilterItem f = (LookupFilterItem) item;
                this.filterChain.setLookupImage(f.resourceName);
                imageSurfaceView.setFilterWithConfig(this.filterChain.buildConfig());
            } else if (item instanceof BlendFilterItem) {
                BlendFilterItem f = (BlendFilterItem) item;
                this.filterChain.setBlendImage(f.resourceName);
                imageSurfaceView.setFilterWithConfig(this.filterChain.buildConfig());

            } else if (item instanceof GrainFilterItem) {
                GrainFilterItem localItem = (GrainFilterItem) item;
                this.filterChain.setGrainImage(localItem.resourceName);
                imageSurfaceView.setFilterWithConfig(this.filterChain.buildConfig());
            } else if (item instanceof ThreeDEffectItem) {
                ThreeDEffectItem localItem = (ThreeDEffectItem) item;
                this.filterChain.setThreeDEffect(localItem);
                imageSurfaceView.setFilterWithConfig(this.filterChain.buildConfig());
            } else if (item instanceof GradientFilterItem) {
                GradientFilterItem f = (GradientFilterItem) item;
                this.filterChain.setGradientImage(f.resourceName);
                imageSurfaceView.setFilterWithConfig(this.filterChain.buildConfig());
            }
            // Runs for every applied item, so the seek bar shows the config of the current panel,
            // or of the newly chosen adjust effect.
            updateSeekBarForFilter(currentFilterType);

        }


    }

    @Override
    public void onColorBlendSelected(ColorBlendItem item) {
        this.filterChain.setColorBlend(item);

        imageSurfaceView.setFilterWithConfig(this.filterChain.buildConfig());

    }

    @Override
    public void onAdFailed(AdLoader adLoader) {

    }

    @Override
    public void onSaveButtonClicked(MainTopBar topBarLayout) {


        saveImage();


    }

    /**
     * Tapping the item that is already selected toggles the seek bar in the non-adjust panels,
     * depending on whether its alpha is 0.
     */
    @Override
    public void onSelectedItemClicked() {
        updateSeekBarForFilter(currentFilterType);
        if (currentFilterType == FilterType.LookupFilter
                || currentFilterType == FilterType.GrainFilter
                || currentFilterType == FilterType.ColorFilter
                || currentFilterType == FilterType.LightShadowFilter
                || currentFilterType == FilterType.ThreeD_EffectFilter
                || currentFilterType == FilterType.GradientFilter) {
            if (mSeekbar.getAlpha() == 0) {
                com.d.a.a.c_2.a(new View[]{mSeekbar}).b(0, 1).a(300).c();

            } else {
                com.d.a.a.c_2.a(new View[]{mSeekbar}).b(1, 0).a(300).c();
            }
        }


    }

    @Override
    public void onAdClosed(AdLoader adLoader) {

    }


    /**
     * The loading dialog is prepared first. It is shown only after storage permission is granted,
     * so a denial leaves it closed.
     */
    public void saveImage() {

        this.prepareLoadingDialog();

        try {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) {

                            // The bitmap that arrives in the callback below is stamped with
                            // today's date when the stamp preference is on, and then written to
                            // the gallery.
                            if (aBoolean) {
                                showLoadingDialog("Saving...");
                                imageSurfaceView.a(new ImageGLSurfaceView.c_2() {
                                    @Override
                                    public void a(Bitmap bitmap) {
                                        Bitmap resultBitmap = bitmap;
                                        if (FilterPrefs.isDateStampEnabled(MainViewActivity.this)) {
                                            resultBitmap = DateStamp.draw(bitmap, MainViewActivity.this, new Date());
                                        }


                                        MediaFileUtils.saveToGallery(MainViewActivity.this, resultBitmap, true, null,
                                                (success, uri) -> {
                                                    // A failed save has no uri: it only closes the loading dialog.
                                                    if (!success) {
                                                        dismissLoadingDialog();
                                                        return;
                                                    }

                                                    // The toast appears only when the rate dialog
                                                    // opened. The success screen below opens in either
                                                    // case.
                                                    if (showRateDialog()) {
                                                        Toast.makeText(MainViewActivity.this, "Photo save successfully", Toast.LENGTH_SHORT).show();

                                                    }

                                                    // Sends the gallery uri of the saved photo as a JPEG
                                                    // stream to the success screen.
                                                    Intent sharingIntent = new Intent(MainViewActivity.this, SucccessActivity.class);
                                                    sharingIntent.setType("image/jpeg");
                                                    sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
                                                    startActivity(sharingIntent);


                                                    dismissLoadingDialog();
                                                });
                                    }
                                });
                            }

                        }
                    });

        } catch (Throwable t) {
            dismissLoadingDialog();
        }


    }


    /**
     * Ignores any result other than RESULT_OK. Requests 3023 and 3024 bring a new photo and
     * rebuild the surface. Request 3025 follows a purchase attempt and refreshes the lists whose
     * items are now unlocked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == RESULT_OK) {
            switch(requestCode){
                // A failure while rebuilding is caught and printed, so it does not end the
                // activity.
                case 3023:
                case 3024:
                try{
                    reloadImageView();
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                    break;
                // Only the lists whose purchase preference is now set get new data.
                case 3025:
                    if (PurchasePrefs.isFilterUnlocked(this)) {
                        hujifilterlistview.setDataList(FilterListProvider.getLookupItems());
                    }
                    if (PurchasePrefs.isEffectUnlocked(this)) {
                        hujiaddblendfilterlistview.setDataList(FilterListProvider.getBlendItems());
                    }
                    break;

            }

        }
    }


    @OnClick(R.id.adbutton)
    void onAdButtonClicked() {
        AnalyticsLogger.logEvent("OnAdButtonClicked", "package", PromoConfig.packageName);
        StoreHelper.openApp(PromoConfig.packageName, this);
    }


    /**
     * The order matters here. The views are bound before use, the native image loader is set
     * before any filter runs, and the lists are set up, which creates filterChain, before
     * initBackgroundImage starts drawing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_imageprocess);
        ButterKnife.bind(this);
        // Ad-free users get no interstitial listener and no banner.
        if (!AdUnlockHelper.isAdFree(this)) {
            InterstitialAdManager.getInstance().setListener(this);
            adContainerView.setVisibility(View.VISIBLE);
            BannerAdManager.getInstance().attach(adContainerView);
        } else {
            InterstitialAdManager.getInstance().setListener(null);
            adContainerView.setVisibility(View.GONE);
        }
        CGENativeLibrary.setLoadImageCallback(loadImageCallback, null);
        bindBottomBars();
        setupFilterLists();
        setupCompareButton();

        initBackgroundImage();

        // Registered here to receive purchase-state events in onMessageEvent, and unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);

        try {
            // The promo button is shown only when an icon URL is set, the user is not premium and
            // the promoted package is not installed. Any error is printed and the button keeps its
            // layout state.
            if (PromoConfig.iconUrl != null && PromoConfig.iconUrl.length() > 0 && !PurchasePrefs.isPremium(this) && !DeviceUtils.isAppInstalled(this, PromoConfig.packageName)) {
                Glide.with(this).asDrawable().load(PromoConfig.iconUrl).into(adbutton);
                adbutton.setVisibility(View.VISIBLE);
            } else {
                adbutton.setVisibility(View.GONE);
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    /**
     * Lets the native filter library load images by name from the app's assets. A name that cannot
     * be opened returns null. The stream is closed after decoding, and a failure to close is
     * ignored.
     */
    public CGENativeLibrary.LoadImageCallback loadImageCallback = new CGENativeLibrary.LoadImageCallback() {
        @Override
        public Bitmap loadImage(String name, Object arg) {
            AssetManager am = getAssets();
            InputStream is;

            try {
                is = am.open(name);
            } catch (IOException e) {
                return null;
            }

            Bitmap bitmap = BitmapFactory.decodeStream(is);
            try {
                is.close();
            } catch (IOException e) {
            }
            return bitmap;
        }

        @Override
        public void loadImageOK(Bitmap bmp, Object arg) {

        }
    };


    /**
     * Releases the ad managers, stops receiving events and closes any loading dialog that is still
     * open.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BannerAdManager.getInstance().destroy();

        InterstitialAdManager.getInstance().destroy();
        EventBus.getDefault().unregister(this);
        dismissLoadingDialog();
    }


    /**
     * Runs on the main thread for any Boolean event. The value itself is ignored: the purchase and
     * ad-free preferences are read again, and only the features that are now unlocked are enabled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Boolean event) {
        if (PurchasePrefs.isEffectUnlocked(this)) {
            hujiaddblendfilterlistview.setHasPurchase(true);
        }
        if (PurchasePrefs.isFilterUnlocked(this)) {
            hujifilterlistview.setHasPurchase(true);
        }

        if(AdUnlockHelper.isAdFree(this)){
            InterstitialAdManager.getInstance().setListener(null);
            adContainerView.setVisibility(View.GONE);
        }
    }
    /**
     * Holds the guide created in showGuide until the random-filter button is tapped.
     */
    private com.yuyh.library.a_2 guideView;
    /**
     * Builds a random look from a fresh chain. There is a 30% chance of a 3D effect at 0.5, and
     * one blend item is always picked. After that, a color blend at 0.15 has a 60% chance;
     * otherwise a second roll gives a gradient at 0.2 with a 20% chance, which is 8% overall.
     * Contrast is set to 1.5, and one of three level settings is picked with equal odds.
     */
    @OnClick(R.id.randomfilterbutton)
    void onRandomFilterButtonClicked() {

        // While guideView is set, the first tap clears it and schedules no interstitial.
        if(guideView != null){
            guideView.b();
            guideView = null;
        } else {
            showInterstitialAd();
        }


        resetFilters();

        Random random = new Random();
        if (random.nextInt(10) < 3) {
            filterChain.getConfig(EffectType.ThreeD_Effect).value = 0.5F;
            ArrayList<ThreeDEffectItem> data = FilterListProvider.getThreeDEffectItems();
            int threeDIndex = random.nextInt(data.size());
            filterChain.setThreeDEffect(data.get(threeDIndex));
        }

        ArrayList<BlendFilterItem> blendItems = FilterListProvider.getBlendItems();
        int blendCount = blendItems.size();
        // When effects are locked, the pick is limited to the first 30 blend items.
        if (!PurchasePrefs.isEffectUnlocked(this)) {
            blendCount = 30;
        }
        int blendIndex = random.nextInt(blendCount);

        BlendFilterItem blendItem = blendItems.get(blendIndex);
        if (blendItem != null) {
            hujiaddblendfilterlistview.setItemSelected(blendIndex);
            filterChain.setBlendImage(blendItem.resourceName);
        }

        // The else branch rolls again, so a gradient is chosen only when the color blend roll
        // fails.
        if (random.nextInt(10) < 6) {
            int colorBlendIndex = random.nextInt(FilterListProvider.getColorBlendItems().size());
            ColorBlendItem colorBlendItem = FilterListProvider.getColorBlendItems().get(colorBlendIndex);
            this.colorfilterlistview.setItemSelect(colorBlendItem);
            filterChain.setColorBlend(colorBlendItem);
            filterChain.getConfig(EffectType.ColorBlend).value = 0.15F;
        } else if (random.nextInt(10) < 2) {
            int gradientIndex = random.nextInt(FilterListProvider.getGradientItems().size());
            GradientFilterItem gradientItem = FilterListProvider.getGradientItems().get(gradientIndex);
            this.gradientfilterlistview.setItemSelected(gradientIndex);
            filterChain.setGradientImage(gradientItem.resourceName);
            filterChain.getConfig(EffectType.Gradient).value = 0.2F;
        }

        filterChain.getConfig(EffectType.CONTRAST).value = 1.5F;

        // Choice 0 sets only the light level, choice 1 sets only the dark level, and choice 2
        // leaves both at 0.
        int levelChoice = random.nextInt(3);
        FilterConfig lightLevel = filterChain.getConfig(EffectType.LEVEL_Light);
        FilterConfig darkLevel = filterChain.getConfig(EffectType.LEVEL_Dark);

        if (levelChoice == 0) {
            lightLevel.value = 0.84313726F;
            darkLevel.value = 0.0F;
        } else if (levelChoice == 1) {
            lightLevel.value = 0.0F;
            darkLevel.value = 0.11764706F;
        } else {
            lightLevel.value = 0.0F;
            darkLevel.value = 0.0F;
        }
        // One rebuild at the end applies every change made above together.
        imageSurfaceView.setFilterWithConfig(this.filterChain.buildConfig());
    }


    /**
     * Toggles the date overlay and stores the choice. saveImage reads the same preference to
     * decide whether to stamp the saved photo.
     */
    @OnClick(R.id.removedatebutton)
    void onRemoveDateButtonClicked(){
        if (timeviewcontainer.getVisibility() == View.VISIBLE) {

            timeviewcontainer.setVisibility(View.GONE);
            FilterPrefs.setDateStampEnabled(this, false);
        } else {
            timeviewcontainer.setVisibility(View.VISIBLE);
            FilterPrefs.setDateStampEnabled(this, true);

        }
    }

    /**
     * The ad-free state is checked again on every resume, so a purchase made on another screen
     * hides the banner when the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!AdUnlockHelper.isAdFree(this)) {
            BannerAdManager.getInstance().resume(this);
            InterstitialAdManager.getInstance().resume(this);
            adContainerView.setVisibility(View.VISIBLE);
        } else {
            InterstitialAdManager.getInstance().setListener(null);
            adContainerView.setVisibility(View.GONE);
        }

    }


    private View createGuideView() {
        return LayoutInflater.from(this).inflate(R.layout.view_guide_view, null);
    }

    /**
     * The Show_Guide flag defaults to true and is cleared before the guide is built, so the guide
     * appears at most once even if building it fails.
     */
    private void showGuide() {
        if (PrefsHelper.getBoolean(this, "Show_Guide", true)) {
            PrefsHelper.putBoolean(this, "Show_Guide", false);

            // The guide layout is placed just below the random-filter button, using the button's
            // on-screen y plus its height.
            int[] location = new int[2];
            randomfilterbutton.getLocationOnScreen(location);

            View guide = createGuideView();

            // An existing guide is handled before a new one is created and stored in guideView.
            if (guideView != null && guideView.c()) {
                guideView.b();
            }
            guideView = new com.yuyh.library.a_2.a_3(this)
                    .a(randomfilterbutton, 1)
                    .a(guide, 0, location[1] + randomfilterbutton.getHeight(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    .a(true)
                    .a();
            guideView.a(new com.yuyh.library.b.a_2() {
                @Override
                public void a(View view) {
                    Log.i("TAG", "点击了view：" + view.getId());
                }

                @Override
                public void a() {

                }

                @Override
                public void b() {

                }
            });
            guideView.a();
        }

    }




}
