/*
 * Activity that shows a title passed in its launch intent under INTENT_KEY, with a
 * ProvisionFragment below it. onCreate reads the title, inflates the layout, binds the views with
 * ButterKnife, and adds the fragment into content_view. The back button finishes the activity.
 */
package cn.renrador.app.module.about;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.renrador.app.R;

public class FuckActivity extends AppCompatActivity {
    public static final String INTENT_KEY = "INTENT_KEY";
    @BindView(R.id.backBut)
    ImageView backBut;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.content_view)
    LinearLayout contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = this.getIntent().getStringExtra(INTENT_KEY);
        if (TextUtils.isEmpty(title))
            finish();
        setContentView(R.layout.activity_about_view);
        // Binding must come after setContentView, because the @BindView fields are looked up in
        // the inflated layout.
        ButterKnife.bind(this);
        titleText.setText(title);
        // The fragment is added on every onCreate, including after the activity is recreated.
        getSupportFragmentManager().beginTransaction().add(R.id.content_view, ProvisionFragment.newInstance("", "")).commit();
    }

    @OnClick(R.id.backBut)
    public void onViewClicked() {
        finish();
    }
}
