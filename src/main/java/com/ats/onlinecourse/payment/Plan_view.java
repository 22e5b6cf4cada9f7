/*
 * Shows the point plans in a list filled by a background fetch; a row click hands the chosen plan
 * to Payment.
 */
package com.ats.onlinecourse.payment;

import android.os.Bundle;
import android.widget.ListView;

import com.ats.onlinecourse.R;

import java.util.ArrayList;

import app.payment.PointsAdapter;
import app.purchase.DataFetchTask;
import base.BaseActivity;
import handlers.ItemClickListener;

/**
 * Lists the point plans; choosing one opens Payment.
 */
public class Plan_view extends BaseActivity {
    public ArrayList items;
    public PointsAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_view);
        ListView listView = findViewById(R.id.planList);
        // This one list is both the adapter's backing list and what ItemClickListener reads by
        // position, so rows and clicks agree only while this instance is kept.
        items = new ArrayList();
        adapter = new PointsAdapter(this, 0, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener(8, this));
        // Any mode above 5 is DataFetchTask's plan list.
        new DataFetchTask(this, 6).execute(new String[]{"https://courses.example/Folder/Class2/point_plans.php"});
    }
}
