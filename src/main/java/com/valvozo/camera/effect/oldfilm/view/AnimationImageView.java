/*
 * Shows a tinted focus frame on demand. Each show call makes the view visible, sets the
 * camera_focused drawable tinted with bgcolor as its background, and starts a new thread running a
 * TimedMessageTask built with the handler given to setmMainHandler. nextFrame also raises
 * frameIndex, plays the animation given to setmAnimation, and passes the new index to the task,
 * where showFrame passes null. The show methods use whatever animation and handler were last set,
 * so set those first. hide only makes the view invisible.
 */
package com.valvozo.camera.effect.oldfilm.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.valvozo.camera.effect.oldfilm.R;

public class AnimationImageView extends ImageView {

    private Context context;
    /**
     * Public counter raised once per nextFrame call and never reset here; its new value is what
     * the task receives.
     */
    public int frameIndex = 0;
    private Animation animation;
    private Handler handler;

    public AnimationImageView(Context context) {
        super(context);
        this.context = context;
    }

    public AnimationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public AnimationImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public AnimationImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }


    public void showFrame() {
        setVisibility(VISIBLE);
        Drawable drawable = context.getResources().getDrawable(R.drawable.camera_focused);
        // SRC_ATOP keeps the drawable's own alpha and paints bgcolor over its opaque pixels, so
        // the frame's shape survives the recolour.
        drawable.setColorFilter(getResources().getColor(R.color.bgcolor),PorterDuff.Mode.SRC_ATOP);
        setBackground(drawable);
        // Every call starts its own thread, so calls close together run their tasks at the same
        // time.
        new Thread(new TimedMessageTask(handler,100,1000L,null)).start();
    }

    public void nextFrame() {
        frameIndex++;
        setVisibility(VISIBLE);
        startAnimation(animation);
        Drawable drawable = context.getResources().getDrawable(R.drawable.camera_focused);
        drawable.setColorFilter(getResources().getColor(R.color.bgcolor),PorterDuff.Mode.SRC_ATOP);
        setBackground(drawable);
        // The boxed current frameIndex goes to the task, unlike the null sent by showFrame.
        new Thread(new TimedMessageTask(handler,100,1000L,frameIndex)).start();
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }

    public void setmAnimation(Animation animation) {
        this.animation = animation;
    }

    public void setmMainHandler(Handler handler) {
        this.handler = handler;
    }
}
