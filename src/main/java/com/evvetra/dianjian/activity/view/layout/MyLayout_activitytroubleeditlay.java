/*
 * Binds the 39 widgets of an edit form to public fields. The form has a header, six selectable or
 * editable rows, three free-text sections, an image list and two buttons. Each constructor takes
 * an activity, a root view or a list view holder, stores the root in rootView and calls the
 * matching initView overload. That overload assigns every field from the layout ID of the same
 * name. Callers then read and write the form through these fields. The fields stay public and
 * mutable, so another initView call rebinds all of them to a new root.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

/**
 * 问题编辑界面控件
 */
public class MyLayout_activitytroubleeditlay {

    /**
     * The header has a back image, a title, a help image and a right-hand TextView. Both initView
     * overloads look these up first.
     */
    public ImageView backIV;
    public TextView titleTV;
    public ImageView helpIV;
    public TextView rightTV;

    /**
     * Six rows (name, area, type, level, troubtype, user) follow one four-field pattern: a hint
     * TextView, a value view, an ImageView and the ConstraintLayout that groups them. Only the
     * name row's value is an EditText; the other five values are TextViews.
     */
    public TextView nameHintTV;
    /**
     * The view with ID nameTV must be an EditText or a subclass, because the generic lookup result
     * is cast to this field's type on assignment.
     */
    public EditText nameTV;
    public ImageView nameIV;
    /**
     * Each row's ConstraintLayout is kept as a separate field, so callers can handle the row as a
     * whole, apart from its inner views.
     */
    public ConstraintLayout nameCL;

    public TextView areaHintTV;
    public TextView areaTV;
    public ImageView areaIV;
    public ConstraintLayout areaCL;

    public TextView typeHintTV;
    public TextView typeTV;
    public ImageView typeIV;
    public ConstraintLayout typeCL;

    public TextView levelHintTV;
    public TextView levelTV;
    public ImageView levelIV;
    public ConstraintLayout levelCL;

    public TextView troubtypeHintTV;
    public TextView troubtypeTV;
    public ImageView troubtypeIV;
    public ConstraintLayout troubtypeCL;

    public TextView userHintTV;
    public TextView userTV;
    public ImageView userIV;
    public ConstraintLayout userCL;

    /**
     * Three free-text sections come next. Each has a hint TextView and EditText input. The reason
     * section has two inputs, reasonET and reason2ET, which are bound from separate IDs under one
     * hint.
     */
    public TextView descHintTV;
    public EditText descET;

    public TextView reasonHintTV;
    public EditText reasonET;
    public EditText reason2ET;

    public TextView solutionHintTV;
    public EditText solutionET;

    /**
     * The picture section pairs a hint label with a RecyclerView. This class only looks the list
     * up; it does not set an adapter or a layout manager.
     */
    public TextView pictureHintTV;
    public RecyclerView imageRV;

    public Button unbindB;
    public Button cancelB;

    public View rootView;

    /**
     * The decor view spans the whole window, so this constructor only works after the activity's
     * content view is inflated. Otherwise findViewById returns null and every field stays null.
     */
    public MyLayout_activitytroubleeditlay(Activity mActivity) {
        this.rootView = mActivity.getWindow().getDecorView();
        initView(this.rootView);
    }

    public MyLayout_activitytroubleeditlay(View rootView) {
        this.rootView = rootView;
        initView(this.rootView);
    }

    /**
     * rootView comes from the holder's convert view, but the widgets are resolved through the
     * holder itself, by the overload below.
     */
    public MyLayout_activitytroubleeditlay(RecyclerViewHolder holder) {
        this.rootView = holder.getConvertView();
        initView(holder);
    }

    /**
     * 实例化数据显示控件
     *
     * @param rootView 源view
     */
    public void initView(View rootView) {
        // The lookups are independent, so their order does not matter. A missing ID leaves only
        // its own field null, while a type mismatch throws and stops every later assignment.
        this.backIV = rootView.findViewById(R.id.backIV);
        this.titleTV = rootView.findViewById(R.id.titleTV);
        this.helpIV = rootView.findViewById(R.id.helpIV);
        this.rightTV = rootView.findViewById(R.id.rightTV);

        this.nameHintTV = rootView.findViewById(R.id.nameHintTV);
        this.nameTV = rootView.findViewById(R.id.nameTV);
        this.nameIV = rootView.findViewById(R.id.nameIV);
        this.nameCL = rootView.findViewById(R.id.nameCL);

        this.areaHintTV = rootView.findViewById(R.id.areaHintTV);
        this.areaTV = rootView.findViewById(R.id.areaTV);
        this.areaIV = rootView.findViewById(R.id.areaIV);
        this.areaCL = rootView.findViewById(R.id.areaCL);

        this.typeHintTV = rootView.findViewById(R.id.typeHintTV);
        this.typeTV = rootView.findViewById(R.id.typeTV);
        this.typeIV = rootView.findViewById(R.id.typeIV);
        this.typeCL = rootView.findViewById(R.id.typeCL);

        this.levelHintTV = rootView.findViewById(R.id.levelHintTV);
        this.levelTV = rootView.findViewById(R.id.levelTV);
        this.levelIV = rootView.findViewById(R.id.levelIV);
        this.levelCL = rootView.findViewById(R.id.levelCL);

        this.troubtypeHintTV = rootView.findViewById(R.id.troubtypeHintTV);
        this.troubtypeTV = rootView.findViewById(R.id.troubtypeTV);
        this.troubtypeIV = rootView.findViewById(R.id.troubtypeIV);
        this.troubtypeCL = rootView.findViewById(R.id.troubtypeCL);

        this.userHintTV = rootView.findViewById(R.id.userHintTV);
        this.userTV = rootView.findViewById(R.id.userTV);
        this.userIV = rootView.findViewById(R.id.userIV);
        this.userCL = rootView.findViewById(R.id.userCL);

        this.descHintTV = rootView.findViewById(R.id.descHintTV);
        this.descET = rootView.findViewById(R.id.descET);

        this.reasonHintTV = rootView.findViewById(R.id.reasonHintTV);
        this.reasonET = rootView.findViewById(R.id.reasonET);
        this.reason2ET = rootView.findViewById(R.id.reason2ET);

        this.solutionHintTV = rootView.findViewById(R.id.solutionHintTV);
        this.solutionET = rootView.findViewById(R.id.solutionET);

        this.pictureHintTV = rootView.findViewById(R.id.pictureHintTV);
        this.imageRV = rootView.findViewById(R.id.imageRV);

        this.unbindB = rootView.findViewById(R.id.unbindB);
        this.cancelB = rootView.findViewById(R.id.cancelB);
    }

    /**
     * This overload repeats the View overload's 39 assignments through getItemView. A new widget
     * needs a field and a line in both overloads, or one construction path will leave that field
     * null.
     */
    public void initView(RecyclerViewHolder holder) {
        this.backIV = holder.getItemView(R.id.backIV);
        this.titleTV = holder.getItemView(R.id.titleTV);
        this.helpIV = holder.getItemView(R.id.helpIV);
        this.rightTV = holder.getItemView(R.id.rightTV);

        this.nameHintTV = holder.getItemView(R.id.nameHintTV);
        this.nameTV = holder.getItemView(R.id.nameTV);
        this.nameIV = holder.getItemView(R.id.nameIV);
        this.nameCL = holder.getItemView(R.id.nameCL);

        this.areaHintTV = holder.getItemView(R.id.areaHintTV);
        this.areaTV = holder.getItemView(R.id.areaTV);
        this.areaIV = holder.getItemView(R.id.areaIV);
        this.areaCL = holder.getItemView(R.id.areaCL);

        this.typeHintTV = holder.getItemView(R.id.typeHintTV);
        this.typeTV = holder.getItemView(R.id.typeTV);
        this.typeIV = holder.getItemView(R.id.typeIV);
        this.typeCL = holder.getItemView(R.id.typeCL);

        this.levelHintTV = holder.getItemView(R.id.levelHintTV);
        this.levelTV = holder.getItemView(R.id.levelTV);
        this.levelIV = holder.getItemView(R.id.levelIV);
        this.levelCL = holder.getItemView(R.id.levelCL);

        this.troubtypeHintTV = holder.getItemView(R.id.troubtypeHintTV);
        this.troubtypeTV = holder.getItemView(R.id.troubtypeTV);
        this.troubtypeIV = holder.getItemView(R.id.troubtypeIV);
        this.troubtypeCL = holder.getItemView(R.id.troubtypeCL);

        this.userHintTV = holder.getItemView(R.id.userHintTV);
        this.userTV = holder.getItemView(R.id.userTV);
        this.userIV = holder.getItemView(R.id.userIV);
        this.userCL = holder.getItemView(R.id.userCL);

        this.descHintTV = holder.getItemView(R.id.descHintTV);
        this.descET = holder.getItemView(R.id.descET);

        this.reasonHintTV = holder.getItemView(R.id.reasonHintTV);
        this.reasonET = holder.getItemView(R.id.reasonET);
        this.reason2ET = holder.getItemView(R.id.reason2ET);

        this.solutionHintTV = holder.getItemView(R.id.solutionHintTV);
        this.solutionET = holder.getItemView(R.id.solutionET);

        this.pictureHintTV = holder.getItemView(R.id.pictureHintTV);
        this.imageRV = holder.getItemView(R.id.imageRV);

        this.unbindB = holder.getItemView(R.id.unbindB);
        this.cancelB = holder.getItemView(R.id.cancelB);
    }

}
