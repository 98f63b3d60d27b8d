/*
 * Gives the app's fragments the app-wide component and their host activity by casting the host's
 * objects. It relies on a RenraDorApplication application and a BaseActivity host, and works only
 * while attached, since getActivity() is null before attach and after detach.
 */
package cn.renrador.app.base;

import android.support.v4.app.Fragment;

import cn.renrador.app.ApplicationComponent;
import cn.renrador.app.RenraDorApplication;

/**
 * Base of the app's fragments.
 */
public abstract class BaseFragment extends Fragment {

    public ApplicationComponent getAppComponent() {
        return ((RenraDorApplication) getActivity().getApplication()).getAppComponent();
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }
}
