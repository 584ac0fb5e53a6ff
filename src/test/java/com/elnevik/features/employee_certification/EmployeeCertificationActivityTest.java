/*
 * Checks the staff certification screen against the backend store. Staff are seeded as company 11
 * users with a status, the screen is built, and tapping a row's button changes that user's status
 * and reloads the current tab. The first tab lists uncertified users with a certify button. The
 * second tab lists certified users with a cancel button that needs a confirm.
 */
package com.elnevik.features.employee_certification;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elnevik.R;
import com.elnevik.features.employee_certification.activity.EmployeeCertificationActivity;
import com.elnevik.features.visitor.ScreenTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class EmployeeCertificationActivityTest extends ScreenTestCase {

    /**
     * Inserts a user with the given status into the users table and returns the generated id,
     * which status() later reads back from the store.
     */
    long staff(String name, String status) {
        JSONObject user = new JSONObject();
        user.put("fullName", name);
        user.put("mobile", "13900001111");
        user.put("gender", "MAN");
        user.put("status", status);
        user.put("companyId", 11L);
        return backend.store.insert("users", user).getLongValue("id");
    }

    String status(long id) {
        return backend.store.find("users", id).getString("status");
    }

    String cell(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void certifyOnTheFirstTabAndCancelOnTheSecondEachReloadingItsTab() {
        signIn("13800000001", "Admin Wu");
        long he = staff("Hu Bo", "NONE");
        long she = staff("Xu Li", "NONE");
        Activity screen = Robolectric.buildActivity(EmployeeCertificationActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_employee_certification);
        until(() -> count(list) == 2);
        // The user inserted second is listed first.
        assertEquals("Xu Li", cell(list, 0, R.id.tv_name));
        assertEquals("认证", cell(list, 0, R.id.btn_certification));

        click(row(list, 0).findViewById(R.id.btn_certification));
        // Waits for both the store change and the reload, which drops the newly certified user
        // from the uncertified tab.
        until(() -> "AUTHENTICATED".equals(status(she)) && count(list) == 1);
        assertEquals("Hu Bo", cell(list, 0, R.id.tv_name));

        click(screen.findViewById(R.id.certification_tab_view));
        // The certified tab holds two rows: the user just certified and the signed-in admin.
        until(() -> count(list) == 2);
        assertEquals("取消认证", cell(list, 0, R.id.btn_certification));
        assertEquals("Xu Li", cell(list, 0, R.id.tv_name));
        click(row(list, 0).findViewById(R.id.btn_certification));
        confirm();
        until(() -> "NONE".equals(status(she)) && count(list) == 1);
        // After one cancel, the admin alone remains on the certified tab, and the other staff
        // member stays NONE throughout.
        assertEquals("Admin Wu", cell(list, 0, R.id.tv_name));
        assertEquals("NONE", status(he));
    }
}
