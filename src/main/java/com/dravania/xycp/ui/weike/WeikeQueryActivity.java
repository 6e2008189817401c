/*
 * Lets the user type a keyword or pick one from a saved history, then opens ShowWeikeInfoActivity
 * (type "1") or ShowWeikeFavourityActivity (type "0") with the keyword as the "keys" extra.
 * History is kept in the "weikehistory" preferences under the single key "history" as one
 * comma-terminated string. loadHistory turns that string into historyItems, newest first, and the
 * flexbox recycler shows the list. Submitting a new keyword appends it to the string and reloads.
 * The clear button removes the key, and onRestart reloads so the list is current after the user
 * returns from a result screen.
 */
package com.dravania.xycp.ui.weike;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravania.xycp.R;
import com.dravania.xycp.base.SimpleActivity;
import com.dravania.xycp.ui.weike.adapter.HistoryAdapter;
import com.dravania.xycp.ui.weike.adapter.WeikeHistoryBean;
import com.dravania.xycp.utils.PreferencesHelper;
import com.dravania.xycp.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class WeikeQueryActivity extends SimpleActivity implements View.OnClickListener {

    EditText keywordInput;
    RecyclerView historyRecycler;
    Button okButton;
    TextView clearButton;
    ImageView backButton;
    MultiTypeAdapter historyAdapter;
    PreferencesHelper historyStore;
    /**
     * Taken from the "type" extra. Only "1" and "0" open a screen; any other value leaves the user
     * here.
     */
    String queryType;
    /**
     * Handed to historyAdapter through setItems, so it is always cleared and refilled in place.
     */
    List<WeikeHistoryBean> historyItems = new ArrayList<>();
    String lastSelectedKey = "";
    StringBuffer keyBuffer = new StringBuffer();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weike_query;
    }

    @Override
    protected void initData() {
        historyStore = PreferencesHelper.getInstance(this, "weikehistory");
        queryType = getIntent().getStringExtra("type");
        // Runs before historyAdapter is created; the null check in loadHistory covers this first
        // call.
        loadHistory();

        backButton = findViewById(R.id.iv_query_back);
        okButton = findViewById(R.id.btn_query_ok);
        keywordInput = findViewById(R.id.edit_query_key);
        historyRecycler = findViewById(R.id.rl_weike_query);
        clearButton = findViewById(R.id.tv_weike_query_clear);

        backButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);

        historyAdapter = new MultiTypeAdapter();

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this) {
            // Vertical scrolling is turned off for this manager, and the wrapping flexbox lays
            // history entries out row after row.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);

        historyRecycler.setLayoutManager(flexboxLayoutManager);
        HistoryAdapter.HistoryClickListener listener = new HistoryAdapter.HistoryClickListener() {
            @Override
            public void onHistoryClick(WeikeHistoryBean item) {
                // Gives count 1 to each entry whose text equals the tapped one and 0 to the rest,
                // so only the tapped keyword is marked. The tapped text is kept in
                // lastSelectedKey.
                for (int i = 0; i < historyItems.size(); i++) {
                    WeikeHistoryBean itemInList = historyItems.get(i);
                    if (itemInList.getText().equals(item.getText())) {
                        itemInList.setCount(1);
                        lastSelectedKey = item.getText();
                    } else
                        itemInList.setCount(0);
                    historyAdapter.notifyDataSetChanged();
                }
                // Same navigation as the OK button: the tapped text goes as "keys" to the screen
                // chosen by queryType.
                if (queryType.equals("1")) {
                    Intent intent = new Intent(WeikeQueryActivity.this, ShowWeikeInfoActivity.class);
                    intent.putExtra("keys", item.getText());
                    startActivity(intent);
                } else if (queryType.equals("0")) {
                    Intent intent = new Intent(WeikeQueryActivity.this, ShowWeikeFavourityActivity.class);
                    intent.putExtra("keys", item.getText());
                    startActivity(intent);
                }
            }
        };
        historyAdapter.register(WeikeHistoryBean.class, new HistoryAdapter(listener));
        historyAdapter.setItems(historyItems);
        historyRecycler.setAdapter(historyAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_query_back:
                finish();
                break;
            case R.id.btn_query_ok:
                // The input is trimmed everywhere it is used, so a blank or spaces-only entry only
                // shows a toast.
                if (keywordInput.getText().toString().trim().equals("")) {
                    ToastHelper.showShortToast("请输入关键字查询");
                    return;
                }
                // A keyword already in the history is not appended again and keeps its place.
                // Searching "math" again when the string is "math,english," leaves the string
                // unchanged.
                boolean isHad = false;
                for (WeikeHistoryBean item : historyItems) {
                    if (keywordInput.getText().toString().trim().equals(item.getText()))
                        isHad = true;
                }

                if (!isHad) {
                    // New keywords are appended with a trailing comma. "math" and then "english"
                    // give "math,english,", which loadHistory shows as english, math.
                    StringBuffer history = new StringBuffer(historyStore.getString("history", ""));
                    history.append(keywordInput.getText().toString().trim() + ",");
                    historyStore.putString("history", history.toString());
                    loadHistory();
                }

                if (queryType.equals("1")) {
                    Intent intent = new Intent(this, ShowWeikeInfoActivity.class);
                    intent.putExtra("keys", keywordInput.getText().toString().trim());
                    startActivity(intent);
                } else if (queryType.equals("0")) {
                    Intent intent = new Intent(this, ShowWeikeFavourityActivity.class);
                    intent.putExtra("keys", keywordInput.getText().toString().trim());
                    startActivity(intent);
                }

                break;
            case R.id.tv_weike_query_clear:
                // Removing the key empties the stored history. historyItems is cleared in place so
                // the adapter's list matches.
                historyStore.remove("history");
                historyItems.clear();
                historyAdapter.notifyDataSetChanged();
                break;

        }
    }

    private void loadHistory() {
        // A missing or empty value splits to one empty string, which the empty check skips.
        // String.split also drops the empty piece after the last comma.
        StringBuffer history = new StringBuffer(historyStore.getString("history", ""));
        String result = history.toString();
        String[] historyArray = result.split(",");
        historyItems.clear();
        // Walks the array backwards so the most recently appended keyword comes first.
        for (int i = historyArray.length - 1; i >= 0; i--) {
            if (!historyArray[i].equals("")) {
                WeikeHistoryBean addItem = new WeikeHistoryBean();
                addItem.setText(historyArray[i]);
                historyItems.add(addItem);
            }
        }
        // Null only during the call from initData, before the adapter exists.
        if (historyAdapter != null)
            historyAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads so keywords stored while this activity was stopped appear when the user comes
        // back.
        loadHistory();
    }
}
