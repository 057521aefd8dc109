/*
 * Builds a tools screen once and then reuses it. Five header rows each toggle the visibility of a
 * matching panel, eight tool entries each open SinglePageActivity with a fixed page address, and
 * one banner only shows a short toast. Header taps go to this fragment's onClick, which keeps one
 * boolean per panel recording whether it is shown and flips it together with the panel's
 * visibility. All lookups and wiring happen inside the first onCreateView; later calls return the
 * same view after detaching it from its old parent.
 */
package com.lanvaro.xiaofeidaikuan.defaultfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lanvaro.xiaofeidaikuan.R;
import com.lanvaro.xiaofeidaikuan.SinglePageActivity;

public class MockHelperFragment extends Fragment implements View.OnClickListener {

    private View view;

    private ImageView chedaijisuanqi_icon;
    private ImageView cunchujisuanqi_icon;
    private ImageView qitajisuanqi_icon;
    private ImageView gerendaikuanjisuanqi_icon;

    /**
     * Collapsible panels, one per header. onClick switches each of them between VISIBLE and GONE.
     */
    private LinearLayout fangdaijisuanqi_value;
    private LinearLayout chedaijisuanqi_value;
    private LinearLayout cunchujisuanqi_value;
    private LinearLayout qitajisuanqi_value;
    private LinearLayout gerendaikuanjisuanqi_value;


    private boolean fangdaijisuanqi_status = false;
    private boolean chedaijisuanqi_status = false;
    private boolean qitajisuanqi_status = false;
    private boolean cunchujisuanqi_status = false;
    private boolean gerendaikuanjisuanqi_status = false;
    /**
     * Record whether each panel is currently shown. They start false, so the first tap on a header
     * sets its panel VISIBLE and the second sets it GONE. The flags are never read back from the
     * panel, so they match it only while nothing else changes that panel's visibility.
     */
    private boolean fangdaijisuanqi_display;
    private boolean chedaijisuanqi_display;
    private boolean cunchujisuanqi_display;
    private boolean qitajisuanqi_display;
    private boolean gerendaikuanjisuanqi_display;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Runs only on the first call for this fragment instance. The display flags are fields
        // too, so panels keep their open or closed state when the cached view is returned again.
        if (view == null) {
            view = inflater.inflate(R.layout.mockhelper, null);
            chedaijisuanqi_icon = (ImageView) view.findViewById(R.id.chedaijisuanqi_icon);
            gerendaikuanjisuanqi_icon = (ImageView) view.findViewById(R.id.gerendaikuanjisuanqi_icon);
            cunchujisuanqi_icon = (ImageView) view.findViewById(R.id.cunchujisuanqi_icon);
            qitajisuanqi_icon = (ImageView) view.findViewById(R.id.qitajisuanqi_icon);
            fangdaijisuanqi_value = (LinearLayout) view.findViewById(R.id.fangdaijisuanqi_value);
            chedaijisuanqi_value = (LinearLayout) view.findViewById(R.id.chedaijisuanqi_value);
            gerendaikuanjisuanqi_value = (LinearLayout) view.findViewById(R.id.gerendaikuanjisuanqi_value);
            cunchujisuanqi_value = (LinearLayout) view.findViewById(R.id.cunchujisuanqi_value);
            qitajisuanqi_value = (LinearLayout) view.findViewById(R.id.qitajisuanqi_value);
            // All five headers share this fragment as their listener, and onClick tells them apart
            // by view id. A header added here needs a matching case there, or the default branch
            // ignores its taps.
            for (int headerId : new int[]{R.id.fangdaijisuanqi, R.id.chedaijisuanqi, R.id.gerendaikuanjisuanqi, R.id.cunchujisuanqi, R.id.qitajisuanqi}) {
                view.findViewById(headerId).setOnClickListener(this);
            }


            // This entry opens nothing; a tap only shows a short toast.
            view.findViewById(R.id.zixun_banner).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(MockHelperFragment.this.getActivity(), "暂未开启，敬请期待", Toast.LENGTH_SHORT).show();
                }
            });

            view.findViewById(R.id.anjiedankuan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tool entry passes only a url extra to SinglePageActivity, with no
                    // productId, and every entry below follows the same pattern with its own fixed
                    // page.
                    Intent intent = new Intent(MockHelperFragment.this.getActivity(), SinglePageActivity.class);
                    intent.putExtra("url", "http://www.loanapp.example/loanTools/anjie.html");
                    startActivity(intent);
                }
            });

            view.findViewById(R.id.gongjijindaikuan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MockHelperFragment.this.getActivity(), SinglePageActivity.class);
                    intent.putExtra("url", "http://www.loanapp.example/loanTools/gjj.html");
                    startActivity(intent);
                }
            });

            view.findViewById(R.id.zuhefangdai).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MockHelperFragment.this.getActivity(), SinglePageActivity.class);
                    intent.putExtra("url", "http://www.loanapp.example/loanTools/zuhe.html");
                    startActivity(intent);
                }
            });

            view.findViewById(R.id.shangyedaikuan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MockHelperFragment.this.getActivity(), SinglePageActivity.class);
                    // As with the other entries, the address is a constant, so changing where this
                    // tool leads means editing the string here.
                    intent.putExtra("url", "http://www.loanapp.example/loanTools/duibi.html");
                    startActivity(intent);
                }
            });

            view.findViewById(R.id.goufangnenglipinggu).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MockHelperFragment.this.getActivity(), SinglePageActivity.class);
                    intent.putExtra("url", "http://www.loanapp.example/loanTools/pinggu.html");
                    startActivity(intent);
                }
            });

            view.findViewById(R.id.fangwushuifei).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MockHelperFragment.this.getActivity(), SinglePageActivity.class);
                    intent.putExtra("url", "http://www.loanapp.example/loanTools/shuifei.html");
                    startActivity(intent);
                }
            });

            view.findViewById(R.id.fangdaidanbao).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MockHelperFragment.this.getActivity(), SinglePageActivity.class);
                    intent.putExtra("url", "http://www.loanapp.example/loanTools/danbao.html");
                    startActivity(intent);
                }
            });

            view.findViewById(R.id.zhufanggongjijin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MockHelperFragment.this.getActivity(), SinglePageActivity.class);
                    intent.putExtra("url", "http://www.loanapp.example/loanTools/zfgjj.html");
                    startActivity(intent);
                }
            });
        }

        // A View can have only one parent, so a reused view still attached to an earlier container
        // is detached before the new container adds it.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    /**
     * Handles only the five header ids registered in onCreateView. Each case flips its display
     * flag and sets the panel to match: true gives VISIBLE, false gives GONE.
     */
    @Override
    public void onClick(View v) {
        // For example, with chedaijisuanqi_display false, a tap sets it true and shows
        // chedaijisuanqi_value, and the next tap sets it false and hides the panel. Any other id
        // falls to default and changes nothing.
        switch (v.getId()) {
            case R.id.fangdaijisuanqi:
                if (fangdaijisuanqi_display) {
                    fangdaijisuanqi_display = false;
                    fangdaijisuanqi_value.setVisibility(View.GONE);

                } else {
                    fangdaijisuanqi_display = true;
                    fangdaijisuanqi_value.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.chedaijisuanqi:
                if (chedaijisuanqi_display) {
                    chedaijisuanqi_display = false;
                    chedaijisuanqi_value.setVisibility(View.GONE);

                } else {
                    chedaijisuanqi_display = true;
                    chedaijisuanqi_value.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.gerendaikuanjisuanqi:
                if (gerendaikuanjisuanqi_display) {
                    gerendaikuanjisuanqi_display = false;
                    gerendaikuanjisuanqi_value.setVisibility(View.GONE);

                } else {
                    gerendaikuanjisuanqi_display = true;
                    gerendaikuanjisuanqi_value.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.cunchujisuanqi:
                if (cunchujisuanqi_display) {
                    cunchujisuanqi_display = false;
                    cunchujisuanqi_value.setVisibility(View.GONE);

                } else {
                    cunchujisuanqi_display = true;
                    cunchujisuanqi_value.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.qitajisuanqi:
                if (qitajisuanqi_display) {
                    qitajisuanqi_display = false;
                    qitajisuanqi_value.setVisibility(View.GONE);

                } else {
                    qitajisuanqi_display = true;
                    qitajisuanqi_value.setVisibility(View.VISIBLE);
                }
                break;
            // Reached only if a view registered with this listener has an id with no case above.
            // Such a tap is ignored and no flag or panel changes.
            default:
                break;
        }
    }
}
