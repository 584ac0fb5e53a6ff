/*
 * Callback that receives the position and label of the company type the user picked.
 */
package com.elnevik.features.provider;

/**
 * 用于放回公司类型列表的某一项被选中
 */
public interface OnTypeSelectedListener
{
	void onTypeSelected(int position, String data);
}
