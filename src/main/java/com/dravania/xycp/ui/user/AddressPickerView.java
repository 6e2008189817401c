/*
 * A three-tab province, city and district picker: a TabLayout chooses the level and a RecyclerView
 * lists the entries currently held in items. The view loads nothing itself. Selecting a tab clears
 * the list and calls that level's listener, and the owner answers with setData and the tab index.
 * setData replaces the list, updates the tab titles and scrolls to the remembered row. Tapping an
 * entry stores it in province, city or district, clears the deeper choices and selects the next
 * tab; a tapped district completes the address and reports it through OnAddressSureListener.
 */
package com.dravania.xycp.ui.user;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.user.classinfo.getDistrictListResp;
import com.dravania.xycp.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class AddressPickerView extends RelativeLayout implements View.OnClickListener {
    private Context context;
    private RecyclerView recyclerView;
    private TabLayout tabLayout;
    private TextView sureText;
    private AddressAdapter adapter;

    /**
     * Backing list for the adapter. setData replaces this reference with the caller's list, so
     * later clear() calls empty that list object itself.
     */
    private List<getDistrictListResp> items;

    /**
     * The current choice at each level, public so the hosting activity can preselect it; null
     * means nothing is chosen at that level.
     */
    public getDistrictListResp province,city,district;

    private int selectedTextColor = Color.parseColor("#ff6600");
    private int normalTextColor = Color.parseColor("#828282");
    private int disabledTextColor = Color.parseColor("#7F7F7F");
    private int confirmTextColor = Color.parseColor("#ff6600");

    private int tabCount = 3;
    private String provinceTabTitle = "省份";
    private String cityTabTitle = "城市";
    private String districtTabTitle = "县/区";

    private OnProvinceSelectListener provinceListener;
    private OnCitySelectListener cityListener;
    private OnDistrictSelectListener districtListener;
    private OnAddressSureListener addressSureListener;
    /**
     * Row index of the current choice in the last list shown for each level, used to scroll back
     * to it. A tap on a shallower level resets the deeper ones to 0.
     */
    public int provincePosition=0;
    public int cityPosition=0;
    public int districtPosition=0;

    public AddressPickerView(Context context) {
        super(context);
        initView(context);
    }

    public AddressPickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AddressPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        items = new ArrayList<>();

        View rootView = inflate(this.context, R.layout.address_picker, this);
        sureText = (TextView) rootView.findViewById(R.id.tvSure);
        // The colour alone shows whether the address is complete; the text stays clickable either
        // way.
        sureText.setTextColor(disabledTextColor);
        sureText.setOnClickListener(this);

        tabLayout = (TabLayout) rootView.findViewById(R.id.tlTabLayout);
        tabLayout.addTab(tabLayout.newTab().setText(provinceTabTitle));
        tabLayout.addTab(tabLayout.newTab().setText(cityTabTitle));
        tabLayout.addTab(tabLayout.newTab().setText(districtTabTitle));
        // The listener is attached after the three tabs are added, so adding them sends no load
        // requests.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rvList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AddressAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    //0省份tab 1城市tab 2地区tab
    public void setData(List<getDistrictListResp> data, int position) {
        if (data != null) {
            if (position == 0) {
                // Loading provinces drops city and district but keeps province so its row can be
                // highlighted; province may still be null here.
                district=null;
                city=null;
                // The tab is selected before items is replaced. If the tab changes, onTabSelected
                // runs at once, clears the old list and asks for this level again, and the new
                // data is assigned afterwards. If the tab is already selected, only
                // onTabReselected fires, which does nothing.
                tabLayout.getTabAt(0).select();
                this.items.clear();
                this.items = data;
                adapter.notifyDataSetChanged();
                // The last matching uuid wins. If nothing matches, provincePosition keeps its
                // previous value, such as 5 from an earlier tap.
                for (int i = 0; i < data.size(); i++) {
                    if (province != null && data.get(i).getUuid().equals(province.getUuid())) {
                        provincePosition = i;
                    }
                }
                sureText.setTextColor(disabledTextColor);
                if(province != null && !TextUtils.isEmpty(province.getName())){
                    tabLayout.getTabAt(0).setText(province.getName());
                }else {
                    tabLayout.getTabAt(0).setText("省份");
                }
                tabLayout.getTabAt(1).setText("城市");
                tabLayout.getTabAt(2).setText("县/区");

                recyclerView.scrollToPosition(provincePosition);
            } else if (position == 1) {
                district=null;
                tabLayout.getTabAt(1).select();
                this.items.clear();
                this.items = data;
                adapter.notifyDataSetChanged();
                for (int i = 0; i < data.size(); i++) {
                    if (city != null && data.get(i).getUuid().equals(city.getUuid())) {
                        cityPosition = i;
                    }
                }
                sureText.setTextColor(disabledTextColor);
                // province must be non-null here, because the city list is only requested for a
                // province that has a uuid.
                tabLayout.getTabAt(0).setText(province.getName());
                if(city != null && !TextUtils.isEmpty(city.getName())){
                    tabLayout.getTabAt(1).setText(city.getName());
                }else {
                    tabLayout.getTabAt(1).setText("城市");
                }
                tabLayout.getTabAt(2).setText("县/区");
                recyclerView.scrollToPosition(cityPosition);
            } else if (position == 2) {
                tabLayout.getTabAt(2).select();
                this.items.clear();
                this.items = data;
                adapter.notifyDataSetChanged();
                for (int i = 0; i < data.size(); i++) {
                    // Uuids are compared after trimming. The confirm colour appears only when the
                    // preselected district is in the new list.
                    if (district != null && data.get(i).getUuid().toString().trim().equals(district.getUuid().toString().trim())) {
                        districtPosition = i;
                        sureText.setTextColor(confirmTextColor);
                    }
                }
                // Both province and city must already be set when district data arrives.
                tabLayout.getTabAt(0).setText(province.getName());
                tabLayout.getTabAt(1).setText(city.getName());
                if(district != null && !TextUtils.isEmpty(district.getName())){
                    tabLayout.getTabAt(2).setText(district.getName());
                }else {
                    tabLayout.getTabAt(2).setText("县/区");
                }
                recyclerView.scrollToPosition(districtPosition);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSure:
                break;
        }
    }

    private void notifySureAddress() {
        // If any level is missing, a toast is shown instead. The address string is the three names
        // joined, plus a trailing space: for example "A", "B" and "C" give "ABC ".
        if (province == null || city == null || district == null) {
            ToastHelper.showShortToast("地址还没有选完整哦");
        } else if (addressSureListener != null) {
            addressSureListener.onSure(province.getName() + city.getName() + district.getName() + " ",
                    province.getUuid(), city.getUuid(), district.getUuid(),
                    province.getName(),city.getName(),district.getName());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setOnSelectProviceListener(OnProvinceSelectListener l) {
        this.provinceListener = l;
    }

    public void setOnSelectCityListener(OnCitySelectListener l) {
        this.cityListener = l;
    }

    public void setOnSelectAreaListener(OnDistrictSelectListener l) {
        this.districtListener = l;
    }

    public void setOnAddressPickerSure(OnAddressSureListener addressSureListener) {
        this.addressSureListener = addressSureListener;
    }

    /**
     * Every tab switch empties the list first. The owner is asked to load the level only when the
     * shallower levels are chosen; otherwise a toast is shown and the list stays empty.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            items.clear();

                switch (tab.getPosition()) {
                    case 0:
                        if (provinceListener != null) {
                            provinceListener.onSelected();
                        }
                        adapter.notifyDataSetChanged();
                        // Scrolls to the remembered row right away; setData scrolls again once the
                        // new list arrives.
                        recyclerView.scrollToPosition(provincePosition);
                        break;
                    case 1:
                        if (province != null) {
                            if (cityListener != null) {
                                cityListener.onSelected();
                            }
                        } else {
                            ToastHelper.showShortToast("请您先选择省份");
                        }
                        adapter.notifyDataSetChanged();
                        recyclerView.scrollToPosition(cityPosition);
                        break;
                    case 2:
                        if (province != null && city != null) {
                            if (districtListener != null) {
                                districtListener.onSelected();
                            }
                        } else {
                            ToastHelper.showShortToast("请您先选择城市");
                        }
                        adapter.notifyDataSetChanged();
                        recyclerView.scrollToPosition(districtPosition);
                        break;
                }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * Adapter over the outer items list; every row uses AddressViewHolder.
     */
    class AddressAdapter extends RecyclerView.Adapter {
        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((AddressViewHolder) holder, position);
        }



        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        public AddressViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new AddressViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.address_item, parent, false));
        }

        public void bindItem(AddressViewHolder holder, final int position) {

            // The tab is read at bind time and captured by the click handler, so a row acts for
            // the level that was showing when it was bound.
            final int tabPosition = tabLayout.getSelectedTabPosition();

            holder.nameText.setText(items.get(position).getName());
            holder.nameText.setTextColor(normalTextColor);

            // Each row is first reset to the normal colour because holders are recycled. Then only
            // the row whose uuid equals the current choice for this tab is highlighted.
            switch (tabPosition) {
                case 0:
                    if (items.get(position)!=null&&province != null && items.get(position).getUuid().equals(province.getUuid())) {
                        holder.nameText.setTextColor(selectedTextColor);
                    }
                break;
                case 1:
                    if (items.get(position)!=null&&city != null && items.get(position).getUuid().equals(city.getUuid())) {
                        holder.nameText.setTextColor(selectedTextColor);
                    }
                    break;
                case 2:
                    if (items.get(position)!=null&&district != null && items.get(position).getUuid().equals(district.getUuid())) {
                        holder.nameText.setTextColor(selectedTextColor);
                    }
                    break;
            }

            holder.nameText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (tabPosition) {
                        case 0:
                            // Choosing a province invalidates the city and district. Selecting tab
                            // 1 afterwards fires onTabSelected, which sees the new province and
                            // asks the owner for its cities.
                            province = items.get(position);
                            city = null;
                            district = null;
                            cityPosition = 0;
                            districtPosition = 0;
                            tabLayout.getTabAt(1).setText(cityTabTitle);
                            tabLayout.getTabAt(2).setText(districtTabTitle);
                            tabLayout.getTabAt(0).setText(province.getName());
                            tabLayout.getTabAt(1).select();
                            sureText.setTextColor(disabledTextColor);
                            provincePosition = position;
                            break;
                        case 1:
                            // Choosing a city clears the district. Selecting tab 2 then requests
                            // the districts of the new city.
                            city = items.get(position);
                            district = null;
                            districtPosition = 0;
                            tabLayout.getTabAt(2).setText(districtTabTitle);
                            tabLayout.getTabAt(1).setText(city.getName());
                            tabLayout.getTabAt(2).select();
                            sureText.setTextColor(disabledTextColor);
                            cityPosition = position;
                            break;
                        case 2:
                            district = items.get(position);
                            tabLayout.getTabAt(2).setText(district.getName());
                            // Redraws so the tapped district is highlighted, then reports the
                            // complete address; the hosting activity finishes inside its listener.
                            AddressAdapter.this.notifyDataSetChanged();
                            sureText.setTextColor(confirmTextColor);
                            notifySureAddress();
                            districtPosition = position;
                            break;
                    }
                }
            });
        }

        class AddressViewHolder extends RecyclerView.ViewHolder {
            TextView nameText;

            AddressViewHolder(View itemView) {
                super(itemView);

                nameText = (TextView) itemView.findViewById(R.id.itemTvTitle);
            }
        }
    }

    /**
     * Called when the province tab becomes selected; the activity answers by loading provinces.
     */
    public interface OnProvinceSelectListener {
        void onSelected();
    }

    public interface OnCitySelectListener {
        void onSelected();
    }

    public interface OnDistrictSelectListener {
        void onSelected();
    }

    /**
     * Receives the joined address, then the three uuids, then the three names, each list in
     * province, city, district order.
     */
    public interface OnAddressSureListener {
        void onSure(String address, String provinceId,String cityId,String districtId,String provinceName,String cityName,String districtName);
    }

}
