package cn.renrador.app.module.main;

/**
 *
 * 同 MainActivity
 *
 */
public class VideoMainActivity extends MainActivity {

}
