/*
 * Base activity that, for every subclass except one whose simple class name is CameraActivity,
 * loads a native ad on create and turns the back button into an exit prompt. In those screens, a
 * back press shows a bottom dialog that holds a NO/YES message row above the preloaded ad. When
 * the app config says ads are removed, a second back press within two seconds exits instead.
 * doubleBackToExitPressedOnce is shared state that each press sets and a delayed task clears.
 */
package com.valvozo.camera.effect.oldfilm;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appsflyer.adx.ads.MonsterNativeAdView;
import com.appsflyer.adx.ads.wrapper.AdSize;
import com.appsflyer.adx.commons.AppConfig;

public class BaseActivity extends AppCompatActivity {
    /**
     * Stays null on the camera screen; onBackPressed relies on that null check.
     */
    MonsterNativeAdView nativeAdView;
    /**
     * True for up to 2000 ms after a back press on a non-camera screen.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Decided by comparing simple class names, so a subclass with any other name is treated as a
     * normal screen.
     */
    boolean isCamera = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String clsName=this.getClass().getSimpleName();
        if(clsName.equals("CameraActivity"))
            isCamera = true;

        if(!isCamera)
            loadNative();
    }

    private void loadNative() {
        // Loaded at creation with placement "native_onback" and medium size, so the ad is ready
        // before the dialog first opens.
        nativeAdView = new MonsterNativeAdView(this, "native_onback", AdSize.MEDIUM);
        nativeAdView.setBackgroundColor(Color.WHITE);
        nativeAdView.setTextColor(Color.BLACK);
        nativeAdView.loadAd();
    }

    @Override
    public void onBackPressed() {
        // The camera screen keeps the default back behaviour and never shows the ad dialog.
        if(isCamera) {
            super.onBackPressed();
            return;
        }
        // Each press posts its own reset. Example: a press at 0 s sets the flag, a press at 1.5 s
        // finds it true, and by 2.5 s the first reset has cleared it again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 2000);

        if(nativeAdView != null) {
            // With ads removed, the dialog is skipped in favour of the double-press toast.
            if(AppConfig.getInstance(this).isRemoveAds()){
                if (doubleBackToExitPressedOnce) {
                    super.onBackPressed();
                    return;
                }
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                doubleBackToExitPressedOnce = true;
                return;
            }
            // A translucent, untitled theme with bottom gravity and full width places the dialog
            // as a strip along the screen's bottom.
            final Dialog dialog = new Dialog(this,android.R.style.Theme_Translucent_NoTitleBar);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            final FrameLayout frameLayout = new FrameLayout(this);
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            frameLayout.removeAllViews();

            final LinearLayout messageRow = new LinearLayout(this);
            messageRow.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            messageRow.setOrientation(LinearLayout.HORIZONTAL);
            messageRow.setPadding(dpToPx(10), dpToPx(10), dpToPx(10), dpToPx(0));

            final TextView textView = new TextView(this);
            // Zero width with weight 7 lets the message take whatever width the wrap-content
            // buttons leave.
            LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            textParam.weight = 7.0f;
            textParam.setMargins(dpToPx(10), dpToPx(10), dpToPx(0), dpToPx(10));
            textView.setLayoutParams(textParam);
            textView.setTextColor(Color.BLACK);
            textView.setText(isCamera ? "Do you want exit app?" : "Do you want to exit without saving?");


            final LinearLayout buttonRow = new LinearLayout(this);
            LinearLayout.LayoutParams buttonRowParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            buttonRowParams.setMargins(dpToPx(5), 0, dpToPx(5), 0);
            buttonRow.setLayoutParams(buttonRowParams);
            buttonRow.setOrientation(LinearLayout.HORIZONTAL);

            final Button yes = new Button(this, null, 0, android.R.style.Widget_Material_Button_Small);
            yes.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            yes.setText("YES");
            yes.setTextColor(Color.BLACK);
            yes.setPadding(dpToPx(20), dpToPx(10), dpToPx(0), dpToPx(10));


            final Button no = new Button(this, null, 0, android.R.style.Widget_Material_Button_Small);
            no.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            no.setText("NO");
            no.setTextColor(Color.BLACK);
            no.setPadding(dpToPx(10), dpToPx(10), dpToPx(10), dpToPx(10));


            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!isCamera)
                    startActivity(new Intent(BaseActivity.this, CameraActivity.class));
                    dialog.dismiss();
                    // Calling the superclass directly skips this override, so the dialog is not
                    // shown again and the screen finishes.
                    BaseActivity.super.onBackPressed();
                }
            });

            buttonRow.addView(no);
            buttonRow.addView(yes);

            messageRow.addView(textView);
            messageRow.addView(buttonRow);


            int adPadding = dpToPx(10);
            nativeAdView.setPadding(adPadding, adPadding, adPadding, adPadding);

            final  GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor("#FFFFFF"));
            gradientDrawable.setStroke(1, Color.parseColor("#EBEBEB"));
            gradientDrawable.setCornerRadius(8f);

            final LinearLayout parentLayout = new LinearLayout(this);
            parentLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams parentLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            parentLayout.addView(messageRow);
            parentLayoutParams.setMargins(adPadding, adPadding, adPadding, adPadding);
            parentLayout.setLayoutParams(parentLayoutParams);
            // The same nativeAdView instance is reused by every dialog this activity opens.
            parentLayout.addView(nativeAdView);
            parentLayout.setBackground(gradientDrawable);

            frameLayout.addView(parentLayout);

            dialog.setCancelable(true);
            dialog.setContentView(frameLayout);

            // A view can have only one parent, so clearing these layouts on cancel frees
            // nativeAdView to be added to the next dialog; otherwise the next back press would
            // fail when adding it.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    parentLayout.removeAllViews();
                    frameLayout.removeAllViews();
                    if(doubleBackToExitPressedOnce && isCamera)
                        BaseActivity.super.onBackPressed();
                }
            });
            dialog.show();
        }else {
            Toast.makeText(this, "Press again to exit!", Toast.LENGTH_SHORT).show();
        }
        // Set after the dialog or toast, so the reset posted above clears it 2000 ms later.
        doubleBackToExitPressedOnce = true;
    }
    /**
     * Uses the system display density and truncates the result; for example, 10 dp at density 2.75
     * gives 27 px.
     */
    private int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density);
    }
}
