/*
 * Shows a paged list of loan products fetched over HTTP and filtered by a career tag grid and by
 * amount and period spinners, and opens SinglePageActivity for a tapped product. Every filter
 * change or pull-down sets page to 0 and calls getProducts, which sends page, career, term and
 * amount; a pull-up first raises page by 1. Results come back through handler, which replaces the
 * rows on page 0, appends them on later pages and, on failure, takes back the page step. The view
 * and all its listeners are built once and reused on later onCreateView calls.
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
import android.widget.Spinner;

import com.lanvaro.xiaofeidaikuan.GobyApplication;
import com.lanvaro.xiaofeidaikuan.R;
import com.lanvaro.xiaofeidaikuan.SinglePageActivity;
import com.lanvaro.xiaofeidaikuan.adapter.GridViewAdapter;
import com.lanvaro.xiaofeidaikuan.adapter.ProductAdapter;
import com.lanvaro.xiaofeidaikuan.adapter.SpinnerAdapter;
import com.lanvaro.xiaofeidaikuan.customerview.MyGridView;
import com.lanvaro.xiaofeidaikuan.http.HttpGetRequest;
import com.lanvaro.xiaofeidaikuan.model.FilterModel;
import com.lanvaro.xiaofeidaikuan.model.Product;
import com.lanvaro.xiaofeidaikuan.utils.GobyUtils;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DebetFragment extends Fragment {

    private ProductAdapter productAdapter;
    private List<Product> products = new ArrayList<>();
    private View view;
    private PullToRefreshListView pullToRefreshListView;
    private ListView mRefreshableView;

    private Spinner amountSpinner;
    private Spinner periodSpinner;
    private SpinnerAdapter amountAdapter;
    private SpinnerAdapter periodAdapter;

    private MyGridView filtertagsGridView;
    private GridViewAdapter tagFilterAdapter;

    /**
     * Filter codes sent with each request. They stay empty strings until the user taps a career
     * tag or a spinner reports a selection, so the first request goes out with all three empty.
     */
    private String career = "";
    private String term = "";
    private String amount = "";

    /**
     * Copy of the application's career filters, filled when the view is first built. The grid
     * adapter is given this list, and updateCareer changes its selected flags in place.
     */
    private List<FilterModel> careeList = new ArrayList<>();


    /**
     * Receives HttpGetRequest results. For what == 200, msg.obj holds the response body as JSON.
     * Any other code takes back a page that failed to load and stops a refresh that is still
     * showing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HttpURLConnection.HTTP_OK:
                    try {
                        List<Product> requestProducts = GobyUtils.fromGson(msg.obj.toString(), new TypeToken<List<Product>>() {
                        });
                        // A null or empty result changes nothing, even on page 0, so a refresh
                        // that returns no products leaves the previous rows showing.
                        if (requestProducts != null && !requestProducts.isEmpty()) {
                            // Page 0 means a fresh query from a pull-down or a new filter, so old
                            // rows are cleared before adding. Later pages append.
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

                    // Runs on every 200 response, whether or not rows changed, so a successful
                    // answer always ends the pull indicator.
                    pullToRefreshListView.onRefreshComplete();
                    break;
                default:
                    // The guard keeps page at or above 0. A failed page-2 request after a pull-up
                    // goes back to 1, while a failed page-0 request stays at 0.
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
    /**
     * Zero-based page sent with every request. Pulling down or choosing a filter resets it to 0,
     * pulling up adds 1, and a failed request takes that 1 back.
     */
    private int page = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        if (view == null) {
            // Cleared first so the copy holds exactly the application's careers at the time the
            // view is built.
            careeList.clear();
            careeList.addAll(GobyApplication.getGobyApplication().getCareers());

            view = inflater.inflate(R.layout.debet_fragment, null);
            filtertagsGridView = (MyGridView) view.findViewById(R.id.filtertags);

            amountSpinner = (Spinner) view.findViewById(R.id.jineSpinner);
            periodSpinner = (Spinner) view.findViewById(R.id.qixianSpinner);
            // Both spinner adapters are built from the same application filter lists that the
            // selection listeners below index by position.
            amountAdapter = new SpinnerAdapter(getActivity(), GobyApplication.getGobyApplication().getAmountFilters());
            periodAdapter = new SpinnerAdapter(getActivity(), GobyApplication.getGobyApplication().getPeriodFilters());

            tagFilterAdapter = new GridViewAdapter(getActivity(), careeList);

            amountSpinner.setAdapter(amountAdapter);
            periodSpinner.setAdapter(periodAdapter);

            filtertagsGridView.setAdapter(tagFilterAdapter);

            filtertagsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped tag's code becomes the career filter. updateCareer then marks
                    // only matching tags as selected, and the query restarts from page 0.
                    career = careeList.get(position).getFilterCode();
                    updateCareer(career);
                    page = 0;
                    getProducts();
                }
            });

            amountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes the application's amount filter list directly. Android
                    // spinners usually report their initial selection once laid out, which also
                    // resets page and sends a request without any user action.
                    amount = GobyApplication.getGobyApplication().getAmountFilters().get(position).getFilterCode();
                    page = 0;
                    getProducts();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            periodSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Same as the amount spinner, but the chosen code is stored in term.
                    term = GobyApplication.getGobyApplication().getPeriodFilters().get(position).getFilterCode();
                    page = 0;
                    getProducts();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            productAdapter = new ProductAdapter(getActivity());

            pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
            mRefreshableView = pullToRefreshListView.getRefreshableView();

            // BOTH allows pulling from the start to refresh and from the end to load the next
            // page. onRefresh below tells the two apart by getCurrentMode.
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);

            // The (false, true) proxy covers only the end loading layout. These labels change the
            // pull-up footer and leave the pull-down header at its defaults.
            pullToRefreshListView.getLoadingLayoutProxy(false, true).setPullLabel("加载中...");
            pullToRefreshListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中...");
            pullToRefreshListView.getLoadingLayoutProxy(false, true).setReleaseLabel("加载中...");

            pullToRefreshListView.setAdapter(productAdapter);
            // First request, sent with page 0 and empty filters before any filter listener has
            // fired.
            getProducts();
            mRefreshableView.setOnItemClickListener(
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(DebetFragment.this.getActivity(), SinglePageActivity.class);
                            // The pull-to-refresh list puts a header row at position 0, so the
                            // index is position - 1. For example, tapping position 1 opens
                            // products index 0.
                            intent.putExtra("url", products.get(position - 1).getUrl());
                            // The product id is sent as a String extra, converted here with
                            // String.valueOf.
                            intent.putExtra("productId",String.valueOf(products.get(position - 1).getId()));
                            startActivity(intent);
                        }
                    }
            );

            pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
                @Override
                public void onLastItemVisible() {
                }
            });

            pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {

                @Override
                public void onRefresh(PullToRefreshBase refreshView) {
                    // pulling down reloads the first page, pulling up loads the next one
                    if (pullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                        page = 0;
                        getProducts();
                    } else if (pullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        page = page + 1;
                        getProducts();
                    }
                }
            });
            // One second after the view is first built, this ends any refresh indicator still
            // showing, whether or not the first request has answered.
            pullToRefreshListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullToRefreshListView.onRefreshComplete();
                }
            }, 1000);
        }

        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    /**
     * Sets selected on every career whose code equals productCode and clears it on the rest, then
     * redraws the grid. productCode must not be null, since equals is called on it.
     */
    private void updateCareer(String productCode) {
        for (FilterModel filterModel : careeList) {
            if (productCode.equals(filterModel.getFilterCode())) {
                filterModel.setSelected(true);
            } else {
                filterModel.setSelected(false);
            }
        }
        tagFilterAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the current page and the three filter codes as request parameters. The request is
     * started here and reports back through handler, which applies the result using page as it
     * stands when the answer arrives.
     */
    public void getProducts() {

        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("career", career);
        params.put("term", term);
        params.put("amount", amount);

        HttpGetRequest httpGetRequest = new HttpGetRequest("http://www.loanapp.example:8080/products", params, handler, false, null, null);
        httpGetRequest.start();
    }
}
