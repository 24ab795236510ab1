/*
 * Lets the user pick a country from a list and confirm it. The constructor keeps the given list
 * and the application object; onCreate reads the current nation from the application, finds its
 * index by country code and passes it to setLayout, which checks and scrolls to that row. Tapping
 * a row only updates mSelectInfo, and the confirm button hands that choice to the OnClickListener,
 * so nothing is reported until confirm is pressed. NationAdapter draws each row's country name
 * from the same list.
 */
package com.lg.apps.lglaundrytt.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.NationInfo;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexListView;
import com.lge.android.flexlib.FlexRadioButton;
import com.lge.android.flexlib.FlexTextView;
import com.lge.log.DebugLog;

import java.util.ArrayList;

public class NationDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    private final String TAG = NationDialog.class.getSimpleName();

    private Context mContext = null;

    private FlexListView mListView = null;
    private NationAdapter mAdapter = null;

    private ArrayList<NationInfo> mList = null;
    /**
     * Starts as the application's current nation and is replaced on each row tap; confirm reports
     * whatever it holds.
     */
    private NationInfo mSelectInfo = null;

    private OnClickListener mOnClickListener = null;
    private LaundryApplication mApp = null;

    public interface OnClickListener {
        void onClick(NationInfo info);
    }

    public NationDialog(Context context, ArrayList<NationInfo> list) {
        super(context, R.style.Theme_TransparentDialog);
        mContext = context;
        mApp = (LaundryApplication)mContext.getApplicationContext();
        mList = list;
    }

    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_nation_dialog);
        // The starting choice comes from the application, so confirm reports it even if no row is
        // tapped.
        mSelectInfo = (NationInfo) mApp.getNationInfo();
        int position = getPosition(mList, mSelectInfo.getCountryCode());

        DebugLog.d(TAG, "Select position : " + position);

        setLayout(position);
        setCancelable(false);
    }

    private void setLayout(int position) {
        FlexTextView title = (FlexTextView) findViewById(R.id.nation_dialog__title);
        mListView = (FlexListView) findViewById(R.id.nation_dialog_list_view);
        FlexButton confirm = (FlexButton) findViewById(R.id.nation_dialog_confirm_btn);

        mAdapter = new NationAdapter(mContext, mList);
        mListView.setAdapter(mAdapter);

        // Checks and scrolls to the current country's row; e.g. if its code matches the third
        // entry, position is 2.
        mListView.setItemChecked(position, true);
        mListView.setSelection(position);

        FontUtility.setRegularFont(mContext, title);
        FontUtility.setRegularFont(mContext, confirm);

        confirm.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
    }

    private int getPosition(ArrayList<NationInfo> list, String isoCode) {
        // Linear search by country code: returns the first matching index, or -1 when no entry
        // matches.
        int ret = -1;
        int size = list.size();

        for(int index = 0; index < size; index++) {
            NationInfo info = list.get(index);
            // Calls equals on each entry's own code, so every entry needs a non-null country code.
            if(info.getCountryCode().equals(isoCode)) {
                ret = index;
                break;
            }
        }

        return ret;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nation_dialog_confirm_btn:
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(mSelectInfo);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Rows map one-to-one to list indices, so the tapped position gives the NationInfo
        // directly.
        mSelectInfo = mAdapter.getItem(position);
    }

    private class NationAdapter extends BaseAdapter {

        private Context mContext = null;
        private ArrayList<NationInfo> mListNationInfo = null;

        public NationAdapter(Context context, ArrayList<NationInfo> list) {
            mContext = context;
            mListNationInfo = list;
        }

        @Override
        public int getCount() {
            // A null or empty list counts as zero rows.
            return mListNationInfo != null && !mListNationInfo.isEmpty() ? mListNationInfo.size() : 0;
        }

        @Override
        public NationInfo getItem(int position) {
            return mListNationInfo != null && !mListNationInfo.isEmpty() ? mListNationInfo.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            ViewHolder holder = null;

            // Inflates a row only when no recycled view is given, keeping the looked-up views in a
            // ViewHolder tag so recycled rows skip findViewById.
            if (v == null) {
                LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.layout_nation_list_item, null);

                holder = new ViewHolder();
                holder.mRadioBtn = (FlexRadioButton) v.findViewById(R.id.nation_list_item_radio_btn);
                holder.mCountryName = (FlexTextView) v.findViewById(R.id.nation_list_item_name);

                FontUtility.setLightFont(mContext, holder.mCountryName);

                v.setTag(holder);
            } else {
                holder = (ViewHolder) v.getTag();
            }

            NationInfo info = getItem(position);

            // Only the name is set per row; the radio button is not touched here.
            holder.mCountryName.setText(info.getCountryName());

            return v;
        }

        private class ViewHolder {
            FlexRadioButton mRadioBtn = null;
            FlexTextView mCountryName = null;
        }
    }
}
