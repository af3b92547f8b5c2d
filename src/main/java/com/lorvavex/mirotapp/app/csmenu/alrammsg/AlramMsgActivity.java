/*
 * Shows error-log rows read through SQLDataUser in a list where the user marks rows for deletion,
 * then deletes the marked rows after a confirmation dialog. onCreate binds the adapter to mMsgList
 * and then calls LoadMessage to fill it. Each row's button toggles one item's delete flag, and the
 * select-all button sets every flag at once. IsTotDeletCeheck keeps the select-all label in step
 * with the flags. Confirming the dialog joins the marked ids into one key string for deleteErrLog
 * and reloads the list.
 */
package com.lorvavex.mirotapp.app.csmenu.alrammsg;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.base.BaseActivity;
import com.lorvavex.mirotapp.base.database.SQLDataUser;
import com.lorvavex.mirotapp.util.app.dialog.AlertDialog;

import java.util.ArrayList;

public class AlramMsgActivity extends BaseActivity implements View.OnClickListener {
    private ViewFlipper mViewFlippper;
    private ListView mListView;

    private AlramMsgListAdapter mAlramMsgListAdapter;
    /**
     * The adapter holds this same list object, so it must be filled and changed in place, never
     * reassigned.
     */
    private ArrayList<AlramMsgListItem> mMsgList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alram_msg);

        findViewById(R.id.btnBack).setOnClickListener(this);
        mViewFlippper = findViewById(R.id.viewFlippper);
        mListView = findViewById(R.id.listView);

        findViewById(R.id.btnTotSelect).setOnClickListener(this);
        findViewById(R.id.btnDelete).setOnClickListener(this);

        mAlramMsgListAdapter = new AlramMsgListAdapter(this, R.layout.item_alram_msg_list, mMsgList);
        mListView.setAdapter(mAlramMsgListAdapter);

        // Runs after the adapter is attached, because LoadMessage calls notifyDataSetChanged on
        // it.
        LoadMessage();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;

            case R.id.btnDelete:
                setClickDelete();
                break;

            case R.id.btnTotSelect:
                // Inverts the adapter's private flag, which the outer class can read. Example:
                // when it is false, every row gets marked and the label switches to totClear.
                mAlramMsgListAdapter.setTotDelete(!mAlramMsgListAdapter.bTotDelete);
                break;
        }
    }

    /**
     * Loads error-log rows into mMsgList. With no rows, the flipper switches to its second page
     * instead of refreshing the list.
     */
    private void LoadMessage() {
        SQLDataUser sqlData = SQLDataUser.getInstance(this);
        sqlData.getErrorLog(this, mMsgList);

        // 내역이 없으면
        if(mMsgList.size() == 0) {
            mViewFlippper.setDisplayedChild(1);
        } else {
            mAlramMsgListAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Asks for confirmation first. Only the yes button has a handler; no is passed a null
     * listener.
     */
    private void setClickDelete() {
        final AlertDialog dlg = new AlertDialog(this, getText(R.string.caution).toString(), getText(R.string.deleteAlramMsg).toString());
        dlg.setlistner(getText(R.string.yes).toString(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a comma-separated id list from the marked rows. Example: rows with lids 3
                // and 7 marked give "3, 7", with no separator before the first id.
                int nCount = 0;
                String strKey = "";

                for(AlramMsgListItem item : mMsgList) {
                    if(item.isDelete()) {
                        if(nCount == 0) {
                            strKey+= item.getLid();
                        } else {
                            strKey+= ", " + item.getLid();
                        }

                        nCount++;
                    }
                }

                // With nothing marked, the dialog stays open and only a toast is shown.
                if(nCount > 0) {
                    SQLDataUser sqlData = SQLDataUser.getInstance(AlramMsgActivity.this);
                    sqlData.deleteErrLog(strKey);

                    // Reloads so the list shows the rows that remain after the delete.
                    LoadMessage();

                    dlg.dismiss();
                } else {
                    Toast.makeText(AlramMsgActivity.this, getText(R.string.not_delete_data), Toast.LENGTH_SHORT).show();
                }
            }
        }, getText(R.string.no).toString(), null);
        dlg.show();
    }

    /**
     * Adapter over mMsgList. bTotDelete records whether every row is marked and decides the
     * select-all button label.
     */
    public class AlramMsgListAdapter extends ArrayAdapter<AlramMsgListItem> {
        private boolean bTotDelete = false;

        public AlramMsgListAdapter(Context context, int resource, ArrayList<AlramMsgListItem> objects) {
            super(context, resource, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;


            // Reuses a recycled row view when one is given, and inflates a new one only when there
            // is none.
            if(view == null) {
                LayoutInflater inflater = (LayoutInflater) AlramMsgActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.item_alram_msg_list, null);
            }

            // Reads mMsgList directly; it is the same list handed to super.
            AlramMsgListItem item = mMsgList.get(position);

            if(item != null) {
                ((TextView)view.findViewById(R.id.textContent)).setText(item.getContent());
                ((TextView)view.findViewById(R.id.textDate)).setText(item.getDate());

                Button btnDelete = view.findViewById(R.id.btnDelete);
                btnDelete.setSelected(item.isDelete());
                // The position is stored in the tag so the click handler looks up the row that was
                // current at click time. The listener is set again on every bind, so a recycled
                // view never acts on its old row.
                btnDelete.setTag(position);

                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int nPosition = (int)v.getTag();

                        final AlramMsgListItem item  = mMsgList.get(nPosition);
                        // Flips the item's flag and mirrors it on the button's selected state
                        // without redrawing the whole list.
                        item.setDelete(!item.isDelete());
                        v.setSelected(item.isDelete());

                        // One row change can complete or break the all-marked state, so the
                        // select-all label is recomputed.
                        IsTotDeletCeheck();
                    }
                });
            }

            return view;
        }

        /**
         * Applies one flag to every item, updates the activity's select-all label, and notifies
         * the list so each row redraws its button state. Any exception is printed rather than
         * thrown.
         */
        private void setTotDelete(boolean bTotDelete) {
            try {
                this.bTotDelete = bTotDelete;
                ((TextView)findViewById(R.id.btnTotSelect)).setText(!bTotDelete ?
                        getText(R.string.totSelect) : getText(R.string.totClear));

                for(AlramMsgListItem item : mMsgList) {
                    item.setDelete(bTotDelete);
                }

                notifyDataSetChanged();

            } catch (Exception e) {
                System.out.println(e.toString());
            }
        }

        public void IsTotDeletCeheck() {
            try {
                // Starts true and drops to false at the first unmarked item. An empty list
                // therefore counts as all marked and shows the totClear label.
                boolean bCheck = true;

                for(AlramMsgListItem item : mMsgList) {
                    if(!item.isDelete()) {
                        bCheck = false;

                        break;
                    }
                }

                bTotDelete = bCheck;

                ((TextView)findViewById(R.id.btnTotSelect)).setText(!bTotDelete ?
                        getText(R.string.totSelect) : getText(R.string.totClear));

            } catch (Exception e) {
                System.out.println(e.toString());
            }
        }

    }
}
