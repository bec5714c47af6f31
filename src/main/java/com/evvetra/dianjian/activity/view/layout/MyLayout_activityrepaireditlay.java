/*
 * Binds the widgets of a repair edit form to public fields. The form has a title bar, a series of
 * labelled rows for name, area, type, effect, position, level, trouble type and user, four lists,
 * a remark box, and two buttons. Each constructor picks a root and calls the matching initView
 * overload. Both overloads assign all 46 fields from the same IDs in the same order. Only the
 * lookups happen here: no listeners, text, adapters or layout managers are set, so the owning
 * screen does all of that after construction. A missing ID yields a null field, and a widget whose
 * class differs from the field's type makes its cast throw ClassCastException during binding.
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

public class MyLayout_activityrepaireditlay {
    public View rootView;
    public ImageView backIV;
    public TextView titleTV;
    public ImageView helpIV;
    public TextView rightTV;
    public TextView nameHintTV;
    /**
     * nameTV is declared as EditText, not TextView, so the name row is editable text, and the view
     * under this ID must be an EditText.
     */
    public EditText nameTV;
    public ImageView nameIV;
    /**
     * Each row follows one pattern: a hint label, a value view, an icon and a ConstraintLayout
     * wrapping them. Position and remark differ from this.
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
    public TextView effectHintTV;
    public TextView effectTV;
    public ImageView effectIV;
    public ConstraintLayout effectCL;
    public TextView positionHintTV;
    /**
     * Like nameTV, positionTV is an EditText. The position row has a hint and a wrapper but no
     * icon field.
     */
    public EditText positionTV;
    public ConstraintLayout positionCL;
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
     * libContentRV, demandRV, measureRV and imageRV are only located here. Each needs an adapter
     * and layout manager from the caller before it shows any items.
     */
    public RecyclerView libContentRV;
    public TextView remarkHintTV;
    /**
     * The remark row has a hint and an EditText but no wrapper or icon field, unlike the selection
     * rows above.
     */
    public EditText remarkET;
    public TextView demandHintTV;
    public RecyclerView demandRV;
    public TextView measureHintTV;
    public RecyclerView measureRV;
    public TextView pictureHintTV;
    public RecyclerView imageRV;
    /**
     * Both buttons are typed as Button, so the views under unbindB and cancelB must be Button or a
     * subclass.
     */
    public Button unbindB;
    public Button cancelB;

    /**
     * Searches from the window's decor view. The activity's content must already be set, since
     * lookups happen only once here.
     */
    public MyLayout_activityrepaireditlay(Activity activity) {
        this.rootView = activity.getWindow().getDecorView();
        initView(rootView);
    }

    public MyLayout_activityrepaireditlay(View activity) {
        this.rootView = activity;
        initView(rootView);
    }

    /**
     * rootView is taken from the convert view, but the field values come from the holder's
     * getItemView rather than findViewById.
     */
    public MyLayout_activityrepaireditlay(RecyclerViewHolder holder) {
        this.rootView = holder.getConvertView();
        initView(holder);
    }

    /**
     * Casts each result to the field's declared type. The two EditText fields make the cast fail
     * if their layout element is a plain TextView.
     */
    public void initView(View activity) {
        backIV = (ImageView) activity.findViewById(R.id.backIV);
        titleTV = (TextView) activity.findViewById(R.id.titleTV);
        helpIV = (ImageView) activity.findViewById(R.id.helpIV);
        rightTV = (TextView) activity.findViewById(R.id.rightTV);
        nameHintTV = (TextView) activity.findViewById(R.id.nameHintTV);
        nameTV = (EditText) activity.findViewById(R.id.nameTV);
        nameIV = (ImageView) activity.findViewById(R.id.nameIV);
        nameCL = (ConstraintLayout) activity.findViewById(R.id.nameCL);
        areaHintTV = (TextView) activity.findViewById(R.id.areaHintTV);
        areaTV = (TextView) activity.findViewById(R.id.areaTV);
        areaIV = (ImageView) activity.findViewById(R.id.areaIV);
        areaCL = (ConstraintLayout) activity.findViewById(R.id.areaCL);
        typeHintTV = (TextView) activity.findViewById(R.id.typeHintTV);
        typeTV = (TextView) activity.findViewById(R.id.typeTV);
        typeIV = (ImageView) activity.findViewById(R.id.typeIV);
        typeCL = (ConstraintLayout) activity.findViewById(R.id.typeCL);
        effectHintTV = (TextView) activity.findViewById(R.id.effectHintTV);
        effectTV = (TextView) activity.findViewById(R.id.effectTV);
        effectIV = (ImageView) activity.findViewById(R.id.effectIV);
        effectCL = (ConstraintLayout) activity.findViewById(R.id.effectCL);
        positionHintTV = (TextView) activity.findViewById(R.id.positionHintTV);
        positionTV = (EditText) activity.findViewById(R.id.positionTV);
        positionCL = (ConstraintLayout) activity.findViewById(R.id.positionCL);
        levelHintTV = (TextView) activity.findViewById(R.id.levelHintTV);
        levelTV = (TextView) activity.findViewById(R.id.levelTV);
        levelIV = (ImageView) activity.findViewById(R.id.levelIV);
        levelCL = (ConstraintLayout) activity.findViewById(R.id.levelCL);
        troubtypeHintTV = (TextView) activity.findViewById(R.id.troubtypeHintTV);
        troubtypeTV = (TextView) activity.findViewById(R.id.troubtypeTV);
        troubtypeIV = (ImageView) activity.findViewById(R.id.troubtypeIV);
        troubtypeCL = (ConstraintLayout) activity.findViewById(R.id.troubtypeCL);
        userHintTV = (TextView) activity.findViewById(R.id.userHintTV);
        userTV = (TextView) activity.findViewById(R.id.userTV);
        userIV = (ImageView) activity.findViewById(R.id.userIV);
        userCL = (ConstraintLayout) activity.findViewById(R.id.userCL);
        libContentRV = (RecyclerView) activity.findViewById(R.id.libContentRV);
        remarkHintTV = (TextView) activity.findViewById(R.id.remarkHintTV);
        remarkET = (EditText) activity.findViewById(R.id.remarkET);
        demandHintTV = (TextView) activity.findViewById(R.id.demandHintTV);
        demandRV = (RecyclerView) activity.findViewById(R.id.demandRV);
        measureHintTV = (TextView) activity.findViewById(R.id.measureHintTV);
        measureRV = (RecyclerView) activity.findViewById(R.id.measureRV);
        pictureHintTV = (TextView) activity.findViewById(R.id.pictureHintTV);
        imageRV = (RecyclerView) activity.findViewById(R.id.imageRV);
        unbindB = (Button) activity.findViewById(R.id.unbindB);
        cancelB = (Button) activity.findViewById(R.id.cancelB);
    }

    /**
     * Repeats the View overload's assignments one for one. Any field added or renamed must be
     * changed in both methods, or this path leaves it null or bound to a stale ID.
     */
    public void initView(RecyclerViewHolder holder) {
        backIV = (ImageView) holder.getItemView(R.id.backIV);
        titleTV = (TextView) holder.getItemView(R.id.titleTV);
        helpIV = (ImageView) holder.getItemView(R.id.helpIV);
        rightTV = (TextView) holder.getItemView(R.id.rightTV);
        nameHintTV = (TextView) holder.getItemView(R.id.nameHintTV);
        nameTV = (EditText) holder.getItemView(R.id.nameTV);
        nameIV = (ImageView) holder.getItemView(R.id.nameIV);
        nameCL = (ConstraintLayout) holder.getItemView(R.id.nameCL);
        areaHintTV = (TextView) holder.getItemView(R.id.areaHintTV);
        areaTV = (TextView) holder.getItemView(R.id.areaTV);
        areaIV = (ImageView) holder.getItemView(R.id.areaIV);
        areaCL = (ConstraintLayout) holder.getItemView(R.id.areaCL);
        typeHintTV = (TextView) holder.getItemView(R.id.typeHintTV);
        typeTV = (TextView) holder.getItemView(R.id.typeTV);
        typeIV = (ImageView) holder.getItemView(R.id.typeIV);
        typeCL = (ConstraintLayout) holder.getItemView(R.id.typeCL);
        effectHintTV = (TextView) holder.getItemView(R.id.effectHintTV);
        effectTV = (TextView) holder.getItemView(R.id.effectTV);
        effectIV = (ImageView) holder.getItemView(R.id.effectIV);
        effectCL = (ConstraintLayout) holder.getItemView(R.id.effectCL);
        positionHintTV = (TextView) holder.getItemView(R.id.positionHintTV);
        positionTV = (EditText) holder.getItemView(R.id.positionTV);
        positionCL = (ConstraintLayout) holder.getItemView(R.id.positionCL);
        levelHintTV = (TextView) holder.getItemView(R.id.levelHintTV);
        levelTV = (TextView) holder.getItemView(R.id.levelTV);
        levelIV = (ImageView) holder.getItemView(R.id.levelIV);
        levelCL = (ConstraintLayout) holder.getItemView(R.id.levelCL);
        troubtypeHintTV = (TextView) holder.getItemView(R.id.troubtypeHintTV);
        troubtypeTV = (TextView) holder.getItemView(R.id.troubtypeTV);
        troubtypeIV = (ImageView) holder.getItemView(R.id.troubtypeIV);
        troubtypeCL = (ConstraintLayout) holder.getItemView(R.id.troubtypeCL);
        userHintTV = (TextView) holder.getItemView(R.id.userHintTV);
        userTV = (TextView) holder.getItemView(R.id.userTV);
        userIV = (ImageView) holder.getItemView(R.id.userIV);
        userCL = (ConstraintLayout) holder.getItemView(R.id.userCL);
        libContentRV = (RecyclerView) holder.getItemView(R.id.libContentRV);
        remarkHintTV = (TextView) holder.getItemView(R.id.remarkHintTV);
        remarkET = (EditText) holder.getItemView(R.id.remarkET);
        demandHintTV = (TextView) holder.getItemView(R.id.demandHintTV);
        demandRV = (RecyclerView) holder.getItemView(R.id.demandRV);
        measureHintTV = (TextView) holder.getItemView(R.id.measureHintTV);
        measureRV = (RecyclerView) holder.getItemView(R.id.measureRV);
        pictureHintTV = (TextView) holder.getItemView(R.id.pictureHintTV);
        imageRV = (RecyclerView) holder.getItemView(R.id.imageRV);
        unbindB = (Button) holder.getItemView(R.id.unbindB);
        cancelB = (Button) holder.getItemView(R.id.cancelB);
    }
}
