package com.zhy.adapter.recyclerview.base;

/*
 * Stand-in for hongyang's base-rvadapter ViewHolder (com.zhy:base-rvadapter 3.0.x): finds row
 * views by id (cached) and sets them. The stock members keep their published names. The app's
 * own copy of the library had extra members that no published version has; those are named by
 * what they do.
 */

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private final Context mContext;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        mConvertView = itemView;
    }

    public static ViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        return new ViewHolder(context, LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    // ---- Members of the app's own copy (no published version has them). ----

    /** Sets styled text (a SpannableString, ...). */
    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /** Loads a network image into a SimpleDraweeView, showing placeholderRes until it arrives. */
    public ViewHolder setImageUrl(int viewId, String url, int placeholderRes) {
        View view = getView(viewId);
        if (view instanceof SimpleDraweeView) {
            ((SimpleDraweeView) view).getHierarchy().setPlaceholderImage(placeholderRes);
            ((SimpleDraweeView) view).setImageURI(url == null ? null : Uri.parse(url));
        } else {
            ((ImageView) view).setImageResource(placeholderRes);
        }
        return this;
    }

    /** Sets the adapter of a nested RecyclerView, as a 3-column grid unless it has a layout manager. */
    public ViewHolder setAdapter(int viewId, RecyclerView.Adapter adapter) {
        RecyclerView rv = getView(viewId);
        if (rv.getLayoutManager() == null) {
            rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        }
        rv.setAdapter(adapter);
        return this;
    }

    /** Loads an image URL (a sized one such as "...!200_200", or a file:// path) into a SimpleDraweeView. */
    public ViewHolder setImageUrl(int viewId, String url) {
        SimpleDraweeView view = getView(viewId);
        view.setImageURI(url == null ? null : Uri.parse(url));
        return this;
    }

    /** Hides the view (GONE) when true, shows it when false: the counterpart of setVisible. */
    public ViewHolder setGone(int viewId, boolean hide) {
        return setVisible(viewId, !hide);
    }

    /** Shows a drawable given as text: its resource id in digits, or its drawable name. */
    public ViewHolder setImageResource(int viewId, String res) {
        int resId;
        try {
            resId = Integer.parseInt(res.trim());
        } catch (NumberFormatException e) {
            resId = mContext.getResources().getIdentifier(res, "drawable", mContext.getPackageName());
        }
        return setImageResource(viewId, resId);
    }

    /** Enables or disables the view. */
    public ViewHolder setEnabled(int viewId, boolean enabled) {
        getView(viewId).setEnabled(enabled);
        return this;
    }
}
