/*
 * initLayout inflates layoutId straight into this FrameLayout, then has ButterKnife bind the
 * subclass's annotated fields and listeners to the new children. The constructors do nothing else,
 * so a subclass must call initLayout itself; before that call, its bound fields are still null.
 */
package util.edithandle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * FrameLayout whose subclasses inflate their content with initLayout; the subclass's
 * hand-written _ViewBinding then fills its fields.
 */
public class BaseView extends FrameLayout {

    public BaseView(Context context) {
        super(context);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void initLayout(int layoutId) {
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        ButterKnife.bind(this);
    }
}
