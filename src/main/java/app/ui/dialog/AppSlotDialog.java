/*
 * Shows a right-aligned dialog of ten shortcut slots numbered like a keypad (7 8 9, 4 5 6, 1 2 3,
 * 0). Each slot is backed by an ApplicationDirect row looked up by its position through the DAO
 * session. onCreate binds the views and paints the stored icons. Clicks go through onClick to
 * handleSlot, which launches the stored app, opens a per-row app list to fill the slot, or clears
 * it. The Menu key turns on editing for the focused, filled slot; D-pad up and down then set
 * moveDown, and the next click either replaces or removes that slot. The fields selectedSlot,
 * editing and moveDown are shared by all these handlers and carry that flow from key to click.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.desktop.adapter.BaseRecyclerAdapter;
import app.desktop.holder.ViewHolder;
import app.desktop.tools.AppUtils;
import app.desktop.tools.FocusHelper;
import app.desktop.tools.ImageLoader;

import com.briviria.appsj.R;
import com.briviria.appsj.base.BaseApplication;
import com.briviria.appsj.entity.AppInfo;
import com.briviria.appsj.entity.ApplicationDirect;
import com.fenbevo.desktoptv.entity.ApplicationDirectDao;

import java.util.List;

/**
 * The dialog is its own click and focus listener for all ten slot layouts, so onClick and
 * onFocusChange work out which slot was hit from the view id.
 */
public class AppSlotDialog extends AlertDialog implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * A field's numeric suffix is the slot number stored as the row's position, not the layout id
     * index. Ids slot_0 to slot_9 map to slots 7, 8, 9, 6, 5, 4, 3, 2, 1, 0 in bindViews, onClick,
     * onFocusChange and onKeyDown, and those four mappings must stay identical.
     */
    public RelativeLayout slotLayout0;
    public RelativeLayout slotLayout1;
    public RelativeLayout slotLayout2;
    public RelativeLayout slotLayout3;
    public RelativeLayout slotLayout4;
    public RelativeLayout slotLayout5;
    public RelativeLayout slotLayout6;
    public RelativeLayout slotLayout7;
    public RelativeLayout slotLayout8;
    public RelativeLayout slotLayout9;

    /**
     * Each slot has four views: addIcon shows the add placeholder when the slot is empty, appIcon
     * shows the stored app icon, and arrow is the edit marker that takes the place of label while
     * editing.
     */
    public ImageView addIcon0;
    public ImageView appIcon0;
    public ImageView arrow0;
    public TextView label0;
    public ImageView addIcon1;
    public ImageView appIcon1;
    public ImageView arrow1;
    public TextView label1;
    public ImageView addIcon2;
    public ImageView appIcon2;
    public ImageView arrow2;
    public TextView label2;
    public ImageView addIcon3;
    public ImageView appIcon3;
    public ImageView arrow3;
    public TextView label3;
    public ImageView addIcon4;
    public ImageView appIcon4;
    public ImageView arrow4;
    public TextView label4;
    public ImageView addIcon5;
    public ImageView appIcon5;
    public ImageView arrow5;
    public TextView label5;
    public ImageView addIcon6;
    public ImageView appIcon6;
    public ImageView arrow6;
    public TextView label6;
    public ImageView addIcon7;
    public ImageView appIcon7;
    public ImageView arrow7;
    public TextView label7;
    public ImageView addIcon8;
    public ImageView appIcon8;
    public ImageView arrow8;
    public TextView label8;
    public ImageView addIcon9;
    public ImageView appIcon9;
    public ImageView arrow9;
    public TextView label9;

    /**
     * There is one app-list grid per keypad row, and showAppList makes only the row of the clicked
     * slot visible.
     */
    public RecyclerView rowRecycler789;
    public RecyclerView rowRecycler456;
    public RecyclerView rowRecycler123;
    public RecyclerView rowRecycler0;

    public Activity mActivity;

    /**
     * Holds the slot most recently touched by a focus change or a click. The Menu and D-pad
     * handlers and resetSlotState all act on this value.
     */
    public int selectedSlot = 0;
    /**
     * Set by Menu on a filled slot and cleared by resetSlotState or by a save in showAppList.
     * While it is set, clicking a filled slot replaces or removes the app instead of launching it.
     */
    public boolean editing;
    /**
     * Only matters while editing. It is true after D-pad down (the next click removes) and false
     * on entry or after D-pad up (the next click replaces).
     */
    public boolean moveDown;

    public AppSlotDialog(Activity activity) {
        super(activity, R.style.DialogCenter);
        mActivity = activity;
    }

    /**
     * Picks what a click does from the stored row and the edit flags. With no row, it opens the
     * picker. With a row and no editing, it launches the package. While editing with moveDown set,
     * it deletes the row. While editing without moveDown, it resets and opens the picker, so
     * clicking a filled slot 4 in that state ends in showAppList(4).
     */
    public final void handleSlot(int slot) {
        selectedSlot = slot;
        // unique() expects at most one row per position; showAppList deletes any old row before
        // saving so this stays true.
        ApplicationDirect applicationDirect = BaseApplication.getDaoSession().getApplicationDirectDao().queryBuilder().where(ApplicationDirectDao.Properties.Position.eq(selectedSlot)).unique();
        if (applicationDirect != null) {
            if (!editing) {
                PackageManager packageManager = mActivity.getPackageManager();
                Intent launchIntent = packageManager.getLaunchIntentForPackage(applicationDirect.getPackageName());
                // getLaunchIntentForPackage returns null when the package has no launchable
                // activity or is not installed, and then the click does nothing.
                if (launchIntent != null) {
                    mActivity.startActivity(launchIntent);
                }
            } else if (moveDown) {
                // A slot marked with the down arrow is cleared on click
                resetSlotState();
                // resetSlotState has just run with selectedSlot equal to slot, so it restores this
                // slot's label and hides its arrow before the row is deleted.
                BaseApplication.getDaoSession().getApplicationDirectDao().delete(applicationDirect);

                // loadSlotIcons only repaints slots that still have a row, so the cleared slot's
                // placeholder and app icon are reset here before the reload.
                switch (slot) {
                    case 0:
                        addIcon0.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.add));
                        appIcon0.setImageDrawable(null);
                        break;
                    case 1:
                        addIcon1.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.add));
                        appIcon1.setImageDrawable(null);
                        break;
                    case 2:
                        addIcon2.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.add));
                        appIcon2.setImageDrawable(null);
                        break;
                    case 3:
                        addIcon3.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.add));
                        appIcon3.setImageDrawable(null);
                        break;
                    case 4:
                        addIcon4.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.add));
                        appIcon4.setImageDrawable(null);
                        break;
                    case 5:
                        addIcon5.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.add));
                        appIcon5.setImageDrawable(null);
                        break;
                    case 6:
                        addIcon6.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.add));
                        appIcon6.setImageDrawable(null);
                        break;
                    case 7:
                        addIcon7.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.add));
                        appIcon7.setImageDrawable(null);
                        break;
                    case 8:
                        addIcon8.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.add));
                        appIcon8.setImageDrawable(null);
                        break;
                    case 9:
                        addIcon9.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.add));
                        appIcon9.setImageDrawable(null);
                        break;
                }
                loadSlotIcons();
            } else {
                // This is the replace path: editing ends first, and the save in showAppList
                // removes the current row before storing the new pick.
                resetSlotState();
                showAppList(slot);
            }
        } else {
            showAppList(slot);
        }
    }

    /**
     * Ends edit mode and undoes showSlotArrow for selectedSlot only. Other slots' labels and
     * arrows are left as they are, so selectedSlot must still name the slot that entered editing
     * when this runs.
     */
    public final void resetSlotState() {
        editing = false;
        moveDown = false;
        switch (selectedSlot) {
            case 0:
                label0.setVisibility(View.VISIBLE);
                arrow0.setVisibility(View.GONE);
                break;
            case 1:
                label1.setVisibility(View.VISIBLE);
                arrow1.setVisibility(View.GONE);
                break;
            case 2:
                label2.setVisibility(View.VISIBLE);
                arrow2.setVisibility(View.GONE);
                break;
            case 3:
                label3.setVisibility(View.VISIBLE);
                arrow3.setVisibility(View.GONE);
                break;
            case 4:
                label4.setVisibility(View.VISIBLE);
                arrow4.setVisibility(View.GONE);
                break;
            case 5:
                label5.setVisibility(View.VISIBLE);
                arrow5.setVisibility(View.GONE);
                break;
            case 6:
                label6.setVisibility(View.VISIBLE);
                arrow6.setVisibility(View.GONE);
                break;
            case 7:
                label7.setVisibility(View.VISIBLE);
                arrow7.setVisibility(View.GONE);
                break;
            case 8:
                label8.setVisibility(View.VISIBLE);
                arrow8.setVisibility(View.GONE);
                break;
            case 9:
                label9.setVisibility(View.VISIBLE);
                arrow9.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Must run after setContentView, as onCreate does, because every other method dereferences
     * these fields. Ids are read in layout order but stored under slot numbers; for example,
     * slot_0 fills the fields ending in 7 and slot_9 the fields ending in 0.
     */
    public final void bindViews() {
        slotLayout7 = findViewById(R.id.slot_0);
        appIcon7 = findViewById(R.id.slot_img_0);
        arrow7 = findViewById(R.id.slot_arrow_0);
        addIcon7 = findViewById(R.id.slot_add_0);
        label7 = findViewById(R.id.slot_text_0);

        slotLayout8 = findViewById(R.id.slot_1);
        appIcon8 = findViewById(R.id.slot_img_1);
        arrow8 = findViewById(R.id.slot_arrow_1);
        addIcon8 = findViewById(R.id.slot_add_1);
        label8 = findViewById(R.id.slot_text_1);

        slotLayout9 = findViewById(R.id.slot_2);
        appIcon9 = findViewById(R.id.slot_img_2);
        arrow9 = findViewById(R.id.slot_arrow_2);
        addIcon9 = findViewById(R.id.slot_add_2);
        label9 = findViewById(R.id.slot_text_2);

        slotLayout6 = findViewById(R.id.slot_3);
        appIcon6 = findViewById(R.id.slot_img_3);
        arrow6 = findViewById(R.id.slot_arrow_3);
        addIcon6 = findViewById(R.id.slot_add_3);
        label6 = findViewById(R.id.slot_text_3);

        slotLayout5 = findViewById(R.id.slot_4);
        appIcon5 = findViewById(R.id.slot_img_4);
        arrow5 = findViewById(R.id.slot_arrow_4);
        addIcon5 = findViewById(R.id.slot_add_4);
        label5 = findViewById(R.id.slot_text_4);

        slotLayout4 = findViewById(R.id.slot_5);
        appIcon4 = findViewById(R.id.slot_img_5);
        arrow4 = findViewById(R.id.slot_arrow_5);
        addIcon4 = findViewById(R.id.slot_add_5);
        label4 = findViewById(R.id.slot_text_5);

        slotLayout3 = findViewById(R.id.slot_6);
        appIcon3 = findViewById(R.id.slot_img_6);
        arrow3 = findViewById(R.id.slot_arrow_6);
        addIcon3 = findViewById(R.id.slot_add_6);
        label3 = findViewById(R.id.slot_text_6);

        slotLayout2 = findViewById(R.id.slot_7);
        appIcon2 = findViewById(R.id.slot_img_7);
        arrow2 = findViewById(R.id.slot_arrow_7);
        addIcon2 = findViewById(R.id.slot_add_7);
        label2 = findViewById(R.id.slot_text_7);

        slotLayout1 = findViewById(R.id.slot_8);
        appIcon1 = findViewById(R.id.slot_img_8);
        arrow1 = findViewById(R.id.slot_arrow_8);
        addIcon1 = findViewById(R.id.slot_add_8);
        label1 = findViewById(R.id.slot_text_8);

        slotLayout0 = findViewById(R.id.slot_9);
        appIcon0 = findViewById(R.id.slot_img_9);
        arrow0 = findViewById(R.id.slot_arrow_9);
        addIcon0 = findViewById(R.id.slot_add_9);
        label0 = findViewById(R.id.slot_text_9);

        // Each recycler serves one keypad row, and showAppList fills whichever one matches the
        // clicked slot.
        rowRecycler789 = findViewById(R.id.row_789);
        rowRecycler456 = findViewById(R.id.row_456);
        rowRecycler123 = findViewById(R.id.row_123);
        rowRecycler0 = findViewById(R.id.row_0);

        // All ten layouts share the dialog as listener, so adding a slot means extending the id
        // switches in onClick, onFocusChange and onKeyDown as well.
        slotLayout7.setOnClickListener(this);
        slotLayout8.setOnClickListener(this);
        slotLayout9.setOnClickListener(this);
        slotLayout6.setOnClickListener(this);
        slotLayout5.setOnClickListener(this);
        slotLayout4.setOnClickListener(this);
        slotLayout3.setOnClickListener(this);
        slotLayout2.setOnClickListener(this);
        slotLayout1.setOnClickListener(this);
        slotLayout0.setOnClickListener(this);

        slotLayout7.setOnFocusChangeListener(this);
        slotLayout8.setOnFocusChangeListener(this);
        slotLayout9.setOnFocusChangeListener(this);
        slotLayout6.setOnFocusChangeListener(this);
        slotLayout5.setOnFocusChangeListener(this);
        slotLayout4.setOnFocusChangeListener(this);
        slotLayout3.setOnFocusChangeListener(this);
        slotLayout2.setOnFocusChangeListener(this);
        slotLayout1.setOnFocusChangeListener(this);
        slotLayout0.setOnFocusChangeListener(this);
    }

    /**
     * Icons are stored as Base64 text made by AppUtils.drawableToBase64 in showAppList and are
     * decoded back here. A null string shows the add placeholder and leaves appIcon unchanged.
     */
    public final void setSlotIcon(String iconBase64, ImageView appIcon, ImageView addIcon) {
        if (iconBase64 != null) {
            addIcon.setImageDrawable(null);
            ImageLoader.loadDrawable(mActivity, appIcon, AppUtils.base64ToDrawable(iconBase64));
        } else {
            addIcon.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.add));
        }
    }

    /**
     * Repaints from every stored row. Positions outside 0 to 9 match no case and are skipped.
     * Slots without a row are not touched, so any caller that deletes a row must clear that slot's
     * views itself.
     */
    public final void loadSlotIcons() {
        List<ApplicationDirect> applicationDirects = BaseApplication.getDaoSession().getApplicationDirectDao().loadAll();

        if (!(applicationDirects.size() == 0)) {
            for (ApplicationDirect applicationDirect : applicationDirects) {
                switch (applicationDirect.getPosition()) {
                    case 0:
                        setSlotIcon(applicationDirect.getIcon(), appIcon0, addIcon0);
                        break;
                    case 1:
                        setSlotIcon(applicationDirect.getIcon(), appIcon1, addIcon1);
                        break;
                    case 2:
                        setSlotIcon(applicationDirect.getIcon(), appIcon2, addIcon2);
                        break;
                    case 3:
                        setSlotIcon(applicationDirect.getIcon(), appIcon3, addIcon3);
                        break;
                    case 4:
                        setSlotIcon(applicationDirect.getIcon(), appIcon4, addIcon4);
                        break;
                    case 5:
                        setSlotIcon(applicationDirect.getIcon(), appIcon5, addIcon5);
                        break;
                    case 6:
                        setSlotIcon(applicationDirect.getIcon(), appIcon6, addIcon6);
                        break;
                    case 7:
                        setSlotIcon(applicationDirect.getIcon(), appIcon7, addIcon7);
                        break;
                    case 8:
                        setSlotIcon(applicationDirect.getIcon(), appIcon8, addIcon8);
                        break;
                    case 9:
                        setSlotIcon(applicationDirect.getIcon(), appIcon9, addIcon9);
                        break;
                }
            }
        }
    }

    /**
     * Shows the app grid for the clicked slot's keypad row and hides the other three; for example,
     * slot 5 shows rowRecycler456. Each call builds a new adapter over AppUtils.getUserApps(), and
     * the click handler captures position, so the chosen app is saved under that slot.
     */
    public final void showAppList(int position) {
        RecyclerView targetRecyclerView = null;
        if (position == 9 || position == 8 || position == 7) {
            targetRecyclerView = rowRecycler789;
            rowRecycler789.setVisibility(View.VISIBLE);
            rowRecycler456.setVisibility(View.GONE);
            rowRecycler123.setVisibility(View.GONE);
            rowRecycler0.setVisibility(View.GONE);
        } else if (position == 6 || position == 5 || position == 4) {
            targetRecyclerView = rowRecycler456;
            rowRecycler789.setVisibility(View.GONE);
            rowRecycler456.setVisibility(View.VISIBLE);
            rowRecycler123.setVisibility(View.GONE);
            rowRecycler0.setVisibility(View.GONE);
        } else if (position == 3 || position == 2 || position == 1) {
            targetRecyclerView = rowRecycler123;
            rowRecycler789.setVisibility(View.GONE);
            rowRecycler0.setVisibility(View.GONE);
            rowRecycler123.setVisibility(View.VISIBLE);
            rowRecycler456.setVisibility(View.GONE);
        } else if (position == 0) {
            targetRecyclerView = rowRecycler0;
            rowRecycler789.setVisibility(View.GONE);
            rowRecycler456.setVisibility(View.GONE);
            rowRecycler123.setVisibility(View.GONE);
            rowRecycler0.setVisibility(View.VISIBLE);
        }

        // Background depends on the column of the slot
        if (position == 9 || position == 6 || position == 3) {
            // The slots fall into three columns: 9, 6 and 3 in one, 8, 5, 2 and 0 in another, and
            // 7, 4 and 1 in the third. Each column uses one of the three backgrounds.
            targetRecyclerView.setBackgroundResource(R.mipmap.caidanyou);
        } else if (position == 8 || position == 5 || position == 2 || position == 0) {
            targetRecyclerView.setBackgroundResource(R.mipmap.caidanzhong);
        } else if (position == 7 || position == 4 || position == 1) {
            targetRecyclerView.setBackgroundResource(R.mipmap.caidanzuo);
        }

        final RecyclerView recyclerView = targetRecyclerView;
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<AppInfo>(mActivity, R.layout.item_add_quick, AppUtils.getUserApps()) {
            @Override
            public void bindItem(ViewHolder holder, AppInfo data, final int pos) {
                LinearLayout appLayout = holder.getView(R.id.app_item_layout);
                final RelativeLayout itemLayout = holder.getView(R.id.app_item_img_layout);
                ImageView image = holder.getView(R.id.app_item_image);
                final TextView text = holder.getView(R.id.app_item_text);

                // Items whose name equals this literal get no icon, text or focus handler, but
                // they still receive the click listener below.
                if (!data.getName().equals("系统应用")) {
                    image.setVisibility(View.VISIBLE);
                    image.setImageDrawable(data.getIcon());
                    text.setText(data.getName());

                    appLayout.setOnFocusChangeListener((view, focused) -> {
                        if (focused) {
                            itemLayout.setBackgroundResource(R.drawable.item_file_hight_bg);
                        } else {
                            itemLayout.setBackground(null);
                        }
                        FocusHelper.applyFocusEffect(mActivity, view, focused);
                    });
                }

                // Assigns the picked app to the slot the list was opened for
                appLayout.setOnClickListener(view -> {
                    // A click on an entry with an empty package name does nothing.
                    if (!TextUtils.isEmpty(data.getPackageName())) {
                        ApplicationDirect applicationDirect = new ApplicationDirect();
                        applicationDirect.setIcon(AppUtils.drawableToBase64(data.getIcon()));
                        applicationDirect.setPosition(position);
                        applicationDirect.setName(data.getName());
                        applicationDirect.setPackageName(data.getPackageName());

                        // Deleting before saving keeps one row per position for the unique()
                        // lookups elsewhere. Finding an old row also clears the edit flags,
                        // because this is the replace path.
                        ApplicationDirect oldApplicationDirect = BaseApplication.getDaoSession().getApplicationDirectDao().queryBuilder().where(ApplicationDirectDao.Properties.Position.eq(position)).unique();
                        if (oldApplicationDirect != null) {
                            editing = false;
                            moveDown = false;
                            BaseApplication.getDaoSession().getApplicationDirectDao().delete(oldApplicationDirect);
                        }

                        BaseApplication.getDaoSession().getApplicationDirectDao().save(applicationDirect);
                        // Hides the list and repaints. The new icon appears because loadSlotIcons
                        // reads every row, including the one just saved.
                        recyclerView.setVisibility(View.GONE);
                        loadSlotIcons();
                    }
                });
            }
        };
        // Setting a new layout manager and adapter on every call replaces whatever list this row
        // showed before, with three apps per grid row.
        recyclerView.scrollToPosition(0);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(true);
    }

    /**
     * Changes only the arrow image and moveDown for the given slot; showSlotArrow has already made
     * the arrow visible. Any direction other than "up" or "down" leaves moveDown unchanged and
     * sets a null drawable.
     */
    public final void setArrow(String direction, int slot) {
        Drawable arrow = null;
        // Pointing down marks the slot for removal on the next click
        if (direction.equals("up")) {
            moveDown = false;
            arrow = mActivity.getResources().getDrawable(R.mipmap.tihuan);
        } else if (direction.equals("down")) {
            moveDown = true;
            arrow = mActivity.getResources().getDrawable(R.mipmap.yichu);
        }

        switch (slot) {
            case 0:
                arrow0.setImageDrawable(arrow);
                arrow0.setBackgroundResource(R.drawable.cover_bg_shape);
                break;
            case 1:
                arrow1.setImageDrawable(arrow);
                arrow1.setBackgroundResource(R.drawable.cover_bg_shape);
                break;
            case 2:
                arrow2.setImageDrawable(arrow);
                arrow2.setBackgroundResource(R.drawable.cover_bg_shape);
                break;
            case 3:
                arrow3.setImageDrawable(arrow);
                arrow3.setBackgroundResource(R.drawable.cover_bg_shape);
                break;
            case 4:
                arrow4.setImageDrawable(arrow);
                arrow4.setBackgroundResource(R.drawable.cover_bg_shape);
                break;
            case 5:
                arrow5.setImageDrawable(arrow);
                arrow5.setBackgroundResource(R.drawable.cover_bg_shape);
                break;
            case 6:
                arrow6.setImageDrawable(arrow);
                arrow6.setBackgroundResource(R.drawable.cover_bg_shape);
                break;
            case 7:
                arrow7.setImageDrawable(arrow);
                arrow7.setBackgroundResource(R.drawable.cover_bg_shape);
                break;
            case 8:
                arrow8.setImageDrawable(arrow);
                arrow8.setBackgroundResource(R.drawable.cover_bg_shape);
                break;
            case 9:
                arrow9.setImageDrawable(arrow);
                arrow9.setBackgroundResource(R.drawable.cover_bg_shape);
                break;
        }
    }

    /**
     * Marks a slot for editing by hiding its label and showing its arrow with the same image
     * setArrow uses for "up". This matches moveDown being false when editing begins.
     */
    public final void showSlotArrow(TextView label, ImageView arrow) {
        label.setVisibility(View.GONE);
        arrow.setVisibility(View.VISIBLE);
        arrow.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.tihuan));
        arrow.setBackgroundResource(R.drawable.cover_bg_shape);
    }

    @Override
    public void onClick(View v) {
        // Maps the clicked layout id to its slot number, using the same mapping as bindViews, and
        // passes it to handleSlot.
        switch (v.getId()) {
            case R.id.slot_0:
                handleSlot(7);
                break;
            case R.id.slot_1:
                handleSlot(8);
                break;
            case R.id.slot_2:
                handleSlot(9);
                break;
            case R.id.slot_3:
                handleSlot(6);
                break;
            case R.id.slot_4:
                handleSlot(5);
                break;
            case R.id.slot_5:
                handleSlot(4);
                break;
            case R.id.slot_6:
                handleSlot(3);
                break;
            case R.id.slot_7:
                handleSlot(2);
                break;
            case R.id.slot_8:
                handleSlot(1);
                break;
            case R.id.slot_9:
                handleSlot(0);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews looks up any id.
        setContentView(R.layout.dialog_app_quick);

        // Makes a right-aligned, full-height, content-width panel with a transparent window
        // background. lp is changed and then written back with setAttributes, which applies the
        // new size.
        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        mWindow.setGravity(Gravity.RIGHT);
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mWindow.setWindowAnimations(R.style.AnimationMenu);
        getWindow().setAttributes(lp);

        // Order matters here: loadSlotIcons writes into the views that bindViews has just found.
        bindViews();
        loadSlotIcons();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Sets selectedSlot on both gaining and losing focus, so it follows the latest slot
        // involved in a focus change; the key handlers then read it.
        switch (v.getId()) {
            case R.id.slot_0:
                selectedSlot = 7;
                break;
            case R.id.slot_1:
                selectedSlot = 8;
                break;
            case R.id.slot_2:
                selectedSlot = 9;
                break;
            case R.id.slot_3:
                selectedSlot = 6;
                break;
            case R.id.slot_4:
                selectedSlot = 5;
                break;
            case R.id.slot_5:
                selectedSlot = 4;
                break;
            case R.id.slot_6:
                selectedSlot = 3;
                break;
            case R.id.slot_7:
                selectedSlot = 2;
                break;
            case R.id.slot_8:
                selectedSlot = 1;
                break;
            case R.id.slot_9:
                selectedSlot = 0;
                break;
        }
        FocusHelper.applyFocusEffect(mActivity, v, hasFocus);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The focused view is read before any key handling because the Menu branch chooses which
        // slot views to mark from its id.
        View focusedView = getWindow().getDecorView().findFocus();
        // Back first leaves edit mode and repaints the icons. It closes the dialog only when not
        // editing, and both paths consume the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (editing) {
                loadSlotIcons();
                resetSlotState();
                return true;
            } else {
                dismiss();
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_GRAVE) {
            // Menu toggles edit mode for the focused, filled slot
            if (editing) {
                resetSlotState();
                loadSlotIcons();
            } else {
                // Editing starts only for a slot whose row exists and has a package name;
                // otherwise the key is consumed and nothing changes.
                ApplicationDirect applicationDirect = BaseApplication.getDaoSession().getApplicationDirectDao().queryBuilder().where(ApplicationDirectDao.Properties.Position.eq(selectedSlot)).unique();
                if (applicationDirect == null) {
                    return true;
                }
                if (TextUtils.isEmpty(applicationDirect.getPackageName())) {
                    return true;
                }

                editing = true;
                moveDown = false;

                // Hides any open app list so that the D-pad keys act on the slot being edited.
                rowRecycler123.setVisibility(View.GONE);
                rowRecycler789.setVisibility(View.GONE);
                rowRecycler456.setVisibility(View.GONE);
                rowRecycler0.setVisibility(View.GONE);
                // The arrow is shown on the focused view's slot, while setArrow later uses
                // selectedSlot; onFocusChange normally keeps the two the same.
                if (focusedView != null) {
                    switch (focusedView.getId()) {
                        case R.id.slot_0:
                            showSlotArrow(label7, arrow7);
                            break;
                        case R.id.slot_1:
                            showSlotArrow(label8, arrow8);
                            break;
                        case R.id.slot_2:
                            showSlotArrow(label9, arrow9);
                            break;
                        case R.id.slot_3:
                            showSlotArrow(label6, arrow6);
                            break;
                        case R.id.slot_4:
                            showSlotArrow(label5, arrow5);
                            break;
                        case R.id.slot_5:
                            showSlotArrow(label4, arrow4);
                            break;
                        case R.id.slot_6:
                            showSlotArrow(label3, arrow3);
                            break;
                        case R.id.slot_7:
                            showSlotArrow(label2, arrow2);
                            break;
                        case R.id.slot_8:
                            showSlotArrow(label1, arrow1);
                            break;
                        case R.id.slot_9:
                            showSlotArrow(label0, arrow0);
                            break;

                    }
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            // While editing, up and down choose between replace and remove, and left and right are
            // consumed so focus stays on the slot being edited.
            if (editing) {
                setArrow("up", selectedSlot);
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (editing) {
                setArrow("down", selectedSlot);
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (editing) {
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            if (editing) {
                return true;
            }
        }

        // Keys not consumed above, including Menu once its branch finishes, go to the default
        // AlertDialog handling.
        return super.onKeyDown(keyCode, event);
    }
}
