/*
 * Adapter that shows each CompanyType as a label row and reports taps to an
 * OnTypeSelectedListener. getView reuses rows through a TypeViewHolder stored in the view's tag,
 * sets the label text and installs a new click handler that carries the row's position.
 */
package com.elnevik.features.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elnevik.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于公司类型列表的PopupWindow 配套adapter
 */
public class CompanyTypeAdapter extends BaseAdapter
{

	private Context context;

	List<CompanyType> types;

	OnTypeSelectedListener listener;

	public CompanyTypeAdapter(Context context, ArrayList<CompanyType> infos) {
		this.context = context;
		this.types = infos;
	}

	public void setOnTypeSelectedListener(OnTypeSelectedListener listener)
	{
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return types.size();
	}

	@Override
	public Object getItem(int position) {
		return types.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so an id follows the slot in the list rather than the
		// CompanyType when the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {

		TypeViewHolder viewHolder = null;
		// The first use of a row inflates it and caches its label in a holder tag; a recycled row
		// skips the inflation and the findViewById.
		if (convertView == null) {
			viewHolder = new TypeViewHolder(this);
			LayoutInflater inflater = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.type_popup_layout, null);
			viewHolder.label = (TextView) convertView
					.findViewById(R.id.label);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (TypeViewHolder) convertView.getTag();
		}
		CompanyType info = types.get(position);

		viewHolder.label.setText(info.getLabel());

		// Each bind replaces the previous listener, so a recycled row reports its current position
		// rather than the one it was first built for. setOnTypeSelectedListener has to be called
		// before any label is tapped.
		viewHolder.label.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 选中之后回调 传回所选类型的位置和名称
				listener.onTypeSelected(position, types.get(position).getLabel());
			}
		});
		return convertView;
	}
}
