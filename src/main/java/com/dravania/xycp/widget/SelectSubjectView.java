/*
 * A bottom dialog fragment that lets the user toggle subjects in a grid and then hands the
 * selection back to the host activity. The subject list and a uuid arrive as fragment arguments,
 * and tapping an item flips its selected flag in the shared subjects list. The confirm button only
 * sets the confirmed flag and dismisses; the result is built from the same list in onDestroy. Each
 * dismissal, confirmed or not, also clears a user hint flag and posts a dismiss event on RxBus.
 */
package com.dravania.xycp.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dravania.xycp.R;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.event.SubjectDialogDismissEvent;
import com.dravania.xycp.model.resp.UserLoginResp;
import com.dravania.xycp.model.resp.teacher.mine.GetClassTeachInfoResp;
import com.dravania.xycp.ui.teacher.user.myclass.SubjectSelectBinder;
import com.dravania.xycp.utils.ToastHelper;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * A bottom dialog listing subjects in a two-column grid. Once confirmed, the chosen subjects are
 * reported to the host activity when the fragment is destroyed.
 */
public class SelectSubjectView extends AppCompatDialogFragment implements View.OnClickListener{

    public RecyclerView recyclerView;
    public MultiTypeAdapter adapter;
    /**
     * The adapter's own item list; each item's selected flag is the only selection state, read by
     * both the confirm check and onDestroy.
     */
    public ArrayList<GetClassTeachInfoResp> subjects = new ArrayList<>();
    /**
     * Taken from the arguments and passed back unchanged with the result.
     */
    String uuid;

    private SubjectSelectListener listener;
    /**
     * Set only by a confirm click with at least one subject selected; it gates the report in
     * onDestroy.
     */
    private boolean confirmed;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement SubjectSelectListener, or attaching fails with a
        // ClassCastException naming the context.
        try {
            listener = (SelectSubjectView.SubjectSelectListener) context;
        }catch (ClassCastException e){
            throw new ClassCastException(context.toString()
                    + " must implementon MyDialogFragment_Listener");
        }
    }

    @Override
    public void onStart(){
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Sets the window width to the full display width so the bottom dialog spans the
            // screen, while the height wraps its content.
            dialog.getWindow().setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A transparent window background lets the layout's own background show; a dim of 0.8
        // darkens the screen behind, and bottom gravity anchors the dialog to the bottom edge.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().setDimAmount(0.8f);
        WindowManager.LayoutParams wlp = getDialog().getWindow().getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(wlp);

        View root = inflater.inflate(R.layout.view_select_subject_view,container, false);
        root.findViewById(R.id.select_subject_cancel).setOnClickListener(this);
        root.findViewById(R.id.select_subject_confirm).setOnClickListener(this);
        adapter = new MultiTypeAdapter();
        SubjectSelectBinder.OnSubjectClickListener clickListener = new SubjectSelectBinder.OnSubjectClickListener() {
            @Override
            public void onItemClick(GetClassTeachInfoResp item, int position) {
                toggleSubject(item,position);
            }
        };
        recyclerView = (RecyclerView) root.findViewById(R.id.select_subject_recycleview);
        adapter.register(GetClassTeachInfoResp.class, new SubjectSelectBinder(clickListener));
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(adapter);

        if(getArguments() != null) {
            // uuid falls back to an empty string when the key is absent.
            uuid = getArguments().getString("uuid", "");
        }
        // Arguments holding a "data" list are required here; without them this line throws
        // NullPointerException.
        subjects.addAll(getArguments().getParcelableArrayList("data"));
        adapter.setItems(subjects);
        return root;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.select_subject_cancel:
                dismiss();
                break;
            case R.id.select_subject_confirm:
                // Only the length of this comma-joined string is used, to test whether any subject
                // has selected equal to 1.
                StringBuffer large = new StringBuffer();
                for(GetClassTeachInfoResp subject : subjects){
                    if(subject.getSelected() == 1){
                        large.append(subject.getUuid());
                        large.append(",");
                    }
                }
                if(large.length() > 0) {
                    confirmed = true;
                    dismiss();
                }else{
                    // With nothing selected, the dialog stays open and shows a short toast.
                    ToastHelper.showShortToast("至少选择一个科目信息");
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Reporting happens only after confirm; cancel, back or recreation deliver nothing.
        // IDs are joined with ";" and the trailing separator is cut, giving
        // for example "a;b". Nothing is sent when no subject is selected.
        if(confirmed && null != listener) {
            StringBuffer large = new StringBuffer();
            for (GetClassTeachInfoResp subject : subjects) {
                if (subject.getSelected() == 1) {
                    large.append(subject.getUuid());
                    large.append(";");
                }
            }
            if (large.length() > 0) {
                listener.onSubjectsSelected(large.substring(0, large.length() - 1), uuid);
            }
        }
        super.onDestroy();
    }

    /**
     * The next state is read from the clicked item and written to the list element at position: 1
     * becomes 0 and any other value becomes 1. The "item" payload asks the binder for a partial
     * rebind.
     */
    public void toggleSubject(GetClassTeachInfoResp subject, int position) {
        GetClassTeachInfoResp newSubject = subjects.get(position);
        if(subject.getSelected() == 1){
            newSubject.setSelected(0);
        }else{
            newSubject.setSelected(1);
        }
        adapter.notifyItemChanged(position,"item");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Turns an activityHints value of 1 into 0 and stores the user info back, so this runs
        // once per flag; it happens on every dismissal, cancel included.
        UserLoginResp login = UserInfoManager.getInstance().getUserInfo();
        if(login != null && login.getActivityHints() == 1){
            login.setActivityHints(0);
            UserInfoManager.getInstance().setUserInfo(login);
        }
        // Posted on every dismissal, whether or not the user confirmed.
        SubjectDialogDismissEvent event = new SubjectDialogDismissEvent();
        RxBus.getInstance().post(event);
    }

    public interface SubjectSelectListener {
        /**
         * Called at most once per fragment, from onDestroy.
         */
        void onSubjectsSelected(String SubjectIds,String uuid);
    }
}
