package cn.renrador.app;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow adds no tab indicators; this empty one lets the real TabHost
 * build its tab bar (listed in robolectric.properties).
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** The same for a tab's spec, whose indicator the real code must make. */
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
