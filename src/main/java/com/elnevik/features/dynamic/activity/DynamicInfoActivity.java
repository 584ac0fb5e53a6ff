/*
 * Shows one feed post: its author, company, text, time, a picture grid, and three tabbed lists of
 * favorites, comments and thumbs-up. From this screen the user can favorite or thumb up the post,
 * comment on it, delete their own comments or delete their own post. onCreate binds views, builds
 * the adapters over shared lists, reads feedsId and position from the intent, and sends the detail
 * request. handleMessage switches on the request codes 1001 to 1005, and each successful change
 * triggers a full reload rather than editing the lists in place. Outcomes reach other screens as
 * EventBus events tagged with the list position the screen was opened from, and events 3001 and
 * 3002 trigger a reload here.
 */
package com.elnevik.features.dynamic.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.constants.MyApplication;
import com.elnevik.eventbus.model.EventFeedBean;
import com.elnevik.eventbus.model.EventMessageBean;
import com.elnevik.features.company.activity.CompanyActivity;
import com.elnevik.features.dynamic.model.FeedBean;
import com.elnevik.features.dynamic.model.FeedsCommentBean;
import com.elnevik.features.dynamic.model.FeedsThumbBean;
import com.elnevik.features.dynamic.model.PictureBean;
import com.elnevik.features.user.model.UserBean;
import com.elnevik.features.user.person.PersonHomeActivity;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.BitmapUtil;
import com.elnevik.utils.DateUtils;
import com.elnevik.utils.SharedPreferencesUtil;
import com.elnevik.utils.ToastUtil;
import com.elnevik.widget.MyLinearLayoutManager;
import com.elnevik.widget.RecycleViewDivider;
import com.tendcloud.tenddata.TCAgent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 动态详情
 *
 */
public class DynamicInfoActivity extends BaseActivity {

  /**
   * Package-private so the binder in this package can assign them. Each id must exist in
   * activity_dynamic_info, or binding throws during onCreate.
   */
  @BindView(R.id.btn_delete) ImageView mBtnDelete;
  @BindView(R.id.tv_title) TextView mTvTitle;
  @BindView(R.id.iv_avatar) SimpleDraweeView mIvAvatar;
  @BindView(R.id.tv_full_name) TextView mTvFullName;
  @BindView(R.id.tv_time) TextView mTvTime;
  @BindView(R.id.tv_company) TextView mTvCompany;

  @BindView(R.id.tv_content) TextView mTvContent;

  @BindView(R.id.tv_favorite_count) TextView mTvFavoriteCount;
  @BindView(R.id.tv_comment_count) TextView mTvCommentCount;
  @BindView(R.id.tv_like_count) TextView mTvLikeCount;
  @BindView(R.id.recycler_favorite) RecyclerView mFavoriteRecycler;
  @BindView(R.id.recycler_comment) RecyclerView mCommentRecycler;
  @BindView(R.id.recycler_like) RecyclerView mLikeRecycler;
  @BindView(R.id.recycler_photos) RecyclerView mRecyclerPhotos;
  @BindView(R.id.iv_favorite) ImageView mIvFavorite;
  @BindView(R.id.iv_like) ImageView mIvLike;
  @BindView(R.id.tv_favorite_underline) TextView mFavoriteUnderLine;
  @BindView(R.id.tv_comment_underline) TextView mCommentUnderLine;
  @BindView(R.id.tv_like_underline) TextView mThumbUnderLine;

  /**
   * Created in initViews and shown before the first load. handleMessage dismisses it after every
   * message, whatever the code.
   */
  private ProgressDialog progressDialog;

  /**
   * The author of the loaded feed. It is null until a detail reply carries one, and while it is
   * null, taps on the header avatar and name open nothing.
   */
  private UserBean user;
  /**
   * The last successfully parsed detail. It is null until the first 1001 reply parses. btn_report
   * and btn_thumb request the negation of its flags.
   */
  private FeedBean feed;
  /**
   * These lists back the adapters, which hold the same objects. They must therefore be cleared and
   * refilled, never reassigned, or the adapters would keep showing the old lists.
   */
  List<FeedsCommentBean> favoriteList = new ArrayList<>();
  List<FeedsCommentBean> commentList = new ArrayList<>();
  List<FeedsThumbBean> thumbList = new ArrayList<>();
  private List<PictureBean> pictureList = new ArrayList<>();
  private CommonAdapter<FeedsCommentBean> favoriteAdapter, commentAdapter;
  private CommonAdapter<FeedsThumbBean> thumbAdapter;
  private CommonAdapter<PictureBean> pictureAdapter;
  /**
   * pictureUrls holds pictureList's URLs in order; the detail reply (1001) refills both. It is
   * handed to the preview screen as the URL list, indexed by the tapped adapter position.
   */
  List<String> pictureUrls = new ArrayList<>();

  /**
   * Read from the intent. It is -1 when extras exist without this key, and stays 0 when the intent
   * has no extras at all.
   */
  long feedsId;
  /**
   * -1 means the screen was not opened from a list position, so postFeedEvent sends nothing.
   */
  private int position = -1;

  /**
   * Must run after ButterKnife.bind because it touches bound views, and before
   * bindAdapterListeners, which sets listeners on the adapters created here.
   */
  private void initViews() {
    mTvTitle.setText("动态详情");
    mFavoriteRecycler.setLayoutManager(
        new MyLinearLayoutManager(DynamicInfoActivity.this, MyLinearLayoutManager.VERTICAL, false));
    mCommentRecycler.setLayoutManager(
        new MyLinearLayoutManager(DynamicInfoActivity.this, MyLinearLayoutManager.VERTICAL, false));
    mLikeRecycler.setLayoutManager(
        new MyLinearLayoutManager(DynamicInfoActivity.this, MyLinearLayoutManager.VERTICAL, false));
    // Pictures lay out in a three-column grid; the three person lists are single vertical columns.
    mRecyclerPhotos.setLayoutManager(
        new GridLayoutManager(DynamicInfoActivity.this, 3, GridLayoutManager.VERTICAL, false));
    // The three person lists share the same grey divider; the photo grid gets none.
    mFavoriteRecycler.addItemDecoration(
        new RecycleViewDivider(this, 1, 1,
            ContextCompat.getColor(DynamicInfoActivity.this, R.color.md_grey_300)));
    mCommentRecycler.addItemDecoration(
        new RecycleViewDivider(this, 1, 1,
            ContextCompat.getColor(DynamicInfoActivity.this, R.color.md_grey_300)));
    mLikeRecycler.addItemDecoration(
        new RecycleViewDivider(this, 1, 1,
            ContextCompat.getColor(DynamicInfoActivity.this, R.color.md_grey_300)));
    // Renders one row per favorite from its user. If the user is null, the row's avatar and name
    // are left as they were.
    favoriteAdapter =
        new CommonAdapter<FeedsCommentBean>(DynamicInfoActivity.this, R.layout.item_feed_person,
            favoriteList) {
          @Override public void convert(
              com.zhy.adapter.recyclerview.base.ViewHolder holder, FeedsCommentBean bean,
              int position) {
            UserBean user = bean.getUser();
            if (user != null) {
              // MAN and WOMAN each pick their default drawable. It is used directly when the
              // avatar is empty and as the placeholder while the URL loads. Any other gender
              // leaves the image view untouched, though the name is still set.
              if ("MAN".equals(user.getGender())) {
                if (TextUtils.isEmpty(user.getAvatar())) {
                  holder.setImageResource(R.id.iv_avatar,
                      R.drawable.prof_male_default);
                } else {
                  holder.setImageUrl(R.id.iv_avatar, user.getAvatar() + "!200_200",
                      R.drawable.prof_male_default);
                }
              } else if ("WOMAN".equals(user.getGender())) {
                if (TextUtils.isEmpty(user.getAvatar())) {
                  holder.setImageResource(R.id.iv_avatar,
                      R.drawable.prof_female_default);
                } else {
                  holder.setImageUrl(R.id.iv_avatar, user.getAvatar() + "!200_200",
                      R.drawable.prof_female_default);
                }
              }

              holder.setText(R.id.tv_full_name, user.getFullName());
            }
          }
        };

    // Comment rows add a relative time and reply formatting. Unlike the other person lists, they
    // load the avatar URL without the size suffix.
    commentAdapter =
        new CommonAdapter<FeedsCommentBean>(DynamicInfoActivity.this, R.layout.item_feed_comment,
            commentList) {
          @Override public void convert(
              com.zhy.adapter.recyclerview.base.ViewHolder holder, final FeedsCommentBean bean,
              int position) {
            UserBean user = bean.getUser();
            if (user != null) {
              holder.setText(R.id.tv_comment_time,
                  DateUtils.compareWithLocalTime(bean.getGmtCreated()));
              if (user != null) {
                if ("MAN".equals(user.getGender())) {
                  if (TextUtils.isEmpty(user.getAvatar())) {
                    holder.setImageResource(R.id.iv_avatar,
                        R.drawable.prof_male_default);
                  } else {
                    holder.setImageUrl(R.id.iv_avatar, user.getAvatar(),
                        R.drawable.prof_male_default);
                  }
                } else if ("WOMAN".equals(user.getGender())) {
                  if (TextUtils.isEmpty(user.getAvatar())) {
                    holder.setImageResource(R.id.iv_avatar,
                        R.drawable.prof_female_default);
                  } else {
                    holder.setImageUrl(R.id.iv_avatar, user.getAvatar(),
                        R.drawable.prof_female_default);
                  }
                }
                holder.setText(R.id.tv_full_name, user.getFullName());
              }
              // Reply formatting needs both a toUser object and a positive toUserId; otherwise
              // only the content is shown. The span covers the name plus the colon after the
              // two-character prefix. For example, name "Ann" gives "回复Ann:hi" with span 2 to 6,
              // which colours "Ann:".
              if (bean.getToUser() != null && bean.getToUserId() > 0) {
                SpannableString spannableString =
                    new SpannableString("回复" + bean.getToUser().getFullName() + ":" + bean.getContent());
                spannableString.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(MyApplication.getInstance(), R.color.md_blue_700)),
                    2, 3 + bean.getToUser().getFullName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tv_comment_content, spannableString);
              } else {
                holder.setText(R.id.tv_comment_content, bean.getContent());
              }
            }
            // The avatar and the name open the profile for getUserId. Each goes
            // to DynamicListActivity when that id equals the stored uid, else to
            // PersonHomeActivity. A missing uid reads as -1.
            holder.setOnClickListener(R.id.iv_avatar, new View.OnClickListener() {
              @Override public void onClick(View v) {
                startActivity(new Intent(DynamicInfoActivity.this,
                    prefs.getLong("uid", -1) != bean.
                        getUserId()?PersonHomeActivity.class:DynamicListActivity.class)
                    .putExtra("userId", bean.getUserId()));
              }
            });

            holder.setOnClickListener(R.id.tv_full_name, new View.OnClickListener() {
              @Override public void onClick(View v) {
                startActivity(new Intent(DynamicInfoActivity.this,
                    prefs.getLong("uid", -1) != bean.
                        getUserId()?PersonHomeActivity.class:DynamicListActivity.class)
                    .putExtra("userId", bean.getUserId()));
              }
            });

          }
        };

    // Thumbs-up rows reuse the favorites row layout and the same avatar rules.
    thumbAdapter =
        new CommonAdapter<FeedsThumbBean>(DynamicInfoActivity.this, R.layout.item_feed_person,
            thumbList) {
          @Override public void convert(
              com.zhy.adapter.recyclerview.base.ViewHolder holder, FeedsThumbBean bean, int position) {
            UserBean user = bean.getUser();
            if (user != null) {
              if ("MAN".equals(user.getGender())) {
                if (TextUtils.isEmpty(user.getAvatar())) {
                  holder.setImageResource(R.id.iv_avatar,
                      R.drawable.prof_male_default);
                } else {
                  holder.setImageUrl(R.id.iv_avatar, user.getAvatar() + "!200_200",
                      R.drawable.prof_male_default);
                }
              } else if ("WOMAN".equals(user.getGender())) {
                if (TextUtils.isEmpty(user.getAvatar())) {
                  holder.setImageResource(R.id.iv_avatar,
                      R.drawable.prof_female_default);
                } else {
                  holder.setImageUrl(R.id.iv_avatar, user.getAvatar() + "!200_200",
                      R.drawable.prof_female_default);
                }
              }

              holder.setText(R.id.tv_full_name, user.getFullName());
            }
          }
        };

    // Every cell hides iv_thumb and shows the picture at the suffixed URL.
    pictureAdapter =
        new CommonAdapter<PictureBean>(DynamicInfoActivity.this, R.layout.item_feed_picture,
            pictureList) {
          @Override public void convert(
              com.zhy.adapter.recyclerview.base.ViewHolder holder, PictureBean bean, int position) {
            holder.setVisible(R.id.iv_thumb, false);
            holder.setImageUrl(R.id.iv_picture, bean.getUrl() + "!200_200");
          }
        };
    // Adapters are attached once; later loads only notify them.
    mRecyclerPhotos.setAdapter(pictureAdapter);
    mFavoriteRecycler.setAdapter(favoriteAdapter);
    mCommentRecycler.setAdapter(commentAdapter);
    mLikeRecycler.setAdapter(thumbAdapter);

    progressDialog = createProgressDialog(this, "正在加载中...");
  }

  /**
   * Item positions index the backing lists directly. The lookups therefore assume the list has not
   * been refilled between binding the row and the tap.
   */
  private void bindAdapterListeners() {
    commentAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override public void onItemClick(
          View view, RecyclerView.ViewHolder holder, Object model, final int position) {
        // A comment without a user (an account gone) has no author to delete as or reply to.
        if (commentList.get(position).getUser() == null) {
          return;
        }
        // If the comment's author id equals the stored uid (-1 when absent), the user is asked to
        // confirm deletion. Otherwise ReplyCommentActivity opens with feedsId and the author's id
        // and name as the reply target.
        if (commentList.get(position).getUser().getId() == SharedPreferencesUtil.getInstance()
            .getLong("uid", -1)) {
          showAlertDialog(null, "是否要删除该条评论?", null, null, null, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
              // The list is read again when the dialog is confirmed, using the position captured
              // at tap time.
              deleteComment(commentList.get(position).getId());
            }
          });
        }else{
          startActivity(new Intent(DynamicInfoActivity.this, ReplyCommentActivity.class)
              .putExtra("feedsId", feedsId)
              .putExtra("toUserId", commentList.get(position).getUser().getId())
              .putExtra("toUserFullName", commentList.get(position).getUser().getFullName()));
        }
      }

      // Returning false leaves long presses unhandled in each of these listeners.
      @Override public boolean onItemLongClick(
          View view, RecyclerView.ViewHolder holder, Object model, int position) {
        return false;
      }
    });

    pictureAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override public void onItemClick(
          View view, RecyclerView.ViewHolder holder, Object model, int position) {
        // The preview gets the whole URL list and the tapped index. This relies on pictureUrls
        // having the same order as pictureList.
        startActivity(new Intent(DynamicInfoActivity.this, SelectedPreViewActivity.class)
            .putExtra("urls", (Serializable) pictureUrls)
            .putExtra("position", position));
      }

      @Override public boolean onItemLongClick(
          View view, RecyclerView.ViewHolder holder, Object model, int position) {
        return false;
      }
    });

    // A tap on a favorite or thumbs-up row opens that row's userId. It goes to DynamicListActivity
    // when the id equals the stored uid, else to PersonHomeActivity.
    favoriteAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override public void onItemClick(
          View view, RecyclerView.ViewHolder holder, Object model, final int position) {
        startActivity(new Intent(DynamicInfoActivity.this,
            prefs.getLong("uid", -1) != favoriteList.get(position).
                getUserId()?PersonHomeActivity.class:DynamicListActivity.class)
            .putExtra("userId", favoriteList.get(position).getUserId()));

      }

      @Override public boolean onItemLongClick(
          View view, RecyclerView.ViewHolder holder, Object model, int position) {
        return false;
      }
    });

    thumbAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override public void onItemClick(
          View view, RecyclerView.ViewHolder holder, Object model, final int position) {
        startActivity(new Intent(DynamicInfoActivity.this,
            prefs.getLong("uid", -1) != thumbList.get(position).
                getUserId()?PersonHomeActivity.class:DynamicListActivity.class)
            .putExtra("userId", thumbList.get(position).getUserId()));

      }

      @Override public boolean onItemLongClick(
          View view, RecyclerView.ViewHolder holder, Object model, int position) {
        return false;
      }
    });
  }

  /**
   * isFavorite is the desired state: true posts to favorite, false to cancelFavorite. Both use
   * request code 1002, so handleMessage handles add and cancel in one branch. isAdd in the bundle
   * records which call was sent.
   */
  private void setFavorite(boolean isFavorite, long feedsId) {
    Map<String, String> params = new HashMap<>();
    params.put("feedsId", feedsId + "");

    Bundle data = new Bundle();
    if (isFavorite) {
      data.putBoolean("isAdd", true);

      AsyncHttpUtil.request(1, this, "https://api.service.example/api/feeds/favorite",
          presenter, params, 1002, data, null);
    } else {
      data.putBoolean("isAdd", false);
      AsyncHttpUtil.request(1, this, "https://api.service.example/api/feeds/cancelFavorite",
          presenter, params, 1002, data, null);
    }
  }

  /**
   * Mirrors setFavorite using code 1003. The 1003 branch of handleMessage only checks for "true"
   * and then reloads, whichever direction was sent.
   */
  private void setThumbUp(boolean isThumbUp, long feedsId) {
    Map<String, String> params = new HashMap<>();
    params.put("feedsId", feedsId + "");

    Bundle data = new Bundle();
    if (isThumbUp) {
      data.putBoolean("isAdd", true);

      AsyncHttpUtil.request(1, this, "https://api.service.example/api/feeds/thumbsUp", presenter,
          params, 1003, data, null);
    } else {
      data.putBoolean("isAdd", false);
      AsyncHttpUtil.request(1, this, "https://api.service.example/api/feeds/cancelThumbsUp",
          presenter, params, 1003, data, null);
    }
  }

  /**
   * No bundle is sent, so a -3 reply to this request closes the screen without posting 3003.
   */
  private void deleteComment(long commentId) {
    Map<String, String> params = new HashMap<>();
    params.put("commentId", commentId + "");

    AsyncHttpUtil.request(1, this, "https://api.service.example/api/feeds/deleteComment",
        presenter, params, 1005, null, null);
  }

  /**
   * Handles all eleven clickable views by id. The tab cases change only visibility, and the rest
   * start screens or requests.
   */
  @OnClick({R.id.btn_back, R.id.layout_favorite, R.id.layout_comment,
      R.id.layout_like, R.id.btn_delete, R.id.iv_avatar, R.id.tv_full_name,
      R.id.tv_company, R.id.btn_thumb, R.id.btn_more, R.id.btn_report}) public void onClick(
      View view) {
    switch (view.getId()) {
      case R.id.btn_back:
        removeFromStack(this);
        break;
      case R.id.tv_company:
        TCAgent.onEvent(MyApplication.getInstance(), "动态详情-进入公司主页");
        startActivity(new Intent(this, CompanyActivity.class).
            putExtra("companyId", feed!=null?feed.getCompanyId():-1l));
        break;
      case R.id.iv_avatar:
        TCAgent.onEvent(MyApplication.getInstance(), "动态详情-进入个人主页");
        // Opens nothing until a detail load has carried a user.
        if (user == null) {
          break;
        }
        startActivity(new Intent(this,
            prefs.getLong("uid", -1) !=user.getId()?PersonHomeActivity.class:DynamicListActivity.class)
            .putExtra("userId", user.getId()));
        break;
      case R.id.tv_full_name:
        TCAgent.onEvent(MyApplication.getInstance(), "动态详情-进入个人主页");
        if (user == null) {
          break;
        }
        startActivity(new Intent(this,
            prefs.getLong("uid", -1) !=user.getId()?PersonHomeActivity.class:DynamicListActivity.class)
            .putExtra("userId", user.getId()));
        break;

      // Sends the opposite of the current state. The icon is not changed here; it updates from the
      // reload that follows a "true" reply.
      case R.id.btn_report:
        setFavorite(!feed.isFavored(), feedsId);
        break;
      case R.id.btn_thumb:
        setThumbUp(!feed.isThumbUp(), feedsId);
        break;
      case R.id.btn_more:
        // PublishCommentActivity receives only feedsId.
        startActivity(
            new Intent(this, PublishCommentActivity.class).putExtra("feedsId", feedsId));
        break;
      case R.id.btn_delete:
        showAlertDialog(null, "是否要删除该条动态?", null, null, null,
            new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialog, int which) {
                // deleteFeed runs only after the user confirms.
                deleteFeed();
              }
            });
        break;
      case R.id.layout_favorite:
        // resetTabs hides all three lists and underlines before one pair is shown, so exactly one
        // tab is visible after any tab tap.
        resetTabs();
        mFavoriteUnderLine.setVisibility(View.VISIBLE);
        mFavoriteRecycler.setVisibility(View.VISIBLE);
        break;
      case R.id.layout_comment:
        resetTabs();
        mCommentUnderLine.setVisibility(View.VISIBLE);
        mCommentRecycler.setVisibility(View.VISIBLE);
        break;
      case R.id.layout_like:
        resetTabs();
        mLikeRecycler.setVisibility(View.VISIBLE);
        mThumbUnderLine.setVisibility(View.VISIBLE);
        break;
    }
  }

  private void resetTabs() {
    mFavoriteUnderLine.setVisibility(View.GONE);
    mCommentUnderLine.setVisibility(View.GONE);
    mThumbUnderLine.setVisibility(View.GONE);

    mFavoriteRecycler.setVisibility(View.GONE);
    mCommentRecycler.setVisibility(View.GONE);
    mLikeRecycler.setVisibility(View.GONE);
  }

  /**
   * Must run before loadFeedDetail, which sends feedsId. Both values keep their defaults when the
   * intent has no extras.
   */
  private void readIntentArgs() {
    if (getIntent().getExtras() != null) {
      feedsId = getIntent().getLongExtra("feedsId", -1);
      position = getIntent().getIntExtra("position", -1);
    }
  }

  /**
   * isGetInfo marks this request so the -3 branch in handleMessage can tell it apart from the
   * mutating requests, which do not set it.
   */
  private void loadFeedDetail() {
    Map<String, String> params = new HashMap<>();
    params.put("id", feedsId + "");

    Bundle data = new Bundle();
    data.putBoolean("isGetInfo", true);

    AsyncHttpUtil.request(0, this, "https://api.service.example/api/feeds/getFeedsDetailById",
        presenter, params, 1001, data, null);
  }

  /**
   * Replies arrive as 1004. On "true", 3003 is posted and the screen closes; anything else shows a
   * toast and the screen stays open.
   */
  final void deleteFeed() {
    Map<String, String> params = new HashMap<>();
    params.put("id", feedsId + "");

    AsyncHttpUtil.request(1, this, "https://api.service.example/api/feeds/deleteFeedsById", presenter,
        params, 1004, null, null);
  }

  /**
   * The order matters. Binding comes before initViews, initViews before bindAdapterListeners, and
   * readIntentArgs before loadFeedDetail. The dialog is shown before the request so the reply's
   * dismissal has something to close.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_dynamic_info);
    ButterKnife.bind(this);

    initViews();
    readIntentArgs();
    bindAdapterListeners();
    showDialog(progressDialog);

    loadFeedDetail();

    // Registered after the first request is sent and unregistered in onDestroy, so events reload
    // the detail only while this screen exists.
    EventBus.getDefault().register(this);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Delivered on the main thread, so the reload and the UI updates that follow stay on it.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onMessage(EventMessageBean message) {
    // Codes 3001 and 3002 with success trigger a reload.
    if ((message.getCode() == 3001 || message.getCode() == 3002) && message.isSuccess()) {
      loadFeedDetail();
    }
  }

  /**
   * Carries the code, the current feed and the list position. On the -3 path, feed can still be
   * null if no detail had loaded.
   */
  private void postFeedEvent(int code) {
    if (position != -1) {
      EventFeedBean feedBean = new EventFeedBean();
      feedBean.setCode(code);
      feedBean.setFeedBean(feed);
      feedBean.setPosition(position);
      EventBus.getDefault().post(feedBean);
    }
  }

  /**
   * super runs first. The dialog is dismissed after every message, including codes this switch
   * ignores.
   */
  @Override public void handleMessage(Message msg) {
    super.handleMessage(msg);
    switch (msg.what) {
      // Any -3 message closes the screen. Only the detail request sets isGetInfo, so a failed load
      // also posts 3003 first, while a failed change just closes.
      case -3:
        if (msg.getData().getBoolean("isGetInfo")) {
          postFeedEvent(3003);
        }
        removeFromStack(this);
        break;
      case 1003:
        ResultBean thumbResult = (ResultBean) msg.obj;
        // Only the exact string "true" counts as success; any other value, including null, shows a
        // toast and skips the reload.
        if ("true".equals(thumbResult.getResultData())) {
          loadFeedDetail();
          TCAgent.onEvent(MyApplication.getInstance(), "动态详情-点赞");
        } else {
          ToastUtil.show("点赞失败");
        }
        break;
      case 1001:
        ResultBean detailResult = (ResultBean) msg.obj;
        if (!TextUtils.isEmpty(detailResult.getResultData())) {
          // A non-empty result replaces feed. If parsing yields null, feed, the header and the
          // lists keep their old values.
          FeedBean parsed = JSONObject.parseObject(detailResult.getResultData(), FeedBean.class);
          if (parsed != null) {
            feed = parsed;
            user = feed.getUser();

            if (user != null) {
              // The header avatar follows the same gender and empty-avatar rules as the list rows.
              if ("MAN".equals(user.getGender())) {
                if (TextUtils.isEmpty(user.getAvatar())) {
                  mIvAvatar.setImageResource(R.drawable.prof_male_default);
                } else {
                  BitmapUtil.setImageByNetUrl(mIvAvatar,
                      user.getAvatar() + "!200_200", R.drawable.prof_male_default);
                }
              } else if ("WOMAN".equals(user.getGender())) {
                if (TextUtils.isEmpty(user.getAvatar())) {
                  mIvAvatar.setImageResource(R.drawable.prof_female_default);
                } else {
                  BitmapUtil.setImageByNetUrl(mIvAvatar,
                      user.getAvatar() + "!200_200", R.drawable.prof_female_default);
                }
              }
              mTvFullName.setText(user.getFullName());

              // The delete button shows only when the author's id equals the stored uid. With no
              // stored uid the default is -1, so the button hides for any real author id.
              if (user.getId() == SharedPreferencesUtil.getInstance().getLong("uid", -1L)) {
                mBtnDelete.setVisibility(View.VISIBLE);
              } else {
                mBtnDelete.setVisibility(View.GONE);
              }
            }

            mTvCompany.setText(feed.getCompanyName());
            if(!TextUtils.isEmpty(feed.getContent())){
              mTvContent.setText(feed.getContent());
              mTvContent.setVisibility(View.VISIBLE);
            }else{
              mTvContent.setVisibility(View.GONE);
            }

            // The creation time is shown in the fixed pattern given here, not as a relative time
            // like the comment rows.
            mTvTime.setText(DateUtils.long2StringTime(feed.getGmtCreated(), "MM月dd日HH时mm分"));
            mTvFavoriteCount.setText(feed.getFavoriteCount() + "");
            mTvCommentCount.setText(feed.getCommentCount() + "");
            mTvLikeCount.setText(feed.getThumbCount() + "");
            // Both icons follow the feed's flags, so each reload after a toggle shows the server's
            // state.
            mIvFavorite.setImageResource(
                feed.isFavored() ? R.drawable.information_icon_hearted : R.drawable.information_icon_like);
            mIvLike.setImageResource(
                feed.isThumbUp() ? R.drawable.information_icon_funny : R.drawable.feed_list_icon_comment_favor);

            // All four lists are emptied before refilling, so each load replaces rather than
            // appends. Every adapter is told, so a list that lost its last item shows empty.
            favoriteList.clear();
            commentList.clear();
            thumbList.clear();
            pictureList.clear();
            pictureUrls.clear();
            favoriteAdapter.notifyDataSetChanged();
            commentAdapter.notifyDataSetChanged();
            thumbAdapter.notifyDataSetChanged();
            if (feed.getPictures()!=null && feed.getPictures().size() > 0) {
              pictureList.addAll(feed.getPictures());
              // pictureUrls is built in pictureList order, so the preview's index matches the
              // tapped cell.
              for (PictureBean picture : pictureList) {
                pictureUrls.add(picture.getUrl());
              }
              pictureAdapter.notifyDataSetChanged();
            }
            if (feed.getFeedsFavoriteList()!=null && feed.getFeedsFavoriteList().size() > 0) {
              favoriteList.addAll(feed.getFeedsFavoriteList());
              favoriteAdapter.notifyDataSetChanged();
            }
            if (feed.getFeedsCommentList()!=null && feed.getFeedsCommentList().size() > 0) {
              commentList.addAll(feed.getFeedsCommentList());
              commentAdapter.notifyDataSetChanged();
            }
            if (feed.getFeedsThumbList()!=null && feed.getFeedsThumbList().size() > 0) {
              thumbList.addAll(feed.getFeedsThumbList());
              thumbAdapter.notifyDataSetChanged();
            }
          }
        }

        // Posted after every 1001 message once a feed has loaded, even when the result was empty.
        if (feed != null) {
          postFeedEvent(3004);
        }
        break;

      case 1002:
        ResultBean favoriteResult = (ResultBean) msg.obj;
        if ("true".equals(favoriteResult.getResultData())) {

          loadFeedDetail();

          // A successful favorite change reloads and also broadcasts event 3007; a thumbs-up
          // change posts no such event.
          EventBus.getDefault().post(new EventMessageBean(3007, null, false));
          TCAgent.onEvent(MyApplication.getInstance(), "动态详情-收藏");
        } else {
          ToastUtil.show("收藏失败");
        }
        break;

      case 1004:
        ResultBean deleteFeedResult = (ResultBean) msg.obj;
        if ("true".equals(deleteFeedResult.getResultData())) {

          // 3003 is posted before closing, while position still identifies the row in the opening
          // list.
          postFeedEvent(3003);
          removeFromStack(this);
        } else {
          ToastUtil.show("删除动态失败");
        }
        break;

      case 1005:
        ResultBean deleteCommentResult = (ResultBean) msg.obj;
        if ("true".equals(deleteCommentResult.getResultData())) {

          // The detail is reloaded instead of removing the row locally, so the list and the
          // comment count both come from the server.
          loadFeedDetail();

          TCAgent.onEvent(MyApplication.getInstance(), "删除自己评论");
        } else {
          ToastUtil.show("删除评论失败");
        }
        break;
    }
    dismissDialog(progressDialog);
  }

  /**
   * TCAgent's resume and pause calls are paired with the activity's own lifecycle.
   */
  @Override protected void onResume() {
    super.onResume();
    TCAgent.onResume(this);
  }

  @Override protected void onPause() {
    super.onPause();
    TCAgent.onPause(this);
  }
}
