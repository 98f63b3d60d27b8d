/*
 * Shows the provision text from the app's strings in a plain TextView built in code, with no
 * layout file.
 */
package cn.renrador.app.module.about;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.renrador.app.R;

/**
 * The provision text shown on the provision page.
 */
public class ProvisionFragment extends Fragment {

    /**
     * Both parameters are ignored, so every instance is the same and carries no arguments.
     */
    public static ProvisionFragment newInstance(String param1, String param2) {
        return new ProvisionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(getContext());
        // These values are pixels, not density-independent units.
        text.setPadding(32, 32, 32, 32);
        text.setText(R.string.about_provision_text);
        return text;
    }
}
