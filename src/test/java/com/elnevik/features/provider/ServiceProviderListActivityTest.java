/*
 * Checks the service provider list screen: it loads two providers, and the under-line control
 * opens a popup that fills with three company types from the backend. Picking a type retitles the
 * group and filters the list down to one provider. Tapping that provider opens its introduction
 * screen, which shows the provider's details and, after a confirmation, starts a dial intent with
 * the provider's number.
 */
package com.elnevik.features.provider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elnevik.R;
import com.elnevik.features.visitor.ScreenTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ServiceProviderListActivityTest extends ScreenTestCase {

    @Test
    public void typePopupFiltersTheProvidersAndARowOpensItsIntroductionThatDials() {
        Activity screen = Robolectric.buildActivity(ServiceProviderListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.company_recyclerView);
        until(() -> count(list) == 2);

        click(screen.findViewById(R.id.under_line));
        // The types load after the click, so this waits on the screen's companyTypes list before
        // reading the popup.
        until(() -> ((ServiceProviderListActivity) screen).companyTypes.size() == 3);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView types = popup.getContentView().findViewById(R.id.company_type_list);
        assertEquals(3, types.getAdapter().getCount());
        // Calls getView on the popup's adapter for row 2 and clicks the label in the returned
        // view, so the pick handler must be set up inside getView.
        TextView law = types.getAdapter().getView(2, null, types).findViewById(R.id.label);
        assertEquals("法律咨询", law.getText().toString());
        law.performClick();
        assertEquals("法律咨询", text(screen, R.id.group_title_text));
        until(() -> count(list) == 1);
        assertEquals("Parkside Law", ((TextView) row(list, 0).findViewById(R.id.company_name)).getText().toString());

        click(row(list, 0).findViewById(R.id.company_item));
        Intent open = nextStarted(screen);
        assertEquals(CompanyIntroduceActivity.class.getName(), open.getComponent().getClassName());
        // Built from the captured intent, so the screen gets exactly the extras the list passed.
        Activity intro = Robolectric.buildActivity(CompanyIntroduceActivity.class, open).setup().get();
        assertEquals("Parkside Law", text(intro, R.id.company_name));
        assertEquals("法律咨询", text(intro, R.id.company_key));
        assertEquals("Building C, 5F", text(intro, R.id.company_address));
        click(intro.findViewById(R.id.tellphone_layout));
        // Dialing needs a confirmation, and the dial intent exists only after it.
        confirm();
        Intent dial = nextStarted(intro);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in and does not
        // place the call.
        assertEquals("tel:021-55550902", dial.getDataString());
    }
}
