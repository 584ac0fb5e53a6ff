/*
 * Lets the user write a text and pick up to nine local pictures, then uploads both in one post.
 * The photos list feeds a three-column grid adapter, and every change to that list (a delete or a
 * picker result) goes through showPhotos. showPhotos keeps the empty-string add cell at the end of
 * the list and refreshes the send button. Tapping the add cell opens ImageSelectorActivity, whose
 * result comes back in onActivityResult. Tapping send builds the file map and posts it, and
 * handleMessage closes the screen with RESULT_OK once the server answers "true".
 */
package com.elnevik.features.dynamic.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.ToastUtil;
import com.yongchun.library.view.ImageSelectorActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布动态: a text and up to nine pictures from the image selector, sent in one upload. A kept
 * feed closes the screen with RESULT_OK, on which DynamicFragment reloads.
 */
public class SendDynamicActivity extends BaseActivity {

    /**
     * Upper bound on chosen pictures; it also caps how many the picker may return and decides when
     * the add cell disappears.
     */
    private static final int MAX_PICTURES = 9;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.et_send_dynamic)
    EditText mEtSendDynamic;
    @BindView(R.id.recycler_photo)
    RecyclerView mRecyclerPhoto;

    /** The chosen pictures' paths, then "" for the add cell while fewer than nine are chosen. */
    final List<String> photos = new ArrayList<>();
    /**
     * Built in onCreate over photos itself, so calling notifyDataSetChanged after editing the list
     * is enough to redraw the grid.
     */
    private CommonAdapter<String> adapter;
    /**
     * Shown when a send starts and dismissed on any reply in handleMessage.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_dynamic);
        ButterKnife.bind(this);
        mTvTitle.setText("发布动态");
        progressDialog = createProgressDialog(this, "正在发布...");
        adapter = new CommonAdapter<String>(this, R.layout.item_grid, photos) {
            @Override
            public void convert(ViewHolder holder, final String path, int position) {
                holder.setVisible(R.id.iv_delete, !path.isEmpty());
                if (path.isEmpty()) {
                    holder.setImageResource(R.id.iv_square, R.drawable.dynamic_add_photo);
                } else {
                    holder.setImageUrl(R.id.iv_square, "file://" + path);
                }
                holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by value rather than position; paths are unique because
                        // onActivityResult skips duplicates, so this drops only the tapped
                        // picture, and showPhotos re-adds the add cell if the count fell below
                        // nine.
                        photos.remove(path);
                        showPhotos();
                    }
                });
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                // Only the add cell reacts. The limit counts the add cell in photos.size(), hence
                // the + 1: with three pictures the list holds four entries, so 9 + 1 - 4 = 6 more
                // may be picked.
                if (photos.get(position).isEmpty()) {
                    ImageSelectorActivity.start(SendDynamicActivity.this, MAX_PICTURES + 1 - photos.size(),
                            ImageSelectorActivity.MODE_MULTIPLE, true, true, false);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                return false;
            }
        });
        mRecyclerPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerPhoto.setAdapter(adapter);
        // Runs after the adapter is set, since showPhotos notifies it; on the empty list it adds
        // the lone add cell and sets the send button from the current text.
        showPhotos();
    }

    /** Puts the add cell last while fewer than nine pictures are chosen, and redraws. */
    private void showPhotos() {
        // Removing first and adding back keeps exactly one add cell, always last; with nine
        // pictures none is added, which hides the add button.
        photos.remove("");
        if (photos.size() < MAX_PICTURES) {
            photos.add("");
        }
        adapter.notifyDataSetChanged();
        // The picture count may have changed, so the send button's state is recomputed here as
        // well as on typing.
        onTextChanged(mEtSendDynamic.getText());
    }

    /** Sending is enabled once there is a text or a picture. */
    @OnTextChanged(R.id.et_send_dynamic)
    void onTextChanged(CharSequence text) {
        // && binds tighter than ||. Because the add cell is always last, a non-empty first entry
        // means at least one picture is chosen, and a list holding only the add cell counts as
        // none.
        mTvSend.setEnabled(text.toString().trim().length() > 0 || !photos.isEmpty() && !photos.get(0).isEmpty());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ImageSelectorActivity.REQUEST_IMAGE && resultCode == RESULT_OK && data != null) {
            // The add cell is dropped before appending so new paths land ahead of it; paths past
            // the ninth or already in the list are skipped, and showPhotos puts the add cell back.
            photos.remove("");
            for (String path : data.getStringArrayListExtra(ImageSelectorActivity.REQUEST_OUTPUT)) {
                if (photos.size() < MAX_PICTURES && !photos.contains(path)) {
                    photos.add(path);
                }
            }
            showPhotos();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_send})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            removeFromStack(this);
            return;
        }
        String content = mEtSendDynamic.getText().toString().trim();
        // LinkedHashMap keeps the grid order. Keys carry the running index so two files with the
        // same name from different folders stay separate entries, e.g. 0-a.jpg and 1-a.jpg.
        Map<String, File> files = new LinkedHashMap<>();
        for (String path : photos) {
            if (!path.isEmpty()) {
                File file = new File(path);
                files.put(files.size() + "-" + file.getName(), file);
            }
        }
        // Repeats the enable rule on the trimmed text as a guard before the upload, so
        // whitespace-only text with no pictures only shows the toast.
        if (content.isEmpty() && files.isEmpty()) {
            ToastUtil.show("请输入内容或选择图片");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        // The dialog stays up until handleMessage receives any reply.
        showDialog(progressDialog);
        // Files go under the "pictures" name and the text as the "content" parameter; the reply
        // arrives in handleMessage as what 1001.
        AsyncHttpUtil.postFile(this, "https://api.feedsapp.example/api/feeds/addFeeds", presenter, "pictures", files,
                params, 1001, null, null);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Dismissed for every message, so a failed send also frees the screen.
        dismissDialog(progressDialog);
        // Short-circuiting means msg.obj is cast to ResultBean only for what 1001; any other
        // answer leaves the screen open for another try.
        if (msg.what == 1001 && "true".equals(((ResultBean) msg.obj).getResultData())) {
            setResult(RESULT_OK);
            removeFromStack(this);
        }
    }
}
