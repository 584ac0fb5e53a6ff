/*
 * Shows the details of one company passed in by the provider list. onCreate binds the views, reads
 * the CompanyBean from the intent extra and copies its fields into the text and image views. A tap
 * on the phone row opens a confirmation dialog that starts the dialer with the shown number, and
 * the back button leaves the screen.
 */
package com.elnevik.features.provider;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.constants.MyApplication;
import com.tendcloud.tenddata.TCAgent;

public class CompanyIntroduceActivity extends BaseActivity
{

	@BindView(R.id.company_logo)
	SimpleDraweeView companyLogo;

	@BindView(R.id.company_name)
	TextView companyName;

	@BindView(R.id.company_key)
	TextView companyKey;

	@BindView(R.id.company_intro)
	TextView companyIntro;

	@BindView(R.id.company_address)
	TextView companyAddress;

	@BindView(R.id.company_tel)
	TextView companyTel;

	@BindView(R.id.tell_phone)
	ImageView tellPhone;

	@BindView(R.id.tellphone_layout)
	LinearLayout tellphoneLayout;

	CompanyBean company;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.company_introduce_layout);

		ButterKnife.bind(this);

		// The key must match the extra the list screen puts when a row is tapped. populateViews
		// reads every field of this bean, so the bean must be present.
		company = (CompanyBean) getIntent().getSerializableExtra("companyBean");

		populateViews();
	}

	private void populateViews()
	{
		companyLogo.setImageURI(company.getLogo());
		companyName.setText(company.getName());
		companyKey.setText(company.getType());
		companyIntro.setText(company.getIntroduce());
		companyAddress.setText(company.getAddress());
		companyTel.setText(company.getPhone());
	}

	@OnClick({R.id.back_button,R.id.tellphone_layout})
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.back_button:
				removeFromStack(this);
				break;
			case R.id.tellphone_layout:
				// The number is read back from companyTel rather than from the bean, so the dialog
				// and the dial intent use exactly the text populateViews set.
				showAlertDialog(null, "呼叫 " + companyTel.getText().toString(),
						null, "呼叫", null, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,int which)
							{
								// ACTION_DIAL opens the dialer with the number filled in and
								// leaves placing the call to the user.
								Intent intent = new Intent(Intent.ACTION_DIAL);
								Uri data = Uri.parse("tel:" + companyTel.getText().toString());
								intent.setData(data);
								startActivity(intent);
								// Records an analytics event tagged with the company type once the
								// dialer has been started.
								TCAgent.onEvent(MyApplication.getInstance(), "服务商-热门类型", company.getType());
							}
						});
				break;
		}
	}
}
