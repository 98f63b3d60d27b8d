package cn.renrador.app.base;

import android.content.Context;

/**
 * What every view of a contract offers its presenter.
 */
public interface BaseView {

    Context getContext();
}
