package com.lordatec.messages;

import static org.junit.Assert.assertNotNull;

import android.webkit.WebView;

import com.lordatec.messages.activities.PrivacyPolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PipelineTest {
    @Test
    public void policyScreenShows() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        assertNotNull(activity.getBinding().webView);
    }
}
