/*
 * Lets the user narrow reports by province, city and district and returns that choice to the
 * caller. initData wires the buttons and asks the presenter for the exam's region tree, which
 * showReportListInit stores. Each region button opens a single-choice dialog built from that tree,
 * with "全部" as the first entry, and a new choice clears the levels below it through resetFilter.
 * The confirm button returns the three uuids and a dash-joined label with result code 1017, then
 * closes the screen.
 */
package com.dravania.xycp.ui.teacher.report;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.teacher.report.ReportListInitCompatContract;
import com.dravania.xycp.model.req.teacher.reprot.TeacherReportListInitReq;
import com.dravania.xycp.model.resp.teacher.reprot.TeacherReportListInitResp;
import com.dravania.xycp.presenter.report.ReportListInitPresenter;
import com.dravania.xycp.utils.SchoolUtils;
import com.dravania.xycp.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 报告学校筛选
 */
public class TeacherReportSchoolFilterActivity extends BaseActivity<ReportListInitPresenter> implements
        View.OnClickListener, ReportListInitCompatContract.ReportListInitCompatView {

    public static void start(Context context, String examId) {
        Intent starter = new Intent(context, TeacherReportSchoolFilterActivity.class);
        // Puts the exam id under "examid", the key initData reads back.
        starter.putExtra("examid", examId);
        context.startActivity(starter);
    }


    /**
     * Stays null until the presenter answers, and the region buttons open nothing before then.
     */
    TeacherReportListInitResp initResp;
    String examUuid;
    private Button provinceButton;
    private Button cityButton;
    private Button areaButton;
    /**
     * Each uuid is null until chosen and "" after a reset; the TextUtils.isEmpty checks treat both
     * as not chosen.
     */
    private String provinceUuid;
    private String cityUuid;
    private String areaUuid;

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_district_filter;
    }

    @Override
    protected void initData() {

        setupToolbarCloseOnBack((Toolbar) findViewById(R.id.tool_bar), "报告筛选");
        findViewById(R.id.teacher_reprot_btn1).setOnClickListener(this);
        provinceButton = (Button) findViewById(R.id.teacher_reprot_district_provice);
        provinceButton.setOnClickListener(this);
        cityButton = (Button) findViewById(R.id.teacher_reprot_district_city);
        cityButton.setOnClickListener(this);
        areaButton = (Button) findViewById(R.id.teacher_reprot_district_area);
        areaButton.setOnClickListener(this);

        // Asks for the region tree of this exam, using the current token.
        TeacherReportListInitReq req = new TeacherReportListInitReq();
        examUuid = getIntent().getStringExtra("examid");
        req.setExamUuid(examUuid);
        req.setToken(UserInfoManager.getInstance().getToken());
        presenter.requestReportListInit(req);


    }

    @Override
    public void showReportListInit(TeacherReportListInitResp resp) {
        // Only stores the tree; no dialog opens until a button is tapped.
        initResp = resp;
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.teacher_reprot_btn1:
                // Returns the uuids, which are null or "" for levels not chosen, under the keys
                // "proviceUuid", "cityUuid" and "areaUuid", which the receiver must read exactly.
                // The name joins the three current button texts.
                Intent intent = new Intent();
                intent.putExtra("proviceUuid", provinceUuid);
                intent.putExtra("cityUuid", cityUuid);
                intent.putExtra("areaUuid", areaUuid);
                intent.putExtra("name", SchoolUtils.joinWithDash(new String[]{provinceButton.getText().toString(),
                        cityButton.getText().toString(), areaButton.getText().toString()}));
                setResult(1017, intent);
                finish();

                break;
            case R.id.teacher_reprot_district_provice:
                if (initResp != null) {
                    showProvinceDialog(initResp.getProvinceList());
                }
                break;
            case R.id.teacher_reprot_district_city:

                // The city button needs a chosen province, and the district button needs a chosen
                // city; otherwise a toast is shown and nothing opens.
                if (TextUtils.isEmpty(provinceUuid)) {
                    ToastHelper.showShortToast("请先选择省份信息");
                    return;
                }
                if (initResp != null) {
                    // Finds the chosen province in the tree and shows its cities; if no uuid
                    // matches, no dialog appears.
                    for (TeacherReportListInitResp.TeacherReportProviceData item : initResp.getProvinceList()) {
                        if (item.getUuid().equals(provinceUuid)) {
                            showCityDialog(item.getChild());
                            break;
                        }
                    }

                }
                break;
            case R.id.teacher_reprot_district_area:
                if (TextUtils.isEmpty(cityUuid)) {
                    ToastHelper.showShortToast("请先选择城市信息");
                    return;
                }
                if (initResp != null) {
                    // Walks from the chosen province to the chosen city to reach its district
                    // list.
                    for (TeacherReportListInitResp.TeacherReportProviceData item : initResp.getProvinceList()) {
                        if (item.getUuid().equals(provinceUuid)) {
                            for (TeacherReportListInitResp.TeacherReportCityData item2 : item.getChild()) {
                                if (item2.getUuid().equals(cityUuid)) {
                                    showAreaDialog(item2.getChild());
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }
                break;

        }
    }

    /**
     * Row 0 is "全部", so the province at list index i sits at row i+1 and row p maps to
     * provinceUuidTemp.get(p - 1). For example, with provinces [A, B] and B already chosen, row 2
     * is preselected, and picking row 1 stores A's uuid.
     */
    public void showProvinceDialog(List<TeacherReportListInitResp.TeacherReportProviceData> data) {

        List<String> strArray = new ArrayList<>();
        strArray.add("全部");
        final List<String> provinceUuidTemp = new ArrayList<>();
        int position = 0;
        for (int i = 0; i < data.size(); i++) {

            TeacherReportListInitResp.TeacherReportProviceData temp = data.get(i);
            strArray.add(temp.getName());
            provinceUuidTemp.add(temp.getUuid());
            if (!TextUtils.isEmpty(this.provinceUuid) && provinceUuid.equals(temp.getUuid())) {
                position = i + 1;
            }
        }


        new MaterialDialog.Builder(this).title((CharSequence) "省份选择")
                .items(strArray)
                .itemsCallbackSingleChoice(position, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {

                        // Picking a different province clears the city and district through
                        // resetFilter(2), picking the same one keeps them, and picking "全部" clears
                        // all three levels.
                        if (position > 0) {
                            if (!TextUtils.isEmpty(text)) {
                                if (!text.equals(provinceButton.getText())) {
                                    resetFilter(2);
                                }
                                provinceButton.setText(text);
                                provinceUuid = provinceUuidTemp.get(position - 1);
                            }
                        } else {
                            resetFilter(1);
                        }

                        return true;
                    }
                })
                .positiveText("确定")
                .show();
    }

    /**
     * Builds the city rows the same way, but skips any uuid already added so names and uuids stay
     * in step. If only "全部" remains, a toast replaces the dialog.
     */
    public void showCityDialog(List<TeacherReportListInitResp.TeacherReportCityData> data) {

        List<String> strArray = new ArrayList<>();
        strArray.add("全部");
        final List<String> provinceUuidTemp = new ArrayList<>();
        int position = 0;
        for (int i = 0; i < data.size(); i++) {

            TeacherReportListInitResp.TeacherReportCityData temp = data.get(i);
            boolean isexit = false;

            for (String item : provinceUuidTemp) {
                if (temp.getUuid().equals(item)) {
                    isexit = true;
                }
            }
            if (!isexit) {
                strArray.add(temp.getName());
                provinceUuidTemp.add(temp.getUuid());
            }
            if (!TextUtils.isEmpty(cityUuid) && cityUuid.equals(temp.getUuid())) {
                position = i + 1;
            }
        }

        if (strArray.size() > 1) {
            new MaterialDialog.Builder(this).title((CharSequence) "城市选择")
                    .items(strArray)
                    .itemsCallbackSingleChoice(position, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            // Picking a different city clears the district through resetFilter(3),
                            // and picking "全部" clears both city and district.
                            if (position > 0) {
                                if (!TextUtils.isEmpty(text)) {
                                    if (!text.equals(cityButton.getText())) {
                                        resetFilter(3);
                                    }
                                    cityButton.setText(text);
                                    cityUuid = provinceUuidTemp.get(position - 1);
                                }
                            } else {
                                resetFilter(2);
                            }
                            return true;
                        }
                    })
                    .positiveText("确定")
                    .show();
        } else {
            ToastHelper.showShortToast("暂无该省份下的城市信息");
        }
    }

    /**
     * Builds the district rows without de-duplication, and this dialog also has a cancel button.
     */
    public void showAreaDialog(List<TeacherReportListInitResp.TeacherReportAreaData> data) {

        List<String> strArray = new ArrayList<>();
        strArray.add("全部");
        final List<String> provinceUuidTemp = new ArrayList<>();
        int position = 0;
        for (int i = 0; i < data.size(); i++) {

            TeacherReportListInitResp.TeacherReportAreaData temp = data.get(i);
            strArray.add(temp.getName());
            provinceUuidTemp.add(temp.getUuid());
            if (!TextUtils.isEmpty(areaUuid) && areaUuid.equals(temp.getUuid())) {
                position = i + 1;
            }
        }
        if (strArray.size() > 1) {
            new MaterialDialog.Builder(this).title((CharSequence) "区县选择")
                    .items(strArray)
                    .itemsCallbackSingleChoice(position, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            if (position > 0) {
                                if (!TextUtils.isEmpty(text)) {
                                    // No case in resetFilter matches 4, so nothing is cleared
                                    // here, since district is the last level. Picking "全部" clears
                                    // only the district.
                                    if (!text.equals(areaButton.getText())) {
                                        resetFilter(4);
                                    }
                                    areaButton.setText(text);
                                    areaUuid = provinceUuidTemp.get(position - 1);
                                }
                            } else {
                                resetFilter(3);
                            }

                            return true;
                        }
                    })
                    .positiveText("确定")
                    .negativeText("取消")
                    .show();
        } else {
            ToastHelper.showShortToast("暂无该城市下的区县信息");
        }
    }

    /**
     * The cases fall through on purpose to clear a level and every level below it: 1 clears
     * province, city and district, 2 clears city and district, 3 clears district, and any other
     * value changes nothing. Setting the uuids to "" makes the onClick checks block the
     * lower-level buttons again.
     */
    public void resetFilter(int value) {

        switch (value) {
            case 1:

                provinceButton.setText("全部");
                provinceUuid = "";
            case 2:

                cityButton.setText("全部");
                cityUuid = "";

            case 3:

                areaButton.setText("全部");
                areaUuid = "";
                break;

        }
    }
}
