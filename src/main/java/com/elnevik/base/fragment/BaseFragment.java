/*
 * Common base for fragments. Once the host activity is created, it stores that activity as both
 * context and activity, creates a WeakHandler bound to the fragment and fetches the shared
 * preferences instance. All four fields are null before onActivityCreated. handleMessage is an
 * empty hook for subclasses.
 */
package com.elnevik.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;

import com.elnevik.handler.MessageListener;
import com.elnevik.handler.WeakHandler;
import com.elnevik.utils.SharedPreferencesUtil;

public class BaseFragment extends Fragment implements MessageListener {

    public Context context;
    public Activity activity;
    public WeakHandler<BaseFragment> presenter;
    public SharedPreferencesUtil prefs;

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.context = getActivity();
        this.activity = getActivity();
        presenter = new WeakHandler<>(this);
        prefs = SharedPreferencesUtil.getInstance();
    }
}
