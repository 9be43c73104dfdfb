package app.blocklist;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The commons base activity: custom colours and the content views. The messages activities extend
 * it through app.ui.BaseActivity.
 */
public class AdapterContext extends AppCompatActivity {
    public boolean useCustomColors;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
