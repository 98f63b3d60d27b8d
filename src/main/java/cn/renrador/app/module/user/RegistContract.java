/*
 * Contract between the registration screen and its presenter: the presenter sends the SMS code,
 * registers the user and syncs time, and answers through the view callbacks.
 */
package cn.renrador.app.module.user;

import cn.renrador.app.base.BaseView;

public interface RegistContract {
    interface View extends BaseView {
        /**
         * 获取手机号码
         */
        String getPhoneNum();

        /**
         * 设置手机号码
         *
         * @param phoneNum
         */
        void setPhoneNum(String phoneNum);
        /**
         * 验证代码回调
         *
         * @param code
         */
        void verifyResultCode(int code);
        /**
         * 发送验证码结果
         *
         * @param success
         */
        void codeResult(boolean success, String msg);

        /**
         * 验证结果
         *
         * @param success
         */
        void verifyResult(boolean success);

        /**
         * 注册结果
         *
         * @param success
         * @param msg
         */
        void commitResult(boolean success, String msg);

        /**
         * In RegistActivity, true locks phone entry and the code button and false unlocks them;
         * msg becomes the button label in both cases.
         */
        void phoneCodeStatus(boolean isTicking,String msg);
    }

    interface Presenter {
        void getCode(String phone);

        /**
         * RegistActivity takes ident from userInfo.getFileIdent(), and phone and psw arrive
         * trimmed and already validated.
         */
        void regist(String ident, String code, String phone, String psw);

        /**
         * 同步时间
         */
        void syncTime();
        /**
         * RegistActivity calls this from onDestroy.
         */
        void destory();
    }
}
