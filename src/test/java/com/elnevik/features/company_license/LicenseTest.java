/*
 * Tests company navigation: the signed-in project's buildings, each building's floors, and the
 * companies on each floor. A floor row opens to its companies; opening another floor closes the
 * one already open, and choosing another building replaces the floor list. Clicking a company
 * starts its page with the company id.
 */
package com.elnevik.features.company_license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elnevik.features.account.ParkTestCase;
import com.elnevik.R;
import com.elnevik.features.company.activity.CompanyActivity;
import com.elnevik.features.company_license.activity.LicenseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Company navigation, buildings, floors and the companies on each floor. */
public class LicenseTest extends ParkTestCase {

    /**
     * Only rows already laid out are found, so callers idle after each change.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aBuildingShowsItsFloorsAFloorOpensToItsCompaniesAndACompanyOpensItsPage() {
        signIn("13800000603", "Qian");
        // Added straight to the table with a fixed id of 2 and one floor, under project 1, the
        // signed-in user's project.
        backend.store.table("buildings").add(JSON.parseObject(
                "{\"id\": 2, \"projectId\": 1, \"name\": \"B座\", \"floors\": [\"5F\"]}"));
        // Inserted so the store assigns its id, which the last click checks.
        JSONObject other = backend.store.insert("companies", JSON.parseObject(
                "{\"projectId\": 1, \"name\": \"Beta Labs\", \"buildingId\": 2, \"floorString\": \"5F\", \"number\": \"502\"}"));
        LicenseActivity screen = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        assertEquals("Elnevik Park", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView buildings = screen.findViewById(R.id.recycler_company_signage);
        RecyclerView floors = screen.findViewById(R.id.recycler_floor);
        // Two buildings, A座 and the B座 added here, and three floors for the first building, which
        // is the one shown.
        until(() -> buildings.getAdapter().getItemCount() == 2 && floors.getAdapter().getItemCount() == 3);
        idle();
        assertEquals("A座", text(row(buildings, 0), R.id.tv_name));
        assertEquals("3F", text(row(floors, 2), R.id.tv_floor));
        // Floor rows start with their company list closed.
        assertEquals(View.GONE, row(floors, 2).findViewById(R.id.recycler_signage).getVisibility());

        row(floors, 2).performClick();
        idle();
        RecyclerView signs = row(floors, 2).findViewById(R.id.recycler_signage);
        assertEquals(View.VISIBLE, signs.getVisibility());
        // Opening floor 0 closes 3F, so only one floor is open at a time.
        row(floors, 0).performClick();
        idle();
        assertEquals(View.GONE, row(floors, 2).findViewById(R.id.recycler_signage).getVisibility());
        row(floors, 2).performClick();
        idle();
        // Looked up again after the clicks, because the row's views may have been rebound.
        signs = row(floors, 2).findViewById(R.id.recycler_signage);
        // The number, two spaces, then the company name.
        assertEquals("301  Acme Robotics", text(row(signs, 0), R.id.tv_signage));
        row(signs, 0).performClick();
        Intent company = shadowOf(screen).getNextStartedActivity();
        assertEquals(CompanyActivity.class.getName(), company.getComponent().getClassName());
        assertEquals(11L, company.getLongExtra("companyId", -1));

        // Choosing B座 replaces the floor list with its single floor, 5F.
        row(buildings, 1).performClick();
        idle();
        assertEquals(1, floors.getAdapter().getItemCount());
        row(floors, 0).performClick();
        idle();
        signs = row(floors, 0).findViewById(R.id.recycler_signage);
        row(signs, 0).performClick();
        // Beta Labs' own id is passed, not company 11's.
        assertEquals(other.getLongValue("id"), shadowOf(screen).getNextStartedActivity().getLongExtra("companyId", -1));

        screen.findViewById(R.id.tv_back_left).performClick();
        idle();
        assertTrue(screen.isFinishing());
    }
}
