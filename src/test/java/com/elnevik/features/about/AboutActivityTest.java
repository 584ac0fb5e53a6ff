/*
 * Opens the About screen and checks that it shows the app name with the version, and that its QR
 * image encodes the shared link.
 */
package com.elnevik.features.about;

import static org.junit.Assert.assertEquals;

import android.widget.ImageView;

import com.elnevik.R;
import com.elnevik.features.visitor.ScreenTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AboutActivityTest extends ScreenTestCase {

    @Test
    public void showsTheVersionAndAQrCodeOfTheSharedLink() {
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(screen.getString(R.string.app_name) + " V1.0", text(screen, R.id.tv_version));
        // decode comes from ScreenTestCase and is applied here to the QR image view.
        assertEquals("http://www.desknest.example", decode((ImageView) screen.findViewById(R.id.iv_rq_code)));
    }
}
