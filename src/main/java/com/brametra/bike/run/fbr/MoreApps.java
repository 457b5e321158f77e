/*
 * MoreApps is a full-screen Android activity that shows a grid of other apps. It fetches the list
 * from a JSON catalog once and keeps it in CC.liveMoreAppDatas, so later openings reuse that list
 * instead of requesting it again. onCreate picks between fetching and showing the stored list
 * based on CC.testflag and connectivity. The two image buttons either relaunch AndroidLauncher or
 * just close the screen, and Back does nothing.
 */
package com.brametra.bike.run.fbr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoreApps extends Activity implements View.OnClickListener {

    private RecyclerView mMoreAppRecycler;
    private MoreAppAdapter mMoreAppAdapter;

    ImageView iv_yes, iv_no;
    ArrayList<MoreAppData> moreAppDatas;

    /**
     * The title bar has to be removed before setContentView, because Android rejects window
     * features requested after content is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.moreapps);

        iv_no = findViewById(R.id.iv_no);
        iv_yes = findViewById(R.id.iv_yes);

        iv_no.setOnClickListener(this);
        iv_yes.setOnClickListener(this);

        // When CC.testflag is set, it is cleared only while online, so an offline first visit
        // shows an empty grid and a later online visit still fetches.
        if (CC.testflag) {
            if (isOnline()) {
                CC.testflag = false;
                GetMoreApps();
            }
        } else {
            // When the flag is already clear, the stored list is shown if it exists, whether or
            // not the device is online.
            if (!isOnline() && CC.liveMoreAppDatas != null) {
                loadRecycler();
            } else if (CC.testflag) {
                try {
                    CC.testflag = false;
                    GetMoreApps();
                } catch (Exception e) {

                }
            } else {
                try {
                    if (CC.liveMoreAppDatas != null) {
                        loadRecycler();
                    }
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Posts only when nothing is stored yet and the device is online. Otherwise it reuses the
     * stored list, and if there is neither a list nor a connection it does nothing.
     */
    private void GetMoreApps() {
        if (CC.liveMoreAppDatas == null && isOnline()) {
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            // The category key and value sent as a form field are read from CC.
            params.put(CC.TAG_KEY_CATEGORY, CC.TAG_VALUE_CATEGORY);
            client.post("http://apps-catalog.example/catalog/json.php", params, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String response) {
                    JSONArray results;
                    JSONObject catObj;
                    MoreAppData currentRecord;
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        results = jsonObject.getJSONArray(CC.TAG_ARRAY);
                        // The shared list is replaced before parsing. If a record lacks "logo" or
                        // "link_path", the exception stops the loop and leaves a partial list that
                        // later visits will reuse, and the grid is not filled this time.
                        CC.liveMoreAppDatas = new ArrayList<MoreAppData>();
                        for (int i = 0; i < results.length(); i++) {
                            catObj = results.getJSONObject(i);
                            currentRecord = new MoreAppData();

                            currentRecord.setLogo(catObj.getString("logo"));
                            currentRecord.setLink(catObj.getString("link_path"));

                            CC.liveMoreAppDatas.add(currentRecord);
                        }
                        // The grid is built only after every record has parsed.
                        loadRecycler();
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                }
            });

        } else if (CC.liveMoreAppDatas != null) {
            loadRecycler();
        }
    }

    /**
     * Counts as online only when an active network exists and reports itself both available and
     * connected.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Copies the stored list into this activity's own list, so the adapter holds a separate
     * ArrayList even though the records themselves are shared.
     */
    private void loadRecycler() {
        moreAppDatas = new ArrayList<MoreAppData>();
        for (int i = 0; i < CC.liveMoreAppDatas.size(); i++) {
            if (i < CC.liveMoreAppDatas.size()) {
                moreAppDatas.add(CC.liveMoreAppDatas.get(i));
            }
        }
        mMoreAppRecycler = findViewById(R.id.recycler_more);
        mMoreAppRecycler.setHasFixedSize(true);
        // The grid has three columns.
        mMoreAppRecycler.setLayoutManager(new GridLayoutManager(MoreApps.this, 3));
        mMoreAppAdapter = new MoreAppAdapter(moreAppDatas, MoreApps.this);
        mMoreAppRecycler.setAdapter(mMoreAppAdapter);
    }

    @Override
    public void onClick(View v) {
        // "No" starts AndroidLauncher again before closing this screen, while "yes" only closes
        // it.
        if (v.getId() == R.id.iv_no) {
            Intent i = new Intent(getApplicationContext(), AndroidLauncher.class);
            startActivity(i);
            finish();
        }

        if (v.getId() == R.id.iv_yes) {
            finish();
        }
    }

    /**
     * Back is swallowed, so one of the two buttons is the only way out.
     */
    @Override
    public void onBackPressed() {
        //do nothing
    }

}
