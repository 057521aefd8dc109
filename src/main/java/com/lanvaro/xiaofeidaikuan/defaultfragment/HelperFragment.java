/*
 * Builds and caches a scrollable helper screen that is split into five collapsible sections, each
 * holding a list of links. Every link opens SinglePageActivity and passes a fixed page address in
 * the "url" extra, and one banner only shows a toast. The view is inflated and wired only the
 * first time onCreateView runs. Later calls return the same view object, so each section's open or
 * closed state survives in both the widgets and the matching _status flag. Each section has an
 * icon and a header row that share one _status flag, so either one toggles the same panel.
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

/**
 * Fragment whose single cached view carries all click wiring; it also implements
 * View.OnClickListener, whose onClick toggles sections through a second set of _display flags.
 */
public class HelperFragment extends Fragment implements View.OnClickListener {
	/**
	 * Cached root view; null until the first onCreateView, after which it is reused so listeners
	 * and expand state are not rebuilt.
	 */
	private View view = null;
	/**
	 * Expand state per section as toggled by the icon and header listeners; all start false, so
	 * the first click on a section always takes the expand branch.
	 */
	private boolean fangdaijisuanqi_status=false;
	private boolean chedaijisuanqi_status=false;
	private boolean gerendaikuanjisuanqi_status=false;
	private boolean cunchujisuanqi_status=false;
	private boolean qitajisuanqi_status=false;

	/**
	 * A separate expand state per section read and written only by onClick below; these default to
	 * false and are not linked to the _status flags.
	 */
	private boolean fangdaijisuanqi_display;
	private boolean chedaijisuanqi_display;
	private boolean gerendaikuanjisuanqi_display;
	private boolean cunchujisuanqi_display;
	private boolean qitajisuanqi_display;

	/**
	 * Arrow icons per section, swapped between the up and down_icon drawables to mirror the
	 * matching _status flag.
	 */
	private ImageView fangdaijisuanqi_icon;
	private ImageView chedaijisuanqi_icon;
	private ImageView gerendaikuanjisuanqi_icon;
	private ImageView cunchujisuanqi_icon;
	private ImageView qitajisuanqi_icon;
	/**
	 * Collapsible panels per section; onClick uses these fields directly, while the listeners in
	 * onCreateView look the same panels up again by id.
	 */
	private LinearLayout fangdaijisuanqi_value;
	private LinearLayout chedaijisuanqi_value;
	private LinearLayout gerendaikuanjisuanqi_value;
	private LinearLayout cunchujisuanqi_value;
	private LinearLayout qitajisuanqi_value;
	/**
	 * Inflates and wires the layout only when no cached view exists. It then detaches the cached
	 * view from any old parent and returns it. Because the flags and widgets are kept together, a
	 * section expanded before the fragment's view was torn down is still expanded when the view
	 * comes back.
	 */
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The view is inflated once and reused on later calls
		if (view == null) {
			// With a null root the view is not attached to anything here. The framework attaches
			// the returned view to the container afterwards.
			view = inflater.inflate(R.layout.helper, null);
			// The icon and panel fields must be filled before the listeners below are set, because
			// those listeners call methods on the icon fields.
			fangdaijisuanqi_icon = (ImageView) view.findViewById(R.id.fangdaijisuanqi_icon);
			chedaijisuanqi_icon = (ImageView) view.findViewById(R.id.chedaijisuanqi_icon);
			gerendaikuanjisuanqi_icon = (ImageView) view.findViewById(R.id.gerendaikuanjisuanqi_icon);
			cunchujisuanqi_icon = (ImageView) view.findViewById(R.id.cunchujisuanqi_icon);
			qitajisuanqi_icon = (ImageView) view.findViewById(R.id.qitajisuanqi_icon);
			fangdaijisuanqi_value = (LinearLayout) view.findViewById(R.id.fangdaijisuanqi_value);
			chedaijisuanqi_value = (LinearLayout) view.findViewById(R.id.chedaijisuanqi_value);
			gerendaikuanjisuanqi_value = (LinearLayout) view.findViewById(R.id.gerendaikuanjisuanqi_value);
			cunchujisuanqi_value = (LinearLayout) view.findViewById(R.id.cunchujisuanqi_value);
			qitajisuanqi_value = (LinearLayout) view.findViewById(R.id.qitajisuanqi_value);
			// This banner only shows a short toast and opens no page.
			view.findViewById(R.id.zixun_banner).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Toast.makeText(getActivity(),"暂未开启，敬请期待",Toast.LENGTH_SHORT).show();
				}
			});
			// Link rows all follow this pattern: each click builds a fresh Intent for
			// SinglePageActivity whose only extra is the "url" string, then starts it from this
			// fragment.
			view.findViewById(R.id.hotQuestion).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(getActivity(), SinglePageActivity.class);
					intent.putExtra("url","http://www.lender.example/app/hotProblem.html");
					startActivity(intent);
				}
			});
			view.findViewById(R.id.daikuangonglue).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(getActivity(), SinglePageActivity.class);
					intent.putExtra("url","http://www.lender.example/app/strategy.html");
					startActivity(intent);
				}
			});
			// Flips the first section's flag before testing it, so the new value decides the
			// branch. For example, false becomes true, the panel turns VISIBLE and the icon shows
			// up; a second click gives false, the icon shows down_icon and the panel is GONE.
			fangdaijisuanqi_icon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					fangdaijisuanqi_status=!fangdaijisuanqi_status;
					if (fangdaijisuanqi_status) {
						view.findViewById(R.id.fangdaijisuanqi_value).setVisibility(View.VISIBLE);
						fangdaijisuanqi_icon.setImageResource(R.drawable.up);
					} else {
						fangdaijisuanqi_icon.setImageResource(R.drawable.down_icon);
						view.findViewById(R.id.fangdaijisuanqi_value).setVisibility(View.GONE);
					}
				}
			});
			// The header row toggles the same flag as the icon. A click on the icon (false to
			// true) followed by a click on the header (true to false) therefore leaves the section
			// closed.
			view.findViewById(R.id.fangdaijisuanqi).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					fangdaijisuanqi_status=!fangdaijisuanqi_status;
					if (fangdaijisuanqi_status) {
						view.findViewById(R.id.fangdaijisuanqi_value).setVisibility(View.VISIBLE);
						fangdaijisuanqi_icon.setImageResource(R.drawable.up);
					} else {
						fangdaijisuanqi_icon.setImageResource(R.drawable.down_icon);
						view.findViewById(R.id.fangdaijisuanqi_value).setVisibility(View.GONE);
					}
				}
			});
			// Links inside the first section; each one only launches SinglePageActivity with its
			// own page address.
			view.findViewById(R.id.anjiedankuan).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(getActivity(),SinglePageActivity.class);
					intent.putExtra("url","http://www.lender.example/loanTools/anjie.html");
					startActivity(intent);
				}
			});
			view.findViewById(R.id.gongjijindaikuan).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(getActivity(),SinglePageActivity.class);
					intent.putExtra("url","http://www.lender.example/loanTools/gjj.html");
					startActivity(intent);
				}
			});
			view.findViewById(R.id.zuhefangdai).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(getActivity(),SinglePageActivity.class);
					intent.putExtra("url","http://www.lender.example/loanTools/zuhe.html");
					startActivity(intent);
				}
			});
			view.findViewById(R.id.shangyedaikuan).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(getActivity(),SinglePageActivity.class);
					intent.putExtra("url","http://www.lender.example/loanTools/duibi.html");
					startActivity(intent);
				}
			});
			view.findViewById(R.id.goufangnenglipinggu).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(getActivity(),SinglePageActivity.class);
					intent.putExtra("url","http://www.lender.example/loanTools/pinggu.html");
					startActivity(intent);
				}
			});
			view.findViewById(R.id.fangwushuifei).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(getActivity(),SinglePageActivity.class);
					intent.putExtra("url","http://www.lender.example/loanTools/shuifei.html");
					startActivity(intent);
				}
			});
			view.findViewById(R.id.fangdaidanbao).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(getActivity(),SinglePageActivity.class);
					intent.putExtra("url","http://www.lender.example/loanTools/danbao.html");
					startActivity(intent);
				}
			});
			view.findViewById(R.id.zhufanggongjijin).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(getActivity(),SinglePageActivity.class);
					intent.putExtra("url","http://www.lender.example/loanTools/zfgjj.html");
					startActivity(intent);
				}
			});
			// The second section's icon uses the same flip-then-test toggle over
			// chedaijisuanqi_status and its panel.
			chedaijisuanqi_icon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					chedaijisuanqi_status=!chedaijisuanqi_status;
					if (chedaijisuanqi_status) {
						view.findViewById(R.id.chedaijisuanqi_value).setVisibility(View.VISIBLE);
						chedaijisuanqi_icon.setImageResource(R.drawable.up);
					} else {
						chedaijisuanqi_icon.setImageResource(R.drawable.down_icon);
						view.findViewById(R.id.chedaijisuanqi_value).setVisibility(View.GONE);
					}
				}
			});
			// The second section's header shares chedaijisuanqi_status with its icon, so the two
			// views stay in step.
			view.findViewById(R.id.chedaijisuanqi).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					chedaijisuanqi_status=!chedaijisuanqi_status;
					if (chedaijisuanqi_status) {
						view.findViewById(R.id.chedaijisuanqi_value).setVisibility(View.VISIBLE);
						chedaijisuanqi_icon.setImageResource(R.drawable.up);
					} else {
						chedaijisuanqi_icon.setImageResource(R.drawable.down_icon);
						view.findViewById(R.id.chedaijisuanqi_value).setVisibility(View.GONE);
					}
				}
			});
			// Links inside the second section; these are opened the same way as the other link
			// rows.
			view.findViewById(R.id.qichezonghedai).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(getActivity(),SinglePageActivity.class);
					intent.putExtra("url","http://www.lender.example/loanTools/qczh.html");
					startActivity(intent);
				}
			});
			view.findViewById(R.id.qichedaikuan).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(getActivity(),SinglePageActivity.class);
					intent.putExtra("url","http://www.lender.example/loanTools/qcdk.html");
					startActivity(intent);
				}
			});
			// The third section's icon runs the same toggle over gerendaikuanjisuanqi_status.
			gerendaikuanjisuanqi_icon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					gerendaikuanjisuanqi_status=!gerendaikuanjisuanqi_status;
					if (gerendaikuanjisuanqi_status) {
						view.findViewById(R.id.gerendaikuanjisuanqi_value).setVisibility(View.VISIBLE);
						gerendaikuanjisuanqi_icon.setImageResource(R.drawable.up);
					} else {
						gerendaikuanjisuanqi_icon.setImageResource(R.drawable.down_icon);
						view.findViewById(R.id.gerendaikuanjisuanqi_value).setVisibility(View.GONE);
					}
				}
			});
			// The third section's header shares gerendaikuanjisuanqi_status with its icon.
			view.findViewById(R.id.gerendaikuanjisuanqi).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					gerendaikuanjisuanqi_status=!gerendaikuanjisuanqi_status;
					if (gerendaikuanjisuanqi_status) {
						view.findViewById(R.id.gerendaikuanjisuanqi_value).setVisibility(View.VISIBLE);
						gerendaikuanjisuanqi_icon.setImageResource(R.drawable.up);
					} else {
						gerendaikuanjisuanqi_icon.setImageResource(R.drawable.down_icon);
						view.findViewById(R.id.gerendaikuanjisuanqi_value).setVisibility(View.GONE);
					}
				}
			});
			// Links inside the third section, each launching SinglePageActivity with a fixed "url"
			// extra.
			view.findViewById(R.id.dengebenjinhuankuan).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(getActivity(),SinglePageActivity.class);
					intent.putExtra("url","http://www.lender.example/loanTools/debj.html");
					startActivity(intent);
				}
			});
			view.findViewById(R.id.dengebenxihuankuan).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(getActivity(),SinglePageActivity.class);
					intent.putExtra("url","http://www.lender.example/loanTools/debx.html");
					startActivity(intent);
				}
			});
			view.findViewById(R.id.anjiedaikuan).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(getActivity(),SinglePageActivity.class);
					intent.putExtra("url","http://www.lender.example/loanTools/ajdk.html");
					startActivity(intent);
				}
			});
			view.findViewById(R.id.tiqianhuankuan).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(getActivity(),SinglePageActivity.class);
					intent.putExtra("url","http://www.lender.example/loanTools/tqhk.html");
					startActivity(intent);
				}
			});
			view.findViewById(R.id.zhuxuedaikuan).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(getActivity(),SinglePageActivity.class);
					intent.putExtra("url","http://www.lender.example/loanTools/zxdk.html");
					startActivity(intent);
				}
			});
			view.findViewById(R.id.gerendaikuan).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(getActivity(),SinglePageActivity.class);
					intent.putExtra("url","http://www.lender.example/loanTools/grdk.html");
					startActivity(intent);
				}
			});
			view.findViewById(R.id.xiaofeiduaikuan).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(getActivity(),SinglePageActivity.class);
					intent.putExtra("url","http://www.lender.example/loanTools/xfdk.html");
					startActivity(intent);
				}
			});
			// The fourth section's icon runs the same toggle over cunchujisuanqi_status.
			cunchujisuanqi_icon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					cunchujisuanqi_status=!cunchujisuanqi_status;
					if (cunchujisuanqi_status) {
						view.findViewById(R.id.cunchujisuanqi_value).setVisibility(View.VISIBLE);
						cunchujisuanqi_icon.setImageResource(R.drawable.up);
					} else {
						cunchujisuanqi_icon.setImageResource(R.drawable.down_icon);
						view.findViewById(R.id.cunchujisuanqi_value).setVisibility(View.GONE);
					}
				}
			});
			// The fourth section's header shares cunchujisuanqi_status with its icon.
			view.findViewById(R.id.cunchujisuanqi).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					cunchujisuanqi_status=!cunchujisuanqi_status;
					if (cunchujisuanqi_status) {
						view.findViewById(R.id.cunchujisuanqi_value).setVisibility(View.VISIBLE);
						cunchujisuanqi_icon.setImageResource(R.drawable.up);
					} else {
						cunchujisuanqi_icon.setImageResource(R.drawable.down_icon);
						view.findViewById(R.id.cunchujisuanqi_value).setVisibility(View.GONE);
					}
				}
			});
			// Links inside the fourth section, each launching SinglePageActivity with a fixed
			// "url" extra.
			view.findViewById(R.id.huoqicunchu).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(getActivity(),SinglePageActivity.class);
					intent.putExtra("url","http://www.lender.example/loanTools/hqck.html");
					startActivity(intent);
				}
			});
			view.findViewById(R.id.tongzhicunkuan).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(getActivity(),SinglePageActivity.class);
					intent.putExtra("url","http://www.lender.example/loanTools/tzck.html");
					startActivity(intent);
				}
			});
			view.findViewById(R.id.zhengcunlingqu).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(getActivity(),SinglePageActivity.class);
					intent.putExtra("url","http://www.lender.example/loanTools/zclq.html");
					startActivity(intent);
				}
			});
			view.findViewById(R.id.zhengcunzhengqu).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(getActivity(),SinglePageActivity.class);
					intent.putExtra("url","http://www.lender.example/loanTools/zczq.html");
					startActivity(intent);
				}
			});
			view.findViewById(R.id.lingcunzhengqu).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(getActivity(),SinglePageActivity.class);
					intent.putExtra("url","http://www.lender.example/loanTools/qrdk.html");
					startActivity(intent);
				}
			});
			view.findViewById(R.id.zuijiacunkunzuhe).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(getActivity(),SinglePageActivity.class);
					intent.putExtra("url","http://www.lender.example/loanTools/xfdk.html");
					startActivity(intent);
				}
			});
			// The fifth section's icon runs the same toggle over qitajisuanqi_status.
			qitajisuanqi_icon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					qitajisuanqi_status=!qitajisuanqi_status;
					if (qitajisuanqi_status) {
						view.findViewById(R.id.qitajisuanqi_value).setVisibility(View.VISIBLE);
						qitajisuanqi_icon.setImageResource(R.drawable.up);
					} else {
						qitajisuanqi_icon.setImageResource(R.drawable.down_icon);
						view.findViewById(R.id.qitajisuanqi_value).setVisibility(View.GONE);
					}
				}
			});
			// The fifth section's header shares qitajisuanqi_status with its icon.
			view.findViewById(R.id.qitajisuanqi).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					qitajisuanqi_status=!qitajisuanqi_status;
					if (qitajisuanqi_status) {
						view.findViewById(R.id.qitajisuanqi_value).setVisibility(View.VISIBLE);
						qitajisuanqi_icon.setImageResource(R.drawable.up);
					} else {
						qitajisuanqi_icon.setImageResource(R.drawable.down_icon);
						view.findViewById(R.id.qitajisuanqi_value).setVisibility(View.GONE);
					}
				}
			});
		// Links inside the fifth section. This one is still inside the view == null block, so like
		// the rest it is registered only once.
		view.findViewById(R.id.waibiduihuan).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getActivity(),SinglePageActivity.class);
				intent.putExtra("url","http://www.lender.example/loanTools/wbdh.html");
				startActivity(intent);
			}
		});
			view.findViewById(R.id.gerensuodeshui).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(getActivity(),SinglePageActivity.class);
					intent.putExtra("url","http://www.lender.example/loanTools/grsds.html");
					startActivity(intent);
				}
			});
			view.findViewById(R.id.yanglaobaoxianjinjiaofei).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(getActivity(),SinglePageActivity.class);
					intent.putExtra("url","http://www.lender.example/loanTools/ylbxjf.html");
					startActivity(intent);
				}
			});
			view.findViewById(R.id.yanglaobaoxianjinlingqu).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(getActivity(),SinglePageActivity.class);
					intent.putExtra("url","http://www.lender.example/loanTools/ylbxlq.html");
					startActivity(intent);
				}
			});
			view.findViewById(R.id.wuxianyijin).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(getActivity(),SinglePageActivity.class);
					intent.putExtra("url","http://www.lender.example/loanTools/wxyj.html");
					startActivity(intent);
				}
			});
			view.findViewById(R.id.huozhaishouyi).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(getActivity(),SinglePageActivity.class);
					intent.putExtra("url","http://www.lender.example/loanTools/gzsy.html");
					startActivity(intent);
				}
			});

		}
		// Detach the cached view from its previous parent before handing it out again
		ViewGroup parent = (ViewGroup) view.getParent();
		// A view that still has a parent cannot be added to a new container; Android throws
		// IllegalStateException. Removing it here lets the cached view be returned on the second
		// and later calls. On the first call the parent is null and nothing is removed.
		if (parent != null) {
			parent.removeView(view);
		}
		// The same instance is returned every time, so any state held in its child views carries
		// over.
		return view;
	}

	/**
	 * Handles clicks by view id for the five section headers. Each header flips its own _display
	 * flag and sets the panel to match; the icon is not changed here.
	 */
	@Override
	public void onClick(View v) {
		// Ids that match no case fall through the switch, so nothing happens.
		switch (v.getId()) {
			case R.id.fangdaijisuanqi:
				// Tests the current flag before changing it. For example, false takes the else
				// branch, which sets the flag to true and makes the panel VISIBLE; a second call
				// sets it back to false and hides the panel with GONE.
				if (fangdaijisuanqi_display) {
					fangdaijisuanqi_display = false;
					fangdaijisuanqi_value.setVisibility(View.GONE);
				} else {
					fangdaijisuanqi_display = true;
					fangdaijisuanqi_value.setVisibility(View.VISIBLE);
				}
				break;
			// Same toggle for the second section, using chedaijisuanqi_display and the cached
			// chedaijisuanqi_value panel.
			case R.id.chedaijisuanqi:
				if (chedaijisuanqi_display) {
					chedaijisuanqi_display = false;
					chedaijisuanqi_value.setVisibility(View.GONE);
				} else {
					chedaijisuanqi_display = true;
					chedaijisuanqi_value.setVisibility(View.VISIBLE);
				}
				break;
			// Same toggle for the third section, using gerendaikuanjisuanqi_display.
			case R.id.gerendaikuanjisuanqi:
				if (gerendaikuanjisuanqi_display) {
					gerendaikuanjisuanqi_display = false;
					gerendaikuanjisuanqi_value.setVisibility(View.GONE);
				} else {
					gerendaikuanjisuanqi_display = true;
					gerendaikuanjisuanqi_value.setVisibility(View.VISIBLE);
				}
				break;
			// Same toggle for the fourth section, using cunchujisuanqi_display.
			case R.id.cunchujisuanqi:
				if (cunchujisuanqi_display) {
					cunchujisuanqi_display = false;
					cunchujisuanqi_value.setVisibility(View.GONE);
				} else {
					cunchujisuanqi_display = true;
					cunchujisuanqi_value.setVisibility(View.VISIBLE);
				}
				break;
			// Same toggle for the fifth section, using qitajisuanqi_display; this is the last case
			// in the switch.
			case R.id.qitajisuanqi:
				if (qitajisuanqi_display) {
					qitajisuanqi_display = false;
					qitajisuanqi_value.setVisibility(View.GONE);
				} else {
					qitajisuanqi_display = true;
					qitajisuanqi_value.setVisibility(View.VISIBLE);
				}
				break;
		}

	}
}
