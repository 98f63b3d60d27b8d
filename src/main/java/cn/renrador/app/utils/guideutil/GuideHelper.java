package cn.renrador.app.utils.guideutil;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows guide pages over an activity: a shaded layer over the whole window with one tip view on
 * it at a time. A tap on the shade goes to the next page.
 */
public class GuideHelper {

    private static final int SHADE_COLOR = Color.argb(0x99, 0, 0, 0);

    private final Activity activity;
    private final List<TipData> pages = new ArrayList<>();
    private FrameLayout layer;
    private int current;
    private boolean cancelable;

    public GuideHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Inflates a tip view from a layout, sized as its layout says.
     */
    public View inflate(int layoutRes) {
        return LayoutInflater.from(activity).inflate(layoutRes, getLayer(), false);
    }

    public void addPage(TipData tip) {
        pages.add(tip);
    }

    /**
     * Shows the guide at its current page (the first, at the start). With cancelable false a tap
     * on the shade after the last page leaves the guide up, so only the tip's own controls (which
     * call dismiss()) close it.
     */
    public void show(boolean cancelable) {
        this.cancelable = cancelable;
        FrameLayout layer = getLayer();
        if (layer.getParent() == null) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(layer,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        showPage(current);
    }

    /**
     * Takes the guide off the screen.
     */
    public void dismiss() {
        if (layer != null && layer.getParent() != null) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
    }

    private FrameLayout getLayer() {
        if (layer == null) {
            layer = new FrameLayout(activity);
            layer.setBackgroundColor(SHADE_COLOR);
            layer.setClickable(true);
            layer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (current + 1 < pages.size()) {
                        showPage(current + 1);
                    } else if (cancelable) {
                        dismiss();
                    }
                }
            });
        }
        return layer;
    }

    private void showPage(int index) {
        layer.removeAllViews();
        if (index >= pages.size()) {
            return;
        }
        current = index;
        TipData tip = pages.get(index);
        // Tip views come from inflate(), so they carry the layer's layout params.
        ((FrameLayout.LayoutParams) tip.view.getLayoutParams()).gravity = tip.gravity;
        layer.addView(tip.view);
    }

    /**
     * One guide page: a view and where it sits on the screen (a Gravity value).
     */
    public static class TipData {
        final View view;
        final int gravity;

        public TipData(View view, int gravity) {
            this.view = view;
            this.gravity = gravity;
        }
    }
}
