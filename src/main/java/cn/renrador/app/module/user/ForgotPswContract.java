/*
 * Pairs the presenter calls for code requests and password commits with the view callbacks that
 * report each outcome.
 */
package cn.renrador.app.module.user;

import cn.renrador.app.base.BaseView;

interface ForgotPswContract {

    interface Presenter {

        void getCode(String phone);

        void commit(String phone,String code,String psw);

    }

    interface View extends BaseView {

        /**
         * Reports the code request outcome; the message is shown to the user on failure.
         */
        void codeResult(boolean succ,String msg);

        void commitResult(boolean succ,String msg);

    }
}
