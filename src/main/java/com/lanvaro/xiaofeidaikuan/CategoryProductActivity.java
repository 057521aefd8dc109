/*
 * Shows one category's products by making a product-list fragment the whole content view and
 * passing it the category id taken from the intent.
 */
package com.lanvaro.xiaofeidaikuan;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lanvaro.xiaofeidaikuan.defaultfragment.TabDebetItemFragment;

/**
 * The products of the category named by the "id" (long) and "title" extras.
 */
public class CategoryProductActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        TabDebetItemFragment fragment = new TabDebetItemFragment();
        Bundle bundle = new Bundle();
        // The long extra is handed on as text under the same key, so a missing id arrives as "0".
        bundle.putString("id", String.valueOf(getIntent().getLongExtra("id", 0)));
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}
