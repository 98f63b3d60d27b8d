package cn.renrador.app.module.about;

/**
 * The update server's reply: the newest release in data.
 */
public class UpdateInfo {
    public UpdateInfoData data;
}
