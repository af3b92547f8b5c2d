/*
 * Lists one device's schedules and lets the user open, add, switch on or off, and delete them. The
 * serial and model arrive as intent extras. onStart and pull-to-refresh ask mPackMgr for the list,
 * and each reply arrives in Receive. Receive refills mSchList, which is the same list the inner
 * adapter draws, flips a row's use flag, or drops rows marked for deletion. Delete mode is a flag
 * kept on the adapter. While it is on, row taps mark SchItems for deletion instead of opening
 * SchSettingActivity, and the bottom bar sends the marked indices.
 */
package com.lorvavex.mirotapp.app.device.schedule;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.api.define.SendCode;
import com.lorvavex.mirotapp.app.device.CtrlTextUtil;
import com.lorvavex.mirotapp.app.device.schedule.model.SchItem;
import com.lorvavex.mirotapp.base.BaseActivity;
import com.lorvavex.mirotapp.base.ctrl.UICtrlItem;
import com.lorvavex.mirotapp.base.ctrl.UIListItem;
import com.lorvavex.mirotapp.base.database.SQLDataSys;
import com.lorvavex.mirotapp.databinding.ActivitySchBinding;
import com.lorvavex.mirotapp.databinding.ItemSchListBinding;
import com.lorvavex.mirotapp.util.LogW;
import com.lorvavex.mirotapp.util.app.device.Resource;
import com.lorvavex.mirotapp.util.app.dialog.AlertDialog;
import com.lorvavex.mirotapp.util.common.DateUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class SchActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private ActivitySchBinding mBinding;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Both come from the intent extras. model also picks the label lists and the per-model text
     * rules in getState.
     */
    private String serialno = "";
    private String model = "";

    /**
     * Label lists that CtrlTextUtil.valueToText uses to turn command numbers into text. Light (LM)
     * values are also looked up in mTimerList.
     */
    private ArrayList<UIListItem> mHumdityList;
    private ArrayList<UIListItem> mTimerList;

    /**
     * Handed to the adapter at construction, so it must be changed in place and never reassigned.
     */
    private ArrayList<SchItem> mSchList = new ArrayList<SchItem>();
    private SchListAdapter mSchListAdapter;
    private ListView mListView;
    /**
     * Position of the row whose on/off button was tapped last. It is set before sendSchUse so that
     * PUT_SCHEDULE_USE knows which row to flip. It is -1 until the first tap.
     */
    private int mSelectSchIdx = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sch);
        mBinding.setThemeMode(getThemeMode());

        // The bottom bar holds the delete actions, so it stays hidden until delete mode is
        // switched on.
        mBinding.llBottom.setVisibility(View.GONE);

        // Any exception in this block is swallowed, so every setup step after a failing one is
        // skipped without notice.
        try {
            serialno = getIntent().getStringExtra("SERIALNO");
            model = getIntent().getStringExtra("MODEL");

            findViewById(R.id.btnBack).setOnClickListener(this);
            findViewById(R.id.btnDeleteMode).setOnClickListener(this);
            findViewById(R.id.tv_empty).setVisibility(View.GONE);

            mHumdityList = SQLDataSys.getInstance(this).getDlgListData(model, UICtrlItem.EUIName.HUMIDITY.value(), true);
            mTimerList = SQLDataSys.getInstance(this).getDlgListData(model, UICtrlItem.EUIName.TIMER.value(), true);

            mListView = findViewById(R.id.listView);
            mSchListAdapter = new SchListAdapter(this, R.layout.item_sch_list, mSchList);
            mListView.setAdapter(mSchListAdapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    SchItem selitm = mSchList.get(position);

                    // In normal mode a tap opens the settings screen with the tapped SchItem. In
                    // delete mode it toggles that item's delete mark instead.
                    if(mSchListAdapter.bDeleMode == false) {
                        Intent i = new Intent(SchActivity.this, SchSettingActivity.class);
                        i.putExtra("SERIALNO", serialno);
                        i.putExtra("MODEL", model);
                        i.putExtra("SCH", selitm);

                        startActivity(i);

                    } else {
                        selitm.setDelete(!selitm.isDelete());
                        // Only the tapped row's delete button is updated, without redrawing the
                        // list. IsTotDeletCeheck then brings the select-all label into line with
                        // the new marks.
                        view.findViewById(R.id.btnDelete).setSelected(selitm.isDelete());

                        mSchListAdapter.IsTotDeletCeheck();
                    }
                }
            });

            findViewById(R.id.btnSchReg).setOnClickListener(this);

            mSwipeRefreshLayout = findViewById(R.id.swipe_layout);
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setOnRefreshListener(this);
            }

            findViewById(R.id.btnTotSelect).setOnClickListener(this);
            findViewById(R.id.btnDelete).setOnClickListener(this);
        } catch(Exception e) {}
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnDeleteMode:
                setDeleteMode(view);
                break;
            case R.id.btnSchReg:
                // Adding is capped below 10 schedules. With 9 rows the settings screen opens; with
                // 10 or more an info alert is shown instead.
                if(mSchList.size() < 10) {
                    Intent i = new Intent(SchActivity.this, SchSettingActivity.class);
                    i.putExtra("SERIALNO", serialno);
                    i.putExtra("MODEL", model);

                    startActivity(i, false);
                } else {
                    AlertDialog dlg = new AlertDialog(this, getText(R.string.info).toString(),
                            getText(R.string.alram_content).toString());

                    dlg.show();
                }
                break;
            case R.id.btnTotSelect:
                // Inverts the current select-all state, which marks or unmarks every row.
                mSchListAdapter.setTotDelete(!mSchListAdapter.bTotDelete);
                break;
            case R.id.btnDelete:
                sendSchDelete();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if(mPackMgr != null) {
            mPackMgr.sendSchList(this, serialno);
        }
    }
    /**
     * Joins the sch_idx of every marked item with commas. For example, marks on idx 3, 7 and 12
     * give "3,7,12". With nothing marked it returns without showing a dialog. Rows are removed
     * locally only when the PUT_SCHEDULE_DELETE reply arrives.
     */
    private void sendSchDelete() {
        String idx_list = "";
        int cnt = 0;
        for(SchItem item : mSchList) {
            if(item.isDelete() == true) {
                if(cnt == 0) {
                    idx_list += String.format("%d", item.getSch_idx());
                } else {
                    idx_list += "," + String.format("%d", item.getSch_idx());
                }
                cnt++;
            }
        }

        if(cnt == 0) {
            return;
        }

        // A copy is needed because the anonymous listener can capture only effectively final
        // locals, and idx_list is reassigned in the loop.
        final String finalIdx = idx_list;
        AlertDialog dlg = new AlertDialog(SchActivity.this, getText(R.string.deleteSchMsg).toString(),
                getText(R.string.deleteSchMsg1).toString());

        dlg.setlistner(getText(R.string.yes).toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPackMgr.sendSchDelete(getApplicationContext(), finalIdx);
                        dlg.dismiss();
                    }
                },
                getText(R.string.no).toString(), null);
        dlg.show();
    }

    /**
     * The new mode is the opposite of the button's current selected state, and the button's
     * selection then mirrors the flag. The rows are redrawn, and the bottom bar and the add bar
     * swap visibility. The empty text shows only in delete mode when there are no rows.
     */
    private void setDeleteMode(View view) {
        mSchListAdapter.bDeleMode = !view.isSelected();
        view.setSelected(mSchListAdapter.bDeleMode);

        mSchListAdapter.notifyDataSetChanged();

        mBinding.llBottom.setVisibility(mSchListAdapter.bDeleMode ? View.VISIBLE : View.GONE);
        mBinding.llAdd.setVisibility(mSchListAdapter.bDeleMode ? View.GONE : View.VISIBLE);

        if(mSchListAdapter.getCount() == 0 && mSchListAdapter.bDeleMode == true) {
            findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.tv_empty).setVisibility(View.GONE);
        }
    }

    @Override
    public void Receive(SendCode code, JSONObject json) {
        super.Receive(code, json);

        try {
            switch (code) {
                case GET_SCHEDULE_LIST:
                    // mSchList is refilled in place and never replaced, because the adapter holds
                    // this exact list. An empty reply empties it and hides the list.
                    if(mListView != null) {
                        Type type = new TypeToken<ArrayList<SchItem>>() {}.getType();
                        ArrayList<SchItem> items = mGson.fromJson(json.getJSONArray("schedule_list").toString(), type);
                        mSchList.clear();

                        for (SchItem item : items) {
                            mSchList.add(item);
                        }

                        if (mSchListAdapter != null)
                            mSchListAdapter.notifyDataSetChanged();

                        // The list view is shown only when the reply holds at least one schedule.
                        if(items.size() > 0) {
                            mListView.setVisibility(View.VISIBLE);
                        } else {
                            mListView.setVisibility(View.GONE);
                        }
                    }
                    break;
                case PUT_SCHEDULE_USE:
                {
                    // The row's use_yn is flipped locally instead of re-fetching the list: 0
                    // becomes 1 and any other value becomes 0.
                    if(mSelectSchIdx != -1)
                        mSchList.get(mSelectSchIdx).setUse_yn(mSchList.get(mSelectSchIdx).getUse_yn() == 0 ? 1 : 0);

                    if(mSchListAdapter != null)
                        mSchListAdapter.notifyDataSetChanged();
                }
                    break;
                case PUT_SCHEDULE_DELETE:
                {
                    // Iterator.remove is used because removing from an ArrayList inside a for-each
                    // loop throws ConcurrentModificationException.
                    Iterator<SchItem> iterator = mSchList.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().isDelete() == true) {
                            iterator.remove();
                        }
                    }

                    if(mSchList.size() > 0) {

                        if (mSchListAdapter != null)
                            mSchListAdapter.notifyDataSetChanged();
                        findViewById(R.id.tv_empty).setVisibility(View.GONE);
                        mListView.setVisibility(View.VISIBLE);
                    } else {
                        // No rows are left, so the empty text replaces the list.
                        findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);

                        // setDeleteMode inverts the button's selected state. Deletes are sent from
                        // delete mode, so this call switches delete mode off.
                        setDeleteMode(findViewById(R.id.btnDeleteMode));
                    }
                }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            LogW.log(this, e);
        } finally {
            // Runs for every reply code, including unhandled codes and replies whose parsing
            // threw, so the refresh spinner always stops.
            if(mSwipeRefreshLayout != null)
                mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void ReceiveFail(SendCode code, String rtcode, String msg) {
        // A failed request also stops the spinner, so a pull-to-refresh never spins forever.
        super.ReceiveFail(code, rtcode, msg);

        if(mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        mPackMgr.sendSchList(this, serialno);
    }

    /**
     * Draws the rows straight from mSchList. bDeleMode is read and written by the activity;
     * bTotDelete records whether select-all is on.
     */
    public class SchListAdapter extends ArrayAdapter<SchItem> {
        private int dayFontSize = 16;
        public boolean bDeleMode = false;
        private boolean bTotDelete = false;

        public SchListAdapter(Context context, int resourceId, ArrayList<SchItem> items) {
            super(context, resourceId, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Recycled row views are reused, and every call binds the row again and resets all of
            // its state.
            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.item_sch_list, null);
            }

            final SchItem item = mSchList.get(position);

            if (item != null) {
                ItemSchListBinding b = DataBindingUtil.bind(convertView);
                b.setThemeMode(getThemeMode());

                // The first two characters of local_time are read as the hour. AM or PM is picked
                // by whether DateUtil.getHourAmPm(hour) contains "AM". The hour is then made
                // 12-hour: 0 becomes 12 and 13 to 23 lose 12. For example, "15:05" gives hour 3,
                // and DateUtil.getHour(3) is joined with ":05".
                int hour = Integer.parseInt(item.getLocal_time().substring(0, 2));

                if(DateUtil.getHourAmPm(hour).contains("AM"))
                    ((TextView)convertView.findViewById(R.id.textDate)).setText("AM");
                else
                    ((TextView)convertView.findViewById(R.id.textDate)).setText("PM");

                if(hour == 0)
                    hour = 12;

                hour = hour > 12 ? hour - 12 : hour;

                // Set 시간.
                String time = DateUtil.getHour(hour) + item.getLocal_time().substring(2);
                ((TextView)convertView.findViewById(R.id.textTime)).setText(time);

                // Set 요일.
                String[] arrLocalDay = item.getLocal_day().split(",");
                // local_day is a comma-separated flag list, and entry i drives the view looked up
                // by the name "textDay"+i. For example, "1,0,1" selects textDay0 and textDay2.
                // Text colors depend on both the theme and whether the day is selected.
                for(int i = 0; i <arrLocalDay.length; i++) {
                    TextView tv = convertView.findViewById(Resource.getResouce(mCont,"textDay"+i,"id"));
                    tv.setSelected(arrLocalDay[i].equals("1") ? true: false);
                    if(getThemeMode() == THEME_BLACK) {
                        if (tv.isSelected())
                            tv.setTextColor(getResources().getColor(R.color.white));
                        else
                            tv.setTextColor(getResources().getColorStateList(R.color.color_555555));
                    } else {
                        if (tv.isSelected())
                            tv.setTextColor(getResources().getColor(R.color.color_1f1f1f));
                        else
                            tv.setTextColor(getResources().getColorStateList(R.color.color_d4d4d4));
                    }
                }

                // Set 설정내용
                String contents =  getState(item.getCommand_1(), item.getCommand_2(), item.getCommand_3());
                ((TextView)convertView.findViewById(R.id.textContent)).setText(contents);

                TextView btnOnOff = convertView.findViewById(R.id.btnOnOff);
                // Normal mode shows the next arrow and the on/off button. Delete mode hides both
                // and shows a delete check that reflects the item's mark.
                if(bDeleMode == false) {
                    convertView.findViewById(R.id.btnNext).setVisibility(View.VISIBLE);
                    convertView.findViewById(R.id.btnDelete).setVisibility(View.GONE);

                    btnOnOff.setVisibility(View.VISIBLE);
                    if (item.getUse_yn() == 1) {
                        btnOnOff.setBackgroundResource(R.drawable.xml_bg_circle_device_val_selected);
                        btnOnOff.setText(R.string.on);
                    } else {
                        btnOnOff.setBackgroundResource(R.drawable.xml_bg_circle_empty_color);
                        btnOnOff.setText(R.string.off);
                    }
                    // The position is stored in the tag because row views are recycled. The click
                    // listener reads the tag to find the row it belongs to, and each bind rewrites
                    // it.
                    btnOnOff.setTag(position);
                    btnOnOff.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int pos = (int) view.getTag();
                            SchItem s = mSchList.get(pos);
                            mSelectSchIdx = pos;
                            // Sends the inverse of the current use_yn. The row on screen changes
                            // only when the PUT_SCHEDULE_USE reply arrives.
                            mPackMgr.sendSchUse(getApplicationContext(), s.getSch_idx(), s.getUse_yn() == 0 ? 1 : 0);
                        }
                    });

                    if(getThemeMode() == THEME_BLACK)
                        convertView.setBackgroundResource(R.drawable.bg_device_list_black);
                    else
                        convertView.setBackgroundResource(R.drawable.bg_device_list);
                } else {
                    btnOnOff.setVisibility(View.GONE);

                    convertView.findViewById(R.id.btnNext).setVisibility(View.GONE);
                    convertView.findViewById(R.id.btnDelete).setVisibility(View.VISIBLE);
                    convertView.findViewById(R.id.btnDelete).setSelected(item.isDelete());

                    if(getThemeMode() == THEME_BLACK)
                        convertView.setBackgroundResource(R.drawable.bg_device_sch_list_gray);
                    else
                        convertView.setBackgroundResource(R.drawable.bg_device_list);
                }
            }

            return convertView;
        }

        /**
         * Marks or unmarks every item, switches the button label between select-all and clear, and
         * redraws the list. Exceptions are printed and then swallowed.
         */
        private void setTotDelete(boolean bTot) {
            try {
                bTotDelete = bTot;
                for (SchItem item : mSchList) {
                    item.setDelete(bTot);
                }

                ((TextView) findViewById(R.id.btnTotSelect)).setText((bTot == false ? getText(R.string.totSelect) : getText(R.string.totClear)).toString());

                notifyDataSetChanged();
            } catch (Exception e) {
                System.out.println(e.toString());
            }
        }

        /**
         * bTotDelete ends up true only when no item is unmarked. An empty list therefore also
         * counts as all selected, and the label then reads clear.
         */
        private void IsTotDeletCeheck() {
            try {
                boolean isAllCheck = true;
                for (SchItem item : mSchList) {
                    if(item.isDelete() == false) {
                        isAllCheck = false;
                        break;
                    }
                }
                bTotDelete = isAllCheck;

                ((TextView) findViewById(R.id.btnTotSelect)).setText((isAllCheck == false ? getText(R.string.totSelect) : getText(R.string.totClear)).toString());
            } catch (Exception e) {
                System.out.println(e.toString());
            }
        }

        /**
         * Each command is a comma-separated list of KEY:VALUE pairs, read in order. For example,
         * "PWR:1,HC:2,TMR:1" gives the power text, the humidity label for 2 and the timer label
         * for 1, joined by addText. bPower and bModeNone are reset for each command, so PWR and
         * MOD affect only the pairs that follow them in the same command. Null commands are
         * skipped.
         */
        private String getState(String ... cmds) {
            int i = 0;
            String text = "";
            for(String cmd : cmds) {
                if(cmd == null)
                    continue;

                boolean bPower = true;
                boolean bModeNone = false;

                String[] split = cmd.split(",");
                for (int x = 0; x < split.length; x++) {
                    String[] pair = split[x].split(":");
                    switch (pair[0]) {
                        case "PWR":
                        {
                            // The ar05 model shows no power text. For nr07, PWR:0 clears bPower,
                            // which hides the HC and TMR pairs that follow it.
                            if (model.equalsIgnoreCase("ar05") == false) {
                                String strPWR = pair[1].equals("1") ? getText(R.string.on).toString() : getText(R.string.off).toString();
                                text = addText(text, getText(R.string.power).toString() + " " + strPWR);
                            }

                            if(model.equalsIgnoreCase("nr07") == true) {
                                if (Integer.parseInt(pair[1]) == 0) {
                                    bPower = false;
                                }
                            }
                        }
                            break;
                        case "HC":
                            // Humidity is shown only while power is not cleared and no MOD pair
                            // has set bModeNone, and only when the value is not -1.
                            if(bPower == true && bModeNone == false && pair[1].equals("-1") == false)
                                text = addText(text, getText(R.string.humidity).toString() + " " + CtrlTextUtil.valueToText(mHumdityList, Integer.parseInt(pair[1])));
                            break;
                        case "LM":
                            if(pair[1].equals("-1") == false)
                                text = addText(text, getText(R.string.light).toString() + " " + CtrlTextUtil.valueToText(mTimerList, Integer.parseInt(pair[1])));
                            break;
                        case "TMR":
                            if(bPower == true && pair[1].equals("-1") == false) {
                                text = addText(text, getText(R.string.timer).toString() + " " + CtrlTextUtil.valueToText(mTimerList, Integer.parseInt(pair[1])));
                            }
                            break;
                        case "MOD": {
                            // Any model but mf01 sets bModeNone when the value is "1" and adds the
                            // humidity label for value 4. mf01 sets it when the value is "5" and
                            // adds the natural-mode text instead.
                            bModeNone = pair[1].equals("1");
                            if(model.equalsIgnoreCase("mf01") == true) {
                                bModeNone = pair[1].equals("5");
                                if(bModeNone)
                                    text = addText(text, ""+getText(R.string.natural_mode));
                            } else {
                                if (bModeNone) {
                                    text = addText(text, getText(R.string.humidity).toString() + " " + CtrlTextUtil.valueToText(mHumdityList, 4));
                                }
                            }
                        }
                        break;
                        case "FAN":
                        {
                            int val = Integer.parseInt(pair[1]);
                            text = addText(text, ""+String.format(getText(R.string.fan_speed_format).toString(), val));
                        }
                        break;
                        case "SPIN":
                        {
                            int val = Integer.parseInt(pair[1]);

                            // A value of 0 shows the rotate-off text with a trailing space. Any
                            // other value is put into the angle format.
                            if(val == 0)
                                text = addText(text, getText(R.string.rotate_set_off).toString() + " ");
                            else
                                text = addText(text, ""+String.format(getText(R.string.angle_set_format).toString(),val));
                        }
                        break;
                        default:
                            break;
                    }
                }

                // nr07: only the first command is shown when it holds several settings
                if(i == 0 && model.equalsIgnoreCase("nr07") == true && split.length > 1) {
                    break;
                }
                // i counts only non-null commands, so after a null first command the next non-null
                // one is treated as the first.
                i++;
            }
            return text;
        }

        /**
         * Joins the two strings with a comma unless the first is empty. For example, ("", "A")
         * gives "A" and ("A", "B") gives "A,B".
         */
        public String addText(String orggal, String add) {
            if(orggal.equals(""))
                orggal+= add;
            else
                orggal+=","+add;

            return orggal;
        }
    }
}
