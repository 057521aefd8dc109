/*
 * Shows one category's products in a pull-to-refresh list, loading them a page at a time over
 * HTTP. getProducts passes the current page, the category id from the arguments and handler to
 * HttpGetRequest, and handleMessage reads message.what as a status code and message.obj as a JSON
 * body. A pull from the top resets page to 0 so the next good reply replaces the list, while a
 * pull from the bottom raises page so the reply is appended. When a reply is not 200, the shared
 * page counter is stepped back so the same page can be asked for again.
 */
package com.lanvaro.xiaofeidaikuan.defaultfragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanvaro.xiaofeidaikuan.R;
import com.lanvaro.xiaofeidaikuan.SinglePageActivity;
import com.lanvaro.xiaofeidaikuan.adapter.ProductAdapter;
import com.lanvaro.xiaofeidaikuan.http.HttpGetRequest;
import com.lanvaro.xiaofeidaikuan.model.Product;
import com.lanvaro.xiaofeidaikuan.utils.GobyUtils;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TabDebetItemFragment extends Fragment {
    private View view;
    private PullToRefreshListView pullToRefreshListView;
    private ListView mRefreshableView;
    /**
     * Shared by the handler, the adapter and the click listener; it outlives the view and is
     * cleared only when a page-0 reply brings items.
     */
    private List<Product> products = new ArrayList<>();
    private ProductAdapter productAdapter;
    String id;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this fragment,
     * which is where handleMessage runs and touches the list views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {

            // Only code 200 carries a product list. Any other code takes back a page that failed to
            // load and closes the refresh indicator.
            switch (message.what) {
                case HttpURLConnection.HTTP_OK:
                    try {
                        List<Product> requestProducts = GobyUtils.fromGson(message.obj.toString(), new TypeToken<List<Product>>() {
                        });
                        // A null or empty list leaves the shown products as they were, and page
                        // keeps its current value.
                        if (requestProducts != null && !requestProducts.isEmpty()) {
                            // Page 0 means the first load or a pull from the top, so old items are
                            // dropped before adding: 20 shown and 10 returned leaves 10.
                            if (page == 0) {
                                products.clear();
                            }
                            products.addAll(requestProducts);
                            productAdapter.setProducts(products);
                            productAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    pullToRefreshListView.onRefreshComplete();
                    break;
                default:
                    // Undoes the increment from a pull from the bottom: if page 3 fails, page goes
                    // back to 2, so the next pull asks for 3 again. At 0 there is nothing to undo.
                    if (page > 0) {
                        page = page - 1;
                    }
                    if (pullToRefreshListView.isRefreshing()) {
                        pullToRefreshListView.onRefreshComplete();
                    }
                    break;
            }
        }
    };
    private int page = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.tabcategory_products, null);
        productAdapter = new ProductAdapter(getActivity());
        pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
        mRefreshableView = pullToRefreshListView.getRefreshableView();
        // BOTH allows pulling from the top to reload and from the bottom to load the next page;
        // the labels set next apply only to the bottom loading layout.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshListView.getLoadingLayoutProxy(false, true).setPullLabel("加载中...");
        pullToRefreshListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中...");
        pullToRefreshListView.getLoadingLayoutProxy(false, true).setReleaseLabel("加载中...");
        id = getArguments().getString("id");
        pullToRefreshListView.setAdapter(productAdapter);
        // A recreated view starts again from page 0, which replaces the products kept from before.
        page = 0;
        getProducts();
        mRefreshableView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), SinglePageActivity.class);
                // Subtracts one because the refreshable list holds the pull header at position 0,
                // so the first product sits at position 1.
                intent.putExtra("url", products.get(position - 1).getUrl());
                intent.putExtra("productId", String.valueOf(products.get(position - 1).getId()));
                startActivity(intent);
            }
        });
        pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
            }
        });
        // Set a listener to be invoked when the list should be refreshed.
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshBase refreshView) {
                // getCurrentMode tells which end was pulled; only the two single-ended modes start
                // a request.
                if (pullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    page = 0;
                    getProducts();
                } else if (pullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    page = page + 1;
                    getProducts();
                }
            }
        });

        // Closes the refresh indicator one second after the view is built, whether or not the
        // first request has answered.
        pullToRefreshListView.postDelayed(new Runnable() {

            @Override
            public void run() {
                pullToRefreshListView.onRefreshComplete();
            }
        }, 1000);
        return view;
    }

    public void getProducts() {
        HashMap<String, String> urlParams = new HashMap<>();
        // page is read at send time, so callers set it before calling, and this must run after
        // onCreateView has read id from the arguments.
        urlParams.put("page", String.valueOf(page));
        urlParams.put("categoryId", id);

        HttpGetRequest httpGetRequest = new HttpGetRequest("http://www.loans.example:8080/products", urlParams, handler, false, null, null);
        httpGetRequest.start();
    }
}
