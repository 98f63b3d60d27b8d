package cn.renrador.app.noteboard;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.renrador.app.R;
import cn.renrador.app.widget.BaseWhiteBoard;

/**
 * The test board: a plain board to try writing with a finger.
 */
public class RecordTestActivity extends AppCompatActivity {

    @BindView(R.id.surfaceView)
    BaseWhiteBoard board;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_test);
        ButterKnife.bind(this);
    }
}
