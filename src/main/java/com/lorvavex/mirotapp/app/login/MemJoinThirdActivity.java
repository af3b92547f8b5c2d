/*
 * Collects profile choices over two panels: area, sex and age, then children count and child age.
 * Each choice is written into the MyInfo received as MYINFO, and the profile is then handed to
 * MemJoinSecondActivity. Every spinner list starts with a "select" placeholder whose idx is -1, so
 * an item with index n sits at position n + 1. Picking the placeholder leaves the stored value
 * unchanged. The area list starts empty and is filled from the server's AREA_LIST response for the
 * chosen nation. When the email step returns RESULT_OK, this screen passes it up and closes.
 */
package com.lorvavex.mirotapp.app.login;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.api.define.SendCode;
import com.lorvavex.mirotapp.app.csmenu.account.AccountActivity;
import com.lorvavex.mirotapp.app.data.MyInfo;
import com.lorvavex.mirotapp.app.login.dlg.MemSelectItem;
import com.lorvavex.mirotapp.base.BaseActivity;
import com.lorvavex.mirotapp.util.LogW;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sign up - profile input
 */
public class MemJoinThirdActivity extends BaseActivity implements View.OnClickListener {

	private Spinner mSpArea = null;
	/**
	 * Empty until Receive handles AREA_LIST. The adapter holds this same list object, so it sees
	 * every later change.
	 */
	private ArrayList<MemSelectItem> mlistArea = new ArrayList<>();
	private MemSelectSpinnerAdapter mAreaAdapter = null;

	private Spinner mSpAge = null;
	private ArrayList<MemSelectItem> mlistAge = new ArrayList<>();
	private MemSelectSpinnerAdapter mAgeAdapter = null;

	private Spinner mSpSex = null;
	private ArrayList<MemSelectItem> mlistSex = new ArrayList<>();
	private MemSelectSpinnerAdapter mSexAdapter = null;

	private Spinner mSpNumofChild = null;
	private ArrayList<MemSelectItem> mlistNumofChild = new ArrayList<>();
	private MemSelectSpinnerAdapter mNumofChildAdapter = null;

	private Spinner mSpNumofChildAge = null;
	private ArrayList<MemSelectItem> mlistNumofChildAge = new ArrayList<>();
	private MemSelectSpinnerAdapter mNumofChildAgeAdapter = null;

	private MyInfo myInfo;
	private View mLlOption1;
	private View mLlOption2;
	/**
	 * Comparator used to order area names before the placeholder is inserted.
	 */
	private Descending descending = new Descending();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mem_join_third);
		findViewById(R.id.btnBack).setOnClickListener(this);
		findViewById(R.id.btnFinish).setOnClickListener(this);

		myInfo = (MyInfo) getIntent().getSerializableExtra("MYINFO");
		// Copies the FCM token from the shared MyInfo instance into the profile that will be sent
		// with sign-up.
		myInfo.setFcmToken(MyInfo.getInstance(this).getFcmToken());

		mSpArea = (Spinner) findViewById(R.id.sp_area);
		mSpArea.setPrompt(getText(R.string.select));
		mAreaAdapter = new MemSelectSpinnerAdapter(this, R.layout.item_nation_select, R.id.tv_title, mlistArea);
		mSpArea.setAdapter(mAreaAdapter);
		mSpArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				MemSelectItem item = mlistArea.get(i);
				// A negative idx marks the placeholder, so choosing it keeps any earlier area.
				if (item.idx < 0) {
					return;
				}

				myInfo.setArea(item.idx);
				myInfo.setArea_name(item.name);
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});

		// Sex labels come per nation from AccountActivity.getNation. Label i becomes idx i, which
		// is the value stored through setSex.
		String[] sexText = AccountActivity.getNation(getResources(), myInfo.getNation());
		mlistSex.add(0, new MemSelectItem(getString(R.string.select), -1));
		for (int i = 0; i < sexText.length; i++) {
			mlistSex.add(new MemSelectItem(sexText[i], i));
		}
		mSpSex = (Spinner) findViewById(R.id.sp_sex);
		mSpSex.setPrompt(getText(R.string.select));
		mSexAdapter = new MemSelectSpinnerAdapter(MemJoinThirdActivity.this, R.layout.item_nation_select, R.id.tv_title, mlistSex);
		mSpSex.setAdapter(mSexAdapter);
		if (myInfo.getSex() == null) {
			mSpSex.setPrompt(getString(R.string.select));
		} else {
			// The +1 skips the placeholder. For example, a stored sex of 1 selects position 2,
			// since placeholder = 0, idx 0 = 1 and idx 1 = 2.
			mSpSex.setSelection(myInfo.getSex() + 1);
		}
		mSpSex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				MemSelectItem item = mlistSex.get(position);
				if (item.idx == -1)
					return;
				myInfo.setSex(item.idx);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		Resources res = getResources();
		// This age array is also used for the child-age spinner below, so both spinners share the
		// same labels and indexes.
		String[] ageText = res.getStringArray(R.array.agelist);
		mlistAge.add(0, new MemSelectItem(getString(R.string.select), -1));
		for (int i = 0; i < ageText.length; i++) {
			mlistAge.add(new MemSelectItem(ageText[i], i));
		}
		mSpAge = (Spinner) findViewById(R.id.sp_age);
		mSpAge.setPrompt(getText(R.string.select));
		mAgeAdapter = new MemSelectSpinnerAdapter(MemJoinThirdActivity.this, R.layout.item_nation_select, R.id.tv_title, mlistAge);
		mSpAge.setAdapter(mAgeAdapter);
		if (myInfo.getAge() == null) {
			mSpAge.setPrompt(getString(R.string.select));
		} else {
			mSpAge.setSelection(myInfo.getAge() + 1);
		}
		mSpAge.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				MemSelectItem item = mlistAge.get(position);
				if (item.idx == -1)
					return;
				myInfo.setAge(item.idx);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		String[] numofchildText = res.getStringArray(R.array.numofchildlist);
		mlistNumofChild.add(0, new MemSelectItem(getString(R.string.select), -1));
		for (int i = 0; i < numofchildText.length; i++) {
			mlistNumofChild.add(new MemSelectItem(numofchildText[i], i));
		}
		mSpNumofChild = (Spinner) findViewById(R.id.sp_child_count);
		mSpNumofChild.setPrompt(getText(R.string.select));
		mNumofChildAdapter = new MemSelectSpinnerAdapter(MemJoinThirdActivity.this, R.layout.item_nation_select, R.id.tv_title, mlistNumofChild);
		mSpNumofChild.setAdapter(mNumofChildAdapter);
		if (myInfo.getChildren() == null) {
			mSpNumofChild.setPrompt(getString(R.string.select));
		} else {
			// Same +1 offset: a stored children value of 0 restores position 1.
			mSpNumofChild.setSelection(myInfo.getChildren() + 1);
		}
		mSpNumofChild.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				MemSelectItem item = mlistNumofChild.get(position);
				if (item.idx == -1)
					return;
				myInfo.setChildren(item.idx);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		mlistNumofChildAge.add(0, new MemSelectItem(getString(R.string.select), -1));
		for (int i = 0; i < ageText.length; i++) {
			mlistNumofChildAge.add(new MemSelectItem(ageText[i], i));
		}
		mSpNumofChildAge = (Spinner) findViewById(R.id.sp_child_age);
		mSpNumofChildAge.setPrompt(getText(R.string.select));
		mNumofChildAgeAdapter = new MemSelectSpinnerAdapter(MemJoinThirdActivity.this, R.layout.item_nation_select, R.id.tv_title, mlistNumofChildAge);
		mSpNumofChildAge.setAdapter(mNumofChildAgeAdapter);
		if (myInfo.getChildren_age() == null) {
			mSpNumofChildAge.setPrompt(getString(R.string.select));
		} else {
			mSpNumofChildAge.setSelection(myInfo.getChildren_age() + 1);
		}
		mSpNumofChildAge.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				MemSelectItem item = mlistNumofChildAge.get(position);
				if (item.idx == -1)
					return;
				myInfo.setChildren_age(item.idx);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		mLlOption1 = findViewById(R.id.ll_optional1);
		mLlOption2 = findViewById(R.id.ll_optional2);

		// The screen starts on the first panel; Finish reveals the second.
		showOption2(false);

		if (mPackMgr != null) {
			// Requests areas for the profile's nation; the reply arrives in Receive as AREA_LIST.
			mPackMgr.sendAreaList(getApplicationContext(), myInfo.getNation());
		}
	}

	@Override
	public void Receive(SendCode sendCode, JSONObject reciveJson) {
		try {
			switch (sendCode) {
				case AREA_LIST:
					// Cleared first so a repeated response replaces the list instead of appending
					// to it.
					mlistArea.clear();
					JSONArray areaList = reciveJson.getJSONArray("area_list");
					MemSelectItem savedArea = null;
					for(int i = 0; i < areaList.length(); i++){
						JSONObject areaItem = areaList.getJSONObject(i);
						MemSelectItem area = new MemSelectItem(areaItem.getString("area_name"), areaItem.getInt("area_idx"));
						mlistArea.add(area);
						// A previously chosen area is matched by name, not idx. If two entries
						// share that name, the later one wins.
						if(myInfo.getArea_name() != null && myInfo.getArea_name().equals(areaItem.getString("area_name"))){
							savedArea = area;
						}
					}

					// Sorting happens before the placeholder is inserted, so the placeholder stays
					// at position 0. For example, names B and A become select, A, B.
					Collections.sort(mlistArea, descending);
					mlistArea.add(0, new MemSelectItem(getString(R.string.select), -1));

					// position of the saved area in the sorted list that starts with the "select" item
					int pos = savedArea == null ? -1 : mlistArea.indexOf(savedArea);
					if (pos != -1) {
						mSpArea.setSelection(pos);
					} else {
						mSpArea.setPrompt(getString(R.string.select));
					}

					// The adapter shares mlistArea, so this refresh makes the spinner show the
					// rebuilt list.
					mAreaAdapter.notifyDataSetChanged();
					break;
			}
		} catch (Exception e) {
			LogW.log(MemJoinThirdActivity.this, e);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			// 255 is the request code used to start MemJoinSecondActivity below. Its OK means
			// sign-up finished, so this screen passes OK up and closes.
			case 255:
				if (resultCode == Activity.RESULT_OK) {
					setResult(Activity.RESULT_OK);
					finish();
				}
				break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btnFinish:
				// The first Finish press only moves to the second panel. The second press sends
				// the profile on to the email step.
				if(mLlOption2.getVisibility() == View.GONE){
					showOption2(true);
				}else {
					Intent intent = new Intent(MemJoinThirdActivity.this, MemJoinSecondActivity.class);
					intent.putExtra("MYINFO", myInfo);
					startActivityForResult(intent, 255);
				}
				break;

			case R.id.btnBack:
				// Back first returns from the second panel to the first, and closes the screen
				// only from the first.
				if(mLlOption2.getVisibility() == View.VISIBLE){
					showOption2(false);
				}else {
					finish();
				}
				break;
		}
	}

	/**
	 * Shows exactly one of the two panels. onClick uses ll_optional2's visibility to tell which
	 * step is active.
	 */
	private void showOption2(boolean isShow){
		if(isShow){
			mLlOption1.setVisibility(View.GONE);
			mLlOption2.setVisibility(View.VISIBLE);
		}else{
			mLlOption1.setVisibility(View.VISIBLE);
			mLlOption2.setVisibility(View.GONE);
		}
	}

	/**
	 * Despite the name, String.compareTo orders names ascending and case-sensitively by character
	 * code, so uppercase initials sort before lowercase.
	 */
	public class Descending implements Comparator<MemSelectItem> {

		@Override
		public int compare(MemSelectItem st1, MemSelectItem st2) {
			return st1.name .compareTo(st2.name);
		}
	}

}
