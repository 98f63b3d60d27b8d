package cn.renrador.filepersistent;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

/**
 * The end of one upload: info.isOK() tells whether the file was stored under key.
 */
public interface UpLoadCallback {

    void complete(String key, ResponseInfo info, JSONObject response);
}
