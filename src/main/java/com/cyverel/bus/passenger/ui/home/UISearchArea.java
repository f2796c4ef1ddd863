/*
 * Place search screen: the search button sends the trimmed keyword to HttpIndexApi.getStation. The
 * distinct stations in the answer become AreaResponse entries in mDatas, shown through
 * ChoiceAreaAdapter, and the entry of a tapped row is the one saved.
 */
package com.cyverel.bus.passenger.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.adapter.ChoiceAreaAdapter;
import com.cyverel.bus.passenger.application.ActivityManager;
import com.cyverel.bus.passenger.common.UserPre;
import com.cyverel.bus.passenger.entity.json.AreaResponse;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpIndexApi;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.util.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Searches places by name. The picked place is saved with UserPre.saveArea, and UIChoiceArea is
 * closed without a result, so UITravelOrder reads the place from UserPre.getArea().
 */
public class UISearchArea extends BaseActivity implements AdapterView.OnItemClickListener {

    private EditText editSearch;
    private ListView lvArea;
    /**
     * Replaced on each successful search, and row positions index into it; null until the first
     * answer arrives.
     */
    private List<AreaResponse> mDatas;

    @Override
    protected void initView() {
        setContentView(R.layout.ui_search_area);
        initTitle("搜索地点");
        editSearch = (EditText) findViewById(R.id.edit_search);
        lvArea = (ListView) findViewById(R.id.lv_area);
        findViewById(R.id.txt_search).setOnClickListener(this);
        lvArea.setOnItemClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        // Lets the base class close the screen on the back arrow.
        super.onClick(v);
        if (v.getId() == R.id.txt_search) {
            // Trimming makes a keyword of only spaces count as empty.
            String keyword = editSearch.getText().toString().trim();
            if (StringUtils.isEmpty(keyword)) {
                showToast("请输入地点名称");
                return;
            }
            HttpIndexApi.getStation("", keyword, new HttpRequestListener<String>() {
                @Override
                public void onResponse(String response) {
                    // The answer: {"stat","message","data":[{"stationName","lat","lng"}]}. Each
                    // station becomes an AreaResponse, the form UITravelOrder reads back.
                    JsonObject result = JsonParser.parseString(response).getAsJsonObject();
                    // Any stat other than "1" shows the server's message and leaves the current
                    // list as it is.
                    if (!result.get("stat").getAsString().equals("1")) {
                        showToast(result.get("message").getAsString());
                        return;
                    }
                    Gson gson = new Gson();
                    mDatas = new ArrayList<>();
                    // Lines share stations, so a name is listed once.
                    Set<String> names = new HashSet<>();
                    for (JsonElement e : result.getAsJsonArray("data")) {
                        JsonObject station = e.getAsJsonObject();
                        String name = station.get("stationName").getAsString();
                        // add returns false for a name already seen, so only the first station of
                        // each name is kept, with its coordinates; for example, two "X" entries
                        // give one row.
                        if (!names.add(name)) {
                            continue;
                        }
                        JsonObject area = new JsonObject();
                        // The station name fills both the area and the address field.
                        area.addProperty("area", name);
                        area.addProperty("address", name);
                        // Latitude is stored under the key "lag", as written here; gson fills only
                        // the fields whose names match the keys.
                        area.addProperty("lag", station.get("lat").getAsString());
                        area.addProperty("lng", station.get("lng").getAsString());
                        mDatas.add(gson.fromJson(area, AreaResponse.class));
                    }
                    // Set even for an empty result, so the previous search's rows are cleared.
                    lvArea.setAdapter(new ChoiceAreaAdapter(mDatas));
                    if (mDatas.size() == 0) {
                        showToast("没有找到相关地点");
                    }
                }
            });
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The stored JSON uses AreaResponse's field names, as gson writes them.
        UserPre.saveArea(new Gson().toJson(mDatas.get(position)));
        ActivityManager.getActivityManager().popActivityByClass(UIChoiceArea.class);
        finish();
    }
}
