/*
 * Helpers shared by the work circle tests: they insert users, feeds and linking rows into the
 * backend store, host the wall fragment in a plain screen, wait for and lay out list rows, and
 * read texts, icons and started intents from views. Every helper that reads a list waits first, so
 * callers can act right after a click.
 */
package com.elnevik.features.dynamic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elnevik.AppTestCase;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.features.dynamic.fragment.DynamicFragment;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The work circle's test helpers: rows in the stand-in, the wall in a host, rows of a list. */
abstract class DynamicTestCase extends AppTestCase {

    /**
     * The signed-in user of the running test; subclasses assign it from signIn.
     */
    JSONObject me;

    JSONObject user(String fullName) {
        JSONObject user = new JSONObject();
        // Mobiles stay distinct while rows are only added: the suffix is 1000 plus the current
        // user count.
        user.put("mobile", "1390000" + (1000 + backend.store.table("users").size()));
        user.put("fullName", fullName);
        user.put("gender", "WOMAN");
        // Same company id that feed() writes.
        user.put("companyId", 11L);
        user.put("companyName", "Acme Robotics");
        user.put("status", "AUTHENTICATED");
        // Answers the stored row; its id is what feed() and link() read.
        return backend.store.insert("users", user);
    }

    JSONObject feed(JSONObject author, String content, String... pictures) {
        JSONObject feed = new JSONObject();
        feed.put("userId", author.getLongValue("id"));
        feed.put("content", content);
        feed.put("companyId", 11L);
        feed.put("companyName", "Acme Robotics");
        JSONArray list = new JSONArray();
        // Each picture becomes an object with a url field; no pictures give an empty array rather
        // than a missing field.
        for (String url : pictures) {
            list.add(new JSONObject().fluentPut("url", url));
        }
        feed.put("pictures", list);
        return backend.store.insert("feeds", feed);
    }

    /** A row of the table (favorites, thumbs, follows, comments) linking a user to a thing. */
    JSONObject link(String table, JSONObject user, String key, JSONObject thing) {
        JSONObject row = new JSONObject();
        row.put("userId", user.getLongValue("id"));
        row.put(key, thing.getLongValue("id"));
        return backend.store.insert(table, row);
    }

    int count(String table, String key, JSONObject thing) {
        // Counts rows whose key column holds the thing's id, e.g. the favourites of one feed.
        return backend.store.where(table, r -> r.getLongValue(key) == thing.getLongValue("id")).size();
    }

    /** The wall as the main screen shows it: DynamicFragment in a host screen. */
    DynamicFragment wall() {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        DynamicFragment wall = new DynamicFragment();
        // commitNow attaches the fragment synchronously, so getView() is usable on return.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, wall).commitNow();
        return wall;
    }

    /** Waits for the list to show n rows and answers row i. */
    View row(View list, int n, int i) {
        RecyclerView rv = (RecyclerView) list;
        // Waits for exactly n items, not at least n, so a list that overshoots keeps waiting.
        until(() -> rv.getAdapter().getItemCount() == n);
        // A 1080 wide, up to 5000 high layout gives the list room to create holders; without it
        // findViewHolderForAdapterPosition has no laid-out holder and answers null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The drawable resource an ImageView shows. */
    static int icon(View root, int id) {
        // Reads through the Robolectric shadow the resource id the drawable was created from, so
        // icons compare by id.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    void click(View root, int id) {
        root.findViewById(id).performClick();
        // Runs queued main-thread work so the click's effects are visible to the caller.
        idle();
    }

    Intent next(Activity activity, Class<?> screen) {
        // Takes the next started intent and fails unless it targets the given screen class.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A small picture file in external storage, as the image selector would return it. */
    static String pictureFile(String name) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 8 PNG gives code that decodes or uploads pictures a real image file.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
