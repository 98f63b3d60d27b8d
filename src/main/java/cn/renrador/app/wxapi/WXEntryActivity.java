/*
 * Shows a grid of share targets and also receives the results that the WeChat, Weibo and Tencent
 * SDKs send back to the app. share() starts it with a Shareable in the "data" extra. onCreate
 * enables each target only when the presenter reports its client installed, then hands the intent
 * to the WeChat and Weibo handlers. A click maps the view to a SharePlatForm and calls
 * presenter.share. The reply callbacks turn the outcome into 1 success, 2 cancel or 0 failure,
 * post a ShareMessage or AuthorMessage on EventBus, and finish.
 */
package cn.renrador.app.wxapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.renrador.app.R;
import cn.renrador.app.base.BaseActivity;
import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.message.AuthorMessage;
import cn.renrador.app.message.ShareMessage;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 分享和第三方登陆回调processor
 *
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler, View.OnClickListener, SocialContract.View {
    /**
     * Filled by the Dagger component built in inject(); onCreate calls it straight away to decide
     * which targets to enable.
     */
    @Inject
    SocialPresenter presenter;
    @BindView(R.id.wechat)
    View wechat;
    @BindView(R.id.wechat_fav)
    View wechat_fav;
    @BindView(R.id.wecircle)
    View wecircle;
    @BindView(R.id.qq)
    View qq;
    @BindView(R.id.qzone)
    View qzone;
    @BindView(R.id.sina)
    View sina;
    /**
     * Switched to its second child once a share has been handed to the presenter.
     */
    @BindView(R.id.va)
    ViewAnimator va;
    @BindView(R.id.iv_wechat)
    ImageView iv_wechat;
    @BindView(R.id.iv_wechat_fav)
    ImageView iv_wechat_fav;
    @BindView(R.id.iv_we_chart_circle)
    ImageView iv_wecircle;
    @BindView(R.id.iv_qq)
    ImageView iv_qq;
    @BindView(R.id.iv_qzone)
    ImageView iv_qzone;
    @BindView(R.id.iv_sina)
    ImageView iv_sina;

    /**
     * 分享
     */
    public static void share(Context ctx, Shareable entity) {
        // An explicit component with a fixed package means the intent always targets this activity
        // in cn.renrador.app, whatever package ctx belongs to.
        Intent intent = new Intent();
        String pkgName = "cn.renrador.app";
        ComponentName compName = new ComponentName(pkgName, pkgName + ".wxapi.WXEntryActivity");
        intent.setComponent(compName);
        // onClick reads the entity back with getParcelableExtra under this same "data" key, so the
        // entity must be Parcelable.
        intent.putExtra("data", entity);
        ctx.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        // Each platform's icon and its container are enabled together from one installed check, so
        // a missing client leaves both disabled.
        boolean state = presenter.isQQInstalled();
        iv_qq.setEnabled(state);
        iv_qzone.setEnabled(state);
        qq.setEnabled(state);
        qzone.setEnabled(state);
        state = presenter.isSinaInstalled();
        iv_sina.setEnabled(state);
        sina.setEnabled(state);
        state = presenter.isWeChatInstalled();
        iv_wechat.setEnabled(state);
        iv_wechat_fav.setEnabled(state);
        iv_wecircle.setEnabled(state);
        wechat.setEnabled(state);
        wechat_fav.setEnabled(state);
        wecircle.setEnabled(state);

        // When WeChat launched the activity with a reply, this routes it to onResp.
        presenter.getApi().handleIntent(getIntent(), this);
        // A Weibo reply in the launch intent is handled here only when the activity is being
        // re-created; a fresh reply arrives through onNewIntent instead.
        if (savedInstanceState != null) {
            presenter.getWeiboShareAPI().handleWeiboResponse(getIntent(), this);//当 Activity 被系统销毁掉时优先处理
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so both handlers, and the later getIntent() in onClick, see
        // the new intent rather than the one the activity started with.
        setIntent(intent);
        presenter.getApi().handleIntent(getIntent(), this);
        presenter.getWeiboShareAPI().handleWeiboResponse(getIntent(), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ / QZone 分享的请求码
        if (requestCode == 10103 || requestCode == 10104) {
            // Passes this activity as the listener, so the Tencent result ends in onComplete,
            // onError or onCancel below.
            Tencent.onActivityResultData(requestCode, resultCode, data, this);

        }
    }

    @Override
    protected boolean shouldKickToLogin() {
        return false;
    }

    @Override
    protected void inject(BaseActivityComponent baseActivityComponent) {
        // SocialModule gets this activity as the SocialContract.View, so the injected presenter is
        // bound to this screen.
        DaggerWXComponent.builder().baseActivityComponent(baseActivityComponent)
                .socialModule(new SocialModule(this)).build().inject(this);
    }

    @Override
    public void onClick(View v) {
        // QQ is the starting value, so a click on an id not listed below still shares to QQ.
        SocialContract.SharePlatForm p = SocialContract.SharePlatForm.QQ;
        switch (v.getId()) {
            case R.id.wechat:
                p = SocialContract.SharePlatForm.WeChat;
                break;
            case R.id.wecircle:
                p = SocialContract.SharePlatForm.WeCircle;
                break;
            case R.id.wechat_fav:
                p = SocialContract.SharePlatForm.WeChatFav;
                break;
            case R.id.sina:
                p = SocialContract.SharePlatForm.Sina;
                break;
            case R.id.qq:
                p = SocialContract.SharePlatForm.QQ;
                break;
            case R.id.qzone:
                p = SocialContract.SharePlatForm.Qzone;
                break;
        }
        // Read from the current intent, so after onNewIntent it comes from the newest one; a
        // missing extra shows an error toast and closes the screen.
        Shareable entity = getIntent().getParcelableExtra("data");
        if (entity != null) {
            presenter.share(p, entity);
            va.setDisplayedChild(1);
        } else {
            Toast.makeText(this, R.string.parse_share_data_error, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public WXEntryActivity getActivity() {
        return this;
    }

    private void showMsg(String res) {
        Toast.makeText(this, res, Toast.LENGTH_LONG).show();
    }


    /**
     * 微信相关方法
     *
     * @param baseResp 微信
     */
    @Override
    public void onResp(BaseResp baseResp) {
        // A null response skips all reporting but still reaches finish().
        if (baseResp != null) {
            switch (baseResp.getType()) {
                case 1://第三方登陆
                    // Type 1 is handled as a login reply; the cast exposes code, the authorization
                    // code that AuthorMessage carries along with the mapped result.
                    SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                    AuthorMessage amsg = new AuthorMessage(getAuthorResultCode(resp.errCode), resp.code);
                    EventBus.getDefault().post(amsg);
                    break;
                case 2://分享
                    // Starts as 0, so any errCode other than ERR_OK or ERR_USER_CANCEL is reported
                    // as a failure.
                    int code = 0;
                    if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                        code = 1;
                    }
                    if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                        code = 2;
                    }
                    String msg = getResultStr(code);
                    showMsg(msg);
                    publishShareResult(code, msg);
                    break;
            }
        }
        // Runs for every response, including types other than 1 and 2, which post nothing.
        finish();
    }

    /**
     * Same mapping as the share branch: ERR_OK gives 1, ERR_USER_CANCEL gives 2, anything else
     * gives 0.
     */
    private int getAuthorResultCode(int wxCode) {
        switch (wxCode) {
            case BaseResp.ErrCode.ERR_OK:
                return 1;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                return 2;
        }

        return 0;
    }

    /**
     * Requests that WeChat starts are ignored and the activity is not finished.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }


    /**
     * 微博回调
     */
    @Override
    public void onResponse(BaseResponse baseResponse) {
        if (baseResponse != null) {
            int code;
            // errCode 0 becomes 1, 1 becomes 2, and any other value, e.g. 2, becomes 0.
            switch (baseResponse.errCode) {
                case 0:
                    code = 1;
                    break;
                case 1:
                    code = 2;
                    break;
                default:
                    code = 0;
                    break;
            }
            String msg = getResultStr(code);
            showMsg(msg);
            publishShareResult(code, msg);
        }
        finish();
    }

    /**
     * QQ回调
     */
    @Override
    public void onComplete(Object o) {
        // The payload o is not inspected, so any completion counts as success.
        String msg = getResultStr(1);
        showMsg(msg);
        publishShareResult(1, msg);
        finish();
    }

    @Override
    public void onError(UiError uiError) {
        String msg = getResultStr(0);
        showMsg(msg);
        publishShareResult(0, msg);
        finish();
    }

    @Override
    public void onCancel() {
        // No toast here, unlike the other callbacks; the cancel text is only posted on the bus.
        String msg = getResultStr(2);
        publishShareResult(2, msg);
        finish();
    }

    // 结果码：1 成功，2 取消，其他 失败
    private String getResultStr(int resultCode) {
        String resultStr;
        switch (resultCode) {
            case 1:
                resultStr = getString(R.string.share_success);
                break;
            case 2:
                resultStr = getString(R.string.share_cancel);
                break;
            default:
                resultStr = getString(R.string.share_fail);
                break;
        }

        return resultStr;
    }

    /**
     * Subscribers get the same code and text that getResultStr produced for this outcome.
     */
    private void publishShareResult(int resultCode, String resultMsg) {
        EventBus.getDefault().post(new ShareMessage(resultCode, resultMsg));
    }

}
