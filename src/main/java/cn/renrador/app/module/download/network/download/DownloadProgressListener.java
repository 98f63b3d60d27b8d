package cn.renrador.app.module.download.network.download;

/**
 * Told how much of a download has arrived.
 */
public interface DownloadProgressListener {
    void update(long bytesRead, long contentLength, boolean done);
}
