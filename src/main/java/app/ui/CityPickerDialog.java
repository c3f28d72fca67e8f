/*
 * Two-pane picker dialog: the left list shows each City, and the right list shows the CityBean
 * entries of whichever City holds focus. Clicking an entry reports its name and closes the dialog.
 * The right pane starts with the first City's entries and gets a new adapter each time a left item
 * gains focus, so cityBeans and cityAdapter always describe the pane on screen. Callers must pass
 * a non-empty list and set a listener before any click.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.briviria.appsj.R;
import com.briviria.appsj.entity.City;

import app.desktop.adapter.BaseRecyclerAdapter;
import app.desktop.holder.ViewHolder;

import java.util.List;

public class CityPickerDialog extends AlertDialog
{
    /**
     * The caller's list, stored without copying and used as the data of the left pane.
     */
    public List<City> cities;
    public List<City.CityBean> cityBeans;
    public Context context;
    /**
     * Called with the chosen name. It is read with no null check at click time, so setListener
     * must run before the first click.
     */
    public CityPickedListener listener;
    /**
     * Replaced each time a different left item gains focus.
     */
    public BaseRecyclerAdapter<City.CityBean> cityAdapter;

    public void setListener(CityPickedListener listener) {
        this.listener = listener;
    }

    public interface CityPickedListener {
        public void onCitySelected(String city);
    }

    /**
     * Only stores the arguments; the views are built in onCreate. Each construction logs the whole
     * list as JSON through Gson at error level.
     */
    public CityPickerDialog(Context mContext, List<City> list) {
        super(mContext);
        this.context = mContext;
        cities = list;
        Gson gson = new Gson();
        Log.e("showDialog", gson.toJson(cities));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_city_dialog);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Seeds the right pane with the first City's entries, so an empty list throws
        // IndexOutOfBoundsException here.
        cityBeans = cities.get(0).getCityList();
        RecyclerView cityListView = findViewById(R.id.city_list_view);
        RecyclerView dataListView = findViewById(R.id.data_list_view);
        // Focus, not a click, selects a City here: when an item gains focus it is highlighted and
        // the right pane is rebuilt from that City's entries.
        BaseRecyclerAdapter<City> cityListAdapter = new BaseRecyclerAdapter<City>(context, R.layout.list_view_province_item, cities) {
            @Override
            public void bindItem(ViewHolder viewHolder, City city, int position) {
                LinearLayout background = viewHolder.getView(R.id.background);
                TextView textView = viewHolder.getView(R.id.text);
                textView.setText(city.getName());
                background.setOnFocusChangeListener((v, hasFocus) -> {
                    if (hasFocus) {
                        background.setBackgroundResource(R.drawable.bg_focus);
                        // position is the value captured when this row was bound; it picks the
                        // City whose entries replace the right pane.
                        cityBeans = cities.get(position).getCityList();
                        cityAdapter = new BaseRecyclerAdapter<City.CityBean>(context, R.layout.list_view_data_item, cityBeans) {
                            // Highlights both the row and its text on focus and clears both
                            // backgrounds otherwise; v is unused.
                            private void applyFocusStyle(LinearLayout layout, TextView view, View v, boolean hasFocus) {
                                if (hasFocus) {
                                    layout.setBackgroundResource(R.drawable.bg_focus);
                                    view.setBackgroundResource(R.drawable.bg_focus);
                                } else {
                                    layout.setBackground(null);
                                    view.setBackground(null);
                                }
                            }
                            @Override
                            public void bindItem(ViewHolder viewHolder1, City.CityBean bean, int position1) {
                                LinearLayout background1 = viewHolder1.getView(R.id.background);
                                TextView text = viewHolder1.getView(R.id.text);
                                text.setText(bean.getName());
                                background1.setOnFocusChangeListener((v1, hasFocus1) -> {
                                    applyFocusStyle(background1, text, v1, hasFocus1);
                                });
                                background1.setOnClickListener((v2) -> {
                                    // Reports the name before dismissing, so the listener runs
                                    // while the dialog is still showing.
                                    CityPickerDialog.this.listener.onCitySelected(bean.getName());
                                    CityPickerDialog.this.dismiss();
                                });
                            }
                        };
                        // A new adapter replaces all right-pane rows at once, and
                        // scrollToPosition(0) then shows them from the first entry.
                        dataListView.setAdapter(cityAdapter);
                        dataListView.scrollToPosition(0);
                    } else {
                        background.setBackground(null);
                    }
                });
            }
        };
        cityListView.setLayoutManager(new LinearLayoutManager(context));
        cityListView.setAdapter(cityListAdapter);

        // Initial right pane built from the first City's entries. It binds rows the same way as
        // the adapters the focus handler creates later, so those entries can be clicked before any
        // left item has been focused.
        cityAdapter = new BaseRecyclerAdapter<City.CityBean>(context, R.layout.list_view_data_item, cityBeans) {
            private void applyFocusStyle(LinearLayout layout, TextView view, View v, boolean hasFocus) {
                if (hasFocus) {
                    layout.setBackgroundResource(R.drawable.bg_focus);
                    view.setBackgroundResource(R.drawable.bg_focus);
                } else {
                    layout.setBackground(null);
                    view.setBackground(null);
                }
            }
            @Override
            public void bindItem(ViewHolder viewHolder, City.CityBean bean, int position) {
                LinearLayout background = viewHolder.getView(R.id.background);
                TextView text = viewHolder.getView(R.id.text);
                text.setText(bean.getName());
                background.setOnFocusChangeListener((v, hasFocus) -> {
                    applyFocusStyle(background, text, v, hasFocus);
                });
                background.setOnClickListener((v) -> {
                    CityPickerDialog.this.listener.onCitySelected(bean.getName());
                    CityPickerDialog.this.dismiss();
                });
            }
        };
        // The layout manager is set only here; the adapters swapped in later by the focus handler
        // reuse it.
        dataListView.setLayoutManager(new LinearLayoutManager(context));
        dataListView.setAdapter(cityAdapter);
    }
}
