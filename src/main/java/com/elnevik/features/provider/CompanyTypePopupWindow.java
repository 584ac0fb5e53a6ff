/*
 * Shows a dropdown popup that lists company types and passes each pick to a caller-supplied
 * listener. The constructor inflates the layout, sets up the window and then builds the list and
 * its adapter. A selection goes from the adapter to an inner listener, which records the index
 * before calling the listener given to setCallback. The list's scroll offsets are saved whenever
 * scrolling stops, and restoreScroll can apply them again.
 */
package com.elnevik.features.provider;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.elnevik.R;

import java.util.ArrayList;

public class CompanyTypePopupWindow extends PopupWindow {


    private ArrayList<CompanyType> companyTypes;
    private ServiceProviderListActivity activity;
    private CompanyTypeAdapter adapter;
    private View contentView;
    private int width;
    private int height;

    /**
     * Last scroll offsets of the list, captured when scrolling settles; both start at 0.
     */
    int scrollX;
    int scrollY;

    /**
     * Position of the most recently picked type, 0 until a selection arrives.
     */
    int selectedIndex = 0;
    static ListView listView;

    OnTypeSelectedListener listener;

    public CompanyTypePopupWindow(ServiceProviderListActivity activity,int width,int height, ArrayList<CompanyType> companyTypes) {
        super(activity);
        this.activity = activity;
        this.companyTypes = companyTypes;
        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_service_provider_type, null);
        this.setContentView(contentView);

        this.width = width;
        this.height = height;

        // Window setup runs before list setup; the scrollTo that follows uses the saved offsets,
        // which are still 0 for a new instance.
        setupWindow();
        setupListView();
        listView.scrollTo(scrollX, scrollY);
    }

    private void setupListView() {
        listView = (ListView) contentView.findViewById(R.id.company_type_list);
        adapter = new CompanyTypeAdapter(activity,companyTypes);
        adapter.setOnTypeSelectedListener(new OnTypeSelectedListener() {
            @Override
            public void onTypeSelected(int position, String name) {

                // setCallback must be called before the user picks a type, because listener is
                // called here with no null check.
                selectedIndex = position;
                listener.onTypeSelected(position,name);
            }
        });
        listView.setAdapter(adapter);

        listView.setItemsCanFocus(true);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Offsets are stored only once the list is idle, so positions passed during a
                // fling are not recorded.
                if (scrollState == SCROLL_STATE_IDLE) {
                    scrollX = listView.getScrollX();
                    scrollY = listView.getScrollY();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }

        });
    }

    public void restoreScroll() {
        // Applies the offsets last captured by the scroll listener.
        listView.scrollTo(scrollX, scrollY);
    }

    private void setupWindow() {
        setWindowLayoutMode(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(width);
        this.setHeight(height);
        // Making the window focusable and outside-touchable lets it receive touches that fall
        // outside its bounds.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());

        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch outside the window dismisses it and is consumed; every other event
                // returns false so normal handling continues.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                }

                return false;
            }
        });
    }

    public void setCallback(OnTypeSelectedListener listener) {
        this.listener = listener;
    }
}
