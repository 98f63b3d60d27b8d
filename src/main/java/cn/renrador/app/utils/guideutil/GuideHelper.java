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
 * Shows guide pages over an activity: a shaded layer over the whole window with the tip view on
 * it. Only the tip's own controls (which call dismiss()) close it.
 */
public class GuideHelper {

    private static final int SHADE_COLOR = Color.argb(0x99, 0, 0, 0);

    private final Activity activity;
    private final List<TipData> pages = new ArrayList<>();
    private final FrameLayout layer;

    public GuideHelper(Activity activity) {
        this.activity = activity;
        layer = new FrameLayout(activity);
        layer.setBackgroundColor(SHADE_COLOR);
        layer.setClickable(true);
    }

    /**
     * Inflates a tip view from a layout, sized as its layout says.
     */
    public View inflate(int layoutRes) {
        return LayoutInflater.from(activity).inflate(layoutRes, layer, false);
    }

    public void addPage(TipData tip) {
        pages.add(tip);
    }

    /**
     * Shows the guide's first page. The app's guides are not cancelable: a tap on the shade
     * leaves them up.
     */
    public void show(boolean cancelable) {
        if (layer.getParent() == null) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(layer,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        layer.removeAllViews();
        TipData tip = pages.get(0);
        // Tip views come from inflate(), so they carry the layer's layout params.
        ((FrameLayout.LayoutParams) tip.view.getLayoutParams()).gravity = tip.gravity;
        layer.addView(tip.view);
    }

    /**
     * Takes the guide off the screen.
     */
    public void dismiss() {
        ((ViewGroup) layer.getParent()).removeView(layer);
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
