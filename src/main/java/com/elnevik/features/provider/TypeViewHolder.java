/*
 * Row cache for CompanyTypeAdapter that holds the row's label view and the adapter that created
 * it, set once when the row is inflated.
 */
package com.elnevik.features.provider;

import android.widget.TextView;

/**
 * 公司类型列表 adapter 用的ViewHolder
 */
public class TypeViewHolder
{
	final CompanyTypeAdapter adapter;

	TextView label;

	public TypeViewHolder(CompanyTypeAdapter adapter) {
		this.adapter = adapter;
	}
}
