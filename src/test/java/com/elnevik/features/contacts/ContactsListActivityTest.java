/*
 * Fills the store with users of two companies and checks the contacts screen for company 11: who
 * is listed, in what order, which rows carry a group header, and that the call icon dials only
 * after a confirmation. A second case rebinds a row with another item to check that an avatar
 * picture does not outlive the rebinding.
 */
package com.elnevik.features.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elnevik.R;
import com.elnevik.features.visitor.ScreenTestCase;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ContactsListActivityTest extends ScreenTestCase {

    /**
     * Each inserted user gets a distinct mobile from the table size: with only the signed-in user
     * present the first colleague gets 13900001001, the next 13900001002.
     */
    void colleague(String name, String pinyin, String type, String status, long company) {
        JSONObject user = new JSONObject();
        user.put("fullName", name);
        user.put("pinyinName", pinyin);
        user.put("mobile", "1390000" + (1000 + backend.store.table("users").size()));
        user.put("gender", "WOMAN");
        user.put("type", type);
        user.put("status", status);
        user.put("companyId", company);
        backend.store.insert("users", user);
    }

    /**
     * Answers the group header text, or an empty string when the header view is not shown, so
     * hidden headers compare as blank.
     */
    String header(View row) {
        TextView title = row.findViewById(R.id.ll_title);
        return title.getVisibility() == View.VISIBLE ? title.getText().toString() : "";
    }

    @Test
    public void contactsAreGroupedByPinyinInitialAndTheCallIconDialsAfterAsking() {
        JSONObject me = signIn("13800000001", "Zhang Wei");
        // The expected Z header for this user relies on this pinyin name, set on the object signIn
        // returned.
        me.put("pinyinName", "zhangwei");
        colleague("王芳", "wangfang", "ADMIN", "AUTHENTICATED", 11);
        colleague("白雪", "baixue", "COMMON", "AUTHENTICATED", 11);
        colleague("包明", "baoming", "COMMON", "AUTHENTICATED", 11);
        colleague("8号", "8hao", "COMMON", "AUTHENTICATED", 11);
        // This user is not authenticated and the next is in company 12, so neither is expected
        // among the five rows.
        colleague("陈新", "chenxin", "COMMON", "NONE", 11);
        colleague("外人", "wairen", "COMMON", "AUTHENTICATED", 12);
        Activity screen = Robolectric.buildActivity(ContactsListActivity.class,
                new Intent().putExtra("companyId", 11L)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_contacts);
        until(() -> count(list) == 5);
        // Expected order: the admin first with no header, then the digit-initial contact under
        // '#', then B with its second member sharing that header, then Z.
        String[] names = {"王芳", "8号", "白雪", "包明", "Zhang Wei"};
        String[] headers = {"", "#", "B", "", "Z"};
        for (int i = 0; i < names.length; i++) {
            View row = row(list, i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
            assertEquals(names[i], headers[i], header(row));
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, row.findViewById(R.id.tv_letter).getVisibility());
        }
        // Row 2 is the first B contact; after confirming, the dial intent must carry that user's
        // stored mobile as a tel: URI.
        click(row(list, 2).findViewById(R.id.img_call));
        confirm();
        Intent dial = nextStarted(screen);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + backend.store.where("users", u -> "白雪".equals(u.getString("fullName"))).get(0).getString("mobile"),
                dial.getDataString());
    }

    @Test
    public void aContactOfNoGenderInARecycledRowDropsThePreviousContactsPicture() {
        JSONObject me = signIn("13800000001", "Zhang Wei");
        me.put("avatar", "http://img.example/zw.png");
        colleague("白雪", "baixue", "COMMON", "AUTHENTICATED", 11);
        backend.store.where("users", u -> "白雪".equals(u.getString("fullName"))).get(0).remove("gender");
        Activity screen = Robolectric.buildActivity(ContactsListActivity.class,
                new Intent().putExtra("companyId", 11L)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_contacts);
        until(() -> count(list) == 2);
        SimpleDraweeView avatar = row(list, 1).findViewById(R.id.img_avatar);
        // Binds the item at position 0 into the holder of position 1, as recycling would; the
        // picture from the earlier binding must be cleared, leaving no controller.
        list.getAdapter().onBindViewHolder(list.findViewHolderForAdapterPosition(1), 0);
        assertNull(avatar.getController());
    }
}
