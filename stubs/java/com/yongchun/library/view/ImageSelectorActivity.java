/*
 * onCreate reads the limit (at least 1, default 9) and the mode from the extras that start put in,
 * then builds its list once through findImages. findImages merges MediaStore rows with a recursive
 * scan of external storage that skips hidden entries, skips the top-level Android folder and stops
 * at a fixed depth, using a LinkedHashSet so paths found both ways appear once. It then sorts the
 * paths by file modification time. A single-mode tap or the done button ends in finishWith, which
 * reports an empty selection as RESULT_CANCELED.
 */
package com.yongchun.library.view;

/*
 * Stand-in for yongchun's ImageSelector (com.yongchun.library.view.ImageSelectorActivity, a
 * jcenter-era library no registry serves now). start(...) opens it for result with REQUEST_IMAGE;
 * it lists the image files on the device (the MediaStore's, plus those found under external
 * storage), newest first, in a plain list. MODE_SINGLE returns the tapped file; MODE_MULTIPLE lets
 * the user tick up to maxSelectNum files and returns them with the "done" button. The result is
 * RESULT_OK with the ArrayList<String> of absolute paths under REQUEST_OUTPUT ("outputList");
 * backing out returns RESULT_CANCELED. Camera, preview and crop are not offered (their flags are
 * accepted and ignored).
 */

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ImageSelectorActivity extends Activity {
    public static final int REQUEST_IMAGE = 66;
    public static final String REQUEST_OUTPUT = "outputList";
    public static final int MODE_MULTIPLE = 1;
    public static final int MODE_SINGLE = 2;
    private static final String EXTRA_MAX_SELECT_NUM = "MaxSelectNum";
    private static final String EXTRA_SELECT_MODE = "SelectMode";

    private final List<String> images = new ArrayList<>();
    private ListView listView;
    private int maxSelectNum;

    public static void start(Activity activity, int maxSelectNum, int mode, boolean isShow,
                             boolean enablePreview, boolean enableCrop) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(EXTRA_MAX_SELECT_NUM, maxSelectNum);
        intent.putExtra(EXTRA_SELECT_MODE, mode);
        activity.startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxSelectNum = Math.max(1, getIntent().getIntExtra(EXTRA_MAX_SELECT_NUM, 9));
        final boolean single = getIntent().getIntExtra(EXTRA_SELECT_MODE, MODE_MULTIPLE) == MODE_SINGLE;
        images.addAll(findImages());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(images.isEmpty() ? "没有图片" : "选择图片");
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        root.addView(title);
        listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, single ? android.R.layout.simple_list_item_1
                : android.R.layout.simple_list_item_multiple_choice, images));
        listView.setChoiceMode(single ? ListView.CHOICE_MODE_NONE : ListView.CHOICE_MODE_MULTIPLE);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        if (!single) {
            Button done = new Button(this);
            done.setText("完成");
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishWith(checkedPaths());
                }
            });
            root.addView(done);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (single) {
                    ArrayList<String> one = new ArrayList<>();
                    one.add(images.get(position));
                    finishWith(one);
                    return;
                }
                if (listView.isItemChecked(position) && listView.getCheckedItemCount() > maxSelectNum) {
                    listView.setItemChecked(position, false);
                    Toast.makeText(ImageSelectorActivity.this, "最多选择" + maxSelectNum + "张图片", Toast.LENGTH_SHORT).show();
                }
            }
        });
        setContentView(root);
    }

    private ArrayList<String> checkedPaths() {
        ArrayList<String> paths = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < images.size(); i++) {
            if (checked.get(i)) {
                paths.add(images.get(i));
            }
        }
        return paths;
    }

    private void finishWith(ArrayList<String> paths) {
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(REQUEST_OUTPUT, paths));
        }
        finish();
    }

    /** Paths of the image files on the device, newest first. */
    private List<String> findImages() {
        Set<String> found = new LinkedHashSet<>();
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(0);
                if (path != null && new File(path).isFile()) {
                    found.add(path);
                }
            }
        } catch (RuntimeException e) {
            // no MediaStore here: the storage scan below still runs
        }
        scan(Environment.getExternalStorageDirectory(), 0, found);
        List<String> list = new ArrayList<>(found);
        Collections.sort(list, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return Long.compare(new File(b).lastModified(), new File(a).lastModified());
            }
        });
        return list;
    }

    private static void scan(File dir, int depth, Set<String> found) {
        File[] files = dir == null || depth > 4 ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String name = f.getName().toLowerCase(Locale.ROOT);
            if (name.startsWith(".") || (depth == 0 && name.equals("android"))) {
                continue;
            }
            if (f.isDirectory()) {
                scan(f, depth + 1, found);
            } else if (name.matches(".*\\.(jpe?g|png|gif|webp|bmp)")) {
                found.add(f.getAbsolutePath());
            }
        }
    }
}
