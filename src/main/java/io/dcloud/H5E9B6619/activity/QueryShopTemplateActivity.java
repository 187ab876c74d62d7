/*
 * Loads the shop's print templates once when the screen opens and shows them in a plain list.
 * templates is shared with the adapter. getPTemplates clears and refills it from the data array of
 * the response, then notifies the adapter. A tap uses the row position as an index into templates
 * to pick the id sent to the next screen.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import io.dcloud.H5E9B6619.Bean.ShopTemplateEntity;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.adapter.QueryShopTemplateAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The shop's print templates. A row opens ChoosePrintTypeActivity for that template's id.
 */
public class QueryShopTemplateActivity extends BaseActivityUnMvpActivity {

    /**
     * Final and shared by reference with the adapter, so it is only cleared and refilled in place.
     */
    private final List<ShopTemplateEntity> templates = new ArrayList<>();
    private QueryShopTemplateAdapter templateAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_shop_template);
        BaseApplication.activityList.add(this);
        ((TextView) findViewById(R.id.topTitle)).setText("打印模板");
        findViewById(R.id.layoutClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ListView listTemplate = findViewById(R.id.listTemplate);
        // The empty layout stays visible until a response with at least one template arrives.
        listTemplate.setEmptyView(findViewById(R.id.layoutUnHasData));
        templateAdapter = new QueryShopTemplateAdapter((Activity) mContext, templates);
        listTemplate.setAdapter(templateAdapter);
        listTemplate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ChoosePrintTypeActivity.class);
                // No header rows are added to this list, so position is a direct index into
                // templates.
                intent.putExtra("id", templates.get(position).id);
                startActivity(intent);
            }
        });
        // The only load. Templates are not refreshed when the screen comes back into view.
        getPTemplates();
    }

    private void getPTemplates() {
        mPDialog.showDialog();
        CommUtils.getPTemplates(Utils.getToken(mContext), Utils.getCid(mContext), Utils.getSid(mContext), new CallBack() {
            @Override
            public void SuccessOk(String body) {
                mPDialog.closeDialog();
                if (Utils.getJson(body)) {
                    try {
                        // optJSONArray gives null for a missing or non-array data; the loop's null
                        // check then leaves templates empty.
                        JSONArray array = new JSONObject(body).optJSONArray("data");
                        // Clearing before refilling keeps a repeated load from duplicating rows.
                        templates.clear();
                        for (int i = 0; array != null && i < array.length(); i++) {
                            // If an element is not a JSON object, getJSONObject throws. The catch
                            // then skips notify while templates holds only the entries added
                            // before it.
                            templates.add(ShopTemplateEntity.jEntity(array.getJSONObject(i)));
                        }
                        templateAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void ErrorOk(String msg) {
                mPDialog.closeDialog();
            }
        });
    }
}
