package com.lorvatra.filemangerpro;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvatra.filemangerpro.Data.MoreAppList;

import app.filemanager.core.utils.IntentUtils;
import app.ui.adapters.MoreAppAdapter;

import java.util.List;

/**
 * Lists the maker's other apps fetched at the splash; a tap on any part of a row opens that app's
 * store page.
 */
public class MoreAppActivity extends AppCompatActivity {
    public List<MoreAppList.DATum> appList;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_more_app);
        appList = SplashActivity.appList;
        RecyclerView recyclerView = findViewById(R.id.rv_more_apps);
        recyclerView.setAdapter(new MoreAppAdapter(this, appList, new ItemClickHandler() {
            @Override
            public void onClick_icon(View view, int position) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + appList.get(position).getPackageName()));
                // Without a store app nothing can open the link, so the tap does nothing.
                if (IntentUtils.isIntentSafe(MoreAppActivity.this, intent)) {
                    startActivity(intent);
                }
            }
        }));
    }

    /** What the row listeners of MoreAppAdapter call with the tapped row's position. */
    public interface ItemClickHandler extends MoreAppAdapter.ItemClickCallback {
        void onClick_icon(View view, int position);
    }
}
