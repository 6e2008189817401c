/*
 * Copies the passed subjects into a list that backs a two-column grid. A tap flips the tapped
 * entry's selected flag in place and rebinds only that cell. Confirm walks the list in order,
 * joins the uuids of entries flagged 1, and returns them with the class details read at start-up.
 */
package com.dravania.xycp.ui.teacher.user.myclass;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.base.SimpleActivity;
import com.dravania.xycp.model.resp.teacher.mine.GetClassTeachInfoResp;
import com.dravania.xycp.utils.ToastHelper;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * A teacher confirms a class that was found (by code, QR or search) and picks the subjects taught
 * in it. Started with the extras "data" (the class's subjects), "schoolName", "className", "uuid",
 * "code" and "type". Confirm returns result code 1021 with "uuid", "code", "type" and
 * "resultdata" (the picked subject uuids joined by ","), which the caller sends to
 * joinClassroom; cancel closes without a result.
 */
public class MyClassSearchResultListSelectSubjectActivity extends SimpleActivity implements View.OnClickListener {

    public RecyclerView recyclerView;
    public MultiTypeAdapter adapter;
    /**
     * Backs the adapter, so a toggle changes the adapter's data directly.
     */
    public ArrayList<GetClassTeachInfoResp> subjects = new ArrayList<>();
    /**
     * uuid, code and type are read once in initData and only sent back in the confirm result.
     */
    String uuid;
    String code;
    int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myclass_search_result_select_subject;
    }

    @Override
    protected void initData() {
        setupToolbarCloseOnBack((Toolbar) findViewById(R.id.tool_bar), "选择授课科目");
        Intent intent = getIntent();
        uuid = intent.getStringExtra("uuid");
        code = intent.getStringExtra("code");
        // "type" is passed back unchanged; 2 when absent, as the callers read it.
        type = intent.getIntExtra("type", 2);
        ((TextView) findViewById(R.id.myclass_select_subject_school_name)).setText(intent.getStringExtra("schoolName"));
        ((TextView) findViewById(R.id.myclass_select_subject_class_name)).setText(intent.getStringExtra("className"));
        findViewById(R.id.myclass_select_subject_confirm).setOnClickListener(this);
        findViewById(R.id.myclass_select_subject_cancel).setOnClickListener(this);

        recyclerView = findViewById(R.id.myclass_select_subject_recycleview);
        adapter = new MultiTypeAdapter();
        adapter.register(GetClassTeachInfoResp.class, new SubjectSelectBinder(new SubjectSelectBinder.OnSubjectClickListener() {
            @Override
            public void onItemClick(GetClassTeachInfoResp item, int position) {
                toggleSubject(item, position);
            }
        }));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
        // A missing "data" extra leaves the grid empty; confirm then always stops at the
        // at-least-one-subject toast.
        ArrayList<GetClassTeachInfoResp> data = intent.getParcelableArrayListExtra("data");
        if (data != null) {
            subjects.addAll(data);
        }
        adapter.setItems(subjects);
    }

    public void toggleSubject(GetClassTeachInfoResp item, int position) {
        // A negative position is ignored rather than used to index the list.
        if (position < 0) {
            return;
        }
        GetClassTeachInfoResp subject = subjects.get(position);
        // The item and subjects.get(position) are the same object when the position is current,
        // since the adapter shows this list. A flag of 1 becomes 0, and any other value becomes 1.
        subject.setSelected(item.getSelected() == 1 ? 0 : 1);
        // The "item" payload is delivered to the binder's payload-taking bind call for this one
        // cell.
        adapter.notifyItemChanged(position, "item");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myclass_select_subject_cancel:
                finish();
                break;
            case R.id.myclass_select_subject_confirm:
                StringBuilder picked = new StringBuilder();
                for (GetClassTeachInfoResp subject : subjects) {
                    if (subject.getSelected() == 1) {
                        // The comma goes in only before the second and later uuids, so picking a
                        // and c gives "a,c" with no leading or trailing comma.
                        if (picked.length() > 0) {
                            picked.append(",");
                        }
                        picked.append(subject.getUuid());
                    }
                }
                // With nothing picked, the screen stays open and no result is set.
                if (picked.length() == 0) {
                    ToastHelper.showShortToast("至少选择一个科目");
                    break;
                }
                Intent intent = new Intent();
                intent.putExtra("uuid", uuid);
                intent.putExtra("code", code);
                intent.putExtra("type", type);
                intent.putExtra("resultdata", picked.toString());
                // Result code 1021 is what the callers check for; setResult has to come before
                // finish for them to receive it.
                setResult(1021, intent);
                finish();
                break;
        }
    }
}
